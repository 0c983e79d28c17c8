/*
 * Room entity for a user's named day, held as the integer dateInt, with a server id, dirty and
 * archived flags, and timestamps.
 */
package io.torravex.pomodoro._model.domain

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An id of 0 lets Room assign the key on insert, and dirtyFlag starts true.
 */
@Entity(tableName = DDay.TABLE_NAME)
data class DDay(@PrimaryKey(autoGenerate = true) var id: Int = 0,
                @ColumnInfo(name = "user_id") var userId: Long = 0L,
                @ColumnInfo(name = "server_id") var serverId: String = "",
                var dateInt: Int = 0,
                var name: String = "",
                @ColumnInfo(name = "dirty_flag") var dirtyFlag: Boolean = true,
                var archived: Boolean = false,
                var createdAt: Long = 0L,
                var updatedAt: Long = 0L) : _BaseDomain {
    companion object {
        const val TABLE_NAME = "dday"
    }
}
