/*
 * Computes one week's focus statistics for the weekly detail view model and compares them with the
 * seven days before it. loadData queries TimeLogDao for each range and drops archived, PAUSE and
 * REST logs. The sums run in an RxJava Maybe on the io scheduler, and the results are written on
 * the main thread. The two loads finish independently, and whichever finishes second runs
 * workOfLastWeekRate, which needs this week's values already in the view model.
 */
package io.torravex.pomodoro.app.statistics.weeklydetail

import io.torravex.framework.util.DateUtil
import io.torravex.framework.util.TextUtil
import io.torravex.pomodoro._model.dao.TimeLogDao
import io.torravex.pomodoro._model.domain.TimeLog
import io.torravex.pomodoro._model.domain.TimeLogType
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.Date
import org.koin.standalone.KoinComponent
import org.koin.standalone.inject

class WeeklyDetail_ItemPresenter(var viewModel : WeeklyDetail_ItemFragment.ViewModel) : KoinComponent {
    /**
     * Koin resolves this lazily, on the first DAO query in either load method.
     */
    private val timeLogDao by inject<TimeLogDao>()

    /**
     * Set on the main thread by each success callback. Together they decide which completion runs
     * the week-over-week comparison, since it needs both weeks' figures.
     */
    var isFinishLastWeek = false
    var isFinishThisWeek = false

    /**
     * Set only by loadLastWeekData's success callback. It stays null until last week loads, so an
     * earlier this-week completion skips it through the safe call.
     */
    var workOfLastWeekRate : (() -> Unit)? = null

    /**
     * Each method queries the DAO on the calling coroutine and subscribes without waiting. So
     * loadData returns before the view model changes, and the two results arrive later in either
     * order.
     */
    suspend fun loadData() {
        loadThisWeekData()
        loadLastWeekData()
    }

