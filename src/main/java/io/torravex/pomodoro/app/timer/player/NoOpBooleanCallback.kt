package io.torravex.pomodoro.app.timer.player

/**
 * TimerPlayerFragment.showCategoryDialog (Boolean) -> Unit callback that does nothing.
 */
private object NoOpBooleanCallback : (Boolean) -> Unit {
    /**
     * Discards the result, so either outcome leaves state unchanged.
     */
    override fun invoke(result: Boolean) {}
}
