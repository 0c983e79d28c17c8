/*
 * Debug logging helpers; log always uses the fixed tag "moka".
 */
package moka.land.base

import android.util.Log

fun log(msg: String) {
    Log.d("moka", msg)
}

fun logA(tag: String, msg: String) {
    Log.d(tag, msg)
}
