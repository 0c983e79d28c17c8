/*
 * Checks the back button on a running pomodoro: it pauses and asks for confirmation, and
 * confirming stops the timer and asks for a score. The row is closed with the ten minutes run so
 * far, the pause row opened by back is closed, and the main screen shows the minutes.
 */
package io.torravex.pomodoro.app.main

import io.torravex.pomodoro.R
import io.torravex.pomodoro.TestHost
import io.torravex.framework.widget.dialog.SimpleMessageDialog
import io.torravex.pomodoro._component.timer.TimerState
import io.torravex.pomodoro._model.domain.TimeLogType
import io.torravex.pomodoro.app.main.Steps.awaitShown
import io.torravex.pomodoro.app.main.Steps.logsOf
import io.torravex.pomodoro.app.main.Steps.open
import io.torravex.pomodoro.app.main.Steps.pass
import io.torravex.pomodoro.app.main.Steps.press
import io.torravex.pomodoro.app.main.Steps.tap
import io.torravex.pomodoro.app.main.Steps.tapPlay
import io.torravex.pomodoro.app.main.Steps.text
import io.torravex.pomodoro.app.player.FocusScoreDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.Duration

/** Back on a running pomodoro pauses it and asks; OK stops it and records the focus so far with a score. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = [TIMER_CLOCK])
class PomodoroLeaveTest {

    @Test
    fun backThenOkStopsAndRecordsTheFocusSoFar() {
        val player = Steps.openPlayer(Steps.launch())
        player.tapPlay()
        // After ten minutes of a 25-minute pomodoro the countdown should read 15:00.
        pass(Duration.ofMinutes(10))
        Steps.awaitCountdown("15:00") { player.text(R.id.textView_ingTime) }

        player.tap(R.id.imageView_back)
        val service = TestHost.timerService
        // The pause happens immediately on back, before any answer to the dialog.
        assertEquals(TimerState.PAUSED, service.timerInfo.timerState)
        player.awaitShown<SimpleMessageDialog>().press(R.id.buttonPositive)
        // Confirming returns the service to READY once the stop is processed.
        TestHost.waitUntil { service.timerInfo.timerState == TimerState.READY }
        // The score is confirmed without choosing one, so the stored 7 is the dialog's default.
        player.awaitShown<FocusScoreDialog>().press(R.id.buttonPositive)

        val main = open(MainActivity::class.java)
        val row = logsOf(TimeLogType.POMODORO.type).single()
        assertNotEquals(0L, row.endTimeAt)
        // One extra second is allowed for time spent between steps.
        assertTrue(row.focusTimeSecond in 600..601)
        assertEquals(7, row.focusScore)
        // The pause that back opened is closed when the pomodoro stops.
        assertNotEquals(0L, logsOf(TimeLogType.PAUSE.type).single().endTimeAt)
        Steps.awaitEquals("10") { main.text(R.id.textViewFocusingTimeMinute) }
    }
}
