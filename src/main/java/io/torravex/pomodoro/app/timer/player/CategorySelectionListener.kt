/*
 * Forwards each selected category to the fragment's player view model and keeps only the fragment
 * reference.
 */
package io.torravex.pomodoro.app.timer.player

import io.torravex.pomodoro._model.domain.Category

/**
 * TimerPlayerFragment.showCategoryDialog category selection (Category) -> Unit
 * lambda calls playerViewModel.setCategory(category).
 */
private class CategorySelectionListener(
    private val fragment: TimerPlayerFragment
) : (Category) -> Unit {
    /**
     * No check or copy is made here before the view model call.
     */
    override fun invoke(category: Category) {
        fragment.playerViewModel.setCategory(category)
    }
}
