/*
 * Invoking sets MokaPref.ignoreCategoryNoticeInRunning to true; nothing here sets it back.
 */
package io.torravex.pomodoro.app.stopwatch

import io.torravex.pomodoro._component.MokaPref

private object IgnoreCategoryNoticeAction : () -> Unit {
    override fun invoke() {
        MokaPref.ignoreCategoryNoticeInRunning = true
    }
}
