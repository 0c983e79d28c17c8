/*
 * Builds the two kinds of notifications for the timer feature: an ongoing one that is rebuilt
 * while a session counts, and a one-off alert when the session ends. Both methods pick the icon,
 * texts and tap targets by TimerType, then apply a colour per type and shared flags before
 * building. The running notification has a play or pause action wired to the caller's service
 * intents, and the TIMER type reads TimerInfo's shared title. The finish alert reads the shared
 * timer id. Neither method posts anything; callers receive a Notification to show.
 */
package io.torravex.pomodoro._component.timer

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat

import io.torravex.framework.util.attr
import io.torravex.framework.util.color
import io.torravex.framework.util.spannableText
import io.torravex.pomodoro.R
import io.torravex.pomodoro.app.SplashLayout
import io.torravex.pomodoro.app._Application
import io.torravex.pomodoro.app.main.MainActivity
import io.torravex.pomodoro.app.pomoplayer.finish.FinishPomoActivity
import io.torravex.pomodoro.app.timer.player.TimerPlayerActivity

/**
 * Holds no state of its own except the application context, which is read once when the object is
 * first used.
 */
object TimerNotifier {
    val context = _Application.context
    /**
     * The state picks the title and the action, and timeInMillis is the time to display. The two
     * intents start services from the pause or play button. Only TIMER shows negative times with a
     * sign.
     */
    fun getNotificationOfTimer(stopwatchState: TimerState, restartIntent: Intent, pauseIntent : Intent, timeInMillis: Long, timerType : TimerType) : Notification {

        // Splits the time into clock fields with integer division. 3725000 ms gives 3725 s, hour
        // 1, minute (3725 - 3600) / 60 = 2 and second 5, shown as 01:02:05. Fractions of a second
        // are dropped.
        val seconds = timeInMillis / 1000
        val hour =  seconds / 3600
        val minute =  (seconds - hour * 3600) / 60
        val second =  seconds % 60

        // From API 26 a notification must name a channel, so the builder takes one there. Older
        // releases use the constructor without a channel id.
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) NotificationCompat.Builder(context,
            "pomo_ch_01"
        )
        else NotificationCompat.Builder(context)

        when(timerType){
            TimerType.POMODORO -> {
                builder.setSmallIcon(R.drawable.vc_focus_notification)
                // POMODORO changes only its title between running and any other state; the clock
                // text is the same in both.
                if(TimerState.RUNNING == stopwatchState){
                    builder.setContentTitle(context.getString(R.string.player_noti_01))
                    builder.setContentText(spannableText(attr(String.format("%02d:%02d:%02d", hour, minute, second))))
                }else{
                    builder.setContentTitle(context.getString(R.string.player_noti_02))
                    builder.setContentText(spannableText(attr(String.format("%02d:%02d:%02d", hour, minute, second))))
                }
            }
            TimerType.REST -> {
                builder.setSmallIcon(R.drawable.vc_rest_btn)
                builder.setContentTitle(context.getString(R.string.player_noti_03))
                builder.setContentText(spannableText(attr(String.format("%02d:%02d:%02d", hour, minute, second))))
            }
            // The running or paused label goes into the subtext and the title is whitespace only,
            // so the clock in the content text is the only time shown.
            TimerType.STOPWATCH -> {
                builder.setSmallIcon(R.drawable.vc_focus_notification)
                if(TimerState.RUNNING == stopwatchState){
                    builder.setSubText(spannableText(attr(context.getString(R.string.player_noti_04))))
                }else{
                    builder.setSubText(spannableText(attr(context.getString(R.string.player_noti_05))))
                }
                builder.setContentTitle("　　")
                builder.setContentText(String.format("%02d:%02d:%02d", hour, minute, second))
            }
            TimerType.TIMER -> {
                // Below zero the seconds are negated before splitting, because / and % on a
                // negative value would give negative fields. For example, -65000 ms becomes +
                // 00:01:05.
                if(seconds < 0L) {
                    val seconds = -seconds
                    val hour =  seconds / 3600
                    val minute =  (seconds - hour * 3600) / 60
                    val second =  seconds % 60
                    builder.setContentText(String.format("+ %02d:%02d:%02d", hour, minute, second))
                }else {
                    builder.setContentText(String.format("%02d:%02d:%02d", hour, minute, second))
                }
                builder.setSmallIcon(R.drawable.vc_focus_notification)
                builder.setSubText(context.getString(R.string.player_noti_06))
                // The title reads the shared TimerInfo.currentTimerTitle, so that value must be
                // set before this call. Running and finished show the plain title; other states
                // add an extra label.
                if(TimerState.RUNNING == stopwatchState || TimerState.FINISH == stopwatchState){
                    builder.setContentTitle("${TimerInfo.currentTimerTitle} ⏰")
                }else{
                    builder.setContentTitle("${TimerInfo.currentTimerTitle} ${context.getString(
                        R.string.player_noti_07)} ⏰")
                }
            }

