/*
 * Action that takes no arguments; invoking it has no effect.
 */
package io.torravex.pomodoro.app.timer.player

internal object InitView4NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
