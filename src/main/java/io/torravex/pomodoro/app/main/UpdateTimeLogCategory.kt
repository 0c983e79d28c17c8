package io.torravex.pomodoro.app.main

import io.torravex.pomodoro._model.domain.Category
import io.torravex.pomodoro._model.domain.TimeLog

/**
 * Saves a time log's new category, which may be null, through the view model, then refreshes the
 * log list.
 */
internal suspend inline fun MainLayout.updateTimeLogCategory(timeLog: TimeLog, category: Category?) {
    viewModel
            .updatePomoCategory(timeLog, category)

    logLayout
            .updateAdapterList(timeLog, category)
}
