/*
 * Enumerates the three pomodoro states that callers can switch on.
 */
package io.torravex.pomodoro.app.main

enum class PomodoroStatus {
    START_YET, TURN_TO_PLAY, TURN_TO_REST
}
