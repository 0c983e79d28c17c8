/*
 * Opens a sign-in screen and hands its result back through a callback slot on that screen's class.
 * Both overloads start the screen with a fade transition and then store the callback. The
 * suspending overload wraps that callback so the coroutine resumes when the screen calls it.
 */
package io.torravex.auth.service

import android.app.Activity
import android.content.Intent
import io.torravex.auth.R
import io.torravex.auth.layout.sign.AccountIntroLayout
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object AccountManager {
    data class Auth(
        var token: String,
        var refreshToken: String,
        var email: String,
        var nickname: String
    ) {}

    var auth: Auth? = null
    fun signTorravex(activity: Activity, callback: (Boolean, Auth?) -> Unit) {
        val intent = Intent(activity, AccountIntroLayout::class.java)
        activity.startActivity(intent)
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        // This is a plain assignment, so each call replaces any callback stored earlier, and only
        // the latest caller is notified.
        AccountIntroLayout.callback = callback
    }

    /**
     * Suspending form of signTorravex: resumes with the Auth on success and with null on failure
     * or cancellation of the sign-in screen.
     */
    suspend fun signTorravex(activity: Activity): Auth? = suspendCoroutine { continuation ->
        val intent = Intent(activity, AccountIntroLayout::class.java)
        activity.startActivity(intent)
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        // On success the Auth must be non-null, otherwise the !! throws NullPointerException
        // before the continuation is resumed.
        AccountIntroLayout.callback = { b, auth ->
            if (b) continuation.resume(auth!!)
            else continuation.resume(null)
        }
    }
}
