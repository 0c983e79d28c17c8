/*
 * On every invoke, resolves a PlayerViewModel through the Koin instance registry reached from the
 * given component. It packs the qualifier name, the scope and the parameter supplier into one
 * InstanceRequest. The result is typed as Any?, so a caller must cast it.
 */
package io.torravex.pomodoro.app.pomoplayer

import android.content.ComponentCallbacks
import io.torravex.pomodoro.app.player.PlayerViewModel
import org.koin.android.ext.android.getKoin
import org.koin.core.instance.InstanceRequest
import org.koin.core.scope.Scope

/** Lazily resolves the [PlayerViewModel] from Koin for the given component. */
class PlayerViewModelResolver(
    private val callbacks: ComponentCallbacks,
    private val name: String,
    private val scope: Scope,
    private val parameters: () -> Any?,
) : () -> Any? {
    override fun invoke(): Any? {
        return callbacks.getKoin().instanceRegistry.resolve(
            InstanceRequest(name, PlayerViewModel::class, scope, parameters),
        )
    }
}
