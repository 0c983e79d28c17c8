/*
 * Stores d-days of the signed-in user with the same write flow as categories: insert and update
 * stamp timestamps, mark the row dirty and start SyncWorker when needSync is true, and delete
 * archives through update instead of removing. Reads filter out archived rows, but findDirties and
 * findByServerId do not, so the sync side also sees soft-deleted rows.
 */
package io.torravex.pomodoro._model.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import io.torravex.framework.util.DateUtil
import io.torravex.pomodoro._component.AuthManager
import io.torravex.pomodoro._component.sync.SyncWorker
import io.torravex.pomodoro._model.domain.DDay

@Dao
abstract class DDayDao {
    @Transaction
    open suspend fun insert(dday: DDay, needSync: Boolean = true): Long {
        // The owner is always taken from AuthManager, whatever the caller set.
        dday.userId = AuthManager.currentUid
        dday.createdAt = DateUtil.timestampInSecond
        dday.updatedAt = DateUtil.timestampInSecond

        // When needSync is false the existing flag is kept, not reset.
        if (needSync) {
            dday.dirtyFlag = true
        }

        val InsertId = _insert(dday)

        if (needSync) {
            SyncWorker.start()
        }

        return InsertId
    }

    @Transaction
    open suspend fun update(dday: DDay, needSync: Boolean = true) {
        dday.updatedAt = DateUtil.timestampInSecond
        if (needSync) {
            dday.dirtyFlag = true
        }

        _update(dday)

        if (needSync) {
            SyncWorker.start()
        }
    }

    // Soft delete: marks the d-day as archived instead of removing the row
    @Transaction
    open suspend fun delete(id: Int, needSync: Boolean = true) {
        // getById excludes archived rows, so deleting twice or deleting an unknown id does
        // nothing.
        val DDay = getById(id) ?: return

        DDay.archived = true
        update(DDay, needSync)
    }

    @Transaction
    @Query("SELECT ${DDay.TABLE_NAME}.* FROM ${DDay.TABLE_NAME} WHERE id = :id AND archived = 0")
    abstract suspend fun getById(id: Int?): DDay?

    @Transaction
    @Query("SELECT ${DDay.TABLE_NAME}.* FROM ${DDay.TABLE_NAME} WHERE user_id = :userId AND archived = 0")
    abstract suspend fun getAll(userId: Long): Array<DDay>

    @Transaction
    @Query("SELECT ${DDay.TABLE_NAME}.* FROM ${DDay.TABLE_NAME} WHERE user_id = :userId AND archived = 0")
    abstract suspend fun findByUserId(userId: Long): List<DDay>

    /**
     * Archived rows are included, so a soft delete that is still dirty is picked up for upload.
     */
    @Transaction
    @Query("SELECT ${DDay.TABLE_NAME}.* FROM ${DDay.TABLE_NAME} WHERE user_id = :userId AND dirty_flag = 1")
    abstract suspend fun findDirties(userId: Long): List<DDay>

    @Transaction
    @Query("SELECT ${DDay.TABLE_NAME}.* FROM ${DDay.TABLE_NAME} WHERE server_id = :serverId")
    abstract suspend fun findByServerId(serverId: String): DDay?

    @Query("UPDATE ${DDay.TABLE_NAME} SET user_id = :userId WHERE user_id = :oldUserId")
    abstract suspend fun updateUserId(userId: Int, oldUserId: Int): Int

    /**
     * Throws on a key conflict rather than replacing; the returned value is the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    abstract suspend fun _insert(dday: DDay): Long

    @Update(onConflict = OnConflictStrategy.ABORT)
    abstract suspend fun _update(dday: DDay)
}
