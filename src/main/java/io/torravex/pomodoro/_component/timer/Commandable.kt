package io.torravex.pomodoro._component.timer

/**
 * The timer commands a client can give: TimerServiceHelper forwards them to TimerService.
 */
interface Commandable {
    fun start(totalTimeInMillis: Long, timerType: TimerType)

    fun pause()

    fun restart()

    fun stop()
}
