/*
 * Names the timer's lifecycle states; READY is the fallback whenever no state is known.
 */
package io.torravex.pomodoro._component.timer

enum class TimerState {

    READY,
    RUNNING,
    PAUSED,
    FINISH
}
