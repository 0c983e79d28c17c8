package io.torravex.pomodoro._model.domain

/**
 * timeSecond is a Long; narrow it before storing into TimeLog.focusTimeSecond.
 */
data class Timer(
    var id: Int = 0,
    var userId: Int = 0,
    var serverId: String = "",
    var title: String = "",
    var description: String = "",
    var timeSecond: Long = 0,

    var dirtyFlag: Boolean = true,
    var archived: Boolean = false,
    var createdAt: Long = 0,
    var updatedAt: Long = 0
): _BaseDomain
