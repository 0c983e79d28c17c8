/*
 * Loads today's time logs, D-days and the user's preference into LiveData for the main screen, and
 * turns the logs into list rows, per-category totals and a 24-hour timetable. loadData sets the
 * preference and dream at once, then starts three loaders that each launch their own coroutine in
 * viewModelScope, so it returns before their values arrive. loadTotalStatistic ends by deriving
 * the current pomodoro count and status. initTimetable is a separate suspend step, and deletePomo
 * runs loadData and then initTimetable. The remaining methods write single logs: init*Data close
 * an open log and record its focus seconds, score and type, and the two rest methods open and
 * close a REST log.
 */
package io.torravex.pomodoro.app.main

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo.ApolloClient
import io.torravex.framework.util.CategorySort
import io.torravex.framework.util.DateUtil
import io.torravex.framework.util.MocaUtil
import io.torravex.framework.util.NotNullMutableLiveData
import io.torravex.framework.util.TextUtil
import io.torravex.pomodoro._component.AuthManager
import io.torravex.pomodoro._component.MokaPref
import io.torravex.pomodoro._model.dao.CategoryDao
import io.torravex.pomodoro._model.dao.DDayDao
import io.torravex.pomodoro._model.dao.TimeLogDao
import io.torravex.pomodoro._model.dao.UserDao
import io.torravex.pomodoro._model.domain.Category
import io.torravex.pomodoro._model.domain.DDay
import io.torravex.pomodoro._model.domain.Preference
import io.torravex.pomodoro._model.domain.TimeLog
import io.torravex.pomodoro._model.domain.TimeLogType
import io.torravex.pomodoro._model.domain.endTimeOrNow
import io.torravex.pomodoro.app.main.adapter.LogAdapter
import io.torravex.pomodoro.app.timetable.TimetableAdapter
import io.torravex.pomodoro.app.timetable.TimetableCategoryAdapter
import kotlinx.coroutines.launch

/**
 * Holds only UI state as LiveData. Every read and write of logs, categories and D-days goes
 * through the DAOs passed in here.
 */
