/*
 * Removes a log entry by handing it to the view model's deletePomo.
 */
package io.torravex.pomodoro.app.main

import io.torravex.pomodoro.app.main.adapter.LogAdapter

internal suspend fun MainLayout.deleteLogItem(data: LogAdapter.Data) {
    viewModel.deletePomo(data)
}
