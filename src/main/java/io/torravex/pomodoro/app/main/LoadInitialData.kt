/*
 * Loads data and sets up the timetable through the view model, but skips this when the layout is
 * not added or the timer is running.
 */
package io.torravex.pomodoro.app.main

import io.torravex.pomodoro._component.timer.TimerState

private suspend inline fun MainLayout.loadInitialData() {

    if (isAdded.not()) {
        return
    }
    if (timerServiceHelper.isTimerStateIn(TimerState.RUNNING)) {
        return
    }

    viewModel
            .run {
                loadData()
                initTimetable()
            }
}
