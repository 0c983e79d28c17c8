/*
 * Holds only the fragment and forwards each picked category to its player view model.
 */
package io.torravex.pomodoro.app.timer.player

import io.torravex.pomodoro._model.domain.Category

/**
 * TimerPlayerFragment.showCategoryDialog CategoryPickDialog (Category) -> Unit
 * lambda calls playerViewModel.setCategory(category).
 */
private class CategoryDialogListener(
    private val fragment: TimerPlayerFragment
) : (Category) -> Unit {
    /**
     * playerViewModel is read from the fragment on every call and is not cached here.
     */
    override fun invoke(category: Category) {
        fragment.playerViewModel.setCategory(category)
    }
}
