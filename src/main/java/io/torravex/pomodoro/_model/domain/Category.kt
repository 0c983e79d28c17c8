package io.torravex.pomodoro._model.domain

/**
 * A default-built instance starts with dirtyFlag true, archived false and an empty serverId.
 */
data class Category(var id: Int = 0,
                    var userId: Long = 0L,
                    var serverId: String = "",
                    var name: String = "",
                    var color: String = "",
                    var dirtyFlag: Boolean = true,
                    var archived: Boolean = false,
                    var createdAt: Long = 0L,
                    var updatedAt: Long = 0L) : _BaseDomain
