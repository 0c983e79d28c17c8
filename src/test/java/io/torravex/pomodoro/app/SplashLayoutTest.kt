/*
 * Launcher tests. The first runs the launcher through to the main screen as a guest and checks the
 * date header against the default locale's format. The second starts a pomodoro, enters through
 * the launcher again and expects the player to open over the main screen with the timer service
 * still running.
 */
package io.torravex.pomodoro.app

import android.widget.TextView
import io.torravex.pomodoro.R
import io.torravex.pomodoro.TestHost
import io.torravex.pomodoro._component.AuthManager
import io.torravex.pomodoro._component.timer.TimerState
import io.torravex.pomodoro._component.timer.TimerType
import io.torravex.pomodoro.app.main.MainActivity
import io.torravex.pomodoro.app.main.Steps
import io.torravex.pomodoro.app.main.Steps.tapPlay
import io.torravex.pomodoro.app.main.Steps.text
import io.torravex.pomodoro.app.pomoplayer.PomoTimePlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class SplashLayoutTest {

    @Test
    fun launcherReachesTheMainScreenAsAGuestWithTodaysDate() {
        val main = TestHost.launch()

        assertTrue(AuthManager.isGuest)
        // Same pattern and default locale as the screen's header, so the two strings match on any
        // day.
        assertEquals(
            SimpleDateFormat("yyyy. MM. dd. (E)").format(Date()),
            main.findViewById<TextView>(R.id.textViewDate).text.toString()
        )
    }

    /** Back through the launcher (the notification) while a pomodoro runs, its player opens above the main screen. */
    @Test
    fun aRunningPomodoroReopensItsPlayer() {
        // Opens the player from the main screen and starts a pomodoro, so the timer is running
        // when the launcher runs again.
        Steps.openPlayer(Steps.launch()).tapPlay()

        Robolectric.buildActivity(SplashLayout::class.java).setup()
        // The launcher is expected to open the player, and the main screen beneath it.
        val player = Steps.open(PomoTimePlayerActivity::class.java)
        Steps.started(MainActivity::class.java)

        // The play button shows its running-state label, since the pomodoro is still going.
        assertEquals("일시정지", player.text(R.id.textView_play_button))
        // The service's timer info still holds the pomodoro started before the relaunch.
        assertEquals(TimerType.POMODORO, TestHost.timerService.timerInfo.timerType)
        assertEquals(TimerState.RUNNING, TestHost.timerService.timerInfo.timerState)
    }
}
