// Stand-in for Koin 1.0.x (org.koin:koin-core, not served here), written from this project's callers:
// starting and stopping the one process-wide Koin.
package org.koin.standalone

import org.koin.core.Koin
import org.koin.core.instance.InstanceRegistry
import org.koin.dsl.module.ModuleDefinition

object StandAloneContext {
    @Volatile
    private var koin: Koin? = null

    fun getKoin(): Koin = koin ?: throw IllegalStateException("Koin is not started: call StandAloneContext.startKoin(modules)")

    /** A new container each time: singles of an earlier start are not kept. */
    fun startKoin(list: List<ModuleDefinition>): Koin =
        Koin(InstanceRegistry(list.flatMapTo(ArrayList()) { it.definitions })).also { koin = it }

    fun stopKoin() {
        koin = null
    }
}