    internal suspend fun loadThisWeekData() {
        val startDate = viewModel.startDate_yyyyMMdd
        val endDate = viewModel.endDate_yyyyMMdd

        val timeLogList = timeLogDao.getTimeLogsOfDateBetween(startDate, endDate).filter { !it.archived }
        val tempList = ArrayList<TimeLog>()
        for(timelog in timeLogList) {
            // PAUSE and REST entries are dropped here, as they are in loadLastWeekData.
            if (timelog.type != TimeLogType.PAUSE.type && timelog.type != TimeLogType.REST.type) {
                tempList.add(timelog)
            }
        }

        // These locals are written inside map on the io thread and read by the success callback on
        // the main thread. totalScore sums focusTimeSecond, so it counts seconds, while totalFocus
        // sums focusScore.
        var totalFocus = 0f
        var totalScore = 0
        var averageScore = 0f
        var stringTotlaFoucingTime: CharSequence = ""
        var stringAverageFocusingtime: CharSequence = ""
        var totalStopwatchSecond = 0L
        var totalTimerSecond = 0L

        val chartlibAverageScoreList = arrayListOf<Float>()
        val chartlibAverageFocusingTimeList = arrayListOf<Float>()

        val chartlibData = WeeklyChartView.Data(
                chartlibAverageScoreList,
                chartlibAverageFocusingTimeList)

        Maybe.just(true)
            .observeOn(Schedulers.io())
            .map {
                // 전체 timeLogList 가져오기, 그 수만큼 totalFocus, totalScore

                for (timelog in tempList) {
                    totalFocus += timelog.focusScore
                    totalScore += timelog.focusTimeSecond
                    // Logs of other types still count toward totalScore but toward neither of
                    // these two totals.
                    if(timelog.type == TimeLogType.STOPWATCH.type) {
                        totalStopwatchSecond += timelog.focusTimeSecond
                    }

                    if(timelog.type == TimeLogType.TIMER.type) {
                        totalTimerSecond += timelog.focusTimeSecond
                    }
                }
                // Example: totalScore 9000 gives 2 hours and 30 minutes, and leftover seconds are
                // dropped.
                val justHour = totalScore / 3600
                val justMinute = (totalScore % 3600) / 60
                stringTotlaFoucingTime = TextUtil.getDuringTimeString(justHour, justMinute)

                // This always divides by seven days, however many days have logs: 9000 / 7 = 1285
                // seconds, shown as 0 hours 21 minutes.
                val averageFocusingTime = totalScore / 7
                val averageHour = averageFocusingTime / 3600
                val averageMinute = (averageFocusingTime % 3600) / 60
                stringAverageFocusingtime = TextUtil.getDuringTimeString(averageHour, averageMinute)

                // Mean focusScore per log, not per day, and 0 when there are no logs. Scores 0.8
                // and 0.6 give 0.7.
                averageScore =
                        if(tempList.isEmpty()) {
                            0f
                        }else{
                            totalFocus / tempList.size
                        }

                // Builds seven chart points, with index 0 for the start date. Each day takes the
                // logs whose date equals the int DateUtil derives from startDate_yyyyMMdd and
                // offset i.
                for (i in 0..6) {
                    val temp = DateUtil.getIntDate_byIntDate_diff(viewModel.startDate_yyyyMMdd, i)

                    val oneDayItem = ArrayList<TimeLog>()

                    // 하루에 해당하는 timelog에서 각각 더함
                    for (j in tempList.indices) {
                        if (tempList[j].date == temp) {
                            oneDayItem.add(tempList[j])
                        }
                    }
                    var dailyTotalScore = 0f
                    var dailyFocusTimeSecond = 0f
                    for (timelog in oneDayItem) {
                        dailyTotalScore += timelog.focusScore
                        dailyFocusTimeSecond += timelog.focusTimeSecond
                    }
                    // A day with no logs still adds one 0 to each list, so both lists always get
                    // seven entries.
                    val tempDailyScore = if (oneDayItem.isEmpty()) 0f else dailyTotalScore / oneDayItem.size

                    chartlibData.avgScoreList.add(tempDailyScore)
                    chartlibData.focusTimeSecondList.add(dailyFocusTimeSecond)
                }

            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                    {
                        viewModel.apply {
                            this.avgOfScore = averageScore
                            totalFocusingTimeSecond = totalScore
                            totalFocusingTimeText = stringTotlaFoucingTime
                            // Holds the same truncated total / 7 that workOfLastWeekRate later
                            // subtracts from.
                            avgFocusingTimeSecond = totalScore / 7
                            avgFocusingTimeText = stringAverageFocusingtime
                            this.totalStopwatchSecond = totalStopwatchSecond
                            this.totalTimerSecond = totalTimerSecond
                            setChartData(chartlibData)
                        }
                        // Set only after the view model holds this week's values. If the chain
                        // fails, only the stack trace is printed, this flag stays false and the
                        // comparison never runs.
                        isFinishThisWeek = true

                        if(isFinishLastWeek) {
                            workOfLastWeekRate?.invoke()
                        }

                    },
                    { it.printStackTrace() },
                    {}
            )
    }

