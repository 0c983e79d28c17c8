/*
 * View helpers for instant show or hide, fades in and out, batch visibility changes and setting
 * the top margin.
 */
package moka.land.base

import android.view.View
import android.view.ViewGroup

fun View.visibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.visibleFadeIn(duration: Long = 300) {
    visibility = View.VISIBLE
    alpha = 0f
    // Alpha is set to 0 first, so the fade always starts from fully transparent.
    animate().alpha(1f).setDuration(duration)
}

fun View.invisibleFadeOut(duration: Long = 300) = fadeOut(duration, View.INVISIBLE)

fun View.goneFadeOut(duration: Long = 300) = fadeOut(duration, View.GONE)

/**
 * The visibility changes when the fade ends; a fade started meanwhile cancels it.
 */
private fun View.fadeOut(duration: Long, endVisibility: Int) {
    animate().alpha(0f).setDuration(duration).withEndAction {
        visibility = endVisibility
        // Alpha goes back to 1 so that a later plain VISIBLE shows the view fully opaque.
        alpha = 1f
    }
}

fun toVisible(vararg views: View) = views.forEach { it.visibility = View.VISIBLE }

fun toGone(vararg views: View) = views.forEach { it.visibility = View.GONE }

fun View.topMargin(px: Int) {
    (layoutParams as ViewGroup.MarginLayoutParams).topMargin = px
    requestLayout()
}
