package io.torravex.pomodoro.app.main

import androidx.lifecycle.Observer

/**
 * An observer for Unit values that ignores every change.
 */
internal object NoOpUnitObserver : Observer<Unit>{

    override fun onChanged(t: Unit) {
        // do nothing
    }

}
