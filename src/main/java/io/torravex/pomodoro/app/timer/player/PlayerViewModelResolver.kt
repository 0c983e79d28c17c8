/*
 * Resolves a PlayerViewModel on demand from the Koin registry reached through the given component,
 * using the stored qualifier name, scope and parameter supplier.
 */
package io.torravex.pomodoro.app.timer.player

import android.content.ComponentCallbacks
import io.torravex.pomodoro.app.player.PlayerViewModel
import org.koin.android.ext.android.getKoin
import org.koin.core.instance.InstanceRequest
import org.koin.core.scope.Scope

class PlayerViewModelResolver(
    private val callbacks: ComponentCallbacks,
    private val name: String?,
    private val scope: Scope,
    private val parameters: () -> Any?
) : () -> PlayerViewModel? {
    /**
     * Builds a new InstanceRequest on every call and does not cache the result itself.
     */
    override fun invoke(): PlayerViewModel? {
        return callbacks.getKoin().instanceRegistry.resolve(
            InstanceRequest(name, PlayerViewModel::class, scope, parameters)
        )
    }
}
