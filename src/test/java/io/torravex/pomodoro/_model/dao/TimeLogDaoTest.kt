/*
 * Checks that the time-log DAO returns the logs of one date only, in the order they were inserted,
 * using the app's own database under Robolectric.
 */
package io.torravex.pomodoro._model.dao

import io.torravex.pomodoro._model._Database
import io.torravex.pomodoro._model.domain.TimeLog
import io.torravex.pomodoro._model.domain.TimeLogType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TimeLogDaoTest {

    @Test
    fun getTimeLogsOfDateReturnsTheLogsOfThatDateOnly() = runBlocking {
        // The database singleton is opened against the Robolectric application, so no activity is
        // needed.
        val dao = _Database.getInstance(RuntimeEnvironment.getApplication()).timeLogDao
        dao.insert(TimeLog(type = TimeLogType.POMODORO.type, date = 20261216, description = "yesterday"))
        dao.insert(TimeLog(type = TimeLogType.POMODORO.type, date = 20261217, description = "focus"))
        dao.insert(TimeLog(type = TimeLogType.REST.type, date = 20261217, description = "rest"))

        // The list comparison also fixes the order, so same-day logs must come back in insert
        // order.
        assertEquals(listOf("focus", "rest"), dao.getTimeLogsOfDate(20261217).map { it.description })
        assertEquals(listOf("yesterday"), dao.getTimeLogsOfDate(20261216).map { it.description })
    }
}
