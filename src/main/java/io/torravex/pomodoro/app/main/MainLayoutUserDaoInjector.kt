/*
 * Gets a UserDao from the Koin instance registry, reached through the given component callbacks.
 * It uses the stored name, scope and parameters, and each call to invoke builds a new request.
 */
package io.torravex.pomodoro.app.main

import android.content.ComponentCallbacks
import io.torravex.pomodoro._model.dao.UserDao
import org.koin.android.ext.android.getKoin
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.scope.Scope

internal class MainLayoutUserDaoInjector(
        val callbacks: ComponentCallbacks,
        val name: String,
        val scope: Scope?,
        val parameters: ParameterDefinition
) : () -> UserDao {
	override fun invoke(): UserDao {
		return this.callbacks.getKoin().instanceRegistry.resolve<UserDao>(InstanceRequest(name, UserDao::class, scope, parameters))
	}
}
