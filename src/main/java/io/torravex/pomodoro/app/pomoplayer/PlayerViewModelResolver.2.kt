/*
 * Resolves a PlayerViewModel from the Koin instance registry, reached through the given component
 * callbacks, each time it is invoked.
 */
package io.torravex.pomodoro.app.pomoplayer

import android.content.ComponentCallbacks
import io.torravex.pomodoro.app.player.PlayerViewModel
import org.koin.android.ext.android.getKoin
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PlayerViewModelResolver(
    private val callbacks: ComponentCallbacks,
    private val name: String?,
    private val scope: Scope,
    private val parameters: (() -> ParametersHolder)?
) : () -> Any? {
    override fun invoke(): Any? {
        // Name, scope and parameter supplier pass through unchanged, and the untyped result needs
        // a cast by the caller.
        return callbacks.getKoin().instanceRegistry.resolve(
            InstanceRequest(name, PlayerViewModel::class, scope, parameters)
        )
    }
}
