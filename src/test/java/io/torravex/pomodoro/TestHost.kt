package io.torravex.pomodoro

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import io.torravex.pomodoro._component.timer.TimerService
import io.torravex.pomodoro.app.SplashLayout
import io.torravex.pomodoro.app.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * What the phone does for the app under Robolectric: it runs the TimerService the app starts and
 * binds, and lets the app's background work (Room, coroutines) post back to the main looper.
 */
object TestHost {
    val app get() = RuntimeEnvironment.getApplication()

    lateinit var timerService: TimerService

    /** Creates TimerService as Android would on the first bind, and hands its binder to bindService. */
    fun createTimerService(): TimerService {
        timerService = Robolectric.buildService(TimerService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, TimerService::class.java), timerService.onBind(Intent(app, TimerService::class.java))
        )
        return timerService
    }

    /** Delivers what the app passed to startService to the running TimerService. */
    fun deliverServiceCommands() {
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: break
            if (intent.component?.className == TimerService::class.java.name) {
                timerService.onStartCommand(intent, 0, 1)
            }
        }
        idle()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until the condition holds. */
    fun waitUntil(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMillis
        idle()
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting" }
            Thread.sleep(10)
            idle()
        }
    }

    /** Starts the app from its launcher, as the phone does, and returns the main screen it opens. */
    fun launch(): MainActivity {
        createTimerService()
        val splash = Robolectric.buildActivity(SplashLayout::class.java).setup().get()
        var next: Intent? = null
        waitUntil { shadowOf(splash).nextStartedActivity?.also { next = it } != null }
        check(next!!.component!!.className == MainActivity::class.java.name)
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().get().also { idle() }
    }
}
