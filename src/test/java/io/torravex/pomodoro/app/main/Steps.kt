package io.torravex.pomodoro.app.main

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import io.torravex.framework.util.DateUtil
import io.torravex.framework.widget.dialog.SimpleMessageDialog
import io.torravex.pomodoro.R
import io.torravex.pomodoro.TestHost
import io.torravex.pomodoro._component.AuthManager
import io.torravex.pomodoro._component.MokaPref
import io.torravex.pomodoro._component.timer.TimerState
import io.torravex.pomodoro._model._Database
import io.torravex.pomodoro._model.domain.Preference
import io.torravex.pomodoro._model.domain.TimeLog
import io.torravex.pomodoro._model.domain.TimeLogType
import io.torravex.pomodoro.app.SplashLayout
import io.torravex.pomodoro.app.pomoplayer.PomoTimePlayerActivity
import io.torravex.pomodoro.app.pomoplayer.PomoTimePlayerFragment
import kotlinx.coroutines.runBlocking
import moka.land.dialog._BaseDialog
import org.junit.Assert
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * What a user does on the main screen and in the pomodoro player, for the tests. The timer's
 * clock (TimerInfo reads System.currentTimeMillis) runs on Robolectric's clock in the classes that
 * carry @Config(instrumentedPackages = [TIMER_CLOCK]), so [pass] lets a pomodoro's minutes go by.
 */
const val TIMER_CLOCK = "io.torravex.pomodoro._component.timer.TimerInfo"

object Steps {
    val db get() = _Database.getInstance(TestHost.app)

    /** The signed-in user's TimeLog rows, oldest first. */
    fun logs(): List<TimeLog> = runBlocking { db.timeLogDao.findByUserId(AuthManager.currentUid) }.sortedBy { it.id }

    fun logsOf(type: Int) = logs().filter { it.type == type }

