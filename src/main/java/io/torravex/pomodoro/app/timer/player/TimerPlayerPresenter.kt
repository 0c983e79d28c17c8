/*
 * Fills a timer player view model from two injected DAOs. loadData first sums the time logs into
 * total focus seconds and an average focus score, then copies the requested timer's title and
 * seconds; results go straight into the mutable viewModel, so it is read after loadData completes.
 */
package io.torravex.pomodoro.app.timer.player

import io.torravex.pomodoro._model.dao.TimeLogDao
import io.torravex.pomodoro._model.dao.TimerDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.standalone.KoinComponent
import org.koin.standalone.inject

class TimerPlayerPresenter(var viewModel: TimerPlayerFragment.ViewModel) : KoinComponent {
    private val timeLogDao: TimeLogDao by inject()
    private val timerDao: TimerDao by inject()

    suspend fun loadData(timerId: Int) {

        loadTotalStatistic()

        loadTimer(timerId)

    }

    private suspend fun loadTotalStatistic() {
        val timeLogs = timeLogDao.getTimeLogsOfDate()

        var totalTimeSeconds = 0
        var totalScore = 0f
        var loopIndex = 0
        var avgOfScore = 0f


        withContext(Dispatchers.IO) {
            timeLogs.forEach {
                totalScore += it.focusScore
                totalTimeSeconds += it.focusTimeSecond

                // only logs with a focus score count towards the average
                if (it.focusScore != 0) loopIndex++

            }
            // Scores 4, 0 and 2 give 6 / 2 = 3; with no scored logs the average is 0f instead of
            // dividing by zero.
            avgOfScore = if (loopIndex != 0) totalScore / loopIndex else 0f

        }
        viewModel.initTotalFocusTime = totalTimeSeconds
        viewModel.initAvgFocusScore = avgOfScore
    }

    private suspend fun loadTimer(timerId: Int) {
        // An unknown id returns early, leaving the timer fields unchanged.
        val timer = timerDao.getById(timerId) ?: return

        viewModel.timer = timer

        viewModel.timerTitle = timer.title
        viewModel.ingTimeSecond = timer.timeSecond
    }


}
