package io.torravex.pomodoro

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** A user's steps on the app's screens, for the tests. */
object Steps {

    /** Taps a view and lets its (coroutine) click handler run. */
    fun tap(view: View) {
        view.performClick()
        TestHost.idle()
    }

    fun tap(dialog: DialogFragment, id: Int) = tap(dialog.requireView().findViewById(id))

    /** Moves the clock past the 1.2 s window in which the app's throttled views drop a second tap. */
    fun later() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300))

    /** The dialog of type T the screen shows now. */
    inline fun <reified T : DialogFragment> FragmentActivity.shown(): T {
        var dialog: T? = null
        try {
            TestHost.waitUntil {
                dialog = supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull { it.isAdded && !it.isRemoving }
                dialog != null
            }
        } catch (e: IllegalStateException) {
            throw AssertionError("no ${T::class.java.simpleName} shown; shown: ${supportFragmentManager.fragments}")
        }
        return dialog!!
    }

    /** Builds the next activity of type T the app asked to start, as the phone would; [before] runs before it is created. */
    inline fun <reified T : Activity> opened(before: (T) -> Unit = {}): ActivityController<T> {
        var intent: Intent? = null
        val seen = mutableListOf<Intent>()
        try {
            TestHost.waitUntil {
                intent = generateSequence { shadowOf(TestHost.app).nextStartedActivity }
                    .onEach { seen += it }.firstOrNull { it.component?.className == T::class.java.name }
                intent != null
            }
        } catch (e: IllegalStateException) {
            throw AssertionError("${T::class.java.simpleName} was not started; started: $seen")
        }
        return Robolectric.buildActivity(T::class.java, intent).also { before(it.get()) }.setup().also { TestHost.idle() }
    }
}
