package io.torravex.pomodoro.app.main

import android.widget.TextView
import io.torravex.framework.widget.dialog.SimpleMessageDialog
import io.torravex.framework.widget.wheel.WheelView
import io.torravex.pomodoro.R
import io.torravex.pomodoro.TestHost
import io.torravex.pomodoro._component.timer.TimerState
import io.torravex.pomodoro._model.domain.TimeLogType
import io.torravex.pomodoro.app.main.Steps.awaitShown
import io.torravex.pomodoro.app.main.Steps.logsOf
import io.torravex.pomodoro.app.main.Steps.open
import io.torravex.pomodoro.app.main.Steps.pass
import io.torravex.pomodoro.app.main.Steps.seed
import io.torravex.pomodoro.app.main.Steps.press
import io.torravex.pomodoro.app.main.Steps.tapPlay
import io.torravex.pomodoro.app.player.FocusScoreDialog
import io.torravex.pomodoro.app.pomoplayer.PomoTimePlayerActivity
import io.torravex.pomodoro.app.pomoplayer.finish.FinishPomoActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * Two pomodoros and two rests in one day: each finish closes its own session's row (the second
 * pomodoro and the second rest too, not the day's first rows again). The second pomodoro is started
 * from the rest's finish dialog ("바로 집중"), which opens the player and starts it by itself.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = [TIMER_CLOCK])
class PomodoroDayTest {

    /** Lets the running pomodoro run out and rates it on the finish screen; returns the main screen it goes back to. */
    private fun finishPomodoro(score: Int, pomo: String): MainActivity {
        pass(Duration.ofMinutes(25).plusSeconds(2))
        val dialog = open(FinishPomoActivity::class.java).awaitShown<FocusScoreDialog>()
        Steps.awaitEquals(pomo) { dialog.requireView().findViewById<TextView>(R.id.textView_sub_title).text.toString() }
        dialog.requireView().findViewById<WheelView>(R.id.wheelView).selectIndex(score - 1)
        dialog.press(R.id.buttonPositive)
        return open(MainActivity::class.java)
    }

    /** Starts the due rest from the pomodoro card and lets it run out; returns its finish dialog once [next] is due. */
    private fun rest(main: MainActivity, next: String): SimpleMessageDialog {
        Steps.tapPomodoroCard(main)
        TestHost.deliverServiceCommands()
        pass(Duration.ofSeconds(62))
        Steps.awaitEquals(next) { main.findViewById<TextView>(R.id.textView_playDes_pomo).text.toString() }
        return main.awaitShown()
    }

    @Test
    fun eachFinishClosesItsOwnSession() {
        val first = Steps.launch()
        Steps.setPreference { restSecond = 60 }
        Steps.openPlayer(first).tapPlay()
        val afterFirst = finishPomodoro(9, "1세트 1번째 뽀모")

        rest(afterFirst, "1세트 2번째 뽀모를 시작해요").press(R.id.buttonPositive)
        pass(Duration.ofSeconds(1))
        open(PomoTimePlayerActivity::class.java)
        TestHost.deliverServiceCommands()
        assertEquals(TimerState.RUNNING, TestHost.timerService.timerInfo.timerState)
        val afterSecond = finishPomodoro(6, "1세트 2번째 뽀모")
        rest(afterSecond, "1세트 3번째 뽀모를 시작해요").press(R.id.buttonNegative)

        val pomodoros = logsOf(TimeLogType.POMODORO.type)
        assertEquals(listOf(9, 6), pomodoros.map { it.focusScore })
        assertEquals(listOf(1500, 1500), pomodoros.map { it.focusTimeSecond })
        val sessions = (pomodoros + logsOf(TimeLogType.REST.type)).sortedBy { it.id }
        assertEquals(listOf(1, 3, 1, 3), sessions.map { it.type })
        sessions.forEach { assertTrue("row ${it.id} of type ${it.type} is closed", it.endTimeAt >= it.startTimeAt && it.endTimeAt != 0L) }
    }

    @Test
    fun aDeletedPomodoroIsNotCountedAtTheFinish() {
        Steps.launch()
        seed(TimeLogType.POMODORO, 1500, 8)
        runBlocking { Steps.db.timeLogDao.update(logsOf(TimeLogType.POMODORO.type).single().copy(archived = true)) }
        Steps.openPlayer(Steps.launch()).tapPlay()
        finishPomodoro(7, "1세트 1번째 뽀모")
    }
}
