/*
 * Starts CategorySettingLayout via StartActivityUtil.onAnim from the activity hosting the given
 * dialog; requireActivity throws if the dialog is detached when invoked.
 */
package io.torravex.pomodoro.app.stopwatch

import io.torravex.framework.util.StartActivityUtil
import io.torravex.pomodoro.app.category.CategoryPickDialog
import io.torravex.pomodoro.app.category.CategorySettingLayout

internal class OpenCategorySettingAction(val dialog: CategoryPickDialog) : () -> Unit {
    override fun invoke() {
        StartActivityUtil.onAnim(dialog.requireActivity(), CategorySettingLayout::class.java)
    }
}
