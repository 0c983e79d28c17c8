package io.torravex.pomodoro._component.timer

class TimerRestorer {
    private var onTimerStateRestoredListener: OnTimerStateRestoredListener? = null
    companion object {
        fun from() = TimerRestorer()
    }

    /**
     * The state is always written. The timing fields and the shared current-timer values are
     * written only when timerInfo is non-null; otherwise the values already in the preference
     * stay.
     */
    fun saveTimerState(timerState: TimerState, timerInfo: TimerInfo?) {
        val timerStatePreference = TimerStatePreference.from()
        timerStatePreference.timerState = timerState
        if(timerInfo != null) {
            timerStatePreference.timerType = timerInfo.timerType.id
            timerStatePreference.startedTimeInMillis = timerInfo.startedTimeInMillis
            timerStatePreference.endedTimeInMillis = timerInfo.endedTimeInMillis
            timerStatePreference.lastStartedTimeInMillis = timerInfo.lastStartedTimeInMillis
            timerStatePreference.cumulativeTimeInMillis = timerInfo.cumulativeTimeInMillis
            timerStatePreference.previousTimeInMillis = timerInfo.previousTimeInMillis
            timerStatePreference.totalTimeInMillis = timerInfo.totalTimeInMillis

            timerStatePreference.currentTimerId = TimerInfo.currentTimerId
            timerStatePreference.currentTimerTitle = TimerInfo.currentTimerTitle
            timerStatePreference.currentTimerGoalTime= TimerInfo.currentTimerGoalTime
        }
    }

    fun restoreTimerState(onTimerStateRestoredListener: OnTimerStateRestoredListener?) {
        this.onTimerStateRestoredListener = onTimerStateRestoredListener

        val timerStatePreference = TimerStatePreference.from()
        val timerState = timerStatePreference.timerState

        // For READY, a fresh instance is passed on with its init times and timerType NONE, and the
        // stored fields are ignored.
        if(TimerState.READY == timerState) {
            onTimerStateRestoredListener?.onTimerStateRestored(TimerInfo.on(TimerState.READY))

        }else {
            // The timestamps stamped in init are all overwritten. Because previousTimeInMillis
            // keeps its saved value, the next update() on a RUNNING timer adds all the time since
            // it was saved.
            val timerInfo = TimerInfo.on(timerState)
            timerInfo.timerType = TimerType.get(timerStatePreference.timerType)
            timerInfo.startedTimeInMillis = timerStatePreference.startedTimeInMillis
            timerInfo.endedTimeInMillis = timerStatePreference.endedTimeInMillis
            timerInfo.lastStartedTimeInMillis = timerStatePreference.lastStartedTimeInMillis
            timerInfo.cumulativeTimeInMillis = timerStatePreference.cumulativeTimeInMillis
            timerInfo.previousTimeInMillis = timerStatePreference.previousTimeInMillis
            timerInfo.totalTimeInMillis = timerStatePreference.totalTimeInMillis

            // The shared values are restored before the listener runs, so it already sees them.
            TimerInfo.currentTimerId = timerStatePreference.currentTimerId
            TimerInfo.currentTimerTitle = timerStatePreference.currentTimerTitle
            TimerInfo.currentTimerGoalTime = timerStatePreference.currentTimerGoalTime

            onTimerStateRestoredListener?.onTimerStateRestored(timerInfo)
        }
    }

    interface OnTimerStateRestoredListener {
        fun onTimerStateRestored(timerInfo: TimerInfo)
    }
}
