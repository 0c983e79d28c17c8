/*
 * Each invoke forwards the picked Category to the fragment's playerViewModel through setCategory.
 */
package io.torravex.pomodoro.app.stopwatch

import io.torravex.pomodoro._model.domain.Category

private class SetCategoryAction(val fragment: StopwatchPlayerFragment) : (Category) -> Unit {
    override fun invoke(category: Category) {
        fragment.playerViewModel.setCategory(category)
    }
}
