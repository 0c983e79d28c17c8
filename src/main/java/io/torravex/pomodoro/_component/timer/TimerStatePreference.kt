/*
 * Saves the timer's progress in a shared-preference store named "timer_state_preference", using
 * the inherited getExtra and setExtra helpers with one key per field. When a key is absent,
 * getters return 0 for numbers, an empty string for text and READY for the state. from() creates
 * one instance on its first call and returns that same instance afterwards. The timer state is
 * saved as its enum name and parsed back, with older names mapped to current states.
 */
package io.torravex.pomodoro._component.timer

import android.content.Context
import io.torravex.framework.util.SharedPreferenceManager
import io.torravex.pomodoro.app._Application

class TimerStatePreference private constructor() :
    SharedPreferenceManager(SHARED_PREFERENCE_NAME) {

    private var context: Context

    companion object {

        private const val SHARED_PREFERENCE_NAME = "timer_state_preference"
        private const val KEY_TIMER_STATE = "timer_state"
        private const val KEY_TIMER_TYPE = "timer_type"
        private const val KEY_STARTED_TIME_IN_MILLIS = "started_time_in_millis"
        private const val KEY_ENDED_TIME_IN_MILLIS = "ended_time_in_millis"
        /**
         * The key string reads "last_paused_time_in_millis" although it holds the last started
         * time; changing the string would lose values already saved under it.
         */
        private const val KEY_LAST_STARTED_TIME_IN_MILLIS = "last_paused_time_in_millis"
        private const val KEY_CUMULATIVE_TIME_IN_MILLIS = "cumulative_time_in_millis"
        private const val KEY_PREVIOUS_TIME_IN_MILLIS = "previous_time_in_millis"
        private const val KEY_TOTAL_TIME_IN_MILLIS = "total_time_in_millis"
        private const val KEY_CURRENT_TIMER_ID = "current_timer_id"
        private const val KEY_CURRENT_TIMER_TITLE = "current_timer_title"
        private const val KEY_CURRENT_TIMER_GOAL_TIME = "current_timer_goal_time"

        private var instance: TimerStatePreference? = null
        /**
         * Creates the instance on the first call and returns the same one afterwards.
         */
        fun from(): TimerStatePreference {
            if (instance == null) {
                instance = TimerStatePreference()
            }

            return instance!!
        }
    }

    init {
        context = _Application.context
    }

    /**
     * Parses the saved name back into the enum. For example, "PAUSED" gives PAUSED; "STARTED" or
     * "RUNNIG" makes valueOf throw and is mapped to RUNNING in the catch; any other unknown text
     * gives READY; a missing key defaults to "READY".
     */
    fun getTimerState(): TimerState {
        val timerStateName = getExtraString(KEY_TIMER_STATE, TimerState.READY.toString())

        try {
            return TimerState.valueOf(timerStateName)
        } catch (illegalArgumentException: IllegalArgumentException) {
            // Older stored names that map to the running state
            return if ("STARTED" == timerStateName || "RUNNIG" == timerStateName) {
                TimerState.RUNNING
            } else {
                TimerState.READY
            }
        }
    }

    fun setTimerState(timerState: TimerState) {
        setExtraString(KEY_TIMER_STATE, timerState.toString())
    }

    /**
     * Holds a TimerType id rather than the enum. The default 0 matches no id, so TimerType.get
     * would turn it into POMODORO.
     */
    fun getTimerType(): Int {
        return getExtraInt(KEY_TIMER_TYPE, 0)
    }

    fun setTimerType(timerType: Int) {
        setExtraInt(KEY_TIMER_TYPE, timerType)
    }

    /**
     * Epoch-style millisecond values are stored as Long; 0 means nothing has been saved.
     */
    fun getStartedTimeInMillis(): Long {
        return getExtraLong(KEY_STARTED_TIME_IN_MILLIS, 0L)
    }

    fun setStartedTimeInMillis(startedTimeInMillis: Long) {
        setExtraLong(KEY_STARTED_TIME_IN_MILLIS, startedTimeInMillis)
    }

    fun getEndedTimeInMillis(): Long {
        return getExtraLong(KEY_ENDED_TIME_IN_MILLIS, 0L)
    }

    fun setEndedTimeInMillis(endedTimeInMillis: Long) {
        setExtraLong(KEY_ENDED_TIME_IN_MILLIS, endedTimeInMillis)
    }

    fun getLastStartedTimeInMillis(): Long {
        return getExtraLong(KEY_LAST_STARTED_TIME_IN_MILLIS, 0L)
    }

    fun setLastStartedTimeInMillis(lastStartedTimeInMillis: Long) {
        setExtraLong(KEY_LAST_STARTED_TIME_IN_MILLIS, lastStartedTimeInMillis)
    }

    fun getCumulativeTimeInMillis(): Long {
        return getExtraLong(KEY_CUMULATIVE_TIME_IN_MILLIS, 0L)
    }

    fun setCumulativeTimeInMillis(cumulativeTimeInMillis: Long) {
        setExtraLong(KEY_CUMULATIVE_TIME_IN_MILLIS, cumulativeTimeInMillis)
    }

    fun getPreviousTimeInMillis(): Long {
        return getExtraLong(KEY_PREVIOUS_TIME_IN_MILLIS, 0L)
    }

    fun setPreviousTimeInMillis(previousTimeInMillis: Long) {
        setExtraLong(KEY_PREVIOUS_TIME_IN_MILLIS, previousTimeInMillis)
    }

    fun getTotalTimeInMillis(): Long {
        return getExtraLong(KEY_TOTAL_TIME_IN_MILLIS, 0L)
    }

    fun setTotalTimeInMillis(totalTimeInMillis: Long) {
        setExtraLong(KEY_TOTAL_TIME_IN_MILLIS, totalTimeInMillis)
    }

    fun getCurrentTimerId(): Int {
        return getExtraInt(KEY_CURRENT_TIMER_ID, 0)
    }

    fun setCurrentTimerId(currentTimerId: Int) {
        setExtraInt(KEY_CURRENT_TIMER_ID, currentTimerId)
    }

    fun getCurrentTimerTitle(): String {
        return getExtraString(KEY_CURRENT_TIMER_TITLE, "")
    }

    fun setCurrentTimerTitle(currentTimerTitle: String) {
        setExtraString(KEY_CURRENT_TIMER_TITLE, currentTimerTitle)
    }

    /**
     * The goal time is kept as text, not as milliseconds, and defaults to an empty string.
     */
    fun getCurrentTimerGoalTime(): String {
        return getExtraString(KEY_CURRENT_TIMER_GOAL_TIME, "")
    }

    fun setCurrentTimerGoalTime(currentTimerGoalTime: String) {
        return setExtraString(KEY_CURRENT_TIMER_GOAL_TIME, currentTimerGoalTime)
    }
}
