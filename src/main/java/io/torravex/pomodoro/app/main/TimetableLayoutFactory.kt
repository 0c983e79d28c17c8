package io.torravex.pomodoro.app.main

/**
 * Returns a fresh TimetableLayout on every call.
 */
internal object TimetableLayoutFactory : () -> TimetableLayout by { TimetableLayout() }
