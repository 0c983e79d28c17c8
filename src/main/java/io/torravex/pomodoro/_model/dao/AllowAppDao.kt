/*
 * Room queries for allow-list app rows: reads by owner, id or package name, inserts and updates
 * that throw on key conflicts, a hard and a soft removal, and a bulk owner reassignment. It fills
 * no fields and starts no sync itself, so callers must set owner and flags before writing.
 */
package io.torravex.pomodoro._model.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import io.torravex.pomodoro._model.domain.AllowApp

@Dao
interface AllowAppDao {
    @Query("SELECT * FROM ${AllowApp.TABLE_NAME} WHERE user_id = :userId AND archived = 0")
    suspend fun getAll(userId: Long): Array<AllowApp>

    /**
     * Returns non-archived rows of every user, not only the current one.
     */
    @Query("SELECT * FROM ${AllowApp.TABLE_NAME} WHERE archived = 0")
    suspend fun getAll(): Array<AllowApp>

    /**
     * Has no archived filter, so a soft-deleted row is still found by id.
     */
    @Query("SELECT * FROM ${AllowApp.TABLE_NAME} WHERE id = :id")
    suspend fun getById(id: String): AllowApp?

    @Query("SELECT * FROM ${AllowApp.TABLE_NAME} WHERE app_name = :appPackageName")
    suspend fun getByAppPackageName(appPackageName: String): AllowApp?

    @Update(onConflict = OnConflictStrategy.ABORT)
    suspend fun update(allowApp: AllowApp)

    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insert(allowApp: AllowApp): Long

    /**
     * Removes the row matched by the entity's primary key, while the id-based overload below keeps
     * it.
     */
    @Delete
    suspend fun delete(allowApp: AllowApp)

    // Soft delete: only marks the row as archived
    @Query("UPDATE ${AllowApp.TABLE_NAME} SET archived = 1 WHERE id = :id")
    suspend fun delete(id: String)

    /**
     * Reassigns every row of oldUserId, archived ones included, and returns the number of rows
     * changed.
     */
    @Query("UPDATE ${AllowApp.TABLE_NAME} SET user_id = :userId WHERE user_id = :oldUserId")
    suspend fun updateUserId(userId: Int, oldUserId: Int): Int
}
