package io.torravex.pomodoro.app.timer.player

import io.torravex.pomodoro._component.MokaPref

/**
 * TimerPlayerFragment.showCategoryDialog () -> Unit lambda that sets
 * MokaPref.ignoreCategoryNoticeInRunning = true.
 */
private object IgnoreCategoryNoticeInRunning : () -> Unit {
    override fun invoke() {
        // Only ever sets the flag to true; nothing here clears it.
        MokaPref.ignoreCategoryNoticeInRunning = true
    }
}
