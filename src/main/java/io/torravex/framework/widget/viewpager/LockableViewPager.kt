/*
 * The locked flag gates both touch methods. While it is set, the pager neither intercepts nor
 * handles touches.
 */
package io.torravex.framework.widget.viewpager

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager whose swiping can be turned off; setCurrentItem still changes pages.
 */
class LockableViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    private var locked = false

    fun setLocked(locked: Boolean) {
        this.locked = locked
    }

    /**
     * When locked, this returns false without calling super. Children still get the events, and
     * the pager never starts a drag.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent) = !locked && super.onInterceptTouchEvent(ev)

    /**
     * When locked, the touch is refused without calling super, so no page drag or fling can begin.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent) = !locked && super.onTouchEvent(ev)
}
