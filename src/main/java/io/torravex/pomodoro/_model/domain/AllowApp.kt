package io.torravex.pomodoro._model.domain

/**
 * Every field has a default, so Kotlin also generates a no-argument constructor.
 */
data class AllowApp(var id: Int = 0,
                    var userId: Long = 0L,
                    var appName: String = "",
                    var appPackageName: String = "",
                    var createdAt: Long = 0L,
                    var updatedAt: Long = 0L
) : _BaseDomain
