/*
 * Checks that the running pomodoro notification's single action pauses and then resumes the timer,
 * with pause rows opened and closed. It then checks that a new TimerService started with a null
 * intent restores the running pomodoro from its saved state. Time advances only through pass on
 * the instrumented clock, so the elapsed totals are exact.
 */
package io.torravex.pomodoro.app.main

import io.torravex.pomodoro.R
import io.torravex.pomodoro.TestHost
import io.torravex.pomodoro._component.timer.TimerService
import io.torravex.pomodoro._component.timer.TimerState
import io.torravex.pomodoro._component.timer.TimerType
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

/**
 * The running notification's action pauses and resumes the pomodoro, and after the process is
 * gone the sticky TimerService, restarted without an intent, carries on from its saved state.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = [TIMER_CLOCK])
class NotificationControlTest {

    private fun TimerService.tapNotificationAction() {
        // The foreground notification is expected to carry exactly one action, and sending its
        // PendingIntent queues a command that is delivered next.
        shadowOf(this).lastForegroundNotification.actions.single().actionIntent.send()
        TestHost.deliverServiceCommands()
    }

    @Test
    fun notificationActionsAndRestoreAfterTheProcessIsGone() {
        val player = Steps.openPlayer(Steps.launch())
        player.tapPlay()
        val service = TestHost.timerService
        // One minute runs before the pause.
        pass(Duration.ofMinutes(1))

        service.tapNotificationAction()
        assertEquals(TimerState.PAUSED, service.timerInfo.timerState)
        // Pausing opens one PAUSE row.
        TestHost.waitUntil { logsOf(TimeLogType.PAUSE.type).size == 1 }
        assertEquals("다시 시작", player.text(R.id.textView_play_button))
        // These five paused minutes must not count toward the running time.
        pass(Duration.ofMinutes(5))

        service.tapNotificationAction()
        assertEquals(TimerState.RUNNING, service.timerInfo.timerState)
        // Resuming closes the open PAUSE row by setting its end time.
        TestHost.waitUntil { logsOf(TimeLogType.PAUSE.type).single().endTimeAt != 0L }
        assertEquals("일시정지", player.text(R.id.textView_play_button))

        pass(Duration.ofMinutes(2))
        // A fresh service instance stands for the process being gone.
        val restored = TestHost.createTimerService()
        // A null intent is what a sticky service gets when restarted, so the state must come from
        // what was saved.
        restored.onStartCommand(null, 0, 1)
        assertEquals(TimerState.RUNNING, restored.timerInfo.timerState)
        assertEquals(TimerType.POMODORO, restored.timerInfo.timerType)
        // 1 + 2 running minutes give at least 3; counting the paused 5 would give 8, which the
        // upper bound of 4 rules out.
        TestHost.waitUntil { restored.timerInfo.cumulativeTimeInMillis >= 3 * 60_000L }
        assertTrue(restored.timerInfo.cumulativeTimeInMillis < 4 * 60_000L)
        // The title shows the restored service is in its focusing state.
        assertEquals("집중하는 중", shadowOf(restored).lastForegroundNotification.extras.getString("android.title"))
    }
}