    /**
     * Lets time pass on Robolectric's clock, runs what falls due on the main looper, and waits for a
     * running timer's thread (which ticks every 10 ms of real time) to have read the new time.
     */
    fun pass(duration: Duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration)
        val now = SystemClock.uptimeMillis()
        TestHost.waitUntil { TestHost.timerService.timerInfo.run { timerState != TimerState.RUNNING || previousTimeInMillis >= now } }
    }

    /** Waits until [actual] gives [expected], then checks it (so a failure shows what came instead). */
    fun <T> awaitEquals(expected: T, actual: () -> T) {
        runCatching { TestHost.waitUntil { actual() == expected } }
        Assert.assertEquals(expected, actual())
    }

    /**
     * Waits until a "MM:SS" countdown shows [expected]. UI frames nudge Robolectric's clock by a few
     * milliseconds, and the countdown truncates, so a second less passes too.
     */
    fun awaitCountdown(expected: String, actual: () -> String) {
        val (m, s) = expected.split(":").map { it.toInt() }
        val early = (m * 60 + s - 1).let { String.format("%02d:%02d", it / 60, it % 60) }
        runCatching { TestHost.waitUntil { actual() == expected || actual() == early } }
        Assert.assertTrue("$expected but was ${actual()}", actual() == expected || actual() == early)
    }

    fun tap(view: View) {
        view.performClick()
        TestHost.idle()
    }

    fun Activity.tap(id: Int) = tap(findViewById<View>(id))

    fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The texts of the shown views with [id] under [root], once the screen has drawn its lists. */
    fun Activity.texts(id: Int, root: View = window.decorView): List<String> {
        pass(Duration.ofMillis(100))
        fun walk(v: View): List<String> = when {
            !v.isShown -> emptyList()
            v.id == id && v is TextView -> listOf(v.text.toString())
            v is ViewGroup -> (0 until v.childCount).flatMap { walk(v.getChildAt(it)) }
            else -> emptyList()
        }
        return walk(root)
    }

    inline fun <reified T : Fragment> FragmentActivity.shown(): T? =
        supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull { it.isAdded }

    inline fun <reified T : Fragment> FragmentActivity.awaitShown(): T {
        TestHost.waitUntil { shown<T>() != null }
        return shown()!!
    }

    fun _BaseDialog.press(button: Int) = tap(requireView().findViewById<View>(button))

    /** The next intent the app started for an activity of [cls]. */
    fun started(cls: Class<*>): Intent {
        var intent: Intent? = null
        TestHost.waitUntil {
            generateSequence { shadowOf(TestHost.app).nextStartedActivity }
                .firstOrNull { it.component?.className == cls.name }?.also { intent = it } != null
        }
        return intent!!
    }

    private val screens = mutableListOf<ActivityController<out Activity>>()

    /**
     * Builds the next activity of [cls] the app started, as the phone would open it: the screen it
     * covers is stopped, and an intent that clears the task destroys the screens before it.
     */
    fun <T : Activity> open(cls: Class<T>): T {
        val intent = started(cls)
        screens.lastOrNull()?.pause()?.stop()
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) closeAll()
        return Robolectric.buildActivity(cls, intent).setup().also { screens += it }.get().also { TestHost.idle() }
    }

    private fun closeAll() {
        screens.forEach { it.destroy() }
        screens.clear()
    }

    val today get() = DateUtil.todayInt_bySetting_yyyyMMdd

    /** Writes a finished session (or with [open] a running one) as the app would have, ending [minutesAgo]; rests and pauses hold no focus time. */
    fun seed(type: TimeLogType, seconds: Int = 0, score: Int = 0, open: Boolean = false, date: Int = today, minutesAgo: Int = 1) = runBlocking {
        val end = DateUtil.getTimestampInSecond() - minutesAgo * 60
        db.timeLogDao.insert(TimeLog(type = type.type, date = date, startTimeAt = end - seconds, startTimeString = "09:00",
            endTimeAt = if (open) 0 else end, endTimeString = if (open) "" else "09:25", focusTimeSecond = if (type == TimeLogType.REST || type == TimeLogType.PAUSE) 0 else seconds, focusScore = score))
    }

    /**
     * Starts the app from its launcher as TestHost.launch() does, keeping the screens' lifecycles, and
     * closes the first-run welcome, which begins the one-day trial. Called again, the user reopens the app.
     */
    fun launch(): MainActivity {
        if (screens.any { it.get().application !== TestHost.app }) screens.clear()
        screens.lastOrNull()?.pause()?.stop()
        closeAll()
        TestHost.createTimerService()
        Robolectric.buildActivity(SplashLayout::class.java).setup()
        return open(MainActivity::class.java).also { it.shown<SimpleMessageDialog>()?.press(R.id.buttonPositive) }
    }

    /** The one-day trial is over: from here the premium checks meet a free user. */
    fun trialOver() {
        MokaPref.freeTrialTimestampSec = DateUtil.getTimestampInSecond() - 1
    }

    /** Saves a change of the user's preference as the settings screens do. */
    fun setPreference(change: Preference.() -> Unit) = runBlocking {
        AuthManager.currentUser.let { it.savePreference(db.userDao, it.parsePreference().apply(change)) }
    }

    /** The pomodoro card is the active one by default: tapping it opens the player, or starts/stops a due rest. */
    fun tapPomodoroCard(main: MainActivity) = main.tap(R.id.cardView_pomo)

    /** Opens the pomodoro player from the main screen and closes its one-time guide. */
    fun openPlayer(main: MainActivity): PomoTimePlayerActivity {
        val firstVisit = AuthManager.currentUser.parsePreference().isFirstPlayer
        tapPomodoroCard(main)
        return open(PomoTimePlayerActivity::class.java).also {
            if (firstVisit) it.awaitShown<SimpleMessageDialog>().press(R.id.buttonPositive)
        }
    }

    val PomoTimePlayerActivity.fragment get() = shown<PomoTimePlayerFragment>()!!

    /** Taps the player's start/pause/resume button and hands what it asked of TimerService over to it. */
    fun PomoTimePlayerActivity.tapPlay() {
        tap(R.id.textView_play_button)
        TestHost.deliverServiceCommands()
    }
}
