/*
 * Supplies a PlayerViewModel on demand by looking it up in Koin's instance registry, using the
 * Koin instance reached through the given component and the stored name, scope and parameters.
 */
package io.torravex.pomodoro.app.timer.player

import android.content.ComponentCallbacks

import io.torravex.pomodoro.app.player.PlayerViewModel

import org.koin.android.ext.android.getKoin
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.scope.Scope

/**
 * TimerPlayerFragment playerViewModel inject initializer; resolves the PlayerViewModel from Koin.
 */
class PlayerViewModelResolver(
    private val callbacks: ComponentCallbacks,
    private val name: String,
    private val scope: Scope?,
    private val parameters: ParameterDefinition
) : () -> PlayerViewModel {
    override fun invoke(): PlayerViewModel {
        // All four constructor values are fixed, so each call issues an identical request, and
        // each call performs a new registry lookup.
        return callbacks.getKoin().instanceRegistry.resolve(
            InstanceRequest(
                name, PlayerViewModel::class, scope, parameters
            )
        )
    }
}
