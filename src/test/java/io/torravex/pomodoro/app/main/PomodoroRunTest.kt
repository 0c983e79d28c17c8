/*
 * Runs one pomodoro from the player that the main screen opens, through start, pause and resume.
 * After each tap it checks the timer service's state, the POMODORO and PAUSE rows, the button
 * label and the foreground notification title. Time moves only through Steps.pass, which advances
 * the Robolectric clock that TimerInfo reads, and tapPlay hands the queued command to TimerService
 * before the checks.
 */
package io.torravex.pomodoro.app.main

import io.torravex.pomodoro.R
import io.torravex.pomodoro.TestHost
import io.torravex.pomodoro._component.timer.TimerState
import io.torravex.pomodoro._model.domain.TimeLogType
import io.torravex.pomodoro.app.main.Steps.logsOf
import io.torravex.pomodoro.app.main.Steps.pass
import io.torravex.pomodoro.app.main.Steps.tapPlay
import io.torravex.pomodoro.app.main.Steps.text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Start, pause and resume a pomodoro from the player the main screen opens. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = [TIMER_CLOCK])
class PomodoroRunTest {

    @Test
    fun startPauseResume() {
        val player = Steps.openPlayer(Steps.launch())
        assertEquals("25:00", player.text(R.id.textView_ingTime))

        player.tapPlay()
        val service = TestHost.timerService
        // The POMODORO row is written at the start and keeps endTimeAt 0 while it runs.
        TestHost.waitUntil { logsOf(TimeLogType.POMODORO.type).size == 1 }
        assertEquals(TimerState.RUNNING, service.timerInfo.timerState)
        assertEquals(25 * 60_000L, service.timerInfo.totalTimeInMillis)
        assertEquals(0L, logsOf(TimeLogType.POMODORO.type).single().endTimeAt)
        assertEquals("일시정지", player.text(R.id.textView_play_button))
        assertEquals("집중하는 중", shadowOf(service).lastForegroundNotification.extras.getString("android.title"))

        pass(Duration.ofMinutes(5))
        // awaitCountdown also accepts 19:59, since the display truncates and UI frames nudge the
        // clock by a few milliseconds.
        Steps.awaitCountdown("20:00") { player.text(R.id.textView_ingTime) }

        player.tapPlay()
        TestHost.waitUntil { logsOf(TimeLogType.PAUSE.type).size == 1 }
        assertEquals(TimerState.PAUSED, service.timerInfo.timerState)
        assertEquals("다시 시작", player.text(R.id.textView_play_button))
        assertEquals("집중 일시정지", shadowOf(service).lastForegroundNotification.extras.getString("android.title"))
        // Three minutes pass while paused, and they must not count as focus.
        pass(Duration.ofMinutes(3))

        player.tapPlay()
        // Resuming closes the PAUSE row with an end time, while the POMODORO row stays open.
        TestHost.waitUntil { logsOf(TimeLogType.PAUSE.type).single().endTimeAt != 0L }
        assertEquals(TimerState.RUNNING, service.timerInfo.timerState)
        val focused = service.timerInfo.cumulativeTimeInMillis
        // Five running minutes plus a few frame milliseconds fall below six; had the three paused
        // minutes counted, the total would be about eight.
        assertTrue("the pause did not count: $focused", focused in 5 * 60_000L until 6 * 60_000L)
        assertEquals(0L, logsOf(TimeLogType.POMODORO.type).single().endTimeAt)
    }
}
