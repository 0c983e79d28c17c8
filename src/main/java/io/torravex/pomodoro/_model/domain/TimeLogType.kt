/*
 * Maps stored integer log-type codes to named kinds; any unknown code falls back to STOPWATCH.
 */
package io.torravex.pomodoro._model.domain

public enum class TimeLogType(var type: Int){
    STOPWATCH(0),
    POMODORO(1),
    TIMER(2),
    REST(3),
    PAUSE(4);

    companion object
    {
        fun get(type: Int) = TimeLogType.values().filter { it.type == type }.getOrElse(0) { TimeLogType.STOPWATCH }
    }
}
