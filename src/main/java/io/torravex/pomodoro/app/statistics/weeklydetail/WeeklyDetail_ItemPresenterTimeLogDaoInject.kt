/*
 * Resolves a TimeLogDao from the given component's Koin instance registry, wrapped as a
 * no-argument function for lazy injection.
 */
package io.torravex.pomodoro.app.statistics.weeklydetail

import io.torravex.pomodoro._model.dao.TimeLogDao
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.scope.Scope
import org.koin.standalone.KoinComponent

class WeeklyDetail_ItemPresenterTimeLogDaoInject(private val component: KoinComponent,
                                                 private val name: String,
                                                 private val scope: Scope?,
                                                 private val parameters: () -> ParameterList) : () -> Any? {
    /**
     * Looks up the registry again on every call, passing name, scope and the parameter supplier
     * unchanged. The cast throws if the result is not a TimeLogDao.
     */
    override operator fun invoke(): TimeLogDao {
        return component.getKoin().instanceRegistry.resolve(InstanceRequest(name, TimeLogDao::class,
                scope, parameters)) as TimeLogDao
    }

}
