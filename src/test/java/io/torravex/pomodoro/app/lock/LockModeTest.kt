/*
 * Walks a user from the main screen into the pomodoro player, turns the padlock on, starts a
 * pomodoro and then feeds the app's AccessibilityService window changes to see which apps it lets
 * stay in front. The padlock locks only once Settings.Secure lists the service as enabled; before
 * that, tapping it opens the system accessibility settings instead. The service is built by
 * Robolectric and wired by hand. The running-service list marks TimerService as foreground exactly
 * when its shadow recorded a foreground notification, and onServiceConnected is invoked by
 * reflection. Started activities are drained before the window events, so the checks read only
 * what those events caused.
 */
package io.torravex.pomodoro.app.lock

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.TextView
import io.torravex.framework.widget.dialog.SimpleMessageDialog
import io.torravex.pomodoro.R
import io.torravex.pomodoro.Steps.later
import io.torravex.pomodoro.Steps.opened
import io.torravex.pomodoro.Steps.shown
import io.torravex.pomodoro.Steps.tap
import io.torravex.pomodoro.TestHost
import io.torravex.pomodoro._component.MokaPref
import io.torravex.pomodoro._component.timer.TimerService
import io.torravex.pomodoro._model._Database
import io.torravex.pomodoro._model.domain.AllowApp
import io.torravex.pomodoro.app.SplashLayout
import io.torravex.pomodoro.app.pomoplayer.PomoTimePlayerActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The padlock of the pomodoro player, and the app's AccessibilityService sending the user back
 * from a blocked app while a pomodoro runs.
 */
@RunWith(RobolectricTestRunner::class)
class LockModeTest {

    @Test
    fun padlockLocksAndTheServiceSendsTheUserBackFromABlockedApp() {
        val main = TestHost.launch()
        tap(main.findViewById(R.id.cardView_pomo))
        val player = opened<PomoTimePlayerActivity>().get()
        tap(player.shown<SimpleMessageDialog>(), R.id.buttonPositive) // the first visit's notice
        val unlocked = player.findViewById<View>(R.id.imageView_unlocking)

        tap(unlocked)
        // Without the service enabled, the tap only sends the user to the accessibility settings
        // screen and leaves the lock off.
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(TestHost.app).nextStartedActivity.action)
        assertFalse(MokaPref.isLockPhone)

        // There the user turns the app's service on.
        Settings.Secure.putString(player.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
            ComponentName(player, AccessibilityService::class.java).flattenToString())
        later()
        tap(unlocked)
        assertTrue(MokaPref.isLockPhone)
        assertEquals(View.VISIBLE, player.findViewById<View>(R.id.imageView_locking).visibility)
        tap(player.shown<SimpleMessageDialog>(), R.id.buttonPositive)

        // Starting the pomodoro sends commands to TimerService. They are delivered here so the
        // timer is really running when the locked padlock is tapped.
        tap(player.findViewById(R.id.textView_play_button))
        TestHost.deliverServiceCommands()
        // While a pomodoro runs, the padlock refuses to unlock: the player_03 message is shown and
        // isLockPhone stays true.
        tap(player.findViewById(R.id.imageView_locking))
        val refusal = player.shown<SimpleMessageDialog>()
        assertEquals(player.getString(R.string.player_03),
            refusal.requireView().findViewById<TextView>(R.id.textView_message).text.toString())
        assertTrue(MokaPref.isLockPhone)

        // Notes is put on the allow list; the game package used below is not.
        runBlocking { _Database.getInstance(player).allowAppDao.insert(AllowApp(appName = "Notes", appPackageName = "com.example.notes")) }
        val service = Robolectric.buildService(AccessibilityService::class.java).create().get()
        // What the phone reports and does: TimerService runs in the foreground, and the system connects the service.
        shadowOf(service.getSystemService(ActivityManager::class.java)).setServices(listOf(ActivityManager.RunningServiceInfo().apply {
            this.service = ComponentName(player, TimerService::class.java)
            // True only if the timer posted a foreground notification after play, so the faked
            // list mirrors what TimerService actually did.
            foreground = shadowOf(TestHost.timerService).lastForegroundNotification != null
        }))
        // onServiceConnected is protected, so it is called through reflection, standing in for the
        // system's connect.
        AccessibilityService::class.java.getDeclaredMethod("onServiceConnected").apply { isAccessible = true }.invoke(service)
        TestHost.idle()
        // Empties the queue of started activities so the later null check sees only launches
        // caused by the allowed-app event.
        while (shadowOf(TestHost.app).nextStartedActivity != null) Unit

        service.onAccessibilityEvent(windowOf("com.example.notes"))
        // Real time passes before the looper is idled, giving any launch for the allowed app time
        // to be queued; none may appear.
        Thread.sleep(1000)
        TestHost.idle()
        assertEquals(null, shadowOf(TestHost.app).nextStartedActivity)

        service.onAccessibilityEvent(windowOf("com.example.game"))
        var back: Intent? = null
        // A window from a package not on the allow list makes the service start an activity. The
        // loop waits for it and keeps its intent.
        TestHost.waitUntil { shadowOf(TestHost.app).nextStartedActivity?.also { back = it } != null }
        assertEquals(SplashLayout::class.java.name, back!!.component!!.className)
        // The launch comes from a service context, outside any activity task, which requires
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue(back!!.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }

    private fun windowOf(packageName: String) =
        AccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED).apply { this.packageName = packageName }
}
