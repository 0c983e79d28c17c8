package io.torravex.framework.util

import android.util.Log

/**
 * Records a non-fatal error in the log.
 */
object CrashlyticsUtil {
    fun s(t: Throwable) {
        Log.e("CrashlyticsUtil", "non-fatal", t)
    }
}
