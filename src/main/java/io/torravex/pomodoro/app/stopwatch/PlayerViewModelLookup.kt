/*
 * Resolves a PlayerViewModel from the Koin container reached through the given ComponentCallbacks.
 * Each invoke builds an InstanceRequest from the stored name, scope and parameter supplier and
 * hands it to the instance registry, returning the result as PlayerViewModel?.
 */
package io.torravex.pomodoro.app.stopwatch

import android.content.ComponentCallbacks
import io.torravex.pomodoro.app.player.PlayerViewModel
import org.koin.android.ext.android.getKoin
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.scope.Scope

class PlayerViewModelLookup(private val callbacks: ComponentCallbacks, private val name: String, private val scope: Scope?, private val parameters: (() -> ParameterList)) : () -> Any? {
    override fun invoke(): PlayerViewModel? {
        val koin = callbacks.getKoin()
        return koin.instanceRegistry.resolve(InstanceRequest(name, PlayerViewModel::class, scope, parameters))
    }
}
