/*
 * Checks, under Robolectric, how the main screen's pomodoro card text, the rest length and title,
 * and the day boundary follow from the seeded TimeLog rows and the saved Preference. Each test
 * launches the app through Steps, writes rows with Steps.seed and changes settings with
 * Steps.setPreference. It then reads the card through pomodoroCardSays, which reopens the app so
 * the screen reads the database again. Tests that tap the card call
 * TestHost.deliverServiceCommands or wait for a REST row before reading the timer service, because
 * the tap only queues work for it.
 */
package io.torravex.pomodoro.app.main

import android.view.View
import com.google.android.material.tabs.TabLayout
import io.torravex.framework.util.DateUtil
import io.torravex.framework.widget.dialog.SimpleMessageDialog
import io.torravex.pomodoro.R
import io.torravex.pomodoro.TestHost
import io.torravex.pomodoro._model.domain.TimeLogType
import io.torravex.pomodoro.app.main.Steps.awaitShown
import io.torravex.pomodoro.app.main.Steps.logsOf
import io.torravex.pomodoro.app.main.Steps.press
import io.torravex.pomodoro.app.main.Steps.seed
import io.torravex.pomodoro.app.main.Steps.tap
import io.torravex.pomodoro.app.main.Steps.text
import io.torravex.pomodoro.app.main.Steps.texts
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Calendar

