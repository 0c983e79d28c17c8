/*
 * Reads and changes timers through the injected TimerDao and writes the results into the
 * fragment's view model. Inserting reloads the whole list, while removing and editing tell the
 * view model to drop or refresh rows. Every method is suspend, so callers must run it from a
 * coroutine.
 */
package io.torravex.pomodoro.app.timer

import io.torravex.pomodoro._model.dao.TimerDao
import io.torravex.pomodoro._model.domain.Timer
import io.torravex.pomodoro.app.timer.adapter.TimerListAdapter
import org.koin.standalone.KoinComponent
import org.koin.standalone.inject

class TimerListPresenter(var viewModel: TimerListFragment.TimerListViewModel) : KoinComponent {

    private val timerDao: TimerDao by inject()

    suspend fun loadAllTimer() {
        // Each stored timer is wrapped in an adapter Data item, and the result replaces the view
        // model's list.
        viewModel.timerItemList = (timerDao.getAll().map { timerModel ->
            TimerListAdapter.Data(timer = timerModel)
        } as ArrayList<TimerListAdapter.Data>)
    }

    suspend fun insertTimer(title: String, hour: Int, minute: Int, second: Int) {
        val timer = Timer()
        timer.title = title
        // Duration is kept in seconds. For example, 1 h 2 min 3 s gives 3600 + 120 + 3 = 3723, and
        // 3600L makes the sum a Long.
        timer.timeSecond = hour * 3600L + minute * 60 + second
        // The row id returned by insert is written back onto the timer.
        timer.id = timerDao.insert(timer).toInt()

        loadAllTimer()
    }

    suspend fun removeTimer(data: TimerListAdapter.Data) {
        timerDao.delete(data.timer!!)
        viewModel.notifyRemove(data)
    }

    suspend fun editTimer(data: TimerListAdapter.Data, title: String, hour: Int, minute: Int, second: Int) {
        data.timer!!.title = title
        data.timer!!.timeSecond = hour * 3600L + minute * 60 + second

        // The Data item's timer was changed in place, so a refresh is enough and no reload is
        // needed.
        timerDao.update(data.timer!!)
        viewModel.refreshRecyclerView()
    }
}
