/*
 * A toggle callback with an empty body, so the checked value is dropped.
 */
package io.torravex.pomodoro.app.pomoplayer

class InitViewSixToggle : (Boolean) -> Unit {

    override fun invoke(checked: Boolean) {}
}
