/*
 * Holds the player screen's running, lock and selected-category state, and records time logs
 * through the DAO. Starting a session first closes any open pause log, then inserts a new log
 * stamped with today's date and the start time. Stopping finds the open log for its type, copies
 * in the selected category, focus values and end time, and updates that log. The selected category
 * id is stored in MokaPref so loadCategory can restore it. The LiveData values are set directly,
 * so callers must be on the main thread.
 */
package io.torravex.pomodoro.app.player

import android.content.Context
import android.provider.Settings
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.torravex.framework.util.DateUtil
import io.torravex.pomodoro._component.MokaPref
import io.torravex.pomodoro._model.dao.CategoryDao
import io.torravex.pomodoro._model.dao.TimeLogDao
import io.torravex.pomodoro._model.domain.Category
import io.torravex.pomodoro._model.domain.TimeLog
import io.torravex.pomodoro._model.domain.TimeLogType
import io.torravex.pomodoro.app.lock.AccessibilityService

class PlayerViewModel(private val categoryDao: CategoryDao,
                      private val timeLogDao: TimeLogDao) : ViewModel() {

    var isRunning: MutableLiveData<Boolean> = MutableLiveData(false)

    var isLock: MutableLiveData<Boolean> = MutableLiveData(false)

    var currentCategory: MutableLiveData<Category> = MutableLiveData()

    suspend fun loadCategory() {
        val categoryId = MokaPref.currentCategoryId
        val item = categoryDao.findOne(categoryId)
        currentCategory.value = item
    }

    fun setCategory(item: Category?) {
        // A null item stores -1, which clears the saved selection.
        MokaPref.currentCategoryId = item?.id ?: -1
        currentCategory.value = item
    }

    fun isAccessServiceEnabled(context: Context): Boolean {
        var enabled = false
        val enabledServicesSetting = Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
        )
            ?: return false

        // Both checks are plain substring tests on the setting string, so the package name and the
        // service class name must both appear in it.
        if (enabledServicesSetting.contains(context.packageName) && enabledServicesSetting.contains(
                AccessibilityService::class.java.name
            )
        )
            enabled = true
        return enabled
    }

    suspend fun updateByStop(
        timelogType: TimeLogType,
        focusScore: Int,
        focusTimeSeconds: Int
    ) {
        // For POMODORO, the open log is the one with the largest id among today's pomodoro logs.
        // Any other type, or no matching log, returns without changing anything.
        val currentProcess = when (timelogType) {
            TimeLogType.POMODORO -> {
                val today = DateUtil.getTodayInt_bySetting_yyyyMMdd()
                timeLogDao.find_pomodoroTypeOf(today).maxByOrNull { it.id }
            }
            TimeLogType.STOPWATCH -> timeLogDao.getCurrentProcessStopwatch()
            TimeLogType.TIMER -> timeLogDao.getCurrentProcessTimer()
            else -> null
        } ?: return

        // The category fields are overwritten only when a category is selected; otherwise the log
        // keeps its earlier values.
        if (currentCategory.value != null) {
            currentProcess.categoryId = currentCategory.value!!.id
            currentProcess.categoryServerId = currentCategory.value!!.serverId
        }

        currentProcess.apply {
            this.focusTimeSecond = focusTimeSeconds
            this.focusScore = focusScore
            this.endTimeAt = DateUtil.getTimestampInSecond()
            this.endTimeString = DateUtil.getCurrentTimeString()
        }
        timeLogDao.update(currentProcess)
    }

    suspend fun saveTimeLogByStart(type: TimeLogType, timerInfo: String? = null) {

        // The open pause is closed first, so its end time is stamped before the new log's start
        // time.
        saveEndPause()

        // 타임 로그를 남긴다.
        val log = TimeLog()

        // 로그 정보 목록
        log.apply {
            this.date = DateUtil.getTodayInt_bySetting_yyyyMMdd()
            this.startTimeAt = DateUtil.getTimestampInSecond()
            this.startTimeString = DateUtil.getCurrentTimeString()
            this.type = type.type
            // When timerInfo is null, the log keeps its default value.
            if(timerInfo != null) this.timerInfo = timerInfo
        }
        timeLogDao.insert(log)
    }

    private suspend fun saveEndPause() {

        val currentProcess = timeLogDao.getCurrentProcessPause() ?: return

        // Only a pause that has started (start is nonzero) and not yet ended (end is zero) gets an
        // end time. This means a second call stamps nothing.
        if (currentProcess.startTimeAt == 0L) { // 0과 같지 않아야 한다.
            return
        } else if (currentProcess.endTimeAt != 0L) { // 값이 이미 들어가 있어선 안된다.
            return
        }

        // 일시정지 종료 시간을 입력한다.

        currentProcess.apply {
            endTimeAt = DateUtil.getTimestampInSecond()
            endTimeString = DateUtil.getCurrentTimeString()
        }

        timeLogDao.update(currentProcess)
    }

    suspend fun removeLastStopwatch() {
        // 생성한 스톱워치를 삭제한다.
        val temp = timeLogDao.getCurrentProcessStopwatch()!!
        timeLogDao.delete(temp.id)
    }

}
