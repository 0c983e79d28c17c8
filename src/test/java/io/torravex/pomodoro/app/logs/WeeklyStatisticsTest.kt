/*
 * Checks the weekly statistics screen against seeded logs spread over this week, last week and two
 * weeks back. The seeds include a rest, an archived pomodoro, pauses and one still-running timer.
 * Statistics are opened from the main screen, and the weekly page's six figures are read as one
 * joined string so a single comparison covers totals, averages, the score and the changes from
 * last week.
 */
package io.torravex.pomodoro.app.logs

import android.view.View
import io.torravex.pomodoro.R
import io.torravex.pomodoro.ServerTest
import io.torravex.pomodoro._component.timer.TimerServiceHelper
import io.torravex.pomodoro._component.timer.TimerType
import io.torravex.pomodoro.TestHost
import io.torravex.pomodoro.TestHost.waitUntil
import io.torravex.pomodoro._model.domain.TimeLogType.PAUSE
import io.torravex.pomodoro._model.domain.TimeLogType.POMODORO
import io.torravex.pomodoro._model.domain.TimeLogType.REST
import io.torravex.pomodoro._model.domain.TimeLogType.STOPWATCH
import io.torravex.pomodoro._model.domain.TimeLogType.TIMER
import io.torravex.pomodoro.app.logs.LogScreens.day
import io.torravex.pomodoro.app.logs.LogScreens.log
import io.torravex.pomodoro.app.logs.LogScreens.plain
import io.torravex.pomodoro.app.logs.LogScreens.settle
import io.torravex.pomodoro.app.logs.LogScreens.shown
import io.torravex.pomodoro.app.logs.LogScreens.signInAsGuest
import io.torravex.pomodoro.app.logs.LogScreens.text
import io.torravex.pomodoro.app.logs.LogScreens.today
import io.torravex.pomodoro.app.statistics.StatisticsActivity
import io.torravex.pomodoro.app.statistics.weeklydetail.WeeklyDetail_ItemFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The weekly statistics count this week's closed, kept logs and compare them with last week's. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class WeeklyStatisticsTest : ServerTest() {
    @Test
    fun countsClosedLogsOfTheWeekAndComparesWithLastWeek() {
        signInAsGuest()
        // This pomodoro and the stopwatch below make 1500 + 2700 = 4200 s, the expected 1h10m, and
        // 4200 / 7 = 600 s matches the expected 0h10m average.
        log(POMODORO, today, 1500, 8)
        // The scores 8 and 6 average to the expected 7.0점.
        log(STOPWATCH, today, 2700, 6)
        // The rest adds nothing to the focus total.
        log(REST, today, 0, 0)
        // Archived, so its 3600 s and score 2 stay out of both the total and the score.
        log(POMODORO, today, 3600, 2, archived = true)
        // Last week's only counted focus, 25 minutes: 70 − 25 gives the expected 45m, 1500 / 7 ≈
        // 214 s makes 600 − 214 ≈ 6 minutes, and 7 − 5 gives the expected 2.0점.
        log(POMODORO, day(-7), 1500, 5)
        log(REST, day(-7), 300, 0)
        // If this rest or pause counted, last week's total would no longer give the expected 45m
        // difference.
        log(PAUSE, day(-7), 60, 0)
        // Fourteen days back lies outside both weeks compared.
        log(POMODORO, day(-14), 3000, 9)

        val main = TestHost.launch()
        // A timer that still runs has no end time yet.
        log(TIMER, today, 600, 0, closed = false)
        // The service is really started so the open TIMER row matches a timer that is running.
        TimerServiceHelper().start(600_000, TimerType.TIMER)
        TestHost.deliverServiceCommands()
        main.findViewById<View>(R.id.imageView_statistic).performClick()
        settle()
        // The statistics activity is built from the Intent the icon click started.
        val stats = Robolectric.buildActivity(StatisticsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        stats.findViewById<View>(R.id.textView_weekly).performClick()
        settle()
        val week = stats.shown<WeeklyDetail_ItemFragment>()
        val shown = { listOf(R.id.textView_totalFocusingTime, R.id.textView_avgFocusingTime, R.id.textView_focusingScore,
            R.id.textView_totalFocusingTime_rateOfChange, R.id.textView_avgFcusingTime_reteOfChange,
            R.id.textView_focusingScore_reteOfChange).joinToString(" | ") { week.text(it).plain() } }
        // The figures load asynchronously, and the last figure ending in ":)" marks that all of
        // them are in.
        waitUntil { settle(); shown().endsWith(":)") }
        assertEquals("1h10m | 0h10m | 7.0점 | 지난주보다0h45m많이집중했어요!! | 지난주보다0h6m많이했어요:) | 지난주보다2.0점높아요:)", shown())

        stats.findViewById<View>(R.id.textView_monthly).performClick()
        settle()
        // The monthly tab only shows a not-ready toast.
        assertEquals("준비 중입니다. 조금만 기다려주세요.", ShadowToast.getTextOfLatestToast())
        // The running timer is stopped so it does not outlive this check.
        TestHost.timerService.stop()
    }
}
