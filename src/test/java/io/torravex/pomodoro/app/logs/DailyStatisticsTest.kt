/*
 * Seeds a guest's logs for today and yesterday, opens StatisticsActivity from the main screen, and
 * compares the day page's totals, log list and per-category times with numbers worked out from the
 * seeds. shown() flattens seven text views into one string, so a single waitUntil can wait for the
 * page to finish loading. The test then checks that a log's menu leads to category settings, pages
 * back one day, and deletes that day's only log. Rest, pause and archived logs are seeded so the
 * expected values prove they are left out.
 */
package io.torravex.pomodoro.app.logs

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.torravex.framework.util.DateUtil
import io.torravex.framework.widget.dialog.SimpleMessageDialog
import io.torravex.pomodoro.R
import io.torravex.pomodoro.ServerTest
import io.torravex.pomodoro.TestHost
import io.torravex.pomodoro.TestHost.waitUntil
import io.torravex.pomodoro._model.domain.TimeLog
import io.torravex.pomodoro._model.domain.TimeLogType.PAUSE
import io.torravex.pomodoro._model.domain.TimeLogType.POMODORO
import io.torravex.pomodoro._model.domain.TimeLogType.REST
import io.torravex.pomodoro._model.domain.TimeLogType.STOPWATCH
import io.torravex.pomodoro._model.domain.TimeLogType.TIMER
import io.torravex.pomodoro.app.category.CategoryPickDialog
import io.torravex.pomodoro.app.category.CategorySettingLayout
import io.torravex.pomodoro.app.logs.LogScreens.category
import io.torravex.pomodoro.app.logs.LogScreens.click
import io.torravex.pomodoro.app.logs.LogScreens.day
import io.torravex.pomodoro.app.logs.LogScreens.log
import io.torravex.pomodoro.app.logs.LogScreens.plain
import io.torravex.pomodoro.app.logs.LogScreens.rows
import io.torravex.pomodoro.app.logs.LogScreens.settle
import io.torravex.pomodoro.app.logs.LogScreens.shown
import io.torravex.pomodoro.app.logs.LogScreens.signInAsGuest
import io.torravex.pomodoro.app.logs.LogScreens.stored
import io.torravex.pomodoro.app.logs.LogScreens.text
import io.torravex.pomodoro.app.logs.LogScreens.today
import io.torravex.pomodoro.app.main.adapter.LogAdapter
import io.torravex.pomodoro.app.main.dialog.LogItemEditDialogFragment
import io.torravex.pomodoro.app.statistics.StatisticsActivity
import io.torravex.pomodoro.app.statistics.dailydetail.DailyDetail_ItemFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Date

