/*
 * Starts screens with fixed enter and exit transitions, rebuilds a back stack and opens the system
 * app-details screen. onAnim and noAnim launch either by class or by a ready intent. They call
 * overridePendingTransition right after startActivity so the transition applies to that launch.
 * The three restart methods share one path: stack the target's declared parents plus the target,
 * turn it into a pending intent with FLAG_CANCEL_CURRENT, and send it. A cancelled intent is only
 * printed. The object keeps no state.
 */
package io.torravex.framework.util

import android.app.Activity
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.Log
import androidx.core.app.TaskStackBuilder
import io.torravex.pomodoro.app.SplashLayout
import io.torravex.pomodoro.app._Application
import io.torravex.pomodoro.app.main.MainActivity
import moka.land.base.R

object StartActivityUtil {
    /**
     * Slides the new screen in from the right while the current one fades out; the two animation
     * resources come from different R classes.
     */
    fun onAnim(activity: Activity, toGoClass: Class<*>) {
        val intent = Intent(activity, toGoClass)
        activity.startActivity(intent)
        activity.overridePendingTransition(R.anim.slide_in_right, io.torravex.pomodoro.R.anim.fade_out_short)
    }

    fun onAnim(activity: Activity, intent: Intent) {
        activity.startActivity(intent)
        activity.overridePendingTransition(R.anim.slide_in_right, io.torravex.pomodoro.R.anim.fade_out_short)
    }

    /**
     * Uses the same short fade-in resource for both enter and exit, so the change is a quick fade
     * rather than a slide.
     */
    fun noAnim(activity: Activity, toGoClass: Class<*>) {
        val intent = Intent(activity, toGoClass)
        activity.startActivity(intent)
        activity.overridePendingTransition(io.torravex.pomodoro.R.anim.fade_in_short, io.torravex.pomodoro.R.anim.fade_in_short)
    }

    fun noAnim(activity: Activity, intent: Intent) {
        activity.startActivity(intent)
        activity.overridePendingTransition(io.torravex.pomodoro.R.anim.fade_in_short, io.torravex.pomodoro.R.anim.fade_in_short)
    }

    /**
     * Takes its context from _Application.context rather than from a caller, so no activity is
     * needed; the parent stack comes from parentActivityClass, not from the intent's target.
     */
    fun restartActivity(
        intent: Intent,
        parentActivityClass: Class<*>
    ) {
        try {
            val builder =
                TaskStackBuilder.create(_Application.context)
            builder.addParentStack(parentActivityClass)
            builder.addNextIntent(intent)

            // FLAG_CANCEL_CURRENT drops any matching pending intent left from an earlier call, so
            // the stack that is sent is the one just built.
            val resultPendingIntent = builder.getPendingIntent(
                3,
                PendingIntent.FLAG_CANCEL_CURRENT
            )
            // The safe call skips sending when no pending intent came back; a CanceledException
            // from send is caught below and only printed, so the caller never learns it failed.
            resultPendingIntent?.send()
        } catch (ignored: PendingIntent.CanceledException) {
            ignored.printStackTrace()
        }
    }

    /**
     * Same steps as restartActivity, but the target and its parent stack are both MainActivity and
     * the given activity supplies the context.
     */
    fun restartMainActivity(activity: Activity) {
        try {
            val intent = Intent(activity, MainActivity::class.java)
            val builder =
                TaskStackBuilder.create(activity)
            builder.addParentStack(MainActivity::class.java)
            builder.addNextIntent(intent)

            val resultPendingIntent = builder.getPendingIntent(
                3,
                PendingIntent.FLAG_CANCEL_CURRENT
            )
            resultPendingIntent?.send()
        } catch (ignored: PendingIntent.CanceledException) {
            ignored.printStackTrace()
        }
    }

    /**
     * Same steps again with SplashLayout as target and parent source; any Context works here, not
     * just an activity.
     */
    fun restartAccountActivity(context: Context) {
        try {
            val intent = Intent(context, SplashLayout::class.java)
            val builder =
                TaskStackBuilder.create(context)
            builder.addParentStack(SplashLayout::class.java)
            builder.addNextIntent(intent)

            val resultPendingIntent = builder.getPendingIntent(
                3,
                PendingIntent.FLAG_CANCEL_CURRENT
            )
            resultPendingIntent?.send()
        } catch (ignored: PendingIntent.CanceledException) {
            ignored.printStackTrace()
        }
    }

    /**
     * 앱 설정화면으로 이동.
     */
    fun goSettingPermission(activity: Activity) {
        try {
            val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            )
                .setData(Uri.parse("package:" + activity.packageName))
            // Both launches use request code 1004, so the caller's result handling sees the same
            // code whichever settings screen opened.
            activity.startActivityForResult(intent, 1004)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            Log.e("DashBoardFragment", "$e")

            // 앱 상세 설정을 찾을 수 없는 경우 앱 목록 설정 화면으로 이동.
            val i = Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS)
            // This fallback launch is outside any try, so an ActivityNotFoundException here
            // reaches the caller.
            activity.startActivityForResult(i, 1004)
        }
    }


}
