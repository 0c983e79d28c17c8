/*
 * Saves a new focus score, refreshes that log's list row, then reloads the total statistics.
 */
package io.torravex.pomodoro.app.main

import io.torravex.pomodoro._model.domain.TimeLog

internal suspend fun MainLayout.updateEditedScore(timeLog: TimeLog, focusScore: Int) {
    viewModel.updateFocusScore(timeLog, focusScore)
    logLayout.updateAdapterList(timeLog)
    viewModel.loadTotalStatistic()
}
