/*
 * Computes one day's focus statistics, pushes them into DailyDetail_ItemFragment.ViewModel, and
 * handles edits to that day's time logs. loadData is the entry point. It reads the user
 * preference, builds a 24-hour timetable of focus and pause segments, totals the day's focus time
 * and average score, compares them with the previous day, and lists the logs with totals per
 * category. Each edit method shows a dialog, suspends until the dialog's callback answers, writes
 * the changed TimeLog through TimeLogDao, and then refreshes either one adapter row or the
 * statistics. viewModel.currentIntDate selects the day for every query.
 */
package io.torravex.pomodoro.app.statistics.dailydetail

import android.view.Gravity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import io.torravex.framework.util.CategorySort
import io.torravex.framework.util.DateUtil
import io.torravex.framework.util.MocaUtil
import io.torravex.framework.util.StartActivityUtil
import io.torravex.framework.util.TextUtil
import io.torravex.framework.widget.dialog.SimpleMessageDialog
import io.torravex.framework.widget.dialog.TextInputDialog
import io.torravex.pomodoro.R
import io.torravex.pomodoro._component.AuthManager
import io.torravex.pomodoro._model.dao.CategoryDao
import io.torravex.pomodoro._model.dao.TimeLogDao
import io.torravex.pomodoro._model.domain.Category
import io.torravex.pomodoro._model.domain.Preference
import io.torravex.pomodoro._model.domain.TimeLog
import io.torravex.pomodoro._model.domain.TimeLogType
import io.torravex.pomodoro._model.domain.endTimeOrNow
import io.torravex.pomodoro.app.category.CategoryPickDialog
import io.torravex.pomodoro.app.category.CategorySettingLayout
import io.torravex.pomodoro.app.main.adapter.LogAdapter
import io.torravex.pomodoro.app.main.dialog.EditFocusTimeDialogFragment
import io.torravex.pomodoro.app.player.FocusScoreDialog
import io.torravex.pomodoro.app.timetable.TimetableAdapter
import io.torravex.pomodoro.app.timetable.TimetableCategoryAdapter
import kotlinx.coroutines.launch
import org.koin.standalone.KoinComponent
import org.koin.standalone.inject
import java.util.Calendar
import java.util.Date
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Presenter for one day's page. It reads and writes through Koin-injected DAOs and publishes
 * results only through viewModel setters and fields, plus direct row updates on view.logLayout.
 */
