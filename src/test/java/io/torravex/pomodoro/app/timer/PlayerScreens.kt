/*
 * Base class for the stopwatch and timer tests. Before each test the time_logs and timer tables
 * are emptied, and the helpers act as a user would, waiting on the looper instead of sleeping.
 * Robolectric does not create the screens the app starts, so open takes the next started intent
 * for a class and builds that activity from it.
 */
package io.torravex.pomodoro.app.timer

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import io.torravex.pomodoro.R
import io.torravex.pomodoro.ServerTest
import io.torravex.pomodoro.TestHost
import io.torravex.pomodoro._model._Database
import io.torravex.pomodoro.app.main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** What a user does on the stopwatch and timer screens, shared by their tests. */
abstract class PlayerScreens : ServerTest() {
    val db get() = _Database.getInstance(TestHost.app)

    @Before
    fun clearLogsAndTimers() = runBlocking(Dispatchers.IO) {
        // Emptying both tables keeps rows from an earlier test out of the day totals and the list
        // checks.
        db.openHelper.writableDatabase.run { execSQL("DELETE FROM time_logs"); execSQL("DELETE FROM timer") }
    }

    fun tap(view: View) {
        // Fails at once when the view has no click listener, rather than later while waiting for a
        // change that never comes.
        assertTrue(view.performClick())
        TestHost.idle()
    }

    /** Runs the main looper, letting Robolectric's clock pass as well, until the condition holds. */
    fun until(condition: () -> Boolean) = TestHost.waitUntil {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        condition()
    }

    /** Taps a main-screen card (the first tap only makes it the active one) until it opens its screen. */
    fun <T : Activity> openFromMain(cardId: Int, screen: Class<T>, main: MainActivity = TestHost.launch()): T {
        until { main.findViewById<TextView>(R.id.textView_state).text.isNotEmpty() } // the day is loaded
        val card = main.findViewById<View>(cardId)
        tap(card)
        // The first tap may only select the card, so a second tap is sent only when no intent for
        // the screen was started.
        if (started(screen) == null) tap(card)
        return open(screen)
    }

    fun <T : Activity> open(screen: Class<T>, intent: Intent? = null): T {
        var next = intent
        // A given intent is used as it is; otherwise the loop keeps looking for one started for
        // this screen.
        until { next != null || started(screen)?.also { next = it } != null }
        // until { true } runs one round of the looper, so the new screen settles before it is
        // returned.
        return Robolectric.buildActivity(screen, next).setup().get().also { until { true } }
    }

    fun reopenedMain(): MainActivity = open(MainActivity::class.java)

    /**
     * Takes started intents off the queue until one names the screen; intents for other screens
     * are dropped, and null means none is left.
     */
    private fun started(screen: Class<*>): Intent? {
        while (true) {
            val intent = shadowOf(TestHost.app).nextStartedActivity ?: return null
            if (intent.component?.className == screen.name) return intent
        }
    }

    inline fun <reified T : DialogFragment> FragmentActivity.dialog(): T =
        supportFragmentManager.fragments.filterIsInstance<T>().last { it.isAdded }

    fun DialogFragment.button(id: Int): View = requireView().findViewById(id)

    /**
     * Visibility is not checked, so texts of hidden views count too.
     */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun texts(activity: Activity) = texts(activity.window.decorView)
}
