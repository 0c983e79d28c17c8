/*
 * Resolves a UserDao from Koin when invoked, using the stored component's Koin container together
 * with the given name, scope and parameters.
 */
package io.torravex.pomodoro.app.main

import android.content.ComponentCallbacks
import io.torravex.pomodoro._model.dao.UserDao
import org.koin.android.ext.android.getKoin
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.scope.Scope

class InjectUserDaoLazy(
    private val callbacks: ComponentCallbacks,
    private val name: String,
    private val scope: Scope,
    private val parameters: ParameterDefinition
) : () -> Any? {

    /**
     * Each call does a fresh registry lookup; the return type narrows the declared Any? to
     * UserDao?.
     */
    override fun invoke(): UserDao? = callbacks.getKoin()
        .instanceRegistry
        .resolve(InstanceRequest(name = name, clazz = UserDao::class, scope = scope, parameters = parameters))
}
