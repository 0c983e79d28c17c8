/*
 * Stores categories of the signed-in user and marks local writes for sync. insert and update stamp
 * timestamps, set the dirty flag when needSync is true, then start SyncWorker. delete only
 * archives the row through update, so removals take the same sync path. Reads hide archived rows,
 * except findDirty and findByServerId, which also return soft-deleted rows. The underscore methods
 * are the raw Room writes that the wrappers call.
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
import io.torravex.pomodoro._model.domain.Category

@Dao
abstract class CategoryDao {
    @Transaction
    open suspend fun insert(category: Category, needSync: Boolean = true): Long {
        // The owner always comes from AuthManager and overwrites any userId the caller set.
        category.userId = AuthManager.currentUid
        category.createdAt = DateUtil.timestampInSecond
        category.updatedAt = DateUtil.timestampInSecond
        // With needSync false the flag is left as it was, not cleared, so a row that is already
        // dirty stays queued.
        if (needSync) {
            category.dirtyFlag = true
        }

        val InsertId = _insert(category)

        if (needSync) {
            SyncWorker.start()
        }

        return InsertId
    }

    @Transaction
    open suspend fun update(category: Category, needSync: Boolean = true) {
        category.updatedAt = DateUtil.timestampInSecond
        if (needSync) {
            category.dirtyFlag = true
        }

        _update(category)

        if (needSync) {
            SyncWorker.start()
        }
    }

    // Soft delete: marks the category as archived instead of removing the row
    @Transaction
    open suspend fun delete(id: Int, needSync: Boolean = true) {
        // findOne skips archived rows, so an unknown or already archived id returns with no write
        // and no sync.
        val category = findOne(id) ?: return

        category.archived = true
        // Going through update refreshes updatedAt and, when needSync is true, sets the dirty flag
        // and starts sync.
        update(category, needSync)
    }

    @Transaction
    open suspend fun findAll(): List<Category>? {
        val currentUserId = AuthManager.currentUid

        // A null array stays null; otherwise the result is a list, empty when the user has no
        // categories.
        return findAll(currentUserId)?.toList()
    }

    @Transaction
    @Query("SELECT * FROM ${Category.TABLE_NAME} WHERE id = :id AND archived = 0")
    abstract suspend fun findOne(id: Int?): Category?

    @Transaction
    @Query("SELECT ${Category.TABLE_NAME}.* FROM ${Category.TABLE_NAME} WHERE user_id = :userId AND archived = 0")
    abstract suspend fun findAll(userId: Long): Array<Category>?

    @Transaction
    @Query("SELECT ${Category.TABLE_NAME}.* FROM ${Category.TABLE_NAME} WHERE user_id = :userId AND archived = 0")
    abstract suspend fun findByUserId(userId: Long): List<Category>

    /**
     * Has no archived filter, so archived categories stay in the dirty set and their archiving
     * gets synced.
     */
    @Transaction
    @Query("SELECT ${Category.TABLE_NAME}.* FROM ${Category.TABLE_NAME} WHERE user_id = :userId AND dirty_flag = 1")
    abstract suspend fun findDirty(userId: Long): List<Category>

    @Transaction
    @Query("SELECT ${Category.TABLE_NAME}.* FROM ${Category.TABLE_NAME} WHERE server_id = :serverId")
    abstract suspend fun findByServerId(serverId: String): Category?

    @Query("UPDATE ${Category.TABLE_NAME} SET user_id = :userId WHERE user_id = :oldUserId")
    abstract suspend fun updateUserId(userId: Int, oldUserId: Int): Int

    /**
     * ABORT makes a key conflict throw instead of replacing the row; returns the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    abstract suspend fun _insert(category: Category): Long

    @Update(onConflict = OnConflictStrategy.ABORT)
    abstract suspend fun _update(category: Category)
}
