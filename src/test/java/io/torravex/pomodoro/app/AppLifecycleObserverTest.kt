/*
 * Checks that bringing the app back to the foreground reloads the cached user from the database.
 */
package io.torravex.pomodoro.app

import android.os.Looper
import io.torravex.pomodoro._component.AuthManager
import io.torravex.pomodoro._model._Database
import io.torravex.pomodoro.await
import io.torravex.pomodoro.launchMain
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppLifecycleObserverTest {

    /** Coming back to the foreground reloads the user, before any screen resumes. */
    @Test
    fun theUserIsReloadedWhenTheAppComesBack() {
        val main = launchMain()
        val users = _Database.getInstance(main.get()).userDao
        // Only the database row is renamed; AuthManager's cached user still has the old empty
        // name, as the next assertion shows.
        runBlocking { users.update(AuthManager.currentUser.copy(name = "Renamed"), false) }
        assertEquals("", AuthManager.currentUser.name)

        main.pause().stop()
        // Runs one second of main-looper work while the app is stopped, so the background
        // transition is delivered before start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        main.start()

        await { AuthManager.currentUser.name == "Renamed" }
    }
}
