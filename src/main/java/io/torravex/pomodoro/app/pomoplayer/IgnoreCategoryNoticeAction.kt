package io.torravex.pomodoro.app.pomoplayer

import io.torravex.pomodoro._component.MokaPref

/** Stops showing the category notice while a timer is running. */
class IgnoreCategoryNoticeAction : () -> Unit {

    /**
     * Only sets the flag; nothing here sets it back to false.
     */
    override fun invoke() { MokaPref.ignoreCategoryNoticeInRunning = true }
}