    internal suspend fun loadLastWeekData() {
        // The seven days before viewModel.calendar, as yyyyMMdd ints.
        val startDate = DateUtil.formatDateToInt_yyyyMMdd(preWeekStart)
        val endDate = DateUtil.formatDateToInt_yyyyMMdd(preWeekEnd)

        // Same exclusions as this week, so both weeks count the same kinds of logs.
        val timeLogList = timeLogDao.getTimeLogsOfDateBetween(startDate, endDate).filter { !it.archived && it.type != TimeLogType.PAUSE.type && it.type != TimeLogType.REST.type }

        var totalScore = 0f
        var averageScore = 0f
        var totalFocusingTime_intSec = 0

        Maybe.just(true)
                .observeOn(Schedulers.io())
                .map {
                    for (timelog in timeLogList) {
                        totalScore += timelog.focusScore
                        totalFocusingTime_intSec += timelog.focusTimeSecond
                    }

                    averageScore =
                            if(timeLogList.isEmpty()) {
                                0f
                            }else{
                                totalScore / timeLogList.size
                            }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            // Assigned rather than run here, because this week's figures may not
                            // be stored yet. Each difference is last week minus this week, so
                            // positive means this week is lower and sets up_down to false. For
                            // example, last week 3600 and this week 5400 give −1800, so up_down
                            // becomes true and 1800 seconds is shown as more.
                            workOfLastWeekRate = {
                                val diffFoucsingTime = totalFocusingTime_intSec - viewModel.totalFocusingTimeSecond
                                if(diffFoucsingTime == 0) {
                                    viewModel.totalFocusingTime_rateOfChange_up_down = null
                                    viewModel.totalFocusingTime_rateOfChange = "     변화가 없어요."
                                }else if(diffFoucsingTime > 0) {//750>730 지난주에 비해 20적게 집중함. false
                                    viewModel.totalFocusingTime_rateOfChange_up_down = false
                                    viewModel.totalFocusingTime_rateOfChange = "지난주 보다 ${TextUtil.getDuringTimeString(diffFoucsingTime, true)}적게 집중했네요 :("
                                }else {
                                    viewModel.totalFocusingTime_rateOfChange_up_down = true
                                    viewModel.totalFocusingTime_rateOfChange = "지난주 보다 ${TextUtil.getDuringTimeString(-diffFoucsingTime, true)}많이 집중했어요!!"
                                }

                                val diffScore = averageScore - viewModel.avgOfScore
                                if(0f == diffScore) {
                                    // Only exactly equal float means reach this branch. Any other
                                    // gap is printed with one decimal, so a tiny gap can show as
                                    // 0.0.
                                    viewModel.avgOfScore_rateOfChange_up_down = null
                                    viewModel.avgOfScore_rateOfChange = "변화가 없어요."
                                }else if(0f < diffScore) {//0.4 > 0.3. 지난주에 비해 0.1 낮아서 false
                                    viewModel.avgOfScore_rateOfChange_up_down = false
                                    viewModel.avgOfScore_rateOfChange = "지난주 보다 ${String.format("%.1f", diffScore)}점 낮아요 :("
                                }else {
                                    viewModel.avgOfScore_rateOfChange_up_down = true
                                    viewModel.avgOfScore_rateOfChange = "지난주 보다 ${String.format("%.1f", -diffScore)}점 높아요 :)"
                                }

                                val averageFocusingTime = totalFocusingTime_intSec/7 - viewModel.avgFocusingTimeSecond
                                if(averageFocusingTime == 0) {
                                    // Both sides are truncated daily averages. Last week 7700 / 7
                                    // = 1100 against this week's 1000 gives 100, so up_down
                                    // becomes false.
                                    viewModel.avgFocusingTime_rateOfChange_up_down = null
                                    viewModel.avgFocusingTime_rateOfChange = "변화가 없어요."
                                }else if(averageFocusingTime > 0) {//750>730 지난주에 비해 20적게 집중함. false
                                    viewModel.avgFocusingTime_rateOfChange_up_down = false
                                    viewModel.avgFocusingTime_rateOfChange = "지난주 보다 ${TextUtil.getDuringTimeString(averageFocusingTime, true)}적게 했어요 :("
                                }else {
                                    viewModel.avgFocusingTime_rateOfChange_up_down = true
                                    viewModel.avgFocusingTime_rateOfChange = "지난주 보다 ${TextUtil.getDuringTimeString(-averageFocusingTime, true)}많이 했어요 :)"
                                }

                            }

                            // Set after the lambda is assigned, so a this-week completion that
                            // comes later finds it ready.
                            isFinishLastWeek = true
                            if(isFinishThisWeek) {
                                workOfLastWeekRate?.invoke()
                            }


                        },
                        { it.printStackTrace() },
                        {}
                )
    }

    val preWeekStart : Date
        get() {
            // Cloned so adding days never moves the view model's calendar. Minus 7 here and minus
            // 1 below give an inclusive seven-day span.
            val calendar = viewModel.calendar.clone() as Calendar
            calendar.add(Calendar.DAY_OF_YEAR, - 7)
            return calendar.time
        }

    val preWeekEnd : Date
        get() {
            val calendar = viewModel.calendar.clone() as Calendar
            calendar.add(Calendar.DAY_OF_YEAR, - 1)
            return calendar.time
        }

    val nextWeekStart : Date
        get() {
            // With 13 below, this gives the seven-day span from 7 to 13 days after the calendar's
            // date.
            val calendar = viewModel.calendar.clone() as Calendar
            calendar.add(Calendar.DAY_OF_YEAR, 7)
            return calendar.time
        }

    val nextWeekEnd : Date
        get() {
            val calendar = viewModel.calendar.clone() as Calendar
            calendar.add(Calendar.DAY_OF_YEAR, 13)
            return calendar.time

        }

}
