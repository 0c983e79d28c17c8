/*
 * Private twin of CategoryPickOpenSettings that launches the category settings activity from the
 * activity hosting the dialog when invoked.
 */
package io.torravex.pomodoro.app.timer.player

import io.torravex.framework.util.StartActivityUtil
import io.torravex.pomodoro.app.category.CategoryPickDialog
import io.torravex.pomodoro.app.category.CategorySettingLayout

/**
 * TimerPlayerFragment.showCategoryDialog () -> Unit
 * Launches StartActivityUtil.onAnim with CategorySettingLayout.
 */
private class CategoryPickOpenSettingsAlt(
    private val dialog: CategoryPickDialog
) : () -> Unit {
    override fun invoke() {
        // The activity is looked up only on each invoke, so a detached dialog makes this call fail
        // rather than launch anything.
        StartActivityUtil.onAnim(dialog.requireActivity(), CategorySettingLayout::class.java)
    }
}
