/*
 * Tests the lock's allowed-apps feature under a tall screen qualifier. install registers fake
 * packages through the package manager shadow, one without a launcher activity, and the test marks
 * the app's AccessibilityService as enabled. From the player, the allowed-apps screen must list
 * only launchable apps, filter them by search, and store an allowed package when its row is
 * tapped. A second tap on the same row removes it. Once a pomodoro runs, the player's
 * start-allowed-app dialog lists the allowed app and launches its activity.
 */
package io.torravex.pomodoro.app.lock

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.torravex.framework.widget.dialog.SimpleMessageDialog
import io.torravex.pomodoro.R
import io.torravex.pomodoro.Steps.later
import io.torravex.pomodoro.Steps.opened
import io.torravex.pomodoro.Steps.shown
import io.torravex.pomodoro.Steps.tap
import io.torravex.pomodoro.TestHost
import io.torravex.pomodoro._model._Database
import io.torravex.pomodoro.app.pomoplayer.PomoTimePlayerActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * From the locked pomodoro player, the allowed-apps screen lists the installed apps, finds
 * one by search, allows and un-allows apps; during the lock the allowed app is launched from the
 * player.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AllowAppTest {

    @Test
    fun appsAreAllowedAndUnallowedAndAnAllowedOneIsLaunchedDuringTheLock() {
        // Two launchable apps, which are the ones expected in the list.
        install("com.example.notes", "Notes")
        install("com.example.game", "Game")
        // No launcher activity, so the list must leave it out.
        install("com.example.helper", "Helper", launcher = false)
        // Lists the app's AccessibilityService in the secure settings, so the lock flow sees it as
        // enabled.
        Settings.Secure.putString(TestHost.app.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
            ComponentName(TestHost.app, AccessibilityService::class.java).flattenToString())
        val main = TestHost.launch()
        tap(main.findViewById(R.id.cardView_pomo))
        val playerScreen = opened<PomoTimePlayerActivity>()
        val player = playerScreen.get()
        // Dismisses the notice shown on the player's first visit, which would otherwise cover the
        // controls.
        tap(player.shown<SimpleMessageDialog>(), R.id.buttonPositive) // the first visit's notice
        tap(player.findViewById(R.id.imageView_unlocking))
        tap(player.findViewById(R.id.textView_allowApp))
        // The player is paused so the allowed-apps screen opens above it; it is resumed later.
        playerScreen.pause()
        val screen = opened<AllowAppSettingLayout>().get()
        val all = screen.findViewById<RecyclerView>(R.id.recyclerViewAll)
        val allowed = screen.findViewById<RecyclerView>(R.id.recyclerViewAllowed)
        TestHost.waitUntil { names(all).containsAll(listOf("Game", "Notes")) }
        assertTrue("an app with no launcher activity is not listed", "Helper" !in names(all))

        // Typing Not filters the list down to Notes.
        screen.findViewById<EditText>(R.id.editText).setText("Not")
        TestHost.idle()
        assertEquals(listOf("Notes"), names(all))
        tap(row(all, "Notes"))
        // Clearing the search brings the full list back.
        screen.findViewById<EditText>(R.id.editText).setText("")
        TestHost.idle()
        tap(row(all, "Game"))
        // stored sorts by package name, independent of the order the apps were allowed.
        TestHost.waitUntil { stored() == listOf("com.example.game", "com.example.notes") }
        // The allowed list keeps the order the apps were allowed in, Notes first.
        assertEquals(listOf("Notes", "Game"), names(allowed))

        // Tapping an allowed app's row again removes it.
        tap(row(all, "Game"))
        assertEquals(listOf("Notes"), names(allowed))
        TestHost.waitUntil { stored() == listOf("com.example.notes") }

        playerScreen.resume()
        tap(player.findViewById(R.id.textView_play_button))
        // Delivers the commands the player sent to the timer service, so the pomodoro is running
        // before the next check.
        TestHost.deliverServiceCommands()
        // The start-allowed-app link is shown while the lock is on.
        assertEquals(View.VISIBLE, player.findViewById<View>(R.id.textView_startAllowApp).visibility)
        tap(player.findViewById(R.id.textView_startAllowApp))
        val dialog = player.shown<StartAllowAppsDialog>()
        later()
        val apps = dialog.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        TestHost.waitUntil { names(apps) == listOf("Notes") }
        tap(row(apps, "Notes"))
        // Launches the Main activity that install registered for Notes.
        val launched = shadowOf(TestHost.app).nextStartedActivity
        assertEquals(ComponentName("com.example.notes", "com.example.notes.Main"), launched.component)
    }

    /** An installed app, with a launcher activity unless told otherwise, as the phone's package manager knows it. */
    private fun install(packageName: String, label: String, launcher: Boolean = true) {
        // The shadow manager is the one the app queries through packageManager.
        val packages = shadowOf(TestHost.app.packageManager)
        packages.installPackage(PackageInfo().apply {
            this.packageName = packageName
            applicationInfo = ApplicationInfo().apply { this.packageName = packageName; nonLocalizedLabel = label }
        })
        // Without a launcher activity, the package is installed but cannot be launched.
        if (!launcher) return
        val activity = ComponentName(packageName, "$packageName.Main")
        packages.addActivityIfNotPresent(activity)
        // MAIN plus LAUNCHER is the filter that a home-screen query matches.
        packages.addIntentFilterForActivity(activity, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    /** The names the list shows, each row scrolled into view as a user would. */
    private fun names(list: RecyclerView) = (0 until list.adapter!!.itemCount).map {
        row(list, it).findViewById<TextView>(R.id.textViewName).text.toString()
    }

    /**
     * Scrolls first, so the row at position is laid out and has a view holder; the message reports
     * the list height if it is not.
     */
    private fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        TestHost.idle()
        return checkNotNull(list.findViewHolderForAdapterPosition(position)) { "row $position not laid out, list height ${list.height}" }.itemView
    }

    /**
     * An unknown name gives index -1, and the lookup then fails on the missing row.
     */
    private fun row(list: RecyclerView, name: String) = row(list, names(list).indexOf(name))

    private fun stored() = runBlocking { _Database.getInstance(TestHost.app).allowAppDao.getAll() }.map { it.appPackageName }.sorted()
}
