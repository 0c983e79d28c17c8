/*
 * Checks each part of the main screen's daily summary from seeded data. The seeds are today's
 * pomodoros, rest and stopwatch, a pomodoro from yesterday, a dream and three D-Days. After a
 * relaunch it checks the date, dream, nearest D-Day, focus time, score, pomodoro state, the log
 * list and the hourly tab.
 */
package io.torravex.pomodoro.app.main

import com.google.android.material.tabs.TabLayout
import io.torravex.framework.util.DateUtil
import io.torravex.pomodoro.R
import io.torravex.pomodoro._model.domain.DDay
import io.torravex.pomodoro._model.domain.TimeLogType
import io.torravex.pomodoro.app.main.Steps.seed
import io.torravex.pomodoro.app.main.Steps.shown
import io.torravex.pomodoro.app.main.Steps.tap
import io.torravex.pomodoro.app.main.Steps.text
import io.torravex.pomodoro.app.main.Steps.texts
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Date

/** The main screen sums up today from the day's TimeLogs, the dream and the nearest D-Day. */
@RunWith(RobolectricTestRunner::class)
class MainSummaryTest {

    @Test
    fun showsTodaysSummary() {
        // The first launch prepares the app before seeding, and the launch below reads the data.
        Steps.launch()
        seed(TimeLogType.POMODORO, 1500, 8)
        seed(TimeLogType.REST, 300)
        seed(TimeLogType.POMODORO, 1500, 6)
        seed(TimeLogType.STOPWATCH, 600, 9)
        // Yesterday's pomodoro must not count toward today's two.
        seed(TimeLogType.POMODORO, 1500, 10, date = DateUtil.plusIntDate(Steps.today, -1))
        Steps.setPreference { dream = "합격" }
        runBlocking {
            val ddays = Steps.db.dDayDao
            // A D-Day that has already passed is skipped when choosing the nearest.
            ddays.insert(DDay(name = "지난 시험", dateInt = DateUtil.plusIntDate(DateUtil.todayInt_byReal_yyyyMMdd, -2)))
            // Three days ahead is nearer than thirty, giving "시험 D-3".
            ddays.insert(DDay(name = "시험", dateInt = DateUtil.plusIntDate(DateUtil.todayInt_byReal_yyyyMMdd, 3)))
            ddays.insert(DDay(name = "졸업", dateInt = DateUtil.plusIntDate(DateUtil.todayInt_byReal_yyyyMMdd, 30)))
        }

        val main = Steps.launch()
        assertEquals(SimpleDateFormat("yyyy. MM. dd. (E)").format(Date()), main.text(R.id.textViewDate))
        Steps.awaitEquals("합격") { main.text(R.id.textViewDream) }
        Steps.awaitEquals("시험 D-3") { main.text(R.id.textViewDday) }
        // Today's focus is 1500 + 1500 + 600 = 3600 s, hence hour "01" and minute "00".
        Steps.awaitEquals("01") { main.text(R.id.textViewFocusingTimeHour) }
        assertEquals("00", main.text(R.id.textViewFocusingTimeMinute))
        // The pair matches the mean of 8, 6 and 9, about 7.67, with its first decimal cut to 6.
        assertEquals("7" to "6", main.text(R.id.textViewFocusingScore1) to main.text(R.id.textViewFocusingScore2))
        assertEquals("0세트 2뽀모 완료", main.text(R.id.textView_state))
        assertEquals("1세트 2번째 뽀모 완료! 휴식을 시작해요", main.text(R.id.textView_playDes_pomo))
        assertEquals("0h 10m 0s", main.text(R.id.textView_playDes_stopwatch))
        // The `!!` fails the check if the log fragment is not shown.
        val log = main.shown<LogLayout>()!!.requireView()
        assertEquals(listOf("1세트 1번째 뽀모", "1세트 2번째 뽀모"), main.texts(R.id.textView_pomo, log))
        assertEquals(listOf("8점", "6점"), main.texts(R.id.textView_score, log))
        assertEquals(listOf("09:00 ~ 09:25", "09:00 ~ 09:25"), main.texts(R.id.textView_timeLog, log))

        // The second tab switches the log list to its hourly view.
        tap(main.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.view)
        assertEquals("01 AM", main.texts(R.id.textViewHourAt).first())
    }
}
