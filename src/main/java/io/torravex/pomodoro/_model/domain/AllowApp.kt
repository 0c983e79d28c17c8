/*
 * Room entity storing one row per allowed app for a user, with its display name, package name,
 * timestamps and an archived flag.
 */
package io.torravex.pomodoro._model.domain

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Leaving id at 0 lets Room assign the next key on insert.
 */
@Entity(tableName = AllowApp.TABLE_NAME)
data class AllowApp(@PrimaryKey(autoGenerate = true) var id: Int = 0,
                    @ColumnInfo(name = "user_id") var userId: Long = 0L,
                    @ColumnInfo(name = "app_name") var appName: String = "",
                    var appPackageName: String = "",
                    var createdAt: Long = 0L,
                    var updatedAt: Long = 0L,
                    var archived: Boolean = false
) : _BaseDomain {
    companion object {
        const val TABLE_NAME = "allow_app"
    }
}
