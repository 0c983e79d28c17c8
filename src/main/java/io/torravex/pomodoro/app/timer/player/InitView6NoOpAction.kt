/*
 * Accepts a Boolean and does nothing, filling a (Boolean) -> Unit slot.
 */
package io.torravex.pomodoro.app.timer.player

internal object InitView6NoOpAction : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
    }
}
