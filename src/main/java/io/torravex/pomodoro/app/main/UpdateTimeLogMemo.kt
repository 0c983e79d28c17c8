package io.torravex.pomodoro.app.main

import io.torravex.pomodoro._model.domain.TimeLog

/**
 * Saves a memo on a time log, then refreshes the log list with it.
 */
internal suspend inline fun MainLayout.updateTimeLogMemo(timeLog: TimeLog, memo: String) {
    viewModel
            .updateMemo(timeLog, memo)

    logLayout.updateAdapterList(timeLog)
}