/** The daily statistics of today and the day before (and editing logs from its list). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class DailyStatisticsTest : ServerTest() {
    private lateinit var stats: StatisticsActivity
    private val page get() = stats.shown<DailyDetail_ItemFragment>()
    private val list get() = page.logLayout.requireView().findViewById<RecyclerView>(R.id.recyclerView)
    /**
     * Maps each shown log's id to its row view; rows whose data carries no TimeLog are skipped.
     */
    private fun logRows() = list.rows().mapNotNull { (it.second as LogAdapter.Data).timeLog?.let { log -> log.id to it.first } }.toMap()
    /**
     * Spaces are stripped from each text, so values compare as, for example, 0h25m0s.
     */
    private fun shown() = listOf(R.id.textViewFocusingTimeHour, R.id.textViewFocusingTimeMinute, R.id.textViewFocusingScore1,
        R.id.textViewFocusingScore2, R.id.textView_pomoProgress, R.id.textView_stopwatchProgress, R.id.textView_timerProgress)
        .joinToString(" | ") { page.text(it).plain() }

    @Test
    fun showsTheDayWithoutRestPauseOrDeletedLogsAndPagesToTheDayBefore() {
        signInAsGuest()
        val study = category("Study", "#ff4caf50")
        val work = category("Work", "#ff2196f3")
        val pomodoro = log(POMODORO, today, 1500, 8, study)
        val timer = log(TIMER, today, 600, 6, work)
        val stopwatch = log(STOPWATCH, today, 900, 0)
        log(REST, today, 0, 0)
        log(PAUSE, today, 0, 0)
        // Archived counts as deleted. If it were counted, its 3600 s would push the total to 1 h
        // 50.
        log(POMODORO, today, 3600, 1, study, archived = true)
        val yesterday: TimeLog = log(POMODORO, day(-1), 1800, 5, work)

        val main = TestHost.launch()
        main.findViewById<View>(R.id.imageView_statistic).performClick()
        settle()
        // The activity the main screen asked for is built from its recorded intent.
        stats = Robolectric.buildActivity(StatisticsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()

        assertEquals(DateUtil.formatDateToString(Date(), "yyyy. MM. dd (E)"), stats.findViewById<TextView>(R.id.textView_date).text)
        // 1500 + 600 + 900 s = 3000 s, shown as 00 h 50 min. The score reads 7 | 0, that is 7.0,
        // the mean of 8 and 6; the stopwatch's 0 does not pull it down. Each progress field sums
        // only its own type.
        waitUntil { settle(); shown() == "00 | 50 | 7 | 0 | 뽀모도로0h25m0s(0세트1뽀모) | 스탑워치0h15m0s | 타이머0h10m0s" }
        // Rest, pause, the archived log and yesterday's log get no row.
        waitUntil { settle(); logRows().keys == setOf(pomodoro.id, timer.id, stopwatch.id) }
        val byCategory = page.timetableLayout.requireView().findViewById<RecyclerView>(R.id.recyclerViewCategory)
        waitUntil { settle(); byCategory.rows().size == 3 }
        // Study holds only the 1500 s pomodoro and Work the 600 s timer. The uncategorized 900 s
        // stopwatch comes last, under the no-category label.
        assertEquals(listOf("Study 0h25m0s", "Work 0h10m0s", "카테고리 없음 0h15m0s"),
            byCategory.rows().map { "${it.first.text(R.id.textViewLabel)} ${it.first.text(R.id.textViewTotalTime).plain()}" })

        // A log's category menu leads to the category settings.
        logRows().getValue(timer.id).performClick()
        stats.shown<LogItemEditDialogFragment>().click(R.id.view_categoryBound)
        stats.shown<CategoryPickDialog>().click(R.id.buttonNeutral)
        assertEquals(CategorySettingLayout::class.java.name, shadowOf(stats).nextStartedActivity.component!!.className)

        // The left arrow pages to the day before; the date label shows when the page has moved.
        stats.findViewById<View>(R.id.imageView_left).performClick()
        waitUntil { settle(); stats.findViewById<TextView>(R.id.textView_date).text ==
            DateUtil.formatIntDateToString_format(day(-1), "yyyy. MM. dd (E)") }
        // Yesterday holds only the 1800 s pomodoro scored 5, which gives 30 minutes and 5.0.
        waitUntil { settle(); shown() == "00 | 30 | 5 | 0 | 뽀모도로0h30m0s(0세트1뽀모) | 스탑워치0h0m0s | 타이머0h0m0s" }

        // Deleting the day's only log from this list empties the day.
        waitUntil { settle(); logRows().keys == setOf(yesterday.id) }
        // A long press on a row asks to delete it, and the dialog's positive button confirms.
        logRows().getValue(yesterday.id).findViewById<View>(R.id.constraintLayout_container).performLongClick()
        stats.shown<SimpleMessageDialog>().click(R.id.buttonPositive)
        waitUntil { settle(); shown() == "00 | 00 | 0 | 0 | 뽀모도로0h0m0s(0세트0뽀모) | 스탑워치0h0m0s | 타이머0h0m0s" }
        waitUntil { settle(); logRows().isEmpty() }
        // The log stays in the database and is only marked archived, which is why stored() still
        // finds it.
        assertTrue(stored(yesterday).archived)
    }
}
