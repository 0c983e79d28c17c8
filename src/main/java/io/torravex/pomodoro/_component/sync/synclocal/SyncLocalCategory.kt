/*
 * Merges category nodes from a sync mutation result into the local store through CategoryDao,
 * matching each node by server id. An unknown id inserts a new Category, a clean local row is
 * overwritten, and a dirty row is overwritten only when the server copy is newer.
 */
package io.torravex.pomodoro._component.sync.synclocal

import com.apollographql.apollo.SyncLocalMutation
import io.torravex.pomodoro._model.dao.CategoryDao
import io.torravex.pomodoro._model.domain.Category

suspend fun syncLocalCategory(
    category: SyncLocalMutation.Category,
    categoryDao: CategoryDao
) {
    category.nodes().forEach { node ->
        if (node.id() == null) return

        val category: Category? = categoryDao.findByServerId(node.id()!!)
        if (category != null) {
            // Unsynced local changes are only replaced by newer server data
            if (category.dirtyFlag) {
                // With a local updatedAt of 100, a server value of 150 takes the server fields,
                // while 90 keeps the local edits. The cast throws if updatedAt is null or not a
                // Long.
                if (category.updatedAt < node.updatedAt() as Long) {
                    category.apply {
                        color = node.color() ?: ""
                        name = node.name() ?: ""
                        archived = node.archived() ?: false
                        dirtyFlag = false
                    }

                    categoryDao.update(category, needSync = false)
                }
            } else {
                category.apply {
                    color = node.color() ?: ""
                    name = node.name() ?: ""
                    archived = node.archived() ?: false
                    dirtyFlag = false
                }

                categoryDao.update(category, needSync = false)
            }
        } else {
            val newCategory = Category().apply {
                color = node.color() ?: ""
                name = node.name() ?: ""
                serverId = node.id()!!
                archived = node.archived() ?: false
                dirtyFlag = false
            }

            categoryDao.insert(newCategory, needSync = false)
        }
    }
}
