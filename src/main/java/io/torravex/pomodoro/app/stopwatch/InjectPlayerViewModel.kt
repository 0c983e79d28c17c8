/*
 * Resolves a PlayerViewModel on demand from Koin. Each invoke reaches the Koin container through
 * the given component callbacks and asks its instance registry for a PlayerViewModel that matches
 * the stored name, scope and parameters.
 */
package io.torravex.pomodoro.app.stopwatch

import android.content.ComponentCallbacks
import io.torravex.pomodoro.app.player.PlayerViewModel
import org.koin.android.ext.android.getKoin
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.scope.Scope

@Suppress("ObjectLiteralToLambda", "RedundantSuspendModifier", "RemoveRedundantQualifierName")
class InjectPlayerViewModel(
    private val callbacks: ComponentCallbacks,
    private val name: String,
    private val scope: Scope?,
    private val parameters: ParameterDefinition
): Function0<PlayerViewModel> {
    /**
     * Nothing is cached here, so every call runs a new resolve; whether the same instance comes
     * back depends on how that Koin definition is declared.
     */
    override fun invoke(): PlayerViewModel = (callbacks.getKoin().instanceRegistry.resolve(InstanceRequest(name, PlayerViewModel::class, scope, parameters)))
}
