/*
 * A callback that takes a picked category and starts a coroutine in the layout's lifecycle scope,
 * which saves the category to the time log and then refreshes the log list.
 */
package io.torravex.pomodoro.app.main

import androidx.lifecycle.lifecycleScope
import io.torravex.pomodoro._model.domain.Category
import io.torravex.pomodoro._model.domain.TimeLog
import kotlinx.coroutines.launch

private class EditCategoryAction(
    private val layout: MainLayout,
    private val timeLog: TimeLog
) : ((Category) -> Unit) {

    override fun invoke(category: Category) {
        layout.lifecycleScope.launch {
            layout.viewModel
                .updatePomoCategory(timeLog, category)

            layout.logLayout
                .updateAdapterList(timeLog, category)
        }
    }
}
