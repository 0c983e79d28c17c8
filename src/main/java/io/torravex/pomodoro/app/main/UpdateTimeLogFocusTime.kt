package io.torravex.pomodoro.app.main

import io.torravex.pomodoro._model.domain.TimeLog

/**
 * Sets a log's focus time from hours, minutes and seconds. It then reloads the total statistics so
 * they include the change, and refreshes the list.
 */
internal suspend inline fun MainLayout.updateTimeLogFocusTime(timeLog: TimeLog, hour: Int, minute: Int, second: Int) {
    viewModel
            .updateFocusTimeSecond(timeLog, hour, minute, second)

    viewModel
            .loadTotalStatistic()

    logLayout
            .updateAdapterList(timeLog)
}
