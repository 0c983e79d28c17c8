/*
 * A callback that opens the category settings screen with StartActivityUtil.onAnim, starting it
 * from the activity that holds the given dialog.
 */
package io.torravex.pomodoro.app.main

import io.torravex.framework.util.StartActivityUtil
import io.torravex.pomodoro.app.category.CategoryPickDialog
import io.torravex.pomodoro.app.category.CategorySettingLayout

internal class OpenCategorySettings(
    private val dialog: CategoryPickDialog
) : (() -> Unit) {

    override fun invoke() {
        // requireActivity throws if the dialog has no activity.
        dialog.requireActivity().run {
            StartActivityUtil.onAnim(this, CategorySettingLayout::class.java)
        }
    }
}
