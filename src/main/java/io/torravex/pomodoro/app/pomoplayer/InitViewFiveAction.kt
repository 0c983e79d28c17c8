/*
 * Invoking this action does nothing, because its body is empty.
 */
package io.torravex.pomodoro.app.pomoplayer

class InitViewFiveAction : () -> Unit {

    override fun invoke() {}
}
