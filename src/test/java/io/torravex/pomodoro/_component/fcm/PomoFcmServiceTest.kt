/*
 * Hands a notification message straight to PomoFcmService and checks through Robolectric's
 * NotificationManager shadow that exactly one notification was posted, on an existing channel,
 * with the message's title and body, opening MainActivity.
 */
package io.torravex.pomodoro._component.fcm

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import io.torravex.pomodoro.TestHost
import io.torravex.pomodoro.app.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A push notice handed to the app's messaging service. */
@RunWith(RobolectricTestRunner::class)
class PomoFcmServiceTest {

    @Test
    fun noticeShowsItsTitleAndBodyAndOpensTheApp() {
        // The bundle carries the title and body under the keys the messaging library reads for a
        // notification payload.
        val message = RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "New pomodoro week")
            putString("gcm.n.body", "Try the weekly page")
        })
        Robolectric.buildService(PomoFcmService::class.java).create().get().onMessageReceived(message)

        val manager = TestHost.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notice = shadowOf(manager).allNotifications.single()
        // Android 8 and later show a notification only on a channel that exists.
        assertNotNull(manager.getNotificationChannel(notice.channelId))
        // Title and body are compared as one pair, so a failure shows both.
        assertEquals(
            "New pomodoro week" to "Try the weekly page",
            notice.extras.getCharSequence(Notification.EXTRA_TITLE).toString() to notice.extras.getCharSequence(Notification.EXTRA_TEXT).toString()
        )
        // The shadow exposes the intent inside the PendingIntent, whose target must be
        // MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(notice.contentIntent).savedIntent.component!!.className)
    }
}
