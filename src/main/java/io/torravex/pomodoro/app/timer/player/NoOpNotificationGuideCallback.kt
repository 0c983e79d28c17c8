package io.torravex.pomodoro.app.timer.player

/**
 * TimerPlayerFragment.showNotificationGuideDialog (Boolean) -> Unit callback that does nothing.
 */
private object NoOpNotificationGuideCallback : (Boolean) -> Unit {
    /**
     * Ignores the result; true and false behave the same.
     */
    override fun invoke(result: Boolean) {}
}