            else -> { }
        }

        // Every branch adds exactly one action, and index 0 in the compact media view below refers
        // to it. Running shows pause, READY or PAUSED show play, and FINISH gets a placeholder
        // built from a transparency resource and an empty Intent.
        if(TimerState.FINISH != stopwatchState){
            if(TimerState.RUNNING == stopwatchState){
                // Separate request codes keep the pause and play PendingIntents distinct.
                // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent
                // instead of creating a new one.
                builder.addAction(R.drawable.ic_pause_white, null, PendingIntent.getService(context, 100663298, pauseIntent, PendingIntent.FLAG_UPDATE_CURRENT))
            }else{
                builder.addAction(R.drawable.ic_play_white, null, PendingIntent.getService(context, 100663297, restartIntent, PendingIntent.FLAG_UPDATE_CURRENT))
            }
        }else{
            builder.addAction(R.color.transparency, null, PendingIntent.getActivity(context, 0,
                Intent(), PendingIntent.FLAG_UPDATE_CURRENT))
        }
        // NotificationStyle 적용

        builder.setStyle(androidx.media.app.NotificationCompat.MediaStyle().setShowActionsInCompactView(0))
        // The when has no else branch, so it must name every TimerType. Adding a type means adding
        // a colour here and in getFinishNotification.
        builder.setColor(when(timerType){
            TimerType.POMODORO, TimerType.REST, TimerType.NONE -> color(R.color.baseAppColor)
            TimerType.STOPWATCH -> color(R.color.stopwatchColor)
            TimerType.TIMER -> color(R.color.timerColor)
        })
        builder.setColorized(true)
        builder.setShowWhen(false)
        // Only the first posting alerts, so later rebuilds with new times stay silent when they
        // are reposted under the same id.
        builder.setOnlyAlertOnce(true)
        builder.setCategory(NotificationCompat.CATEGORY_TRANSPORT)
        builder.priority = NotificationCompat.PRIORITY_DEFAULT

        val intent = Intent(context, SplashLayout::class.java)

        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)

        // FLAG_CANCEL_CURRENT drops any matching PendingIntent before creating this one.
        // getFinishNotification uses the same request code for its tap targets.
        val fullScreenPendingIntent = PendingIntent.getActivity(context, 100663296, intent,
            PendingIntent.FLAG_CANCEL_CURRENT)

        builder.setFullScreenIntent(fullScreenPendingIntent, true)

        // The same PendingIntent serves as both the full-screen intent and the tap target, and
        // both open SplashLayout.
        builder.setContentIntent(fullScreenPendingIntent)


        return builder.build()
    }

    /**
     * Builds the end-of-session alert. Unlike the running notification, it alerts on every
     * posting, uses maximum priority and is dismissed when tapped. The type chooses the
     * destination. STOPWATCH gets texts but no tap target, and NONE gets only the colour and
     * flags.
     */
    fun getFinishNotification(timerType: TimerType) : Notification {

        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) NotificationCompat.Builder(context,
            "pomo_ch_02"
        )
        else NotificationCompat.Builder(context)


        // This intent is used by the POMODORO actions and tap target. REST and TIMER declare their
        // own intent under the same name, which hides this one inside their branches.
        val intent = Intent(context, FinishPomoActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)

        when(timerType){
            TimerType.POMODORO -> {
                builder.setSmallIcon(R.drawable.vc_focus_notification)
                builder.setContentTitle(context.getString(R.string.player_noti_08))
                builder.setContentText(spannableText(attr(context.getString(R.string.player_noti_09))))

                // Two buttons: the first opens FinishPomoActivity, the second opens MainActivity
                // with the KEY_FROM_FINISH_POMO extra. Each has its own request code, so they do
                // not replace each other.
                builder.addAction(0, context.getString(R.string.player_noti_10), PendingIntent.getActivity(context,
                    100663299, intent, PendingIntent.FLAG_UPDATE_CURRENT))
                val pintent = Intent(context, MainActivity::class.java)
                pintent.putExtra("MainLayout.KEY_FROM_FINISH_POMO", true)
                pintent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                pintent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                builder.addAction(0, context.getString(R.string.player_noti_11), PendingIntent.getActivity(context,
                    100663300, pintent, PendingIntent.FLAG_UPDATE_CURRENT))

                val pendingIntent =
                    PendingIntent.getActivity(context, 100663296, intent, PendingIntent.FLAG_UPDATE_CURRENT)

                builder.setFullScreenIntent(pendingIntent, true)
                builder.setContentIntent(pendingIntent)
            }

            TimerType.REST -> {
                builder.setSmallIcon(R.drawable.vc_rest_btn)
                builder.setContentTitle(context.getString(R.string.player_noti_12))
                builder.setContentText(context.getString(R.string.player_noti_13))

                // FLAG_ACTIVITY_NEW_TASK allows the activity to start from the application
                // context. The intent carries the KEY_FROM_REST flag as a boolean extra.
                val intent = Intent(context, MainActivity::class.java)
                intent.putExtra("MainLayout.KEY_FROM_REST", true)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)

                val pendingIntent =
                    PendingIntent.getActivity(context, 100663296, intent, PendingIntent.FLAG_CANCEL_CURRENT)

                builder.setFullScreenIntent(pendingIntent, true)
                builder.setContentIntent(pendingIntent)
            }

            TimerType.STOPWATCH -> {
                builder.setSmallIcon(R.drawable.vc_focus_notification)
                builder.setContentTitle(context.getString(R.string.player_noti_16))
                builder.setContentText(spannableText(attr("")))
            }

            TimerType.TIMER -> {
                val intent = Intent(context, TimerPlayerActivity::class.java)
                builder.setSmallIcon(R.drawable.vc_focus_notification)
                builder.setContentTitle(context.getString(R.string.player_noti_14))
                builder.setContentText(context.getString(R.string.player_noti_15))
                // Passes the shared TimerInfo.currentTimerId, so the id held at build time is the
                // one that opens.
                intent.putExtra("TimerPlayerFragment.KEY_TIMER_ID", TimerInfo.currentTimerId)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)

                val pendingIntent =
                    PendingIntent.getActivity(context, 100663296, intent, PendingIntent.FLAG_CANCEL_CURRENT)

                builder.setFullScreenIntent(pendingIntent, true)
                builder.setContentIntent(pendingIntent)
            }

            else -> {}
        }

        builder.setColor(when(timerType){
            TimerType.POMODORO, TimerType.REST, TimerType.NONE -> color(R.color.baseAppColor)
            TimerType.STOPWATCH -> color(R.color.stopwatchColor)
            TimerType.TIMER -> color(R.color.timerColor)
        })
        builder.setColorized(true)
        builder.setShowWhen(false)
        builder.setOnlyAlertOnce(false)
        builder.setCategory(NotificationCompat.CATEGORY_TRANSPORT)
        // Maximum priority together with setOnlyAlertOnce(false) makes each posting alert again,
        // unlike the running notification.
        builder.priority = NotificationCompat.PRIORITY_MAX
        builder.setOngoing(false)
        builder.setAutoCancel(true)
        return builder.build()
    }
}
