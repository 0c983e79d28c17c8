/*
 * Hands the picked category, which may be null, to setCategory on the fragment's player view
 * model.
 */
package io.torravex.pomodoro.app.pomoplayer

import io.torravex.pomodoro._model.domain.Category

class CategoryPickHandler(
    private val fragment: PomoTimePlayerFragment,
) : (Category?) -> Unit {

    override fun invoke(category: Category?) {
        fragment.playerViewModel.setCategory(category)
    }
}
