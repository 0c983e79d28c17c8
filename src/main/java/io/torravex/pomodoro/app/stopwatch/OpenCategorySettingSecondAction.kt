/*
 * File-private copy of OpenCategorySettingAction: it launches CategorySettingLayout from the
 * dialog's activity, which must be attached or requireActivity throws.
 */
package io.torravex.pomodoro.app.stopwatch

import io.torravex.framework.util.StartActivityUtil
import io.torravex.pomodoro.app.category.CategoryPickDialog
import io.torravex.pomodoro.app.category.CategorySettingLayout

private class OpenCategorySettingSecondAction(val dialog: CategoryPickDialog) : () -> Unit {
    override fun invoke() {
        StartActivityUtil.onAnim(dialog.requireActivity(), CategorySettingLayout::class.java)
    }
}
