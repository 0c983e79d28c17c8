package io.torravex.pomodoro.app.pomoplayer

import io.torravex.framework.util.StartActivityUtil
import io.torravex.pomodoro.app.category.CategoryPickDialog
import io.torravex.pomodoro.app.category.CategorySettingLayout

/** Opens the category settings screen from the category pick dialog. */
class CategorySettingOpener(
    private val dialog: CategoryPickDialog,
) : () -> Unit {

    override fun invoke() {
        // Launches from the dialog's host activity; requireActivity throws if the dialog is
        // detached.
        StartActivityUtil.onAnim(dialog.requireActivity(), CategorySettingLayout::class.java)
    }
}
