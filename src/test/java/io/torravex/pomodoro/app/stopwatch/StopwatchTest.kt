/*
 * Drives the stopwatch through its screens under Robolectric with the shared PlayerScreens
 * helpers, then checks the Room time log row and the main screen's day total. runAndPressBack is
 * the common start of both tests: it starts, pauses and resumes a session, then leaves it paused
 * with the end-of-session dialog showing. Each test then taps one button of that dialog and checks
 * what is stored.
 */
package io.torravex.pomodoro.app.stopwatch

import android.widget.TextView
import io.torravex.framework.widget.dialog.SimpleMessageDialog
import io.torravex.framework.widget.wheel.WheelView
import io.torravex.pomodoro.R
import io.torravex.pomodoro.TestHost
import io.torravex.pomodoro._component.timer.TimerState
import io.torravex.pomodoro.app.player.FocusScoreDialog
import io.torravex.pomodoro.app.timer.PlayerScreens
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StopwatchTest : PlayerScreens() {

    private lateinit var player: StopwatchPlayerActivity
    private val button get() = player.findViewById<TextView>(R.id.textView_play_button)
    /**
     * Folds the colon-separated fields of the shown time into seconds, so "01:05" gives 0*60+1=1,
     * then 1*60+5=65; every field must be a whole number.
     */
    private val shownSeconds get() = player.findViewById<TextView>(R.id.textView_ingTime).text.split(":").fold(0) { s, part -> s * 60 + part.toInt() }
    /**
     * Throws when no stopwatch row is current, so read it only after the player has written its
     * start row.
     */
    private val lastStopwatch get() = runBlocking { db.timeLogDao.getCurrentProcessStopwatch() }!!

    /** Starts a stopwatch from the main screen's card, pauses and resumes it, then presses Back. */
    private fun runAndPressBack() {
        player = openFromMain(R.id.cardView_stopwatch, StopwatchPlayerActivity::class.java)
        // A fresh player shows the start label and zero seconds.
        assertEquals("시작" to 0, button.text to shownSeconds)
        tap(button)
        until { button.text == "일시정지" } // after the start row is written
        // The service state changes only once the queued commands reach it, so the RUNNING check
        // must come after this call.
        TestHost.deliverServiceCommands()
        assertEquals(TimerState.RUNNING, TestHost.timerService.timerInfo.timerState)
        until { shownSeconds >= 1 }
        tap(button)
        assertEquals("다시 시작", button.text)
        tap(button)
        until { shownSeconds >= 2 }
        // Back pauses the session instead of ending it, and raises the dialog both tests answer.
        player.onBackPressed()
        TestHost.idle()
        assertEquals(TimerState.PAUSED, TestHost.timerService.timerInfo.timerState)
    }

    @Test
    fun keepsTheSessionWithTheChosenFocusScore() {
        runAndPressBack()
        tap(player.dialog<SimpleMessageDialog>().button(R.id.buttonPositive)) // 기록하기
        val score = player.dialog<FocusScoreDialog>()
        until { score.button(R.id.textView_title).let { it is TextView && it.text == "집중 점수를 입력해 주세요" } }
        // Wheel indices start at zero, so index 8 is the score 9 checked below.
        score.requireView().findViewById<WheelView>(R.id.wheelView).selectIndex(8)
        tap(score.button(R.id.buttonPositive))
        // A non-zero end time shows the row is closed, so the values checked below are the saved
        // ones.
        until { lastStopwatch.endTimeAt != 0L }

        assertEquals(9, lastStopwatch.focusScore)
        // The stored focus time equals the seconds last shown on the player.
        assertEquals(shownSeconds, lastStopwatch.focusTimeSecond)
        assertEquals(TimerState.READY, TestHost.timerService.timerInfo.timerState)
        val main = reopenedMain()
        assertEquals("0h 0m ${shownSeconds}s", main.findViewById<TextView>(R.id.textView_state).text)
    }

    @Test
    fun discardsTheSession() {
        runAndPressBack()
        tap(player.dialog<SimpleMessageDialog>().button(R.id.buttonNeutral)) // 나가기
        // Leaving marks the row archived instead of asking for a score.
        until { lastStopwatch.archived && TestHost.timerService.timerInfo.timerState == TimerState.READY }
        assertTrue(reopenedMain().intent.getBooleanExtra("MainLayout.KEY_FROM_FINISH_STOPWATCH", false))
        until { lastStopwatch.endTimeAt != 0L } // the main screen closes the last open stopwatch row
        val main = TestHost.launch()
        until { main.findViewById<TextView>(R.id.textView_state).text.isNotEmpty() }
        assertEquals("0h 0m 0s", main.findViewById<TextView>(R.id.textView_state).text) // nothing counted today
    }
}
