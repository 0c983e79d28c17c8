/*
 * Callback that opens the category settings screen from the pick dialog, using the activity that
 * hosts the dialog as the launch context.
 */
package io.torravex.pomodoro.app.timer.player

import io.torravex.framework.util.StartActivityUtil
import io.torravex.pomodoro.app.category.CategoryPickDialog
import io.torravex.pomodoro.app.category.CategorySettingLayout

/**
 * TimerPlayerFragment.showCategoryDialog () -> Unit
 * Launches StartActivityUtil.onAnim with CategorySettingLayout.
 */
internal class CategoryPickOpenSettings(
    private val dialog: CategoryPickDialog
) : () -> Unit {
    override fun invoke() {
        // requireActivity is evaluated at call time, so this must run while the dialog is still
        // attached to an activity.
        StartActivityUtil.onAnim(dialog.requireActivity(), CategorySettingLayout::class.java)
    }
}
