/*
 * Prepares Android notification channels and posts notices that open MainActivity. On API 26 and
 * above, init deletes two older channel ids and sets up the NOTI_START and NOTI_END channels.
 * notifyNotice always posts to NOTI_START, so init needs to have run on those versions before any
 * notice is posted. Each setup method creates its channel only when no channel with that id exists
 * yet.
 */
package io.torravex.pomodoro._component.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import io.torravex.pomodoro.R
import io.torravex.pomodoro.app._Application
import io.torravex.pomodoro.app.main.MainActivity

object NotifyUtil {
    /**
     * This is read once, when NotifyUtil is first accessed, so _Application.context must already
     * be set by then.
     */
    val context = _Application.context
    /**
     * These ids are referenced only by init, which deletes any channels still registered under
     * them.
     */
    private const val DEPRECATED_ID_01 = "pomo_channel_01"
    private const val DEPRECATED_ID_02 = "pomo_channel_new_pomo"

    /**
     * NOTI_START is created with IMPORTANCE_DEFAULT and NOTI_END with IMPORTANCE_HIGH. Both take
     * the same display name string.
     */
    const val NOTI_START = "pomo_ch_01"
    const val NOTI_END = "pomo_ch_02"

    /*
    pomodoro id.
     */
    const val NOTI_ID_START = 1044481

    /**
     * Every notice is posted under this one id, so a new notice replaces the one already shown
     * instead of adding another.
     */
    const val FIREBASE_NOTI_ID = 974849

    fun init() {
        val notificationManagerCompat = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val sdkVersion = Build.VERSION.SDK_INT
        // Notification channels exist only from API 26, so on older versions init does nothing.
        if (sdkVersion >= Build.VERSION_CODES.O) {
            // 기존 컨펙티드 채널 삭제
            notificationManagerCompat.deleteNotificationChannel(DEPRECATED_ID_01)
            notificationManagerCompat.deleteNotificationChannel(DEPRECATED_ID_02)

            setupStartNotificationChannel(notificationManagerCompat)
            setupEndNotificationChannel(notificationManagerCompat)
        }
    }

    /**
     * Creates the channel for notices: red light, no vibration, and private visibility on the lock
     * screen.
     */
    private fun setupStartNotificationChannel(notificationManager: NotificationManager) {
        var notificationChannel = notificationManager.getNotificationChannel(NOTI_START)
        if (notificationChannel == null) {
            val name = context.getString(R.string.channel_name)
            notificationChannel = NotificationChannel(NOTI_START, name, NotificationManager.IMPORTANCE_DEFAULT)
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.RED
            notificationChannel.enableVibration(false)
            notificationChannel.importance = NotificationManager.IMPORTANCE_DEFAULT
            notificationChannel.vibrationPattern = longArrayOf(0, 0)
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            notificationManager.createNotificationChannel(notificationChannel)
        }else{
            notificationChannel.enableVibration(false)
            notificationChannel.importance = NotificationManager.IMPORTANCE_DEFAULT
            notificationChannel.vibrationPattern = longArrayOf(0, 0)
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        }
    }

    /**
     * Same settings as the start channel, except it uses high importance.
     */
    private fun setupEndNotificationChannel(notificationManager: NotificationManager) {
        var notificationChannel = notificationManager.getNotificationChannel(NOTI_END)
        if (notificationChannel == null) {
            val name = context.getString(R.string.channel_name)
            notificationChannel = NotificationChannel(NOTI_END, name, NotificationManager.IMPORTANCE_HIGH)
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.RED
            notificationChannel.enableVibration(false)
            notificationChannel.importance = NotificationManager.IMPORTANCE_HIGH
            notificationChannel.vibrationPattern = longArrayOf(0, 0)
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            notificationManager.createNotificationChannel(notificationChannel)
        }else{
            notificationChannel.enableVibration(false)
            notificationChannel.importance = NotificationManager.IMPORTANCE_HIGH
            notificationChannel.vibrationPattern = longArrayOf(0, 0)
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        }
    }

    /**
     * The defaults apply only when an argument is omitted. A null title or body passed by the FCM
     * service reaches the builder as null.
     */
    fun notifyNotice(title: String? = "타이틀", content: String? = "콘텐트") {
        val intent = Intent(context, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        // SINGLE_TOP reuses MainActivity when it is already on top, instead of stacking a second
        // instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)

        val sdkVersion = Build.VERSION.SDK_INT

        val builder = if (sdkVersion >= Build.VERSION_CODES.O) {
            NotificationCompat.Builder(context, NOTI_START)

        } else {
            NotificationCompat.Builder(context)
        }

        // FLAG_CANCEL_CURRENT cancels any earlier PendingIntent with this request code and a
        // matching intent, so tapping opens the activity through the newest one. BigTextStyle lets
        // long content expand past one line.
        builder.setContentIntent(PendingIntent.getActivity(context, 0x07000000, intent, PendingIntent.FLAG_CANCEL_CURRENT))
            .setContentTitle(title)
            .setContentText(content)
            .setStyle(NotificationCompat.BigTextStyle().bigText(content))
            .setLights(Color.GREEN, 1000, 2000)

        if (sdkVersion >= Build.VERSION_CODES.O) {
            builder.setChannelId(NOTI_START)
        }

        // Devices at API 19 or below get one drawable, and all newer versions get the other.
        if (sdkVersion <= Build.VERSION_CODES.KITKAT) {
            builder.setSmallIcon(R.drawable.ic_logo_white)
        } else {
            builder.setSmallIcon(R.drawable.vc_logo_white)
        }
        val notificationManagerCompat = NotificationManagerCompat.from(context)
        notificationManagerCompat.notify(FIREBASE_NOTI_ID, builder.build())
    }

    /**
     * Reports whether the user allows notifications for the app as a whole; it does not check
     * individual channels.
     */
    val isEnabled
        get() = NotificationManagerCompat.from(context).areNotificationsEnabled()
}
