/*
 * Forwards the given category, null included, to setCategory on the fragment's player view model.
 */
package io.torravex.pomodoro.app.pomoplayer

import io.torravex.pomodoro._model.domain.Category

class CategoryApplyHandler(
    private val fragment: PomoTimePlayerFragment,
) : (Category?) -> Unit {

    override fun invoke(category: Category?) {
        fragment.playerViewModel.setCategory(category)
    }
}
