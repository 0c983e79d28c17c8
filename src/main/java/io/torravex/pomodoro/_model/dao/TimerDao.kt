/*
 * Room data access for the signed-in user's timers. Its wrapper methods stamp timestamps in
 * seconds, mark rows dirty and start the sync worker after each write. Reads filter by the user id
 * taken from AuthManager. Deletion only sets archived and goes through update, so getAll hides
 * deleted timers while findByUserId and findDirties still return them. findDirties returns dirty
 * rows ten at a time, oldest update first.
 */
package io.torravex.pomodoro._model.dao

import android.annotation.SuppressLint
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import io.torravex.framework.util.DateUtil
import io.torravex.pomodoro._component.AuthManager
import io.torravex.pomodoro._component.sync.SyncWorker
import io.torravex.pomodoro._model.domain.Timer

@Dao
abstract class TimerDao {
    @Query("SELECT * FROM timer where user_id = :userId AND archived = 0 order by _updated_at desc")
    abstract suspend fun getAll(userId: Int): List<Timer>

    /**
     * Uses the signed-in uid, narrowed to Int, and returns only that user's unarchived timers,
     * newest update first.
     */
    open suspend fun getAll(): List<Timer> {
        return getAll(AuthManager.currentUid.toInt())
    }

    @Query("SELECT * FROM timer WHERE user_id = :userId")
    abstract suspend fun findByUserId(userId: Long): List<Timer>

    @Query("SELECT * FROM timer WHERE id = :id")
    abstract suspend fun getById(id: Int?): Timer?

    @Query("SELECT * FROM timer WHERE server_id = :serverId order by _updated_at desc")
    abstract suspend fun findByServerId(serverId: String): Timer?

    @Query("SELECT * FROM timer WHERE _dirty = 1 AND user_id = :userId order by _updated_at asc limit 10")
    abstract suspend fun findDirties(userId: Long): List<Timer>

    /**
     * Overwrites userId, createdAt and updatedAt from the session and the clock, so any values the
     * caller set are replaced. With needSync false, the dirty flag is left as the caller set it
     * and is not cleared.
     */
    open suspend fun insert(timer: Timer, needSync: Boolean = true): Long {
        timer.userId = AuthManager.currentUid.toInt()
        timer.createdAt = DateUtil.getTimestampInSecond()

        timer.updatedAt = DateUtil.getTimestampInSecond()

        if (needSync) {
            timer.dirtyFlag = true
        }

        @SuppressLint("ConstantConditions")
        val timerId = _insert(timer)

        // The worker is started only after the row is stored, so the new dirty row is already in
        // the table when it runs.
        if (needSync) {
            SyncWorker.start()
        }

        return timerId
    }

    @Insert
    abstract suspend fun _insert(timer: Timer): Long

    /**
     * Only updatedAt is restamped here. createdAt and userId keep whatever the passed object
     * holds.
     */
    open suspend fun update(timer: Timer, needSync: Boolean = true) {
        timer.updatedAt = DateUtil.getTimestampInSecond()

        if (needSync) {
            timer.dirtyFlag = true
        }

        _update(timer)

        if (needSync) {
            SyncWorker.start()
        }
    }

    @Update
    abstract suspend fun _update(timer: Timer)

    // Soft delete: the timer is archived, not removed
    open suspend fun delete(id: Int, needSync: Boolean = true) {
        // An unknown id does nothing. Otherwise the row is reloaded, archived and saved through
        // update, which also marks it dirty when needSync is true.
        getById(id)?.let {
            it.archived = true
            update(it, needSync)
        }
    }

    open suspend fun delete(timer: Timer, needSync: Boolean = true) {
        timer.archived = true
        update(timer, needSync)
    }
}
