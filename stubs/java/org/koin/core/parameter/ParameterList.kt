// Stand-in for Koin 1.0.x (org.koin:koin-core, not served here), written from this project's callers:
// the parameters handed to a definition.
package org.koin.core.parameter

class ParameterList(vararg val values: Any?) {
    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(i: Int): T = values[i] as T
    operator fun <T> component1(): T = get(0)
    operator fun <T> component2(): T = get(1)
}

typealias ParameterDefinition = () -> ParameterList

/** The Koin 3 name that two first-commit resolver files import; here it is the same ParameterList. */
typealias ParametersHolder = ParameterList

fun emptyParameterDefinition(): ParameterDefinition = { ParameterList() }
