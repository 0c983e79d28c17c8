package io.torravex.pomodoro.app.main

import kotlinx.coroutines.delay

/**
 * Waits 800 ms, then moves the rest timer's motion transition to its end.
 */
private suspend inline fun MainLayout.transitionRestTimerToEndDelayed() {
    delay(800L)
    _view.motionLayoutRestTimerController.transitionToEnd()
}
