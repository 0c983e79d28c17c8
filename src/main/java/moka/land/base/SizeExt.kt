package moka.land.base

import android.content.res.Resources

/**
 * dp to px with the device density; no Context needed, so Java callers use SizeExtKt.dip.
 */
fun dip(value: Int): Int = (value * Resources.getSystem().displayMetrics.density).toInt()

fun dip(value: Float): Int = (value * Resources.getSystem().displayMetrics.density).toInt()

val deviceHeightPixel: Int
    get() = Resources.getSystem().displayMetrics.heightPixels

val statusBarSize: Int
    get() = getStatusBarSize()
