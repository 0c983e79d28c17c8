package moka.land.base

import android.content.res.Resources

/**
 * The system's status_bar_height in px, 0 when the platform has none.
 */
fun getStatusBarSize(): Int {
    val resources = Resources.getSystem()
    val id = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (id > 0) resources.getDimensionPixelSize(id) else 0
}
