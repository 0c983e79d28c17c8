/*
 * Does the same forwarding as the non-Alt listener: each category goes to the fragment's view
 * model, and nothing is stored.
 */
package io.torravex.pomodoro.app.timer.player

import io.torravex.pomodoro._model.domain.Category

/**
 * TimerPlayerFragment.showCategoryDialog (Category) -> Unit
 * Delegates to playerViewModel.setCategory(category).
 */
private class CategoryDialogListenerAlt(
    private val fragment: TimerPlayerFragment
) : (Category) -> Unit {
    /**
     * The category is passed on exactly as given.
     */
    override fun invoke(category: Category) {
        fragment.playerViewModel.setCategory(category)
    }
}
