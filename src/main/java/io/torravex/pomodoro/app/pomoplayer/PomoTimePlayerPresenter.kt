/*
 * Fills the pomodoro timer screen's view model with starting figures. loadData reads the user's
 * preference, then totals all time logs into focus seconds and an average focus score, then sets
 * the next pomodoro number from today's logs.
 */
package io.torravex.pomodoro.app.pomoplayer

import io.torravex.framework.util.DateUtil
import io.torravex.pomodoro._component.AuthManager
import io.torravex.pomodoro._model.dao.TimeLogDao
import io.torravex.pomodoro._model.domain.Preference
import io.torravex.pomodoro._model.domain.TimeLogType

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.koin.standalone.KoinComponent
import org.koin.standalone.inject

class PomoTimePlayerPresenter(var viewModel: PomoTimePlayerFragment.ViewModel) : KoinComponent {

    /**
     * Set only by loadData; reading it before that call finishes throws.
     */
    lateinit var pref : Preference
    private val timeLogDao: TimeLogDao by inject()

    suspend fun loadData(){
        pref = AuthManager.initUser().parsePreference()
        loadTotalStatistic()
        loadCurrentProcess()
    }

    private suspend fun loadTotalStatistic(){
        val list = timeLogDao.getTimeLogsOfDate() // 전체 timeLog 가져옴
        var focusTimeSecond = 0
        var totalFocusScore = 0F
        var avgFocusScore = 0F
        var size = 0
        withContext(Dispatchers.IO){
            list.forEach {
                totalFocusScore += it.focusScore.toFloat()
                focusTimeSecond += it.focusTimeSecond
                // Zero scores add to the sum but not to the divisor, so scores 80, 0 and 60
                // average 140 / 2 = 70.
                if(it.focusScore != 0 ) size++
            }
            avgFocusScore =  if(size != 0) (totalFocusScore / size) else 0F
        }

        // Assigned after the IO block returns, so the view model gets the final totals.
        viewModel.initTotalFocusTime = focusTimeSecond
        viewModel.initAvgFocusScore = avgFocusScore
    }

    private suspend fun loadCurrentProcess(){
        val todayInt = DateUtil.getTodayInt_bySetting_yyyyMMdd()
        val list = timeLogDao.findTimeLogsOfDate(dateInt = todayInt)
        // An empty day skips the filter; the else branch would also give 0 + 1 = 1.
        if(list.isEmpty()){
            viewModel.currentPomo = 1
        }else{
            // Next pomodoro number: finished pomodoros of today plus one
            viewModel.currentPomo = list.filter { it.type == TimeLogType.POMODORO.type && it.endTimeAt != 0L}.size+1
        }
    }



}
