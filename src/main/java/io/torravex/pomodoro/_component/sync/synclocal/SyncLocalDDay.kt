/*
 * Applies DDay nodes from a sync mutation result to local storage through DDayDao, keyed by server
 * id. Unknown ids are inserted, clean rows are overwritten, and dirty rows are overwritten only
 * when the server timestamp is newer. Missing server fields default to 0, empty text or false.
 */
package io.torravex.pomodoro._component.sync.synclocal

import com.apollographql.apollo.SyncLocalMutation
import io.torravex.pomodoro._model.dao.DDayDao
import io.torravex.pomodoro._model.domain.DDay

suspend fun syncLocalDDay(
    dday: SyncLocalMutation.Dday,
    ddayDao: DDayDao
) {
    dday.nodes().forEach { node ->
        if (node.id() == null) return

        // This local val shadows the dday parameter for the rest of the block.
        val dday: DDay? = ddayDao.findByServerId(node.id()!!)
        if (dday != null) {
            // Unsynced local changes are only replaced by newer server data
            if (dday.dirtyFlag) {
                if (dday.updatedAt < node.updatedAt() as Long) {
                    dday.apply {
                        dateInt = node.dateInt() ?: 0
                        name = node.name() ?: ""
                        archived = node.archived() ?: false
                        dirtyFlag = false
                    }

                    ddayDao.update(dday, needSync = false)
                }
            } else {
                dday.apply {
                    dateInt = node.dateInt() ?: 0
                    name = node.name() ?: ""
                    archived = node.archived() ?: false
                    dirtyFlag = false
                }

                ddayDao.update(dday, needSync = false)
            }
        } else {
            val newDDay = DDay().apply {
                dateInt = node.dateInt() ?: 0
                name = node.name() ?: ""
                archived = node.archived() ?: false
                serverId = node.id()!!
                dirtyFlag = false
            }

            ddayDao.insert(newDDay, needSync = false)
        }
    }
}
