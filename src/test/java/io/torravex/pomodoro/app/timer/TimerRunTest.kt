/*
 * Runs a timer named "Tea" end to end. The timer is inserted into the timer table, opened from its
 * card in the list and started, then finished, left with Back, or opened twice to show the
 * notification guide only once. openTea and startTea build that start, and rate closes a run by
 * choosing a focus score, after which the time log row has an end time. The TimerState checked
 * comes from the test host's timer service, which changes only after service commands are
 * delivered.
 */
package io.torravex.pomodoro.app.timer

import android.app.NotificationManager
import android.os.Vibrator
import android.widget.TextView
import androidx.core.app.NotificationCompat
import io.torravex.framework.widget.dialog.SimpleMessageDialog
import io.torravex.framework.widget.wheel.WheelView
import io.torravex.pomodoro.R
import io.torravex.pomodoro.TestHost
import io.torravex.pomodoro._component.timer.TimerState
import io.torravex.pomodoro._model.domain.Timer
import io.torravex.pomodoro.app.player.FocusScoreDialog
import io.torravex.pomodoro.app.timer.player.TimerPlayerActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TimerRunTest : PlayerScreens() {

    private lateinit var list: TimerListActivity
    private lateinit var player: TimerPlayerActivity
    private val button get() = player.findViewById<TextView>(R.id.textView_play_button)
    /**
     * Null until a timer log row is current.
     */
    private val lastTimerLog get() = runBlocking { db.timeLogDao.getCurrentProcessTimer() }

    /** Opens the timer list from the main screen and the player of the timer "Tea" from its card. */
    private fun openTea(seconds: Long, shown: String) {
        val main = TestHost.launch()
        // Inserted straight into Room before the list opens, so the list shows it on its first
        // load.
        runBlocking { db.timerDao.insert(Timer(title = "Tea", timeSecond = seconds)) }
        list = openFromMain(R.id.cardView_timer, TimerListActivity::class.java, main)
        until { texts(list).contains("Tea") }
        // The start text on the only card opens the player.
        tap(list.findViewById(R.id.textView_start))
        player = open(TimerPlayerActivity::class.java)
        until { texts(player).containsAll(listOf("Tea", shown, "시작")) }
    }

    /** Opens the player of the timer "Tea" and starts it. */
    private fun startTea(seconds: Long, shown: String) {
        openTea(seconds, shown)
        tap(button)
        // The start reaches the service only when its commands are delivered.
        TestHost.deliverServiceCommands()
        assertEquals("일시정지", button.text)
    }

    /** Turns the focus score wheel to [score] and taps OK. */
    private fun rate(score: Int) {
        val dialog = player.dialog<FocusScoreDialog>()
        until { (dialog.button(R.id.textView_title) as TextView).text == "집중 점수를 입력해 주세요" }
        // Wheel indices start at zero, so score n is at index n - 1.
        dialog.requireView().findViewById<WheelView>(R.id.wheelView).selectIndex(score - 1)
        tap(dialog.button(R.id.buttonPositive))
        // A non-zero end time shows the row was closed with the score.
        until { lastTimerLog!!.endTimeAt != 0L }
    }

    @Test
    fun runsPastZeroAndEndsWithAFocusScore() {
        startTea(1, "00:00:01")
        // Once the run has started, the log row holds the title and the set time.
        until { lastTimerLog?.timerInfo == "Tea^0m 01s" }

        val notifications = shadowOf(player.getSystemService(NotificationManager::class.java))
        // Reads one text extra from the player's notification, found by its fixed id.
        val notified = { key: String -> notifications.getNotification(1044481).extras.getCharSequence(key).toString() }
        // the finish notification gives way to the running one counting on past zero at the next tick
        until { button.text == "끝내기" && notified(NotificationCompat.EXTRA_TEXT).startsWith("+ 00:00:0") }
        // Past zero the player counts up with a plus sign, while the state stays FINISH.
        assertEquals(TimerState.FINISH, TestHost.timerService.timerInfo.timerState)
        assertEquals("Tea ⏰", notified(NotificationCompat.EXTRA_TITLE))
        assertTrue(player.findViewById<TextView>(R.id.textViewPlusTime).text.startsWith("+ 00:00:0"))
        assertEquals("진동만 울려요", player.findViewById<TextView>(R.id.textView_notiType).text.toString()) // the default alarm
        // A vibration pattern shows the vibration-only default alarm went off.
        assertTrue(shadowOf(player.getSystemService(Vibrator::class.java)).pattern.isNotEmpty())

        tap(button)
        rate(9)
        assertEquals(TimerState.READY, TestHost.timerService.timerInfo.timerState)
        val log = lastTimerLog!!
        assertEquals(9, log.focusScore)
        assertTrue(log.focusTimeSecond >= 2) // the one second set and the time past it
        val main = reopenedMain()
        until { main.findViewById<TextView>(R.id.textView_state).text == "0h 0m ${log.focusTimeSecond}s" } // today's timer time
    }

    @Test
    fun theNotificationGuideShowsOnTheFirstVisitOnly() {
        openTea(60, "00:01:00")
        // The guide shows only on the first visit, so wait for it before dismissing it.
        until { player.supportFragmentManager.fragments.any { it is SimpleMessageDialog } }
        tap(player.dialog<SimpleMessageDialog>().button(R.id.buttonPositive))
        // The list is still behind the player, so its start text opens the second visit.
        tap(list.findViewById(R.id.textView_start))
        player = open(TimerPlayerActivity::class.java)
        until { texts(player).contains("Tea") }
        // Comparing with an empty list prints any dialogs left over if the check fails.
        assertEquals(emptyList<SimpleMessageDialog>(), player.supportFragmentManager.fragments.filterIsInstance<SimpleMessageDialog>())
    }

    @Test
    fun backWhileRunningRecordsTheTimeSoFarWithAFocusScore() {
        startTea(60, "00:01:00")
        // Back while running pauses the timer and asks whether to record the time so far.
        player.onBackPressed()
        TestHost.idle()
        assertEquals(TimerState.PAUSED, TestHost.timerService.timerInfo.timerState)
        // The positive button leads to the score dialog, as after a finished run.
        tap(player.dialog<SimpleMessageDialog>().button(R.id.buttonPositive))
        rate(3)
        assertEquals(3, lastTimerLog!!.focusScore)
        assertEquals(TimerState.READY, TestHost.timerService.timerInfo.timerState)
    }
}
