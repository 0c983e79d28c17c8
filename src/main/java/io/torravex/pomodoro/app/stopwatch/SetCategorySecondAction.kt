/*
 * File-private twin of SetCategoryAction that passes the chosen Category to the fragment's
 * playerViewModel.setCategory.
 */
package io.torravex.pomodoro.app.stopwatch

import io.torravex.pomodoro._model.domain.Category

private class SetCategorySecondAction(private val fragment: StopwatchPlayerFragment) : (Category) -> Unit {
    override fun invoke(category: Category) {
        fragment.playerViewModel.setCategory(category)
    }
}
