/*
 * Checks where ads show for a free user and where a trial hides them. The first player is opened
 * from an intent captured with nextStarted, and a banner is expected in its ad frame. A finished
 * pomodoro is then inserted, so the next tap starts a rest, which brings up the ad dialog and the
 * premium screen. Answering the welcome dialog turns on the trial, and a second player built from
 * the same intent must show no banner.
 */
package io.torravex.pomodoro.app.ad

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import io.torravex.framework.util.DateUtil
import io.torravex.framework.util.MocaUtil
import io.torravex.framework.widget.dialog.SimpleMessageDialog
import io.torravex.pomodoro.R
import io.torravex.pomodoro._model._Database
import io.torravex.pomodoro._model.domain.TimeLog
import io.torravex.pomodoro._model.domain.TimeLogType
import io.torravex.pomodoro.app.pomoplayer.PomoTimePlayerActivity
import io.torravex.pomodoro.app.premium.PremiumLayout
import io.torravex.pomodoro.await
import io.torravex.pomodoro.click
import io.torravex.pomodoro.dialog
import io.torravex.pomodoro.launchMain
import io.torravex.pomodoro.nextStarted
import io.torravex.pomodoro.started
import io.torravex.pomodoro.text
import kotlinx.coroutines.runBlocking
import moka.land.adhelper.BannerAdView
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdTest {

    /**
     * Looks only at direct children of the ad frame.
     */
    private fun ViewGroup.hasBanner() = (0 until childCount).any { getChildAt(it) is BannerAdView }

    /** A free user meets the player's banner and the interstitial at rest start; a trial user neither. */
    @Test
    fun adsShowOnlyWhereIsShowAdAllows() {
        val mainController = launchMain()
        val main = mainController.get()
        // A fresh install is a free user, so ads are allowed.
        assertTrue(MocaUtil.isShowAd())

        main.findViewById<View>(R.id.cardView_pomo).performClick()
        // Captures the intent the main screen sent, so both players below are built as the app
        // would start them.
        val playerIntent = nextStarted { it.component?.className == PomoTimePlayerActivity::class.java.name }
        val player = Robolectric.buildActivity(PomoTimePlayerActivity::class.java, playerIntent).setup()
        await { player.get().findViewById<ViewGroup>(R.id.frameLayout_ad).hasBanner() }
        // Destroyed, so the later trial player is the only one whose ad frame is checked.
        player.pause().stop().destroy()

        // A pomodoro finished today: the play button now starts the rest.
        runBlocking {
            val now = DateUtil.getTimestampInSecond()
            // Dated by the setting-based today, the same day the main screen uses to decide that
            // the play card starts a rest.
            _Database.getInstance(main).timeLogDao.insert(TimeLog(type = TimeLogType.POMODORO.type, date = DateUtil.todayInt_bySetting_yyyyMMdd,
                startTimeAt = now - 1500, endTimeAt = now, focusTimeSecond = 1500))
        }
        // Captured before the pause and resume, so the wait below can see the description change
        // after the reload.
        val description = main.text(R.id.textView_playDes_pomo)
        mainController.pause().resume()
        await { main.text(R.id.textView_playDes_pomo) != description }
        main.findViewById<View>(R.id.cardView_pomo).performClick()
        // Accepting the interstitial's dialog is expected to open the premium screen.
        main.dialog<AdDialogFragment>().click(R.id.buttonPositive)
        started(PremiumLayout::class.java)

        // The first-run dialog answered: a day's trial, and the player shows no banner.
        main.supportFragmentManager.fragments.filterIsInstance<SimpleMessageDialog>()
            .single { it.text(R.id.textView_message).contains("환영해요") }.click(R.id.buttonPositive)
        assertFalse(MocaUtil.isShowAd())
        val trialPlayer = Robolectric.buildActivity(PomoTimePlayerActivity::class.java, playerIntent).setup().get()
        // Gives the player a second of main-looper time, so a banner that was going to load would
        // have done so.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(trialPlayer.findViewById<ViewGroup>(R.id.frameLayout_ad).hasBanner())
    }
}
