package io.torravex.pomodoro.app.premium

import android.view.View
import io.torravex.framework.util.DateUtil
import io.torravex.framework.widget.dialog.SimpleMessageDialog
import io.torravex.pomodoro.R
import io.torravex.pomodoro._component.MokaPref
import io.torravex.pomodoro.await
import io.torravex.pomodoro.click
import io.torravex.pomodoro.dialog
import io.torravex.pomodoro.launchMain
import io.torravex.pomodoro.started
import io.torravex.pomodoro.text
import moka.land.adhelper.RewardedAdHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FreeTrialTest {

    /** For this test only: a rewarded ad that loads and is watched to the end. */
    private val watchedAd = object : RewardedAdHelper.Source {
        override fun load(callback: (Boolean) -> Unit) = callback(true)
        override fun show(onReward: () -> Unit) = onReward()
    }

    /** The free trial (and the premium screen's trial state): 24 hours on the first run, 4 more after a rewarded ad. */
    @Test
    fun firstRunGivesADayAndARewardedAdFourHoursMore() {
        RewardedAdHelper.source = watchedAd
        val mainController = launchMain()
        val main = mainController.get()
        val welcome = main.dialog<SimpleMessageDialog>()
        assertTrue(welcome.text(R.id.textView_message).contains("환영해요"))

        val before = DateUtil.getTimestampInSecond()
        welcome.click(R.id.buttonNegative)
        assertFalse(MokaPref.isFirstRun)
        val trialEnd = MokaPref.freeTrialTimestampSec
        assertTrue(trialEnd - before in 86400..86402)

        val premiumController = started(PremiumLayout::class.java)
        val premium = premiumController.get()
        val countdown = "${premium.getString(R.string.premium_18)}  :  "
        assertEquals(View.INVISIBLE, premium.findViewById<View>(R.id.textView_premiumUser).visibility)
        // Opened within the same second, it shows 24 h 0 m until the countdown's first tick.
        await { premium.text(R.id.textView_freeTrialLimitTime).startsWith("${countdown}23${premium.getString(R.string.hour_short)} 59") }

        val watch = premium.findViewById<View>(R.id.textView_freeTrial)
        await { watch.isEnabled }
        watch.performClick()
        premium.dialog<SimpleMessageDialog>().click(R.id.buttonPositive)
        assertEquals(trialEnd + 4 * 3600, MokaPref.freeTrialTimestampSec)

        // The ad covered the screens; they show the new end when they come back.
        premiumController.pause().resume()
        await { premium.text(R.id.textView_freeTrialLimitTime).startsWith("${countdown}27${premium.getString(R.string.hour_short)} 59") }
        mainController.pause().resume()
        await { main.text(R.id.textView_freeTrialLimitTime).startsWith("${main.getString(R.string.drawer_menu_06)}  :  27h 59m") }
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.group_freeTrial).visibility)
    }
}
