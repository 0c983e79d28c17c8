/*
 * Tests the main screen's drawer. They cover the trial countdown and its switch to the
 * please-premium group, the trial granted by the welcome dialog, and the shortcuts. Each shortcut
 * either opens a screen, starts a market link or shows a message dialog. The assertions compare
 * the exact strings and visibility the drawer shows.
 */
package io.torravex.pomodoro.app.drawer

import android.os.Looper
import android.view.View
import android.widget.TextView
import io.torravex.auth.layout.sign.AccountIntroLayout
import io.torravex.framework.util.DateUtil
import io.torravex.framework.widget.dialog.SimpleMessageDialog
import io.torravex.pomodoro.R
import io.torravex.pomodoro.TestHost
import io.torravex.pomodoro._component.MokaPref
import io.torravex.pomodoro.app.premium.PremiumLayout
import io.torravex.pomodoro.app.setting.CommunicationListActivity
import io.torravex.pomodoro.app.setting.SettingLayout
import io.torravex.pomodoro.app.setting.opened
import io.torravex.pomodoro.app.setting.startedIntent
import io.torravex.pomodoro.app.setting.tap
import io.torravex.pomodoro.click
import io.torravex.pomodoro.dialog
import io.torravex.pomodoro.launchMain
import io.torravex.pomodoro.text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The drawer of the main screen. */
@RunWith(RobolectricTestRunner::class)
class DrawerTest {

    @Test
    fun trialCountsDownToThePleasePremiumGroupBesideTheGuestProfile() {
        // Not a first run, so no welcome dialog is shown and the preset trial end applies.
        MokaPref.isFirstRun = false
        // The trial ends five hours from now.
        MokaPref.freeTrialTimestampSec = DateUtil.getTimestampInSecond() + 5 * 3600
        val main = TestHost.launch()
        fun shown(id: Int) = main.findViewById<View>(id).visibility == View.VISIBLE
        fun text(id: Int) = main.findViewById<TextView>(id).text.toString()

        // During the trial, only the trial group is visible.
        assertEquals(listOf(true, false, false), listOf(R.id.group_freeTrial, R.id.group_pleasePremium, R.id.group_premium).map { shown(it) })
        // A little time has already passed, so the countdown reads 4h and some minutes.
        assertTrue(text(R.id.textView_freeTrialLimitTime), text(R.id.textView_freeTrialLimitTime).matches(Regex("무료 체험 남은 시간  :  4h \\d+m \\d+s")))
        assertEquals("게스트" to "로그인하고 기록을 백업하세요", text(R.id.textView_profileLabel) to text(R.id.textView_profile))
        // The guest label uses the black_09 color.
        assertEquals(main.getColor(R.color.black_09), main.findViewById<TextView>(R.id.textView_profileLabel).currentTextColor)

        // Moves the looper clock five hours on, past the trial end, so the drawer updates to the
        // expired state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(5))
        assertEquals(listOf(false, true), listOf(R.id.group_freeTrial, R.id.group_pleasePremium).map { shown(it) })
        // An expired trial shows a dash instead of a time.
        assertEquals("무료 체험 남은 시간  :  -", text(R.id.textView_freeTrialLimitTime))
    }

    @Test
    fun theTrialTheWelcomeGrantsShowsAtOnce() {
        // A first run, so the welcome dialog is waiting.
        val main = launchMain().get()
        val welcome = main.dialog<SimpleMessageDialog>()
        // Before the welcome is answered there is no trial, so please-premium is shown.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.group_pleasePremium).visibility)
        welcome.click(R.id.buttonPositive)
        assertEquals(listOf(true, false), listOf(R.id.group_freeTrial, R.id.group_pleasePremium).map { main.findViewById<View>(it).visibility == View.VISIBLE })
        val limit = main.text(R.id.textView_freeTrialLimitTime)
        // The countdown shows the full 24 hours, or one second under if a second has ticked.
        assertTrue(limit, limit.matches(Regex("무료 체험 남은 시간  :  (24h 0m 0s|23h 59m \\d+s)")))
    }

    @Test
    fun shortcutsOpenTheirScreensAndLinks() {
        val main = TestHost.launch()
        // Taps the view and expects the activity of clazz to be opened.
        fun tapOpens(id: Int, clazz: Class<out android.app.Activity>) {
            main.findViewById<View>(id).tap()
            main.opened(clazz)
        }
        tapOpens(R.id.view_touchSetting, SettingLayout::class.java)
        tapOpens(R.id.view_touchCommunication, CommunicationListActivity::class.java)
        tapOpens(R.id.view_touchPleasePremium, PremiumLayout::class.java)
        tapOpens(R.id.viewArea_profile, AccountIntroLayout::class.java)

        // These shortcuts start an intent that carries a market link rather than opening a screen.
        main.findViewById<View>(R.id.view_alarmClick).tap()
        assertEquals("market://details?id=com.example.alarmapp", main.startedIntent()!!.dataString)
        main.findViewById<View>(R.id.view_diaryClick).tap()
        assertEquals("market://details?id=com.example.diaryapp", main.startedIntent()!!.dataString)

        main.findViewById<View>(R.id.textView_whatThePomo).tap()
        // Reads every open message dialog, since the explanation is matched by the start of its
        // text.
        val messages = main.supportFragmentManager.fragments.filterIsInstance<SimpleMessageDialog>()
            .map { it.requireView().findViewById<TextView>(R.id.textView_message).text.toString() }
        assertTrue(messages.toString(), messages.any { it.startsWith("뽀모도로란?") })
    }
}