class DailyDetail_ItemPresenter(
    var view: DailyDetail_ItemFragment,
    var viewModel: DailyDetail_ItemFragment.ViewModel
) : KoinComponent {

    /**
     * The cast throws if viewModel.activity is not an AppCompatActivity. The dialogs need its
     * supportFragmentManager, and getString needs it for resource text.
     */
    val activity = viewModel.activity as AppCompatActivity

    /**
     * Resolved lazily through Koin on first use, so a TimeLogDao binding must be registered before
     * any load or edit runs.
     */
    private val timeLogDao by inject<TimeLogDao>()
    private val categoryDao by inject<CategoryDao>()

    /**
     * Reassigned from the current user on every loadData call.
     */
    private var preference: Preference? = null

    /**
     * Order matters: loadYesterdayTotalStatistic reads viewModel.totalTimeSecond and avgOfScore,
     * which loadTodayTotalStatistic writes just before it. loadPomosLog only launches a coroutine,
     * so this function can return before the log list and category totals are set.
     */
    suspend fun loadData() {
        preference = AuthManager.initUser().parsePreference()
        initTimetable()
        loadTodayTotalStatistic()
        loadYesterdayTotalStatistic()
        loadPomosLog()
    }

    /**
     * 오늘(총 학습, 사용시간, 평균 집중도)
     */
    private suspend fun loadTodayTotalStatistic() {
        // Sum of focusTimeSecond over all non-pause, non-rest logs. It drives both the total text
        // and the yesterday comparison.
        var totalEvalTime = 0
        var totalEval = 0f
        var totalCount = 0
        var stopwatchTime = 0L
        var timerTime = 0L
        var pomoTime = 0L

        // PAUSE and REST entries are fetched but skipped below. They count only toward isNotEmpty
        // in the average guard.
        val todayTodos = timeLogDao.getTimeLogsOfDate(viewModel.currentIntDate)
        todayTodos.filter {
            it.type != TimeLogType.PAUSE.type && it.type != TimeLogType.REST.type
        }
            .forEach {
                totalEval += it.focusScore
                totalEvalTime += it.focusTimeSecond
                if (it.type == TimeLogType.STOPWATCH.type) {
                    stopwatchTime += it.focusTimeSecond
                }
                if (it.type == TimeLogType.TIMER.type) {
                    timerTime += it.focusTimeSecond
                }
                if (it.type == TimeLogType.POMODORO.type) {
                    pomoTime += it.focusTimeSecond
                }
                // Only logs with a nonzero score count toward the average. For example, scores 4,
                // 0 and 5 give totalEval 9 and totalCount 2, so the average is 4.5 rather than 3.
                if (it.focusScore != 0) {
                    totalCount++
                }
            }

        // Seconds are dropped from the text: 3725 s gives hour 1 and min 2.
        val hour = totalEvalTime / 3600
        val min = totalEvalTime % 3600 / 60
        val text = TextUtil.getDuringTimeString(
            hour,
            min
        )

        // The totalCount check prevents a 0/0 division, which would give NaN for a float, when no
        // log has a score.
        val avg = if (todayTodos.isNotEmpty() && totalCount != 0) totalEval / totalCount else 0F
        viewModel.avgOfScore = avg
        viewModel.totalTimeSecond = totalEvalTime
        viewModel.totalTimeText = text
        viewModel.totalStopwatchSecond = stopwatchTime
        viewModel.totalTimerSecond = timerTime
        viewModel.totalPomoSecond = pomoTime

        // Refreshes the pomodoro set count together with the totals, so editScore and
        // editFocusTime also update it.
        loadLastProcess()
    }

    /**
     * 어제(사용시간, 평균 집중도) 어제와 비교를 위해 필요
     */
    private suspend fun loadYesterdayTotalStatistic() {
        //집중시간
        //평균집중도
        var totalEval = 0f
        var totalCount = 0
        var totalEvalTime = 0

        // The day before currentIntDate, obtained by shifting the int date by -1. The filtering
        // and averaging rules match loadTodayTotalStatistic.
        val todayTodos = timeLogDao.getTimeLogsOfDate(
            DateUtil.getIntDate_byIntDate_diff(
                viewModel.currentIntDate,
                -1
            )
        )
        todayTodos.filter {
            it.type != TimeLogType.PAUSE.type && it.type != TimeLogType.REST.type
        }.forEach {
            totalEval += it.focusScore
            totalEvalTime += it.focusTimeSecond
            if (it.focusScore != 0) {
                totalCount++
            }
        }

        val avg = if (todayTodos.isNotEmpty() && totalCount != 0) totalEval / totalCount else 0F

        // Positive means yesterday had more focus time. For example, yesterday 3600 s and today
        // 1800 s give 1800, which takes the first branch with the "less than yesterday" message.
        val discrepancyTime = totalEvalTime - viewModel.totalTimeSecond
        val discrepancyAvg = avg - viewModel.avgOfScore

        // Differences within ±60 seconds, inclusive, count as no change, so the boolean is null.
        if (60 < discrepancyTime) {
            viewModel.totalTimeDiffBoolean = false
            viewModel.totalTimeDiffText =
                "어제보다 ${TextUtil.getDuringTimeString(
                    discrepancyTime,
                    true
                )} 적게 집중했네요 :("
        } else if (-60 > discrepancyTime) {
            viewModel.totalTimeDiffBoolean = true
            viewModel.totalTimeDiffText =
                "어제보다 ${TextUtil.getDuringTimeString(
                    -discrepancyTime,
                    true
                )} 많이 집중했어요!"
        } else {
            viewModel.totalTimeDiffBoolean = null
            viewModel.totalTimeDiffText = "     변화가 없어요 :)"
        }

        // Averages are compared exactly, with no tolerance. A positive difference means
        // yesterday's average was higher, so today's is reported as lower and the boolean is
        // false.
        if (0F == discrepancyAvg) {
            viewModel.focusScoreDiffBoolean = null
            viewModel.focusScoreDiffText = "변화가 없어요 :("
        } else if (0F < discrepancyAvg) {
            viewModel.focusScoreDiffBoolean = false
            // The difference is formatted to two decimals with the default locale.
            viewModel.focusScoreDiffText = "어제보다 ${"%.2f".format(discrepancyAvg)}점 낮아요 :("
        } else {
            viewModel.focusScoreDiffBoolean = true
            viewModel.focusScoreDiffText =
                "어제보다 ${"%.2f".format(-discrepancyAvg)}점 높아요 :)"
        }
    }

    /**
     * 포모도로 세트 수
     */
    private suspend fun loadLastProcess() {
        // Counts this day's pomodoro-type logs that are not archived.
        val process =
            timeLogDao.find_pomodoroTypeOf(viewModel.currentIntDate).filter { !it.archived }
        if (process.isEmpty()) {
            // Both branches pass process.size, which is 0 when the list is empty.
            viewModel.setLastProcessSetPomo(0)
        } else {
            viewModel.setLastProcessSetPomo(process.size)
        }
    }

    fun getPreDate(): Date {
        // Cloning keeps viewModel.calendar unchanged. DAY_OF_YEAR arithmetic rolls over month and
        // year boundaries.
        val cal = viewModel.calendar.clone() as Calendar
        cal.add(Calendar.DAY_OF_YEAR, -1)
        return cal.time
    }

    fun getNextDate(): Date {
        val cal = viewModel.calendar.clone() as Calendar
        cal.add(Calendar.DAY_OF_YEAR, 1)
        return cal.time
    }

    /**
     * 타임테이블 데이터 초기화
     */
    private suspend fun initTimetable() {
        // The timetable starts the hour after DateUtil's end-of-day hour and wraps through 24
        // hours. For example, if that call returns 4, rows run 5..23 and then 0..4.
        val start = DateUtil.getTodayEndTimeHourAt() + 1

        // One row per hour for focus segments and a parallel row per hour for pause segments. Both
        // lists use the same hour order, so index i refers to the same hour in each, which the
        // merge at the end relies on.
        val timeLogData = mutableListOf<TimetableAdapter.Data>()
        val timeLogPuaseData = mutableListOf<TimetableAdapter.Data>()

        repeat(24) {
            val hourAt = (start + it) % 24
            timeLogData.add(TimetableAdapter.Data(hourAt))
            timeLogPuaseData.add(TimetableAdapter.Data(hourAt))
        }

        //카테고리 패턴
        val categories = categoryDao.findAll()
        // Each pattern entry is a Triple of start minute, end minute and colour for one hour row.
        // A full hour is (0, 60).
        val list = timeLogDao.getTimeLogsOfDate(viewModel.currentIntDate)
        list.filter { it.type != TimeLogType.REST.type && it.type != TimeLogType.PAUSE.type }
            .forEach { timeLog ->
                val category = categories?.firstOrNull { it.id == timeLog.categoryId }

                // The hour and minute come from the "HH:mm" string of the timestamp, so segments
                // follow the local clock, not elapsed time.
                val startHour = MocaUtil.getHour(
                    DateUtil.formatTimestampToString(
                        timeLog.startTimeAt,
                        "HH:mm"
                    )
                )
                val startMin = MocaUtil.getMinute(
                    DateUtil.formatTimestampToString(
                        timeLog.startTimeAt,
                        "HH:mm"
                    )
                )
                // Logs that are still running use the current time as their end.
                val endAt = timeLog.endTimeOrNow
                val endHour = MocaUtil.getHour(
                    DateUtil.formatTimestampToString(
                        endAt,
                        "HH:mm"
                    )
                )
                val endMin = MocaUtil.getMinute(
                    DateUtil.formatTimestampToString(
                        endAt,
                        "HH:mm"
                    )
                )

                val pattern = category?.let { category.color }

                when {
                    // The log starts and ends in the same clock hour, so a single segment is
                    // appended.
                    startHour == endHour -> {
                        //같은 시간 안에서 처리 됨
                        timeLogData.firstOrNull { it.hourAt == startHour }!!.pattern +=
                                listOf(Triple(startMin, endMin, pattern))
                    }
                    // The log crosses midnight. For example, 23:40 to 01:15 puts (40, 60) in hour
                    // 23 and (0, 15) in hour 1. The middle loop adds nothing, since 24-23-1 = 0,
                    // and repeat(endHour) fills hour 0 completely.
                    endHour < startHour -> {
                        //자정 지났을때 처리 하기
                        val startHourPattern = listOf(Triple(startMin, 60, pattern))
                        val endHourPattern = listOf(Triple(0, endMin, pattern))

                        timeLogData.firstOrNull { it.hourAt == startHour }!!.pattern +=
                                startHourPattern
                        timeLogData.firstOrNull { it.hourAt == endHour }!!.pattern +=
                                endHourPattern

                        // Hours strictly after startHour up to 23 become full. These use
                        // assignment, so any segments already in those hours are replaced rather
                        // than added to.
                        if (24 - startHour > 1) {
                            repeat(24 - startHour - 1) {
                                timeLogData.firstOrNull { data ->
                                    data.hourAt == startHour + it + 1
                                }!!.pattern = listOf(Triple(0, 60, pattern))
                            }
                        }
                        // Hours 0 to endHour-1 become full, again replacing earlier segments.
                        repeat(endHour) {
                            timeLogData.firstOrNull { data ->
                                data.hourAt == it
                            }!!.pattern = listOf(Triple(0, 60, pattern))
                        }
                    }
                    else -> {
                        //자정 안지났을때 처리 하기
                        val startHourPattern = listOf(Triple(startMin, 60, pattern))
                        // A span within one day. For example, 09:50 to 12:10 gives (50, 60) in
                        // hour 9, (0, 10) in hour 12, and full hours 10 and 11 from the loop
                        // below.
                        val endHourPattern = listOf(Triple(0, endMin, pattern))

                        timeLogData.firstOrNull { it.hourAt == startHour }!!.pattern +=
                                startHourPattern
                        timeLogData.firstOrNull { it.hourAt == endHour }!!.pattern +=
                                endHourPattern

                        if (endHour - startHour > 1) {
                            repeat(endHour - startHour - 1) {
                                timeLogData.firstOrNull { data ->
                                    data.hourAt == startHour + it + 1
                                }!!.pattern = listOf(Triple(0, 60, pattern))
                            }
                        }
                    }
                }
            }

        //휴식 패턴
        list.filter { it.type == TimeLogType.PAUSE.type }
            .forEach {
                // Pause logs use the same three-case split as focus logs. The colour is one of two
                // fixed strings chosen by MocaUtil.isAM for each hour row, not the category
                // colour.
                val startHour = MocaUtil.getHour(DateUtil.formatTimestampToString(it.startTimeAt, "HH:mm"))
                val startMin = MocaUtil.getMinute(DateUtil.formatTimestampToString(it.startTimeAt, "HH:mm"))
                val endAt = it.endTimeOrNow
                val endHour = MocaUtil.getHour(DateUtil.formatTimestampToString(endAt, "HH:mm"))
                val endMin = MocaUtil.getMinute(DateUtil.formatTimestampToString(endAt, "HH:mm"))

                when {
                    startHour == endHour -> {
                        //같은 시간 안에서 처리 됨
                        val myPattern = if (MocaUtil.isAM(startHour)) "#EEEEEE" else "#E9E9E9"
                        timeLogPuaseData.firstOrNull { it.hourAt == startHour }!!.pattern +=
                                listOf(Triple(startMin, endMin, myPattern))
                    }
                    // The midnight-crossing pause case. The start, end and full-hour rows each
                    // pick their own colour from their own hour.
                    endHour < startHour -> {
                        //자정 지났을때 처리 하기
                        val startPattern = if (MocaUtil.isAM(startHour)) "#EEEEEE" else "#E9E9E9"
                        val endPattern = if (MocaUtil.isAM(endHour)) "#EEEEEE" else "#E9E9E9"

                        val startHourPattern = listOf(Triple(startMin, 60, startPattern))
                        val endHourPattern = listOf(Triple(0, endMin, endPattern))

                        timeLogPuaseData.firstOrNull { it.hourAt == startHour }!!.pattern +=
                                startHourPattern
                        timeLogPuaseData.firstOrNull { it.hourAt == endHour }!!.pattern +=
                                endHourPattern

                        if (24 - startHour > 1) {
                            repeat(24 - startHour - 1) {
                                timeLogPuaseData.firstOrNull { data ->
                                    data.hourAt == startHour + it + 1
                                }!!.pattern =
                                        listOf(
                                            Triple(
                                                0,
                                                60,
                                                if (MocaUtil.isAM(startHour + it + 1)) "#EEEEEE" else "#E9E9E9"
                                            )
                                        )
                            }
                        }
                        // Fills hours 0 to endHour-1 with full pause segments, replacing what
                        // those rows held.
                        repeat(endHour) {
                            timeLogPuaseData.firstOrNull { data ->
                                data.hourAt == it
                            }!!.pattern =
                                    listOf(Triple(0, 60, if (MocaUtil.isAM(it)) "#EEEEEE" else "#E9E9E9"))
                        }
                    }
                    else -> {
                        //자정 안지났을때 처리 하기
                        val startPattern = if (MocaUtil.isAM(startHour)) "#EEEEEE" else "#E9E9E9"
                        val endPattern = if (MocaUtil.isAM(endHour)) "#EEEEEE" else "#E9E9E9"

                        val startHourPattern = listOf(Triple(startMin, 60, startPattern))
                        val endHourPattern = listOf(Triple(0, endMin, endPattern))

                        timeLogPuaseData.firstOrNull { it.hourAt == startHour }!!.pattern +=
                                startHourPattern
                        timeLogPuaseData.firstOrNull { it.hourAt == endHour }!!.pattern +=
                                endHourPattern

                        if (endHour - startHour > 1) {
                            repeat(endHour - startHour - 1) {
                                timeLogPuaseData.firstOrNull { data ->
                                    data.hourAt == startHour + it + 1
                                }!!.pattern =
                                        listOf(
                                            Triple(
                                                0,
                                                60,
                                                if (MocaUtil.isAM(startHour + it + 1)) "#EEEEEE" else "#E9E9E9"
                                            )
                                        )
                            }
                        }
                    }
                }
            }

        // Copies each pause row onto the focus row at the same index. This works only because both
        // lists were built in the same hour order.
        repeat(24) {
            timeLogData[it].pausePattern = timeLogPuaseData[it].pattern
        }

        // A new ArrayList is passed, so the viewModel gets its own list container.
        viewModel.setTimetableDatas(ArrayList(timeLogData))
    }

    private fun loadPomosLog() {
        // Runs in the fragment's lifecycle scope, so the work is cancelled with the view's
        // lifecycle and is not awaited by loadData or deletePomo.
        view.lifecycleScope.launch {
            val todayTodos = timeLogDao.getTimeLogsOfDate(viewModel.currentIntDate)

            // findAll can return null. The mutable copy is sorted in place by CategorySort, and
            // that order decides the order of the category totals below.
            val todoCategories = categoryDao.findAll()
                ?.toMutableList()
                .apply {
                    this?.let {
                        CategorySort.sort(it)
                    }
                }
            //로그 표시
            val data = mutableListOf<LogAdapter.Data>()
            todayTodos.forEachIndexed { index, it ->
                val category = todoCategories?.firstOrNull { category -> category.id == it.categoryId }
                // Only POMODORO, STOPWATCH and TIMER logs get a row. PAUSE, REST and other types
                // are left out of the list.
                when (TimeLogType.get(it.type)) {
                    TimeLogType.POMODORO -> {
                        // The set number is the log's 1-based position among the day's POMODORO
                        // logs, in the DAO's order. For example, the third pomodoro gets 3.
                        val setLogNumber = todayTodos.filter { timeLog ->
                            timeLog.type == TimeLogType.POMODORO.type
                        }.indexOf(it) + 1

                        data.add(LogAdapter.Data(it, setLogNumber, category, LogAdapter.ViewType_Pomo))
                    }
                    TimeLogType.STOPWATCH -> {
                        data.add(LogAdapter.Data(it, category = category, viewType = LogAdapter.ViewType_Stopwatch))
                    }
                    TimeLogType.TIMER -> {
                        data.add(LogAdapter.Data(it, category = category, viewType = LogAdapter.ViewType_Timer))
                    }
                    else -> {
                    }
                }
            }
            viewModel.setTimeLogDatas(ArrayList(data))

            val categoryData = mutableListOf<TimetableCategoryAdapter.Data>()

            // Totals per category cover every log of the day with that categoryId, including PAUSE
            // and REST entries, unlike the statistics above. Categories with no logs still get a
            // zero entry.
            todoCategories?.forEach { category ->
                val categoryTodos = todayTodos.filter { it.categoryId == category.id }
                val sum = categoryTodos.map { it.focusTimeSecond }.sum()
                // Splits seconds into hours, minutes and seconds. For example, 3725 gives 1, 2 and
                // 5.
                val result = TextUtil.getDuringTimeString(
                    "",
                    hour = sum / 3600,
                    minute = (sum % 3600) / 60,
                    second = (sum % 3600) % 60
                )
                categoryData.add(
                    TimetableCategoryAdapter.Data(
                        category,
                        result
                    )
                )
            }

            // categoryId 0 is the uncategorised id that updatePomoCategory writes for a null
            // category. These logs are gathered into one extra entry with a null category.
            val todosNoCategory = todayTodos.filter { it.categoryId == 0 }
            val sum = todosNoCategory.map { it.focusTimeSecond }.sum()
            val result =
                TextUtil.getDuringTimeString(
                    "",
                    hour = sum / 3600,
                    minute = (sum % 3600) / 60,
                    second = (sum % 3600) % 60
                )
            // This entry is always added last, even when its total is zero.
            categoryData.add(
                TimetableCategoryAdapter.Data(
                    null,
                    result
                )
            )
            viewModel.setTimeTableCategoryDatas(ArrayList(categoryData))
        }
    }

    suspend fun editDescription(timeLog: TimeLog) {
        // Suspends until the dialog's callback delivers the memo. Resuming more than once would
        // throw, so the dialog must call back only once.
        val resultText = suspendCoroutine<String> {
            TextInputDialog()
                .setOkText(activity.getString(R.string.dialog_button_ok))
                .setCancelText(activity.getString(R.string.dialog_button_cancel))
                .setTitle(activity.getString(R.string.dialog_title_memo))
                .setText(timeLog.description)
                .setTextHint(activity.getString(R.string.dialog_hint_please_write))
                .setTextLimitLine(6)
                .showDialog(activity.supportFragmentManager) { memo -> it.resume(memo) }
        }

        // The TimeLog instance is changed in place and then saved. The adapter row is refreshed
        // afterward, without reloading the whole day.
        updateMemo(timeLog, resultText)

        updateAdapterList(timeLog)
    }

    /**
     * 평가
     */
    suspend fun editScore(timeLog: TimeLog) {
        // The dialog starts with the current score and delivers a Number, which is truncated to
        // Int below.
        val resultScore = suspendCoroutine<Number> { continuation ->
            FocusScoreDialog()
                .apply {
                    isPomoMode = false
                    title = "집중도를 수정 하세요 :)"
                    focusScoreString = timeLog.focusScore.toString()
                    isActiveBackButton = true
                }
                .showDialog(activity.supportFragmentManager) { _, score -> continuation.resume(score) }
        }

        updateFocusScore(timeLog, resultScore.toInt())

        updateAdapterList(timeLog)
        // Recomputes today's totals, average and set count. The comparison with yesterday is not
        // recomputed here.
        loadTodayTotalStatistic()
    }

    suspend fun editFocusTime(timeLog: TimeLog) {
        // The stored seconds are split into hour, minute and second fields for the dialog. For
        // example, 3725 becomes 1, 2 and 5. updateFocusTimeSecond rebuilds the total from them.
        val resultFocusTime = suspendCoroutine<Triple<Number, Number, Number>> { continuation ->
            val second = timeLog.focusTimeSecond

            val existingTime = EditFocusTimeDialogFragment()
                .apply {
                    hour = second / 3600
                    minute = (second % 3600) / 60
                    this.second = (second % 3600) % 60
                }

            existingTime.showDialog(activity.supportFragmentManager) { hour, minute, sec ->
                continuation.resume(Triple(hour, minute, sec))
            }
        }

        updateFocusTimeSecond(timeLog, resultFocusTime.first.toInt(), resultFocusTime.second.toInt(), resultFocusTime.third.toInt())

        updateAdapterList(timeLog)
        loadTodayTotalStatistic()
    }

    /**
     * Not a suspend function. The save happens in a coroutine launched from the pick callback, so
     * this returns as soon as the dialog is shown.
     */
    fun editCategory(timeLog: TimeLog) {
        CategoryPickDialog()
            .apply {
                selectedCategoryId = timeLog.categoryId
                // The neutral button opens the category settings screen instead of choosing a
                // category.
                setOnClickNeutral {
                    StartActivityUtil.onAnim(this@DailyDetail_ItemPresenter.activity, CategorySettingLayout::class.java)
                }
                onClickCategory = { category ->
                    this@DailyDetail_ItemPresenter.view.lifecycleScope.launch {
                        updatePomoCategory(timeLog, category)
                        // Passes the chosen category so the row can show it without another
                        // lookup.
                        updateAdapterList(timeLog, category)
                    }
                }
            }
            .showDialog(activity.supportFragmentManager)
    }

    suspend fun removeLogItem(data: LogAdapter.Data) {
        val resultIsOk = suspendCoroutine<Boolean> {
            SimpleMessageDialog()
                .apply {
                    setMessage(TextUtil.afterLight(this@DailyDetail_ItemPresenter.activity, "삭제 하려는 거에요?", "\n삭제 후에는 복구가 안 돼요. \uD83D\uDE22"))
                    setCancelText("취소")
                    setOkText("삭제")
                    okTextColorResId = R.color.red
                    setMessageAlign(Gravity.LEFT)
                }
                .showDialog(activity.supportFragmentManager) { isOk -> it.resume(isOk) }
        }

        // A cancelled dialog leaves the log untouched.
        if (!resultIsOk)
            return

        deletePomo(data)
    }

    /**
     * 업데이트
     */
    private suspend fun updateMemo(timeLog: TimeLog, description: String) {
        timeLog.description = description
        timeLogDao.update(timeLog)
    }

    private suspend fun updateFocusScore(timeLog: TimeLog, focusScore: Int) {
        timeLog.focusScore = focusScore
        timeLogDao.update(timeLog)
    }

    private suspend fun updateFocusTimeSecond(timeLog: TimeLog, hour: Int, minute: Int, second: Int) {
        // For example, 1 h 2 min 5 s is stored as 3600 + 120 + 5 = 3725.
        timeLog.focusTimeSecond = (hour * 3600) + (minute * 60) + second
        timeLogDao.update(timeLog)
    }

    internal suspend fun updatePomoCategory(timeLog: TimeLog, category: Category?) {
        // A null category is stored as id 0 with an empty server id. This is the "no category"
        // bucket that loadPomosLog groups separately.
        timeLog.categoryId = category.let { if (it == null) 0 else category!!.id }
        timeLog.categoryServerId = category?.serverId ?: ""
        timeLogDao.update(timeLog)
    }

    private suspend fun deletePomo(data: LogAdapter.Data) {
        // data.timeLog must be non-null, or this throws. The DAO deletes the log by id.
        timeLogDao.delete(data.timeLog!!.id)

        // Reloads every statistic, the timetable and the log list. initTimetable then runs a
        // second time and replaces the timetable data loadData just set.
        loadData()
        initTimetable()
    }

    /**
     * 수정이 일어난 아이템만 업데이트
     */
    private fun updateAdapterList(timeLog: TimeLog) {
        // Refreshes only the row for this log, leaving the totals as they are.
        view.logLayout
            .updateAdapterList(timeLog)
    }

    internal fun updateAdapterList(timeLog: TimeLog, category: Category?) {
        view.logLayout.updateAdapterList(timeLog, category)
    }
}
