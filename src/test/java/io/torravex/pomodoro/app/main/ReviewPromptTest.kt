/*
 * Checks the prompt when the rest after the day's 9th pomodoro starts. Nine seeded pomodoros put
 * the card at set 3's first rest, and tapping the card asks for a store review and saves the asked
 * flag in the user's preference. Deleting the REST row and reopening brings back the same card. On
 * that second tap no dialog appears, and for the free user one more AdDialogFragment is added.
 */
package io.torravex.pomodoro.app.main

import android.content.Intent
import io.torravex.framework.widget.dialog.SimpleMessageDialog
import io.torravex.pomodoro.R
import io.torravex.pomodoro.TestHost
import io.torravex.pomodoro._component.AuthManager
import io.torravex.pomodoro._model.domain.TimeLogType
import io.torravex.pomodoro.app.ad.AdDialogFragment
import io.torravex.pomodoro.app.main.Steps.awaitShown
import io.torravex.pomodoro.app.main.Steps.logsOf
import io.torravex.pomodoro.app.main.Steps.pass
import io.torravex.pomodoro.app.main.Steps.press
import io.torravex.pomodoro.app.main.Steps.seed
import io.torravex.pomodoro.app.main.Steps.shown
import io.torravex.pomodoro.app.main.Steps.text
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The rest after the day's 9th pomodoro asks once for a store review; later a free user gets the interstitial instead. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = [TIMER_CLOCK])
class ReviewPromptTest {

    /**
     * Relaunches so the card reads the rows again; the card text places the 9th pomodoro in set 3.
     */
    private fun mainAfterTheNinthPomodoro(): MainActivity = Steps.launch().also { main ->
        Steps.awaitEquals("3세트 1번째 뽀모 완료! 휴식을 시작해요") { main.text(R.id.textView_playDes_pomo) }
    }

    /**
     * Counts ad fragments so the test compares before and after rather than an absolute number.
     */
    private fun MainActivity.ads() = supportFragmentManager.fragments.count { it is AdDialogFragment }

    @Test
    fun askedOnceAfterTheNinthPomodoro() {
        Steps.launch()
        // Ending the trial first makes the second visit meet a free user.
        Steps.trialOver()
        repeat(9) { seed(TimeLogType.POMODORO, 1500, 8) }

        val main = mainAfterTheNinthPomodoro()
        Steps.tapPomodoroCard(main)
        val ask = main.awaitShown<SimpleMessageDialog>()
        assertEquals("리뷰 남기기", ask.okText)
        // Waits until the flag is stored in the user row before pressing, so the second visit
        // reads it as already asked.
        TestHost.waitUntil { runBlocking { Steps.db.userDao.getById(AuthManager.currentUid.toInt()) }!!.parsePreference().isShowProposeReview }
        ask.press(R.id.buttonPositive)
        // Confirming starts an ACTION_VIEW intent for the app's store page.
        val store = shadowOf(TestHost.app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=io.torravex.pomodoro", store.dataString)

        TestHost.waitUntil { logsOf(TimeLogType.REST.type).size == 1 }
        val rest = logsOf(TimeLogType.REST.type).single()
        // Removing the REST row puts the card back at the rest due after the 9th pomodoro.
        runBlocking { Steps.db.timeLogDao.delete(rest.id) }
        val again = mainAfterTheNinthPomodoro()
        val ads = again.ads()
        Steps.tapPomodoroCard(again)
        // The 300 ms give a late dialog or ad time to appear before the checks.
        pass(Duration.ofMillis(300))
        assertNull(again.shown<SimpleMessageDialog>())
        assertEquals(ads + 1, again.ads())
    }
}
