/*
 * Opens the category settings screen with StartActivityUtil.onAnim, launched from the activity
 * that the pick dialog's requireActivity() returns.
 */
package io.torravex.pomodoro.app.pomoplayer

import io.torravex.framework.util.StartActivityUtil
import io.torravex.pomodoro.app.category.CategoryPickDialog
import io.torravex.pomodoro.app.category.CategorySettingLayout

internal class OpenCategorySettingAction(private val dialog: CategoryPickDialog) : () -> Unit {
    override fun invoke() {
        StartActivityUtil.onAnim(dialog.requireActivity(), CategorySettingLayout::class.java)
    }
}
