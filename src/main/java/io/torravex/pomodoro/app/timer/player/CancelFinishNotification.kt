/*
 * Waits half a second, then cancels the notification with id 1044481 through the fragment's
 * activity context.
 */
package io.torravex.pomodoro.app.timer.player

import androidx.core.app.NotificationManagerCompat
import kotlinx.coroutines.delay

internal suspend fun cancelFinishNotification(fragment: TimerPlayerFragment) {
    delay(500)
    val notificationManager = NotificationManagerCompat.from(fragment.requireActivity())
    notificationManager.cancel(1044481)
}
