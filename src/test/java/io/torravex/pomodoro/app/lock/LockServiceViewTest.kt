/*
 * Starts LockServiceView the way the app asks for it and checks that it adds one
 * application-overlay window, then that its back button removes the window and the service stops
 * itself. createLockView only queues intents, so the LockServiceView intent is taken from the
 * started-service queue and handed to the service directly.
 */
package io.torravex.pomodoro.app.lock

import android.view.WindowManager
import io.torravex.pomodoro.R
import io.torravex.pomodoro.Steps.tap
import io.torravex.pomodoro.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl

/** The lock overlay service shows its full-screen view when started and closes it from its back button. */
@RunWith(RobolectricTestRunner::class)
class LockServiceViewTest {

    @Test
    fun startedItShowsItsOverlayAndItsBackButtonClosesIt() {
        TestHost.createTimerService()
        LockServiceView.createLockView(TestHost.app)
        // startCommand(0, 1) delivers that intent with start id 1, and the overlay is then
        // expected to be present.
        val service = Robolectric.buildService(LockServiceView::class.java, nextCommand())
            .create().startCommand(0, 1).get()
        val windows = Shadow.extract<ShadowWindowManagerImpl>(service.getSystemService(WindowManager::class.java))
        val overlay = windows.views.single()
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, (overlay.layoutParams as WindowManager.LayoutParams).type)

        tap(overlay.findViewById(R.id.imageView_back))
        // Tapping back only queues another intent, which Robolectric does not deliver on its own,
        // so it is passed in with start id 2.
        service.onStartCommand(nextCommand(), 0, 2)
        assertTrue(windows.views.isEmpty())
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    /** The next intent the app sent to LockServiceView (its TimerService binding is recorded alongside). */
    private fun nextCommand() = generateSequence { shadowOf(TestHost.app).nextStartedService }
        .first { it.component?.className == LockServiceView::class.java.name }
}
