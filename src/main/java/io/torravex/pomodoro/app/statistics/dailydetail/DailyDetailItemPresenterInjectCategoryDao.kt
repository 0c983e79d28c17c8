/*
 * Defers a Koin lookup of CategoryDao: the constructor only keeps the component, name, scope and
 * parameters, and every invoke builds a new InstanceRequest from them and asks the instance
 * registry to resolve it.
 */
package io.torravex.pomodoro.app.statistics.dailydetail

import io.torravex.pomodoro._model.dao.CategoryDao
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.scope.Scope
import org.koin.standalone.KoinComponent

class DailyDetailItemPresenterInjectCategoryDao(component: KoinComponent, name: String, scope: Scope?, parameters: ParameterDefinition) : Function0<Any?> {
    private val component: KoinComponent = component
    private val name: String = name
    private val scope: Scope? = scope
    private val parameters: ParameterDefinition = parameters

    override fun invoke(): Any? {
        // The result is typed Any?, so the caller must cast it to CategoryDao.
        return component.getKoin().instanceRegistry.resolve(InstanceRequest(name, CategoryDao::class, scope, parameters))
    }
}
