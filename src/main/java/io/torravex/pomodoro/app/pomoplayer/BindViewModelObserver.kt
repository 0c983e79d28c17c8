package io.torravex.pomodoro.app.pomoplayer

import androidx.lifecycle.Observer

/** Observer that ignores the emitted value. */
class BindViewModelObserver : Observer<Unit> {

    /**
     * The emitted Unit carries no data, so nothing is read.
     */
    override fun onChanged(t: Unit) {}
}
