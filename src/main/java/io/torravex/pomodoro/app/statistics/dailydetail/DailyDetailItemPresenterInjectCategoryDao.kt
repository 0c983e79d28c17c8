package io.torravex.pomodoro.app.statistics.dailydetail

import io.torravex.pomodoro._model.dao.CategoryDao
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.scope.Scope
import org.koin.standalone.KoinComponent

/**
 * Holds the arguments for one CategoryDao lookup; each invoke resolves again through the Koin
 * registry, and nothing is cached here.
 */
class DailyDetailItemPresenterInjectCategoryDao(component: KoinComponent, name: String, scope: Scope?, parameters: ParameterDefinition) : Function0<Any?> {
    private val p1: KoinComponent = component
    private val p2: String = name
    private val p3: Scope? = scope
    private val p4: ParameterDefinition = parameters

    override fun invoke(): Any? {
        // Returns Any?, so the caller must cast the result to CategoryDao.
        return p1.getKoin().instanceRegistry.resolve(InstanceRequest(p2, CategoryDao::class, p3, p4))
    }
}
