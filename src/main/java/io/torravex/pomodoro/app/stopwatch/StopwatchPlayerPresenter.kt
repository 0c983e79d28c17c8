/*
 * Sums the focus seconds and averages the focus scores of the logs from
 * timeLogDao.getTimeLogsOfDate(), then stores both in the ViewModel's initial fields. The DAO read
 * runs in the caller's context and the summing runs on Dispatchers.IO.
 */
package io.torravex.pomodoro.app.stopwatch

import io.torravex.pomodoro._model.dao.TimeLogDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.standalone.KoinComponent
import org.koin.standalone.inject

class StopwatchPlayerPresenter(var viewModel: StopwatchPlayerFragment.ViewModel) : KoinComponent {
    private val timeLogDao: TimeLogDao by inject()

    suspend fun loadTotalStatistic() {
        val logs = timeLogDao.getTimeLogsOfDate()
        var scoreSum = 0F
        var timeSum = 0
        var size = 0
        var avg = 0F
        withContext(Dispatchers.IO) {
            logs.map {
                scoreSum += it.focusScore
                timeSum += it.focusTimeSecond
                // only logs with a focus score count toward the average
                if (it.focusScore != 0) size += 1
            }
            // Zero scores add nothing to scoreSum, so scores of 80, 0 and 60 give 140 / 2 = 70.
            // With no scored logs, avg stays 0 instead of dividing by zero.
            if (size != 0) {
                avg = scoreSum / size
            } else {
                avg = 0F
            }
        }

        // This runs after withContext returns, back in the caller's context.
        viewModel.initTotalFocusTime = timeSum
        viewModel.initAvgFocusScore = avg
    }
}
