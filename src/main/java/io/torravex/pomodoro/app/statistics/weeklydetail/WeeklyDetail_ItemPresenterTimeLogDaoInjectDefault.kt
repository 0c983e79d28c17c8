/*
 * Supplies a TimeLogDao on demand by asking the component's Koin instance registry, wrapped as a
 * function that returns the resolved object.
 */
package io.torravex.pomodoro.app.statistics.weeklydetail

import io.torravex.pomodoro._model.dao.TimeLogDao
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.scope.Scope
import org.koin.standalone.KoinComponent

class WeeklyDetail_ItemPresenterTimeLogDaoInjectDefault(private val component: KoinComponent,
                                                        private val name: String,
                                                        private val scope: Scope?,
                                                        private val parameters: () ->
                                                        ParameterList) : () -> Any? {
    /**
     * Nothing is cached, so each call resolves again with the stored name, scope and parameters. A
     * result that is not a TimeLogDao makes the cast fail.
     */
    override operator fun invoke(): TimeLogDao {
        return component.getKoin().instanceRegistry.resolve(InstanceRequest(name, TimeLogDao::class,
                scope, parameters)) as TimeLogDao
    }

}
