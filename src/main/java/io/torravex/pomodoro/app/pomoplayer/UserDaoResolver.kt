/*
 * On every invoke, looks up a UserDao in the Koin instance registry reached from the given
 * component. It builds an InstanceRequest from the name, the scope and the parameters supplier.
 * The value comes back untyped as Any?, so a caller must cast it.
 */
package io.torravex.pomodoro.app.pomoplayer

import android.content.ComponentCallbacks
import io.torravex.pomodoro._model.dao.UserDao
import org.koin.android.ext.android.getKoin
import org.koin.core.instance.InstanceRequest
import org.koin.core.scope.Scope

/** Lazily resolves the [UserDao] from Koin for the given component. */
class UserDaoResolver(
    private val callbacks: ComponentCallbacks,
    private val name: String,
    private val scope: Scope,
    private val parameters: () -> Any?,
) : () -> Any? {
    override fun invoke(): Any? {
        return callbacks.getKoin().instanceRegistry.resolve(
            InstanceRequest(name, UserDao::class, scope, parameters),
        )
    }
}
