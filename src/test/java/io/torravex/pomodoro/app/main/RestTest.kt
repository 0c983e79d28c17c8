/*
 * Checks the rest that follows a pomodoro on the main screen. mainAfterAPomodoro seeds a finished
 * pomodoro with a 90 s rest setting, reopens the app, taps the card and returns once the rest's
 * REST row exists. The tests then move Robolectric's clock with Steps.pass and check the service's
 * timerInfo, the rest controller's views, the REST and PAUSE rows and the finish dialog. The last
 * test swaps the default uncaught-exception handler to collect crashes and puts it back in
 * finally.
 */
package io.torravex.pomodoro.app.main

import android.view.View
import android.view.WindowManager
import io.torravex.framework.widget.dialog.SimpleMessageDialog
import io.torravex.pomodoro.R
import io.torravex.pomodoro.TestHost
import io.torravex.pomodoro._component.MokaPref
import io.torravex.pomodoro._component.timer.TimerState
import io.torravex.pomodoro._component.timer.TimerType
import io.torravex.pomodoro._model.domain.TimeLogType
import io.torravex.pomodoro.app.main.Steps.awaitShown
import io.torravex.pomodoro.app.main.Steps.logsOf
import io.torravex.pomodoro.app.main.Steps.pass
import io.torravex.pomodoro.app.main.Steps.press
import io.torravex.pomodoro.app.main.Steps.seed
import io.torravex.pomodoro.app.main.Steps.tap
import io.torravex.pomodoro.app.main.Steps.text
import io.torravex.pomodoro.app.pomoplayer.PomoTimePlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * After a pomodoro the pomodoro card starts the rest on the main screen; the rest controller
 * pauses, resumes and stops it, its REST row is opened and closed, and its end shows the finish
 * dialog. The automatic next pomodoro is premium: a free user with it turned on (during the trial)
 * gets the plain dialog and no pomodoro starts by itself.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = [TIMER_CLOCK])
class RestTest {

    /**
     * The first launch readies the app for the preference and seed; the second reopens it so the
     * card reads them.
     */
    private fun mainAfterAPomodoro(): MainActivity {
        Steps.launch()
        Steps.setPreference { restSecond = 90 }
        seed(TimeLogType.POMODORO, 1500, 8)
        return Steps.launch().also { main ->
            Steps.awaitEquals("1세트 1번째 뽀모 완료! 휴식을 시작해요") { main.text(R.id.textView_playDes_pomo) }
            Steps.tapPomodoroCard(main)
            // Delivers the card's command so the rest is running before the test reads the
            // service.
            TestHost.deliverServiceCommands()
            TestHost.waitUntil { logsOf(TimeLogType.REST.type).size == 1 }
        }
    }

    @Test
    fun restRunsPausesAndFinishesWithoutAutomaticPomodoroForAFreeUser() {
        val main = mainAfterAPomodoro()
        // The setting is turned on and then the trial ends, so the premium automatic pomodoro
        // meets a free user.
        MokaPref.autoPomoAfterRest = true
        Steps.trialOver()
        val service = TestHost.timerService
        assertEquals(TimerType.REST, service.timerInfo.timerType)
        // restSecond 90 gives 90_000 ms.
        assertEquals(90_000L, service.timerInfo.totalTimeInMillis)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.motionLayoutRestTimerController).visibility)
        assertEquals("휴식", main.text(R.id.textViewRestTitle))
        assertEquals("휴식하는 중", shadowOf(service).lastForegroundNotification.extras.getString("android.title"))

        pass(Duration.ofSeconds(30))
        // 90 s less 30 s leaves 01:00, or 00:59 after truncation.
        Steps.awaitCountdown("01:00") { main.text(R.id.textView_restTime) }
        main.tap(R.id.imageView_rest_play_pause)
        assertEquals(TimerState.PAUSED, service.timerInfo.timerState)
        pass(Duration.ofMinutes(2))
        main.tap(R.id.imageView_rest_play_pause)
        assertEquals(TimerState.RUNNING, service.timerInfo.timerState)
        // Pausing a rest writes no PAUSE row, unlike pausing a pomodoro.
        assertEquals(0, logsOf(TimeLogType.PAUSE.type).size)

        // 60 s were left at the pause, so 62 s after resuming passes the end; had the two paused
        // minutes counted, the rest would already have ended.
        pass(Duration.ofSeconds(62))
        val dialog = main.awaitShown<SimpleMessageDialog>()
        assertNotEquals(0L, logsOf(TimeLogType.REST.type).single().endTimeAt)
        assertEquals("바로 집중", dialog.okText)
        // Six more seconds give any automatic start time to fire, and no intent for the player may
        // have been started.
        pass(Duration.ofSeconds(6))
        assertNull(generateSequence { shadowOf(TestHost.app).nextStartedActivity }
            .firstOrNull { it.component?.className == PomoTimePlayerActivity::class.java.name })

        // Declining brings the card to the next pomodoro and hides the rest controller.
        dialog.press(R.id.buttonNegative)
        Steps.awaitEquals("1세트 2번째 뽀모를 시작해요") { main.text(R.id.textView_playDes_pomo) }
        assertEquals(View.GONE, main.findViewById<View>(R.id.motionLayoutRestTimerController).visibility)
        // The screen woken for the finish may sleep and lock again.
        val wake = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
        assertEquals(0, main.window.attributes.flags and wake)
    }

    @Test
    fun stopEndsTheRestAndRecordsIt() {
        val main = mainAfterAPomodoro()
        pass(Duration.ofSeconds(20))
        // Stop asks for confirmation; confirming returns the timer to READY and closes the REST
        // row with an end time.
        main.tap(R.id.imageView_rest_stop)
        main.awaitShown<SimpleMessageDialog>().press(R.id.buttonPositive)
        assertEquals(TimerState.READY, TestHost.timerService.timerInfo.timerState)
        TestHost.waitUntil { logsOf(TimeLogType.REST.type).single().endTimeAt != 0L }
        Steps.awaitEquals("1세트 2번째 뽀모를 시작해요") { main.text(R.id.textView_playDes_pomo) }
    }

    @Test
    fun theFlashAlarmOfARestEndsWithoutACrashOnAPhoneWithNoFlash() {
        // Uncaught exceptions from other threads are collected here, so the test can assert that
        // none occurred instead of losing them.
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            val main = mainAfterAPomodoro()
            Steps.setPreference { playerNotiType = 5 }
            // 92 s passes the 90 s rest; the 2 s after the dialog let the alarm run before the
            // check.
            pass(Duration.ofSeconds(92))
            main.awaitShown<SimpleMessageDialog>()
            pass(Duration.ofSeconds(2))
            assertEquals(emptyList<Throwable>(), crashes)
        } finally {
            // Restored in finally so a failed assertion does not leave the collector installed for
            // other tests.
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
    }
}