/** The rules the pomodoro cycle rests on: the day's status, the big rest every set, the day-end time. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = [TIMER_CLOCK])
class PomodoroRulesTest {

    /**
     * Relaunches each time so the card is rebuilt from the current rows and preference, then waits
     * for its description to equal expected; on a mismatch the assertion shows the text that came
     * instead.
     */
    private fun pomodoroCardSays(expected: String): MainActivity =
        Steps.launch().also { main -> Steps.awaitEquals(expected) { main.text(R.id.textView_playDes_pomo) } }

    /** START_YET with no pomodoro or rest today, TURN_TO_REST after a pomodoro, TURN_TO_PLAY after a rest. */
    @Test
    fun statusFollowsTheDaysLastPomodoroOrRest() {
        // The first launch closes the first-run welcome and readies the app before any row is
        // seeded.
        Steps.launch()
        // Yesterday's pomodoro, a stopwatch session and a pause all leave the card at the day's
        // first set, so none of them counts as today's last pomodoro or rest.
        seed(TimeLogType.POMODORO, 1500, 8, date = DateUtil.plusIntDate(Steps.today, -1))
        seed(TimeLogType.STOPWATCH, 600, 8)
        seed(TimeLogType.PAUSE, 60)
        pomodoroCardSays("첫 세트를 시작해요")

        // A pomodoro today turns the card to a rest, and the rest after it turns the card to the
        // second pomodoro of set 1.
        seed(TimeLogType.POMODORO, 1500, 8)
        pomodoroCardSays("1세트 1번째 뽀모 완료! 휴식을 시작해요")
        seed(TimeLogType.REST, 300)
        pomodoroCardSays("1세트 2번째 뽀모를 시작해요")
        // seed returns the new row's id as a Long, which delete takes as an Int; once the row is
        // gone the card reads exactly as before it.
        val removed = seed(TimeLogType.POMODORO, 1500, 8)
        runBlocking { Steps.db.timeLogDao.delete(removed.toInt()) }
        pomodoroCardSays("1세트 2번째 뽀모를 시작해요")

        // Outside set mode the card drops the set number and counts only today's pomodoros: one
        // remains, so the second is due.
        Steps.setPreference { isSetMode = false }
        pomodoroCardSays("2번째 뽀모를 시작해요")
    }

    /** In set mode the rest after every pomoCountOfSet-th pomodoro is the big rest; outside set mode never. */
    @Test
    fun theLastPomodoroOfASetGetsTheBigRest() {
        Steps.launch()
        // Two pomodoros a set; restSecond 60 gives a 60_000 ms rest and bigRestMinute 10 gives a
        // 600_000 ms big rest.
        Steps.setPreference { pomoCountOfSet = 2; restSecond = 60; bigRestMinute = 10 }
        // Seeds one more pomodoro, starts its rest from the card, and returns the service's total
        // time with the rest title. It then stops and confirms, so a REST row follows each
        // pomodoro and the next call starts after a finished rest.
        fun restAfter(card: String): Pair<Long, String> {
            seed(TimeLogType.POMODORO, 1500, 8)
            val main = pomodoroCardSays(card)
            Steps.tapPomodoroCard(main)
            // The tap only queues a command, so it is delivered before timerInfo is read.
            TestHost.deliverServiceCommands()
            val rest = TestHost.timerService.timerInfo.totalTimeInMillis to main.text(R.id.textViewRestTitle)
            main.tap(R.id.imageView_rest_stop)
            main.awaitShown<SimpleMessageDialog>().press(R.id.buttonPositive)
            return rest
        }
        assertEquals(60_000L to "휴식", restAfter("1세트 1번째 뽀모 완료! 휴식을 시작해요"))
        // The 2nd pomodoro closes set 1 and gets the big rest; the 3rd opens set 2 with a plain
        // rest.
        assertEquals(600_000L to "긴 휴식", restAfter("1세트 2번째 뽀모 완료! 긴 휴식을 시작해요"))
        assertEquals(60_000L to "휴식", restAfter("2세트 1번째 뽀모 완료! 휴식을 시작해요"))
        Steps.setPreference { isSetMode = false }
        // With set mode off, the 4th pomodoro gets a plain rest even though 4 is a multiple of
        // pomoCountOfSet.
        assertEquals(60_000L to "휴식", restAfter("4번째 뽀모 완료! 휴식을 시작해요"))
    }

    /** With the day ending at 23:59, the hours before it still belong to the day before. */
    @Test
    fun theDayEndsAtTheChosenTime() {
        Steps.launch()
        Steps.setPreference { todayEndTime = "23:59" }
        // Moving now back by 23 h 59 m gives the setting's date. At 10:00 on the 5th this lands at
        // 10:01 on the 4th, so today is the 4th; only from 23:59 on does it stay on the real date.
        val userDay = Calendar.getInstance().apply { add(Calendar.MINUTE, -(23 * 60 + 59)) }.time
        val day = SimpleDateFormat("yyyyMMdd").format(userDay).toInt()
        assertEquals(day, Steps.today)
        // One pomodoro on the real date and one on the setting's date. When the dates differ only
        // the second counts, and when they match both count, hence the two card texts.
        seed(TimeLogType.POMODORO, 1500, 8, date = DateUtil.todayInt_byReal_yyyyMMdd)
        seed(TimeLogType.POMODORO, 1500, 8, date = day)

        val main = pomodoroCardSays(if (day == DateUtil.todayInt_byReal_yyyyMMdd) "1세트 2번째 뽀모 완료! 휴식을 시작해요" else "1세트 1번째 뽀모 완료! 휴식을 시작해요")
        val shifted = day != DateUtil.todayInt_byReal_yyyyMMdd
        // The date label shows only when the setting's date differs from the real one.
        assertEquals(if (shifted) View.VISIBLE else View.GONE, main.findViewById<View>(R.id.textViewDateOfSetting).visibility)
        if (shifted) assertEquals(SimpleDateFormat("yyyy. MM. dd. (E)").format(userDay) + " (설정한 날짜)", main.text(R.id.textViewDateOfSetting))
        tap(main.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.view)
        assertEquals("00 AM", main.texts(R.id.textViewHourAt).first())

        // Tapping the card starts the rest, and its REST row must carry the setting's date, not
        // the real one.
        Steps.tapPomodoroCard(main)
        TestHost.waitUntil { logsOf(TimeLogType.REST.type).isNotEmpty() }
        assertEquals(day, logsOf(TimeLogType.REST.type).single().date)
    }
}
