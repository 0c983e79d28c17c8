// Stand-in for Koin 1.0.x (org.koin:koin-core, not served here), written from this project's callers:
// module { single { … }; factory { … } } with get() inside the definitions.
package org.koin.dsl.module

import org.koin.core.instance.BeanDefinition
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.standalone.StandAloneContext

class ModuleDefinition {
    val definitions = ArrayList<BeanDefinition<*>>()

    inline fun <reified T : Any> single(name: String = "", noinline definition: (ParameterList) -> T) {
        definitions += BeanDefinition(name, T::class, true, definition)
    }

    inline fun <reified T : Any> factory(name: String = "", noinline definition: (ParameterList) -> T) {
        definitions += BeanDefinition(name, T::class, false, definition)
    }

    /** Resolves from the Koin that is started when the definition runs. */
    inline fun <reified T : Any> get(name: String = "", noinline parameters: ParameterDefinition = emptyParameterDefinition()): T =
        StandAloneContext.getKoin().instanceRegistry.resolve(InstanceRequest(name, T::class, null, parameters))
}

fun module(body: ModuleDefinition.() -> Unit): ModuleDefinition = ModuleDefinition().apply(body)
