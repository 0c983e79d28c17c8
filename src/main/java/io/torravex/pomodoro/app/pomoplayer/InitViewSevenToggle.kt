/*
 * A toggle callback that ignores the checked state it receives.
 */
package io.torravex.pomodoro.app.pomoplayer

class InitViewSevenToggle : (Boolean) -> Unit {

    override fun invoke(checked: Boolean) {}
}
