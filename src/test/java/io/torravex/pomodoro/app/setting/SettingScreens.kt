package io.torravex.pomodoro.app.setting

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import io.torravex.pomodoro.R
import io.torravex.pomodoro.TestHost
import io.torravex.pomodoro._component.AuthManager
import io.torravex.pomodoro._model._Database
import io.torravex.pomodoro._model.domain.Preference
import kotlinx.coroutines.runBlocking
import moka.land.dialog._BaseDialog
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** What a user sees and taps on the settings screens, for the tests. */

/** Lets the main looper run its due work and the frames (layout) after it. */
fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

fun View.tap() {
    performClick()
    frame()
}

/** Runs the main looper, as time goes by, until the condition holds. */
fun until(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < deadline) { "timed out waiting" }
        Thread.sleep(10)
        frame()
    }
}

/** This view and all views under it. */
fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

/** The texts shown under this view. */
fun View.texts(): List<String> = when {
    !isShown -> emptyList()
    this is TextView -> listOf(text.toString())
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

/** The activity the app started last from this one, created as Android would. */
fun <T : Activity> Activity.opened(clazz: Class<T>): T {
    val intent = shadowOf(this).nextStartedActivity
    check(intent?.component?.className == clazz.name) { "started $intent, not ${clazz.simpleName}" }
    return Robolectric.buildActivity(clazz, intent).setup().get().also { frame() }
}

fun Activity.startedIntent(): Intent? = shadowOf(this).nextStartedActivity

/** Launches the app, taps Settings in its drawer and returns the Settings screen. */
fun openSettings(): SettingLayout {
    val main = TestHost.launch()
    main.findViewById<View>(R.id.view_touchSetting).tap()
    return main.opened(SettingLayout::class.java)
}

/** Scrolls the list to the row titled so and taps it. */
fun Activity.tapRow(title: String) {
    val list = findViewById<RecyclerView>(R.id.recyclerView)
    for (i in 0 until list.adapter!!.itemCount) {
        list.scrollToPosition(i)
        frame()
        val row = list.findViewHolderForAdapterPosition(i)?.itemView ?: continue
        if (row.findViewById<TextView>(R.id.textView_detailTitle)?.text?.toString() == title) {
            return row.findViewById<View>(R.id.view_touchArea).tap()
        }
    }
    error("no row $title")
}

/** The texts of the row titled so. */
fun Activity.rowTexts(title: String): List<String> {
    val list = findViewById<RecyclerView>(R.id.recyclerView)
    for (i in 0 until list.adapter!!.itemCount) {
        list.scrollToPosition(i)
        frame()
        val row = list.findViewHolderForAdapterPosition(i)?.itemView ?: continue
        if (row.findViewById<TextView>(R.id.textView_detailTitle)?.text?.toString() == title) return row.texts()
    }
    error("no row $title")
}

/** The dialog of this kind the screen shows, once it shows it. */
inline fun <reified T : _BaseDialog> FragmentActivity.dialog(): T {
    until { supportFragmentManager.fragments.any { it is T && it.view != null } }
    return supportFragmentManager.fragments.filterIsInstance<T>().last()
}

fun _BaseDialog.ok() = requireView().findViewById<View>(R.id.buttonPositive).tap()

/** Waits until the current user's Room row keeps this in its preference (the app saves off the main thread). */
fun <T> awaitStored(expected: T, read: (Preference) -> T) = until {
    read(runBlocking { _Database.getInstance(TestHost.app).userDao.getById(AuthManager.currentUid.toInt())!!.parsePreference() }) == expected
}
