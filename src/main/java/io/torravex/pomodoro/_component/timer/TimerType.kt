/*
 * Maps each timer kind to a stored integer id. get resolves an id back to its kind and returns
 * POMODORO when none matches, so get(20) gives REST and get(0) gives POMODORO.
 */
package io.torravex.pomodoro._component.timer

enum class TimerType(var id: Int) {
    NONE(1004),
    POMODORO(10),
    REST(20),
    STOPWATCH(30),
    TIMER(40);

    companion object {

        fun get(id: Int): TimerType {
            return values()
                .filter { it.id == id }
                .getOrNull(0) ?: return POMODORO
        }
    }
}
