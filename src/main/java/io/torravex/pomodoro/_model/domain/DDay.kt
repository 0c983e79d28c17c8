package io.torravex.pomodoro._model.domain

/**
 * A default-built instance starts with dirtyFlag true, archived false and dateInt zero.
 */
data class DDay(var id: Int = 0,
                var userId: Long = 0L,
                var serverId: String = "",
                var dateInt: Int = 0,
                var name: String = "",
                var dirtyFlag: Boolean = true,
                var archived: Boolean = false,
                var createdAt: Long = 0L,
                var updatedAt: Long = 0L) : _BaseDomain
