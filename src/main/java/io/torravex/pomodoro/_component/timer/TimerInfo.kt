/*
 * Tracks one timer session's elapsed time as a running total that update() advances, with start,
 * end and state fields set by the pause, restart, finish and stop calls. Shared companion fields
 * hold the current timer's id, title and goal time for other classes.
 */
package io.torravex.pomodoro._component.timer

/**
 * Only on() creates instances. The init block stamps the times with the current time and sets
 * RUNNING, then on() overwrites the state.
 */
class TimerInfo private constructor() {
    var timerType : TimerType = TimerType.NONE
    var startedTimeInMillis : Long = 0L
    internal set
    var endedTimeInMillis : Long = 0L
    internal set
    var lastStartedTimeInMillis : Long = 0L
    internal set
    var cumulativeTimeInMillis : Long = 0L
    internal set
    var previousTimeInMillis : Long = 0L
    internal set
    var totalTimeInMillis : Long = 0L
    var timerState = TimerState.READY
    internal set

    /**
     * This goes negative once the cumulative time passes the total.
     */
    val remainTimeInMillis : Long
        get() = totalTimeInMillis - cumulativeTimeInMillis


    init {
        timerState = TimerState.RUNNING
        startedTimeInMillis = System.currentTimeMillis()
        lastStartedTimeInMillis = startedTimeInMillis
        cumulativeTimeInMillis = 0L
        previousTimeInMillis = System.currentTimeMillis()
    }

    companion object {
        var currentTimerId : Int = 0
        var currentTimerTitle : String = ""
        var currentTimerGoalTime : String = ""
        fun on(timerState : TimerState) : TimerInfo = TimerInfo().apply { this.timerState = timerState }
    }

    // Adds the time elapsed since the previous update to the cumulative time
    fun update() {
        // Example: with previous at 1000 and now at 1500, 500 ms are added. restart() sets
        // previous to its own time, so time before a restart is skipped.
        System.currentTimeMillis().also {
            cumulativeTimeInMillis += (it - previousTimeInMillis)
            previousTimeInMillis = it
        }
    }

    fun pause() {
        timerState = TimerState.PAUSED
    }

    fun finish() {
        timerState = TimerState.FINISH
    }

    fun restart() {
        timerState = TimerState.RUNNING
        lastStartedTimeInMillis = System.currentTimeMillis()
        previousTimeInMillis = System.currentTimeMillis()
    }

    fun stop() {
        timerState = TimerState.READY
        endedTimeInMillis = System.currentTimeMillis()
    }
}
