/*
 * Applies the time logs returned by the SyncLocal GraphQL mutation to the local database, one node
 * at a time in list order. Each node is matched to a stored TimeLog by its server id. A node with
 * no match becomes a new row. A match with no local edits takes the server values outright, while
 * a match with local edits takes them only when the server's updatedAt is later. Categories are
 * linked through CategoryDao by server id, and every row written here is marked not dirty.
 */
package io.torravex.pomodoro._component.sync.synclocal

import com.apollographql.apollo.SyncLocalMutation
import io.torravex.pomodoro._component.AuthManager
import io.torravex.pomodoro._model.dao.CategoryDao
import io.torravex.pomodoro._model.dao.TimeLogDao
import io.torravex.pomodoro._model.domain.TimeLog

suspend fun syncLocalPomo(pomo: SyncLocalMutation.Pomo, categoryDao: CategoryDao, timeLogDao: TimeLogDao) {

    // The nodes carry the server records; an empty list writes nothing.
    val nodeList = pomo.nodes()

    nodeList.forEach({ item ->

        val serverId = item.id() ?: return

        // This lookup picks the branch: a hit rewrites that row in place and keeps its local id,
        // while a miss inserts a new row.
        var timeLog: TimeLog? = timeLogDao.findByServerId(serverId)

        if (timeLog != null) {

            // Local unsynced changes are only overwritten when the server copy is newer
            if (timeLog.dirtyFlag) {

                // The comparison is strict: with local updatedAt 1000 and server 1200 the server
                // fields are copied, but at an equal 1000 the local edits are kept and the row
                // stays dirty.
                if (timeLog.updatedAt < item.updatedAt() as Long) {

                    // A null or empty categoryId matches no category. When no category matches,
                    // the row keeps its current category fields.
                    val category = item.categoryId()?.takeIf { it.isNotEmpty() }?.let { categoryDao.findByServerId(it) }

                    // A null field from the server resets the local value to false, 0 or an empty
                    // string, so a server record without a description clears the local one.
                    with(timeLog) {
                        archived = item.archived() ?: false
                        // Clearing dirtyFlag marks the row as matching the server after this
                        // write.
                        dirtyFlag = false
                        if (category != null) {
                            this.categoryId = category.id
                            this.categoryServerId = category.serverId
                        }
                        date = item.date() ?: 0
                        type = item.type()?.toInt() ?: 0
                        description = item.description() ?: ""
                        startTimeAt = item.startTimeAt()?.toLong() ?: 0
                        startTimeString = item.startTimeString() ?: ""
                        endTimeAt = item.endTimeAt()?.toLong() ?: 0
                        endTimeString = item.endTimeString() ?: ""
                        focusTimeSecond = item.focusTimeSecond() ?: 0
                        focusScore = item.focusScore() ?: 0
                        timerInfo = item.timerInfo() ?: ""
                    }

                    timeLogDao.update(timeLog, false)

                }

            } else { // Updated on server
                // A row without local edits has nothing to protect, so server values are copied
                // without comparing timestamps.
                val category = item.categoryId()?.takeIf { it.isNotEmpty() }?.let { categoryDao.findByServerId(it) }

                // This mapping repeats the dirty branch and the insert below, so a field change
                // must be made in all three places.
                with(timeLog) {
                    archived = item.archived() ?: false
                    dirtyFlag = false
                    if (category != null) {
                        this.categoryId = category.id
                        this.categoryServerId = category.serverId
                    }
                    date = item.date() ?: 0
                    type = item.type()?.toInt() ?: 0
                    description = item.description() ?: ""
                    startTimeAt = item.startTimeAt()?.toLong() ?: 0
                    startTimeString = item.startTimeString() ?: ""
                    endTimeAt = item.endTimeAt()?.toLong() ?: 0
                    endTimeString = item.endTimeString() ?: ""
                    focusTimeSecond = item.focusTimeSecond() ?: 0
                    focusScore = item.focusScore() ?: 0
                    timerInfo = item.timerInfo() ?: ""
                }

                timeLogDao.update(timeLog, false)

            }

        } else { // New on server

            val category = item.categoryId()?.takeIf { it.isNotEmpty() }?.let { categoryDao.findByServerId(it) }

            // Storing the node's serverId lets a later sync find this row through findByServerId
            // and update it instead of inserting a duplicate.
            timeLog = TimeLog().also {
                it.serverId = serverId
                // New rows belong to whichever user AuthManager reports when the sync runs.
                it.userId = AuthManager.currentUser.id

                it.archived = item.archived() ?: false
                it.dirtyFlag = false
                // With no matching category, the new row keeps TimeLog's default category fields.
                if (category != null) {
                    it.categoryId = category.id
                    it.categoryServerId = category.serverId
                }
                it.date = item.date() ?: 0
                it.type = item.type()?.toInt() ?: 0
                it.description = item.description() ?: ""
                it.startTimeAt = item.startTimeAt()?.toLong() ?: 0
                it.startTimeString = item.startTimeString() ?: ""
                it.endTimeAt = item.endTimeAt()?.toLong() ?: 0
                it.endTimeString = item.endTimeString() ?: ""
                it.focusTimeSecond = item.focusTimeSecond() ?: 0
                it.focusScore = item.focusScore() ?: 0
                it.timerInfo = item.timerInfo() ?: ""
            }

            timeLogDao.insert(timeLog, false)

        }

    })

}
