/*
 * Room data access for user rows. Insert and update stamp timestamps in seconds, mark the row
 * dirty when sync is wanted, and then start the sync worker. The no-argument getDirty looks up the
 * signed-in user's row and returns it only while its dirty flag is set, and null otherwise.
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
import io.torravex.pomodoro._model.domain.User

@Dao
abstract class UserDao {
    @Query("SELECT * from user WHERE id = :id")
    abstract suspend fun getById(id: Int?): User?

    @Query("SELECT * from user WHERE email = :email LIMIT 1")
    abstract suspend fun getByEmail(email: String): User?

    @Insert
    abstract suspend fun _insert(user: User): Long

    /**
     * Unlike the timer insert, no user id is assigned from the session here, so the caller's user
     * object is stored with its own id field.
     */
    open suspend fun insert(user: User, needSync: Boolean = true): Long {
        user.createdAt = DateUtil.getTimestampInSecond()
        user.updatedAt = DateUtil.getTimestampInSecond()

        if (needSync) {
            user.dirtyFlag = true
        }

        @SuppressLint("ConstantConditions")
        val userId = _insert(user)
        if (needSync) {
            SyncWorker.start()
        }
        return userId
    }

    @Query("SELECT * from user WHERE _dirty = 1 AND id = :userId")
    abstract suspend fun getDirty(userId: Long): User?

    open suspend fun getDirty(): User? {
        return getDirty(AuthManager.currentUid)
    }

    @Update
    abstract suspend fun _update(user: User)

    /**
     * With needSync false, the existing dirty flag is left unchanged, so a row that is already
     * dirty is still returned by getDirty.
     */
    open suspend fun update(user: User, needSync: Boolean = true) {
        user.updatedAt = DateUtil.getTimestampInSecond()

        if (needSync) {
            user.dirtyFlag = true
        }

        _update(user)
        if (needSync) {
            SyncWorker.start()
        }
    }
}
