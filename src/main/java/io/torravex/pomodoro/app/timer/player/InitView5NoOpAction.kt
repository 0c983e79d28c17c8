/*
 * Callback that accepts a Boolean and ignores it entirely.
 */
package io.torravex.pomodoro.app.timer.player

internal object InitView5NoOpAction : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
    }
}
