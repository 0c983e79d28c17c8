/*
 * Callback that takes a Boolean result and discards it; invoking has no effect.
 */
package io.torravex.pomodoro.app.stopwatch

private object IgnoreNoticeResultAction : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
    }
}
