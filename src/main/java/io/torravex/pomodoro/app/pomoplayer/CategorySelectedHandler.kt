/*
 * Passes the category picked in the dialog to the fragment's player view model through
 * setCategory.
 */
package io.torravex.pomodoro.app.pomoplayer

import io.torravex.pomodoro._model.domain.Category

internal class CategorySelectedHandler(private val fragment: PomoTimePlayerFragment) : (Category) -> Unit {
    override fun invoke(category: Category) {
        fragment.playerViewModel.setCategory(category)
    }
}
