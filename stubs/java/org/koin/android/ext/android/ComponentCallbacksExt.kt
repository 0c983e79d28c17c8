// Stand-in for Koin 1.0.x Android (org.koin:koin-android, not served here), written from this project's
// callers: inject(), get() and getKoin() on activities, fragments and services.
package org.koin.android.ext.android

import android.content.ComponentCallbacks
import org.koin.core.Koin
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.core.scope.Scope
import org.koin.standalone.StandAloneContext

fun ComponentCallbacks.getKoin(): Koin = StandAloneContext.getKoin()

inline fun <reified T : Any> ComponentCallbacks.inject(
    name: String = "", scope: Scope? = null, noinline parameters: ParameterDefinition = emptyParameterDefinition()
): Lazy<T> = lazy { get<T>(name, scope, parameters) }

inline fun <reified T : Any> ComponentCallbacks.get(
    name: String = "", scope: Scope? = null, noinline parameters: ParameterDefinition = emptyParameterDefinition()
): T = getKoin().instanceRegistry.resolve(InstanceRequest(name, T::class, scope, parameters))
