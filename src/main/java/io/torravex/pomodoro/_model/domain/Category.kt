/*
 * Room entity for a user's named, colored category, carrying a server id, dirty and archived
 * flags, and timestamps.
 */
package io.torravex.pomodoro._model.domain

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A new instance starts with dirtyFlag true and an empty serverId; properties without ColumnInfo
 * keep their own names as columns.
 */
@Entity(tableName = Category.TABLE_NAME)
data class Category(@PrimaryKey(autoGenerate = true) var id: Int = 0,
                    @ColumnInfo(name = "user_id") var userId: Long = 0L,
                    @ColumnInfo(name = "server_id") var serverId: String = "",
                    var name: String = "",
                    var color: String = "",
                    @ColumnInfo(name = "dirty_flag") var dirtyFlag: Boolean = true,
                    var archived: Boolean = false,
                    var createdAt: Long = 0L,
                    var updatedAt: Long = 0L) : _BaseDomain {
    companion object {
        const val TABLE_NAME = "category"
    }
}
