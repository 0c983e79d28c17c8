/*
 * Defers a Koin lookup of TimeLogDao: the stored component, name, scope and parameters become a
 * new InstanceRequest on every invoke, which the instance registry resolves. Only the name passed
 * in can make it differ from the non-default variant.
 */
package io.torravex.pomodoro.app.statistics.dailydetail

import io.torravex.pomodoro._model.dao.TimeLogDao
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.scope.Scope
import org.koin.standalone.KoinComponent

class DailyDetailItemPresenterInjectDefaultTimeLogDao(component: KoinComponent, name: String, scope: Scope?, parameters: ParameterDefinition) : Function0<Any?> {
    private val component: KoinComponent = component
    private val name: String = name
    private val scope: Scope? = scope
    private val parameters: ParameterDefinition = parameters

    override fun invoke(): Any? {
        // The caller must cast this Any? result to TimeLogDao.
        return component.getKoin().instanceRegistry.resolve(InstanceRequest(name, TimeLogDao::class, scope, parameters))
    }
}
