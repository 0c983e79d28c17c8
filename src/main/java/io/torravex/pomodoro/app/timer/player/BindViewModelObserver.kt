/*
 * Observes Unit emissions and does nothing with any of them.
 */
package io.torravex.pomodoro.app.timer.player

import androidx.lifecycle.Observer

internal object BindViewModelObserver : Observer<Unit> {
    override fun onChanged(t: Unit) {
    }
}
