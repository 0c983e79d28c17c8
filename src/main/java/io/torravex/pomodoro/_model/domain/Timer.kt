/*
 * Room entity for the timer table: a titled timer with its length in seconds, owner and server
 * ids, flags and timestamps.
 */
package io.torravex.pomodoro._model.domain

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Explicit column names like _dirty and _updated_at stay fixed even if the properties are renamed.
 */
@Entity(tableName = "timer")
data class Timer(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    @ColumnInfo(name = "user_id")
    var userId: Int = 0,
    @ColumnInfo(name = "server_id")
    var serverId: String = "",
    var title: String = "",
    var description: String = "",
    var timeSecond: Long = 0,

    @ColumnInfo(name = "_dirty")
    var dirtyFlag: Boolean = true,
    var archived: Boolean = false,
    var createdAt: Long = 0,
    @ColumnInfo(name = "_updated_at")
    var updatedAt: Long = 0
): _BaseDomain