class MainViewModel(private val apolloClient: ApolloClient,
                    private val timeLogDao: TimeLogDao,
                    private val ddayDao: DDayDao,
                    private val categoryDao: CategoryDao,
                    private val userDao: UserDao) : ViewModel() {

    // data
    // loadData
    var preference = NotNullMutableLiveData(Preference())
    var motionProgress = NotNullMutableLiveData(0F)
    var isRunningRest = NotNullMutableLiveData(false)
    var avgOfScore = NotNullMutableLiveData(0F)
    /**
     * Sum of focusTimeSecond over every log returned by getTimeLogsOfDate(), whatever its type.
     */
    var totalFocusTimeSecond = NotNullMutableLiveData(0)
    /**
     * Stopwatch and timer totals are Long while the overall total is Int, because each is added to
     * its own accumulator.
     */
    var totalStopwatchSecond = NotNullMutableLiveData(0L)
    var totalTimerSecond = NotNullMutableLiveData(0L)
    /**
     * Plain MutableLiveData because null is a real value here: it means no D-day from today
     * onward.
     */
    var dday = MutableLiveData<DDay>()
    var dream = NotNullMutableLiveData("")
    var mainBackImageUri = NotNullMutableLiveData(Uri.EMPTY)
    /**
     * Count of today's finished pomodoro logs, set in loadCurrentPomodoroProcess.
     */
    var currentPomo = NotNullMutableLiveData(0)
    /**
     * Stays START_YET until loadCurrentPomodoroProcess finds logs for today.
     */
    var currentPomodoroStatus = NotNullMutableLiveData(PomodoroStatus.START_YET)
    /**
     * Copied from MokaPref on each status load, not derived from the logs.
     */
    var activeButton = NotNullMutableLiveData(0)

    // dialog
    var timetableDataToInit = NotNullMutableLiveData(arrayListOf<TimetableAdapter.Data>())
    /**
     * Category rows with formatted durations, filled by loadPomosLog. The last row always has a
     * null category.
     */
    var timetableCategoryDataToInit = NotNullMutableLiveData(arrayListOf<TimetableCategoryAdapter.Data>())
    /**
     * One row per POMODORO, STOPWATCH or TIMER log, filled by loadPomosLog.
     */
    var logDataToInit = NotNullMutableLiveData(arrayListOf<LogAdapter.Data>())


    // load
    suspend fun loadData() {
        // user info
        val userEntity = AuthManager.initUser()
        // This must run before the next line, which reads dream from the freshly parsed
        // preference.
        preference.value = userEntity.parsePreference()
        dream.value = preference.value.dream
        // Each of these three calls launches its own coroutine, so they run side by side and
        // finish in no set order.
        loadTotalStatistic()
        loadPomosLog()
        loadDDays()
    }

    /**
     * Scored logs only are averaged. For example, scores 8, 0 and 6 give a sum of 14 over
     * focusCount 2, which is 7.0.
     */
    fun loadTotalStatistic() {
        viewModelScope.launch {
            // 오늘 통계 데이터
            var focusScoreSum = 0F
            var focusSecondSum = 0
            var focusCount = 0
            var stopwatchSecondSum = 0L
            var timerSecondSum = 0L
            // Uses the overload of getTimeLogsOfDate that takes no argument. loadPomosLog passes
            // the setting-based date instead.
            val timeLogs = timeLogDao.getTimeLogsOfDate()
            timeLogs.forEach {
                focusScoreSum += it.focusScore
                // focusSecondSum adds every log type returned, while the stopwatch and timer totals add
                // only their own type.
                focusSecondSum += it.focusTimeSecond
                if (it.type == TimeLogType.STOPWATCH.type) stopwatchSecondSum += it.focusTimeSecond
                if (it.type == TimeLogType.TIMER.type) timerSecondSum += it.focusTimeSecond

                // A score of 0 adds nothing to the sum and is left out of the count, so unscored
                // logs do not pull the average down.
                if (it.focusScore != 0) focusCount++
            }
            focusSecondSum.div(3600)
            focusSecondSum.rem(3600).div(60)
            // 점수가 매겨진 로그만으로 평균을 낸다
            val avgOfFocus = if (timeLogs.isNotEmpty() && focusCount != 0) focusScoreSum / focusCount else 0F

            // The focusCount check keeps the division from running when no log has a score. In
            // that case the average is 0.
            avgOfScore.value = avgOfFocus
            totalFocusTimeSecond.value = focusSecondSum
            totalStopwatchSecond.value = stopwatchSecondSum
            totalTimerSecond.value = timerSecondSum

            // Runs in the same coroutine after the totals are published, so the status update
            // always follows the statistics.
            loadCurrentPomodoroProcess()
        }
    }

    /**
     * Works out how many pomodoros are finished today and which button state comes next, judged
     * from the last log of the day.
     */
    private suspend fun loadCurrentPomodoroProcess() {
        val dateTimeLogs = timeLogDao.findTimeLogsOfDate(DateUtil.todayInt_bySetting_yyyyMMdd)

        // With no logs for today, the count and the status are reset to their starting values.
        if (dateTimeLogs.isNullOrEmpty()) {
            currentPomo.value = 0
            currentPomodoroStatus.value = PomodoroStatus.START_YET

        } else {
            val lastItem = dateTimeLogs.last()
            // Only pomodoro logs with a nonzero end time count. For example, a finished POMO, a
            // finished REST and a running POMO give 1.
            currentPomo.value = dateTimeLogs.filter { it.type == TimeLogType.POMODORO.type && it.endTimeAt != 0L }.size

            // A REST as the last log means the next step is play. A last POMO means the next step
            // is rest.
            if (lastItem.type == TimeLogType.REST.type) {
                currentPomodoroStatus.value = PomodoroStatus.TURN_TO_PLAY
            }

            // If the last log is STOPWATCH or TIMER, neither branch runs and the status keeps
            // whatever value it had before.
            if (lastItem.type == TimeLogType.POMODORO.type) {
                currentPomodoroStatus.value = PomodoroStatus.TURN_TO_REST

            }
        }
        activeButton.value = MokaPref.currentActiveButton
    }

    /**
     * Builds the log list rows and the per-category time totals from the same list of today's
     * logs.
     */
    private fun loadPomosLog() {
        viewModelScope.launch {
            val timeLogs = timeLogDao.getTimeLogsOfDate(DateUtil.todayInt_bySetting_yyyyMMdd)
            // The sort is done in place on a mutable copy. If findAll returns null, categories is
            // null and no per-category rows are added later.
            val categories = categoryDao.findAll()?.toMutableList()?.also {
                CategorySort.sort(it)
            }

            val adapterDatas = arrayListOf<LogAdapter.Data>()

            timeLogs.forEach {
                // Stays null when the log's categoryId matches no category, for example
                // uncategorized logs with id 0.
                val category = categories?.find { category -> category.id == it.categoryId }

                // REST, PAUSE and any other type match the empty else branch and get no row.
                when (TimeLogType.get(it.type)) {
                    TimeLogType.POMODORO -> {
                        // Gives the 1-based position among pomodoro logs only. For logs [POMO a,
                        // STOPWATCH, POMO b], b gets order 2. indexOf relies on TimeLog equality.
                        val order = timeLogs.filter { timeLog ->
                            timeLog.type == TimeLogType.POMODORO.type
                        }.indexOf(it) + 1
                        adapterDatas.add(LogAdapter.Data(it, order, category, LogAdapter.ViewType_Pomo))
                    }
                    TimeLogType.STOPWATCH -> {
                        adapterDatas.add(LogAdapter.Data(it, category = category, viewType = LogAdapter.ViewType_Stopwatch))
                    }
                    TimeLogType.TIMER -> {
                        adapterDatas.add(LogAdapter.Data(it, category = category, viewType = LogAdapter.ViewType_Timer))
                    }
                    else -> {
                    }
                }
            }
            logDataToInit.value = adapterDatas

            // categories -> timelog 간 비교 (카테고리별 집중시간 집계)
            val timetableCategoryAdapterData = arrayListOf<TimetableCategoryAdapter.Data>()
            // Sums every log type, including REST and PAUSE, that carries the category's id.
            categories?.forEach { category ->
                val focusTimeSecond = timeLogs.filter {
                    it.categoryId == category.id
                }.sumOf {
                    it.focusTimeSecond
                }

                // The duration is passed as hours, minutes and seconds. For example, 3725 seconds
                // becomes 1, 2 and 5.
                timetableCategoryAdapterData.add(
                        TimetableCategoryAdapter.Data(category,
                                TextUtil.getDuringTimeString("", focusTimeSecond.div(3600),
                                        focusTimeSecond.rem(3600).div(60),
                                        focusTimeSecond.rem(60))))
            }

            // categoryId 0 is the uncategorized key that updatePomoCategory writes for a null
            // category. This row is added even when its total is 0.
            val noCategorySecond = timeLogs.filter { it.categoryId == 0 }.sumOf { it.focusTimeSecond }
            timetableCategoryAdapterData.add(
                    TimetableCategoryAdapter.Data(null,
                            TextUtil.getDuringTimeString("", noCategorySecond.div(3600),
                                    noCategorySecond.rem(3600).div(60),
                                    noCategorySecond.rem(60))))

            timetableCategoryDataToInit.value = timetableCategoryAdapterData
        }
    }

    private fun loadDDays() {
        viewModelScope.launch {
            // Keeps D-days from today onward and picks the earliest. If none is left, dday is null.
            val ddays = ddayDao.getAll(AuthManager.currentUid)?.filter {
                // Compares against the real calendar date, while the log loaders use the
                // setting-based date.
                DateUtil.getDiffDayCount(DateUtil.todayInt_byReal_yyyyMMdd, it.dateInt) >= 0
            }
            dday.value = ddays?.sortedBy { it.dateInt }?.getOrNull(0)
        }
    }

    // init
    suspend fun initTimetable() {
        // 타임테이블용 24시간 데이터 생성
        val endTimeOfHour = DateUtil.todayEndTimeHourAt + 1

        // 12am ~ 11pm (데이터 설정시 반대로 해야함)
        val timetableAdapterDatas = arrayListOf<TimetableAdapter.Data>()

        // Rotates the 24 hours so the first row is the hour after the day's end hour. For example,
        // an end hour of 4 gives rows 5 to 23 and then 0 to 4. Every hour from 0 to 23 appears
        // exactly once, so the later find calls always match.
        for (i in 0..23) {
            val currentTime = (i + endTimeOfHour).rem(24)
            timetableAdapterDatas.add(TimetableAdapter.Data(currentTime))
        }
        // Pause rows use the same rotation, so index j refers to the same hour in both lists (see
        // the copy loop below).
        val pauseAdapterDatas = arrayListOf<TimetableAdapter.Data>()

        for (i in 0..23) {
            val currentTime = (i + endTimeOfHour).rem(24)
            pauseAdapterDatas.add(TimetableAdapter.Data(currentTime))
        }


        // 작업하는 로그 가지고오기
        val categories = categoryDao.findAll()
        val timeLogs = timeLogDao.getTimeLogsOfDate()


        // 1. Category 작업 처리
        val focusItems =
                timeLogs.filter { it.type != TimeLogType.REST.type && it.type != TimeLogType.PAUSE.type }
        // Every type except REST and PAUSE is drawn in category colour. A log with no matching
        // category gets a null colour.
        focusItems.forEach {
            val category = categories?.find { category -> category.id == it.categoryId }
            // startTime 과 endTime 정보를 토대로 pattern을 만들어낸다.
            // 분단위로 어디부터 어디까지 그려야 하는지만 필요
            val endAt = it.endTimeOrNow
            // Only the wall-clock hour and minute of each timestamp are used. The date is dropped.
            val startHour = MocaUtil.getHour(DateUtil.formatTimestampToString(it.startTimeAt, "HH:mm"))
            val startMin = MocaUtil.getMinute(DateUtil.formatTimestampToString(it.startTimeAt, "HH:mm"))
            val endHour = MocaUtil.getHour(DateUtil.formatTimestampToString(endAt, "HH:mm"))
            val endMin = MocaUtil.getMinute(DateUtil.formatTimestampToString(endAt, "HH:mm"))

            // 1. 시작과 끝이 같은 경우
            if (startHour == endHour) {
                // Each Triple is (start minute, end minute, colour) within one hour row. A
                // same-hour log appends one segment.
                val pattern = listOf(Triple(startMin, endMin, category?.color))
                val e = timetableAdapterDatas.find { it.hourAt == startHour }!!
                e.pattern += pattern
            } else {
                // 2. 시작이 나중이면 ... next day
                if (endHour < startHour) {
                    // End hour earlier than start hour means the log crosses midnight. The start
                    // hour gets startMin to 60 and the end hour gets 0 to endMin.
                    val firstPart = listOf(Triple(startMin, 60, category?.color))
                    val secondPart = listOf(Triple(0, endMin, category?.color))
                    val firstE = timetableAdapterDatas.find { it.hourAt == startHour }!!
                    firstE.pattern += firstPart

                    val secondE = timetableAdapterDatas.find { it.hourAt == endHour }!!
                    secondE.pattern += secondPart

                    // For example, start 22:30 and end 01:10 give diff 2. The loop fills hour 23,
                    // the next loop fills hour 0, and hour 1 gets 0 to 10.
                    val diff = 24 - startHour
                    if (diff > 1) {
                        for (i in 1 until diff) {
                            val e = timetableAdapterDatas.find { it.hourAt == startHour + i }!!
                            // Full hours replace the row's pattern with =, while partial hours at
                            // the two ends append with +=.
                            e.pattern = listOf(Triple(0, 60, category?.color))
                        }
                    }
                    for (i in 0 until endHour) {
                        val e = timetableAdapterDatas.find { it.hourAt == i }!!
                        e.pattern = listOf(Triple(0, 60, category?.color))
                    }
                } else {
                    // 그 외
                    val firstPart = listOf(Triple(startMin, 60, category?.color))
                    val secondPart = listOf(Triple(0, endMin, category?.color))
                    val firstE = timetableAdapterDatas.find { it.hourAt == startHour }!!
                    firstE.pattern += firstPart
                    val secondE = timetableAdapterDatas.find { it.hourAt == endHour }!!
                    secondE.pattern += secondPart
                    // For example, 09:40 to 12:15 gives hour 9 from 40 to 60, hour 12 from 0 to
                    // 15, and hours 10 and 11 full.
                    val diff = endHour - startHour
                    if (diff > 1) {
                        for (i in 1 until diff) {
                            val e = timetableAdapterDatas.find { it.hourAt == startHour + i }!!
                            e.pattern = listOf(Triple(0, 60, category?.color))
                        }
                    }
                }
            }
        }

        val pauseItems = timeLogs.filter {
            it.type == TimeLogType.PAUSE.type
        }
        pauseItems.forEach {
            // startTime 과 endTime 정보를 토대로 pattern을 만들어낸다.
            // 분단위로 어디부터 어디까지 그려야 하는지만 필요
            var amPmColor = "#EEEEEE"
            val endAt = it.endTimeOrNow
            val startHour = MocaUtil.getHour(DateUtil.formatTimestampToString(it.startTimeAt, "HH:mm"))
            val startMin = MocaUtil.getMinute(DateUtil.formatTimestampToString(it.startTimeAt, "HH:mm"))
            val endHour = MocaUtil.getHour(DateUtil.formatTimestampToString(endAt, "HH:mm"))
            val endMin = MocaUtil.getMinute(DateUtil.formatTimestampToString(endAt, "HH:mm"))

            // 1. 시작과 끝이 같은 경우
            if (startHour == endHour) {
                // Same-hour pauses start with the AM colour and switch only when the hour is not
                // AM.
                if (!MocaUtil.isAM(startHour)) amPmColor = "#E9E9E9"
                val pattern = listOf(Triple(startMin, endMin, amPmColor))
                val e = pauseAdapterDatas.find { it.hourAt == startHour }!!
                e.pattern += pattern
            } else {
                // 2. 시작이 나중이면 ... next day
                if (endHour < startHour) {
                    val firstColor = if (MocaUtil.isAM(startHour)) "#EEEEEE" else "#E9E9E9"
                    val firstPart = listOf(Triple(startMin, 60, firstColor))
                    val secondColor = if (MocaUtil.isAM(endHour)) "#EEEEEE" else "#E9E9E9"
                    val secondPart = listOf(Triple(0, endMin, secondColor))

                    val firstE = pauseAdapterDatas.find { it.hourAt == startHour }!!
                    firstE.pattern += firstPart

                    val secondE = pauseAdapterDatas.find { it.hourAt == endHour }!!
                    secondE.pattern += secondPart

                    val diff = 24 - startHour
                    if (diff > 1) {
                        for (i in 1 until diff) {
                            val e = pauseAdapterDatas.find { it.hourAt == startHour + i }!!
                            // In the pause branches the colour is chosen per hour, so a span
                            // crossing noon changes colour row by row.
                            val currentColor = if (MocaUtil.isAM(startHour + i)) "#EEEEEE" else "#E9E9E9"

                            e.pattern = listOf(Triple(0, 60, currentColor))
                        }
                    }
                    for (i in 0 until endHour) {
                        val e = pauseAdapterDatas.find { it.hourAt == i }!!
                        val currentColor = if (MocaUtil.isAM(i)) "#EEEEEE" else "#E9E9E9"

                        e.pattern = listOf(Triple(0, 60, currentColor))
                    }
                } else {
                    // 그 외
                    val firstColor = if (MocaUtil.isAM(startHour)) "#EEEEEE" else "#E9E9E9"
                    val firstPart = listOf(Triple(startMin, 60, firstColor))
                    val secondColor = if (MocaUtil.isAM(endHour)) "#EEEEEE" else "#E9E9E9"
                    val secondPart = listOf(Triple(0, endMin, secondColor))


                    val firstE = pauseAdapterDatas.find { it.hourAt == startHour }!!
                    firstE.pattern += firstPart
                    val secondE = pauseAdapterDatas.find { it.hourAt == endHour }!!
                    secondE.pattern += secondPart
                    val diff = endHour - startHour
                    if (diff > 1) {
                        for (i in 1 until diff) {
                            val e = pauseAdapterDatas.find { p ->
                                p.hourAt == startHour + i
                            }!!
                            val currentColor = if (MocaUtil.isAM(startHour + i)) "#EEEEEE" else "#E9E9E9"

                            e.pattern = listOf(Triple(0, 60, currentColor))
                        }
                    }
                }
            }
        }

        // Index-based copy is valid only because both lists were built with the same rotation.
        for (j in 0..23) {
            timetableAdapterDatas[j].pausePattern = pauseAdapterDatas[j].pattern
        }

        // Publishing the list triggers the timetable dialog. Callers await this suspend function,
        // so the rows are set once it returns.
        timetableDataToInit.value = timetableAdapterDatas
    }


    // update
    suspend fun updateMemo(timeLog: TimeLog, memo: String) {
        // Changes the caller's TimeLog object before saving, so the shown row already holds the
        // new memo.
        timeLog.description = memo
        timeLogDao.update(timeLog)
    }

    suspend fun updateFocusScore(timeLog: TimeLog, focusScore: Int) {
        timeLog.focusScore = focusScore
        timeLogDao.update(timeLog)
    }

    suspend fun updateFocusTimeSecond(timeLog: TimeLog, hour: Int, minute: Int, second: Int) {
        // For example, 1 h, 2 min and 5 s give 3725 seconds.
        timeLog.focusTimeSecond = hour * 3600 + minute * 60 + second
        timeLogDao.update(timeLog)
    }

    suspend fun updatePomoCategory(timeLog: TimeLog, category: Category?) {
        // A null category stores id 0 and an empty server id. Those are the values loadPomosLog
        // groups under the null-category row.
        timeLog.categoryId = category?.id ?: 0
        timeLog.categoryServerId = category?.serverId ?: ""
        timeLogDao.update(timeLog)
    }

    // delete
    suspend fun deletePomo(data: LogAdapter.Data) {
        // Requires a row that holds a timeLog. The reload afterwards refreshes the statistics,
        // lists and timetable.
        val id = data.timeLog!!.id
        timeLogDao.delete(id)
        loadData()
        initTimetable()
    }

    // 스탑워치 타임로그를 저장한다.
    fun initStopwatchData() {
        viewModelScope.launch {
            // Nothing happens when there is no current stopwatch log.
            val datas = timeLogDao.getCurrentProcessStopwatch() ?: return@launch

            // 만약 이미 타임로그가 저장돼 있다면 ... 아무 처리 x
            if (datas.endTimeAt != 0L) {
                return@launch
            }

            // 카테고리가 있다면 함께 저장한다.
            val categories = categoryDao.findOne(datas.categoryId)
            // The category's id and server id are copied back only if a category with this id
            // still exists.
            categories?.let {
                datas.categoryId = it.id
                datas.categoryServerId = it.serverId
            }

            // 집계 시작 -> 스탑워치와 시작시간 기준 총 집중시간계산
            val currentTimestamp = DateUtil.timestampInSecond
            // Timestamps are in seconds. For example, a start of 1000 and a current time of 2500
            // give 1500 focus seconds.
            val totalFocusSeconds = currentTimestamp - datas.startTimeAt

            datas.apply {
                focusTimeSecond = totalFocusSeconds.toInt()
                // A closed stopwatch gets a fixed score of 8. Pomodoro and timer logs get 7.
                focusScore = 8
                type = TimeLogType.STOPWATCH.type
                endTimeAt = currentTimestamp
                endTimeString = DateUtil.currentTimeString
            }
            timeLogDao.update(datas)
        }
    }

    // 뽀모도로 타임로그를 저장한다.
    fun initPomoData() {
        viewModelScope.launch {
            // Takes today's latest pomodoro entry. An empty list ends here.
            val datas = timeLogDao.find_pomodoroTypeOf(DateUtil.todayInt_bySetting_yyyyMMdd).maxByOrNull { it.id } ?: return@launch
            // 만약 이미 타임로그가 저장돼 있다면 ... 아무 처리 x
            if (datas.endTimeAt != 0L) {
                return@launch
            }
            // 카테고리가 있다면 함께 저장한다.
            val categories = categoryDao.findOne(datas.categoryId)
            categories?.let {
                datas.categoryId = it.id
                datas.categoryServerId = it.serverId
            }
            // 집계 시작 -> 시작시간 기준 총 집중시간계산
            val currentTimestamp = DateUtil.timestampInSecond
            // Focus time counts from the start to the moment this runs, so it includes any time
            // the log was left open.
            val totalFocusSeconds = currentTimestamp - datas.startTimeAt

            datas.apply {
                focusTimeSecond = totalFocusSeconds.toInt()
                focusScore = 7
                type = TimeLogType.POMODORO.type
                endTimeAt = DateUtil.timestampInSecond
                endTimeString = DateUtil.currentTimeString
            }
            timeLogDao.update(datas)
        }
    }

    // 타이머 타임로그를 저장한다.
    // 카테고리가 있으면 같이 반영한다
    fun initTimerData() {
        viewModelScope.launch {
            // Nothing happens when there is no current timer log.
            val datas = timeLogDao.getCurrentProcessTimer() ?: return@launch
            // 만약 이미 타임로그가 저장돼 있다면 ... 아무 처리 x
            if (datas.endTimeAt != 0L) {
                return@launch
            }
            // 카테고리가 있다면 함께 저장한다.
            val categories = categoryDao.findOne(datas.categoryId)
            categories?.let {
                datas.categoryId = it.id
                datas.categoryServerId = it.serverId
            }
            // 집계 시작 -> 시작시간 기준 총 집중시간계산
            val currentTimestamp = DateUtil.timestampInSecond
            // Same formula as the stopwatch: the current second timestamp minus startTimeAt,
            // narrowed to Int.
            val totalFocusSeconds = currentTimestamp - datas.startTimeAt

            datas.apply {
                focusTimeSecond = totalFocusSeconds.toInt()
                focusScore = 7
                type = TimeLogType.TIMER.type
                endTimeAt = DateUtil.timestampInSecond
                endTimeString = DateUtil.currentTimeString
            }
            timeLogDao.update(datas)
        }
    }

    // 1. rest time log를 저장함
    // 쉬는시간을 click 하면 그때부터의 rest 기록을 저장한다.
    fun saveRestTimeLogToStart() {
        viewModelScope.launch {
            // Opens a REST log with today's setting-based date and the current start time. The end
            // fields are left as the new TimeLog sets them.
            val timeLog = TimeLog()
            timeLog.date = DateUtil.todayInt_bySetting_yyyyMMdd
            timeLog.startTimeAt = DateUtil.timestampInSecond
            timeLog.startTimeString = DateUtil.currentTimeString
            timeLog.type = TimeLogType.REST.type
            timeLogDao.insert(timeLog)
        }
    }

    /**
     * Closes the log that getCurrentRestPomo returns, so it is meant to follow
     * saveRestTimeLogToStart. If no log is found, nothing is written.
     */
    fun saveRestTimeLogToEnd() {
        viewModelScope.launch {
            val timeLog = timeLogDao.getCurrentRestPomo() ?: return@launch
            // Only the end fields are set here. A REST log gets no focus seconds or score from
            // this method.
            timeLog.endTimeAt = DateUtil.timestampInSecond
            timeLog.endTimeString = DateUtil.currentTimeString
            timeLogDao.update(timeLog)
        }
    }

    suspend fun test() {

    }

}
