// Stand-in for Koin 1.0.x (org.koin:koin-core, not served here), written from this project's callers:
// KoinComponent with getKoin(), inject() and get().
package org.koin.standalone

import org.koin.core.Koin
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.core.scope.Scope

interface KoinComponent {
    fun getKoin(): Koin = StandAloneContext.getKoin()
}

inline fun <reified T : Any> KoinComponent.inject(
    name: String = "", scope: Scope? = null, noinline parameters: ParameterDefinition = emptyParameterDefinition()
): Lazy<T> = lazy { get<T>(name, scope, parameters) }

inline fun <reified T : Any> KoinComponent.get(
    name: String = "", scope: Scope? = null, noinline parameters: ParameterDefinition = emptyParameterDefinition()
): T = getKoin().instanceRegistry.resolve(InstanceRequest(name, T::class, scope, parameters))
