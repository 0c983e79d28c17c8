/*
 * Both startScroll overloads replace any duration passed in with a fixed 400 ms. As a result, a
 * scroll of one page and a scroll across several pages take equally long.
 */
package io.torravex.framework.widget.viewpager

import android.content.Context
import android.view.animation.Interpolator
import android.widget.Scroller

/**
 * A Scroller for ViewPager.mScroller whose page scrolls always take the same time.
 */
class FixedSpeedScroller(context: Context, interpolator: Interpolator) : Scroller(context, interpolator) {

    private val durationMillis = 400

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        super.startScroll(startX, startY, dx, dy, durationMillis)
    }

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
        super.startScroll(startX, startY, dx, dy, durationMillis)
    }
}
