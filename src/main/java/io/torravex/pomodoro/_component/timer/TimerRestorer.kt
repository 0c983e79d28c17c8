/*
 * Saves a TimerInfo and the shared TimerInfo fields to TimerStatePreference, rebuilds them later
 * and reports the result through a listener. Saving always writes the state, but writes the other
 * fields only for a non-null TimerInfo. Restoring reads those fields back only when the stored
 * state is not READY, so the two calls mirror each other field by field.
 */
package io.torravex.pomodoro._component.timer

class TimerRestorer {
    private var onTimerStateRestoredListener: OnTimerStateRestoredListener? = null
    companion object {
        fun from() = TimerRestorer()
    }

    /**
     * With a null timerInfo only the state is written, and the stored times keep their earlier
     * values.
     */
    fun saveTimerState(timerState: TimerState, timerInfo: TimerInfo?) {
        val timerStatePreference = TimerStatePreference.from()
        timerStatePreference.setTimerState(timerState)
        if(timerInfo != null) {
            timerStatePreference.setTimerType(timerInfo.timerType.id)
            timerStatePreference.setStartedTimeInMillis(timerInfo.startedTimeInMillis)
            timerStatePreference.setEndedTimeInMillis(timerInfo.endedTimeInMillis)
            timerStatePreference.setLastStartedTimeInMillis(timerInfo.lastStartedTimeInMillis)
            timerStatePreference.setCumulativeTimeInMillis(timerInfo.cumulativeTimeInMillis)
            timerStatePreference.setPreviousTimeInMillis(timerInfo.previousTimeInMillis)
            timerStatePreference.setTotalTimeInMillis(timerInfo.totalTimeInMillis)

            timerStatePreference.setCurrentTimerId(TimerInfo.currentTimerId)
            timerStatePreference.setCurrentTimerTitle(TimerInfo.currentTimerTitle)
            timerStatePreference.setCurrentTimerGoalTime(TimerInfo.currentTimerGoalTime)
        }
    }

    fun restoreTimerState(onTimerStateRestoredListener: OnTimerStateRestoredListener?) {
        this.onTimerStateRestoredListener = onTimerStateRestoredListener

        val timerStatePreference = TimerStatePreference.from()
        val timerState = timerStatePreference.getTimerState()

        // READY reads nothing else. The listener gets a new TimerInfo stamped with the current
        // time and type NONE.
        if(TimerState.READY == timerState) {
            onTimerStateRestoredListener?.onTimerStateRestored(TimerInfo.on(TimerState.READY))

        }else {
            // on() stamps the current time first, and every field is then overwritten with its
            // stored value. The shared companion fields are restored before the listener is
            // called, even when the listener is null.
            val timerInfo = TimerInfo.on(timerState)
            timerInfo.timerType = TimerType.get(timerStatePreference.getTimerType())
            timerInfo.startedTimeInMillis = timerStatePreference.getStartedTimeInMillis()
            timerInfo.endedTimeInMillis = timerStatePreference.getEndedTimeInMillis()
            timerInfo.lastStartedTimeInMillis = timerStatePreference.getLastStartedTimeInMillis()
            timerInfo.cumulativeTimeInMillis = timerStatePreference.getCumulativeTimeInMillis()
            timerInfo.previousTimeInMillis = timerStatePreference.getPreviousTimeInMillis()
            timerInfo.totalTimeInMillis = timerStatePreference.getTotalTimeInMillis()

            TimerInfo.currentTimerId = timerStatePreference.getCurrentTimerId()
            TimerInfo.currentTimerTitle = timerStatePreference.getCurrentTimerTitle()
            TimerInfo.currentTimerGoalTime = timerStatePreference.getCurrentTimerGoalTime()

            onTimerStateRestoredListener?.onTimerStateRestored(timerInfo)
        }
    }

    /**
     * Called synchronously from restoreTimerState, once per call with a non-null listener.
     */
    interface OnTimerStateRestoredListener {
        fun onTimerStateRestored(timerInfo: TimerInfo)
    }
}
