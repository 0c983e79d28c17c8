// Stand-in for Koin 1.0.x (org.koin:koin-core, not served here), written from this project's callers:
// InstanceRequest and the registry that resolves it. Singles are made once per started Koin, factories
// on every request; the request's parameters are handed to the definition.
package org.koin.core.instance

import org.koin.core.parameter.ParameterList
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/** parameters: a ParameterDefinition (() -> ParameterList); the callers also pass other () -> … forms. */
class InstanceRequest(
    val name: String? = "",
    val clazz: KClass<*>,
    val scope: Scope? = null,
    val parameters: (() -> Any?)? = null
)

class BeanDefinition<T>(val name: String, val clazz: KClass<*>, val single: Boolean, val definition: (ParameterList) -> T)

class InstanceRegistry(val definitions: MutableList<BeanDefinition<*>>) {

    private val singles = HashMap<BeanDefinition<*>, Any?>()

    @Suppress("UNCHECKED_CAST")
    fun <T> resolve(request: InstanceRequest): T {
        val definition = definitions
            .filter { it.clazz == request.clazz && (request.name.isNullOrEmpty() || it.name == request.name) }
            .singleOrNull() ?: throw IllegalStateException("No single definition for ${request.clazz} (name '${request.name}')")
        val parameters = request.parameters?.invoke() as? ParameterList ?: ParameterList()
        if (!definition.single) return definition.definition(parameters) as T
        synchronized(singles) {
            return singles.getOrPut(definition) { definition.definition(parameters) } as T
        }
    }
}
