package io.torravex.pomodoro.app.main

import android.widget.TextView
import io.torravex.framework.widget.wheel.WheelView
import io.torravex.pomodoro.R
import io.torravex.pomodoro.TestHost
import io.torravex.pomodoro._component.MokaPref
import io.torravex.pomodoro._component.timer.TimerState
import io.torravex.pomodoro._model.domain.TimeLogType
import io.torravex.pomodoro.app.main.Steps.awaitShown
import io.torravex.pomodoro.app.main.Steps.logsOf
import io.torravex.pomodoro.app.main.Steps.open
import io.torravex.pomodoro.app.main.Steps.pass
import io.torravex.pomodoro.app.main.Steps.press
import io.torravex.pomodoro.app.main.Steps.tapPlay
import io.torravex.pomodoro.app.main.Steps.text
import io.torravex.pomodoro.app.player.FocusScoreDialog
import io.torravex.pomodoro.app.pomoplayer.finish.FinishPomoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * A pomodoro runs out, the finish screen asks for the focus score, the TimeLog is closed and the
 * main screen shows it. A free user whose trial has ended meets the score dialog, not the premium
 * auto-rest countdown, even with auto-rest turned on during the trial, and the main screen does
 * not start the rest by itself.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = [TIMER_CLOCK])
class PomodoroFinishTest {

    @Test
    fun finishRecordsTheScoreAndReturnsToTheMainScreen() {
        val main = Steps.launch()
        MokaPref.autoRestAfterPomo = true
        Steps.trialOver()
        val player = Steps.openPlayer(main)
        player.tapPlay()

        pass(Duration.ofMinutes(25).plusSeconds(2))
        val finish = open(FinishPomoActivity::class.java)
        TestHost.waitUntil { TestHost.timerService.timerInfo.timerState == TimerState.READY }

        val score = finish.awaitShown<FocusScoreDialog>()
        val subTitle = score.requireView().findViewById<TextView>(R.id.textView_sub_title)
        TestHost.waitUntil { subTitle.text == "1세트 1번째 뽀모" }
        score.requireView().findViewById<WheelView>(R.id.wheelView).selectIndex(8)
        score.press(R.id.buttonPositive)

        val shownDialogs = ShadowDialog.getShownDialogs().size
        val back = open(MainActivity::class.java)
        val row = logsOf(TimeLogType.POMODORO.type).single()
        assertNotEquals(0L, row.endTimeAt)
        assertEquals(25 * 60, row.focusTimeSecond)
        assertEquals(9, row.focusScore)
        TestHost.waitUntil { back.text(R.id.textViewFocusingTimeMinute) == "25" }
        assertEquals("9", back.text(R.id.textViewFocusingScore1))
        assertEquals("1세트 1번째 뽀모 완료! 휴식을 시작해요", back.text(R.id.textView_playDes_pomo))
        assertEquals("no loading dialog of an automatic rest", shownDialogs, ShadowDialog.getShownDialogs().size)
    }
}
