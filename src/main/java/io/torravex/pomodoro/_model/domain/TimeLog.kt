package io.torravex.pomodoro._model.domain

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import io.torravex.framework.util.DateUtil

/**
 * type holds a TimeLogType code (0 to 4); TimeLogType.get turns any other value into STOPWATCH.
 * focusTimeSecond is an Int, while Timer.timeSecond is a Long.
 */
@Entity(tableName = "time_logs")
data class TimeLog (
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var userId: Int = 0,
    var serverId: String = "",
    var categoryId: Int = 0,
    var categoryServerId: String = "",
    var type: Int = 0, // 0 = stopwatch 1 = pomodoro 2 = timer 3 = rest 4 = pause
    @ColumnInfo(name = "pomo_date")
    var date: Int = 0,
    var description: String = "",
    var startTimeAt: Long = 0,
    var startTimeString: String = "",
    // A log is closed (its state saved) once it has an end time; 0 while it runs.
    @ColumnInfo(name = "pomo_state")
    var endTimeAt: Long = 0,
    var endTimeString: String = "",
    var focusTimeSecond: Int = 0,

    var focusScore: Int = 0,

    var timerInfo: String = "",

    var dirtyFlag: Boolean = true,
    var archived: Boolean = false,
    var createdAt: Long = 0,
    var updatedAt: Long = 0
): _BaseDomain

/** The end time, or now while the log still runs. */
val TimeLog.endTimeOrNow: Long
    get() = if (endTimeAt != 0L) endTimeAt else DateUtil.timestampInSecond
