/*
 * Turns a single hosted view into a row that can be swiped sideways to reveal a left or right
 * panel. The inflated slide layout supplies the content slot and both panels. Touches are first
 * watched in onInterceptTouchEvent, which starts owning the gesture once it is mostly horizontal.
 * onTouchEvent then moves the content and the revealed panel with the finger. On release, distance
 * or speed chooses between opening that side, firing its trigger, and closing again. An opened
 * side springs shut on its own shortly after its animation ends, and each outcome is reported to
 * the listeners.
 */
package io.torravex.framework.widget.slideview

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.nineoldandroids.animation.Animator
import com.nineoldandroids.animation.ObjectAnimator
import com.nineoldandroids.view.ViewHelper
import io.torravex.framework.util.DateUtil
import io.torravex.pomodoro.R

/**
 * Any child given to this view, from XML or code, ends up inside frameLayout_container rather than
 * being added directly.
 */
class SlideOnOffView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private var mTouchSlop: Int = 0
    private var rView: View? = null

    private var canSlide = true
    private var listener: Listener? = null
    private var switchFinishListener: SwitchFinishListener? = null
    var onLeftTrigger: (() -> Unit)? = null
    var onRightTrigger: (() -> Unit)? = null

    /**
     * Container widths start at -1 as an "unmeasured" marker and are filled in lazily from the
     * laid-out views at the start of onTouchEvent.
     */
    private var rootContainerWidth = -1f
    private var leftContainerWidth = -1f
    private var rightContainerWidth = -1f

    /**
     * Set only on ACTION_DOWN and never updated during moves, so every delta is measured from the
     * point where the finger first went down.
     */
    private var lastMotionX: Float = 0.toFloat()
    private var lastMotionY: Float = 0.toFloat()
    /**
     * Drag progress as a fraction: half the finger distance divided by the panel width. Negative
     * values reveal the left panel and positive values reveal the right panel.
     */
    private var offsetOfLeft: Float = 0.toFloat()
    private var offsetOfRight: Float = 0.toFloat()
    private var lastTimeStamp: Long = 0

    /**
     * Becomes true as soon as an open animation starts, not when it ends, and close() clears it.
     */
    var isOpened: Boolean = false
        private set
    private var isSlide: Boolean = false
    private var hasPerformedLongPress: Boolean = false

    private var mPendingCheckForLongPress: CheckForLongPress? = null
    private var childView: View? = null

    private lateinit var mHandler: Handler

    init {
        init(context)
    }

    private fun init(context: Context) {
        // Inflated without a parent so that addView below can attach it with match-parent params
        // through the rView check in canAddChildView.
        rView = View.inflate(context, R.layout.view_slide, null)

        val configuration = ViewConfiguration.get(context)
        mTouchSlop = configuration.scaledTouchSlop

        mHandler = Handler()

        addView(rView!!)
        // Panels stay disabled while closed and are only enabled by the open methods.
        buttonEnabled(false)

        // Place the right container off-screen once the layout has been measured
        mHandler.postDelayed(object : Runnable{
            override fun run() {
                rootContainerWidth = findViewById<RelativeLayout>(R.id.rootContainer).width.toFloat()
                ViewHelper.setX(findViewById<FrameLayout>(R.id.right_container), rootContainerWidth)
            }
        }, 500)
    }

    override fun addView(child: View) {
        if (!canAddChildView(child)) return
        addViewToContentView(child)
    }

    /**
     * Returns false after attaching the inflated layout directly, which stops the caller from also
     * placing it in the content slot. Any other view is allowed only while the slot is empty; a
     * second one throws.
     */
    private fun canAddChildView(child: View): Boolean {
        if (rView === child) {
            super.addView(child, -1, generateMatchParentLayoutParams())
            return false
        } else {
            if (findViewById<FrameLayout>(R.id.frameLayout_container).childCount > 0) {
                throw IllegalStateException("SlideView can host only one direct child")
            }
            return true
        }
    }

    private fun generateMatchParentLayoutParams(): FrameLayout.LayoutParams {
        return FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private fun addViewToContentView(child: View) {
        val params = generateMatchParentLayoutParams()
        childView = child
        child.layoutParams = params
        findViewById<FrameLayout>(R.id.frameLayout_container).addView(child)
    }

    override fun addView(child: View, index: Int) {
        if (!canAddChildView(child)) return
        addViewToContentView(child)
    }

    override fun addView(child: View, width: Int, height: Int) {
        if (!canAddChildView(child)) return
        addViewToContentView(child)
    }

    override fun addView(child: View, params: ViewGroup.LayoutParams) {
        if (!canAddChildView(child)) return
        addViewToContentView(child)
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        if (!canAddChildView(child)) return
        addViewToContentView(child)
    }

    /**
     * Takes over the gesture once a move is more than 4 px horizontal and under 6 px vertical from
     * the down point. From then on the moves reach onTouchEvent instead of the child.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
           MotionEvent.ACTION_DOWN -> {
                lastMotionX = event.x
                lastMotionY = event.y
                lastTimeStamp = DateUtil.getTimestampInMillis()
                isSlide = false
               // The child still gets the down event so that its own press handling starts
               // normally.
               childView?.onTouchEvent(event)
            }
            MotionEvent.ACTION_MOVE -> {
                val currentX = event.x
                val currentY = event.y

                val cX = lastMotionX - currentX
                val cY = lastMotionY - currentY

                if (canSlide && Math.abs(cY) < 6f && Math.abs(cX) > 4f) {
                    isSlide = true
                }

                return isSlide
            }
            else -> {
            }
        }
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {

        val deltaX: Float
        val deltaY: Float

        // Widths are read here because a touch only happens after layout, so the views have real
        // sizes by then.
        if (rootContainerWidth == -1f) {
            rootContainerWidth = findViewById<RelativeLayout>(R.id.rootContainer).width.toFloat()
        }
        if (leftContainerWidth == -1f) {
            leftContainerWidth = findViewById<FrameLayout>(R.id.left_container).width.toFloat()
        }
        if (rightContainerWidth == -1f) {
            rightContainerWidth = findViewById<FrameLayout>(R.id.right_container).width.toFloat()
        }

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                if (listener != null) listener!!.onSlideStart()
                lastMotionX = event.x
                lastMotionY = event.y
                lastTimeStamp = DateUtil.getTimestampInMillis()
                isSlide = false
                hasPerformedLongPress = false
                // Subtracting 100 ms makes the long-press check fire a little earlier than the
                // system long-press timeout.
                postCheckForLongClick(100)
                childView?.onTouchEvent(event)
            }
            MotionEvent.ACTION_UP -> {
                if (isSlide) {
                    if (listener != null)
                        listener!!.onFinishSlide(false)
                    if (switchFinishListener != null)
                        switchFinishListener!!.onFinishSlide(false)
                    val currentX1 = event.x
                    val cX = lastMotionX - currentX1
                    val dtTimestamp = DateUtil.getTimestampInMillis() - lastTimeStamp
                    // Speed in px per ms from the down point to the release point. For example,
                    // 120 px in 80 ms gives 1.5, which is above the 1.1 threshold used below.
                    val vX = cX / dtTimestamp

                    if (!isOpened) {
                        // A drag past 0.7 always opens. A shorter drag opens only if it was fast;
                        // otherwise it snaps back. Because the offsets share the sign of deltaX,
                        // only one of the two side checks can apply.
                        if (offsetOfLeft < -0.7) {
                            openToLeft()
                        } else if ((offsetOfLeft < 0) && (offsetOfLeft > -0.8)) {
                            if (Math.abs(vX) > 1.1) {
                                openToLeft()
                            } else {
                                buttonEnabled(false)
                                close()
                                isOpened = false
                            }
                        }

                        if (offsetOfRight > 0.7) {
                            openToRight()
                        } else if ((offsetOfRight > 0) && (offsetOfRight < 0.8)) {
                            if (Math.abs(vX) > 1.1) {
                                openToRight()
                            } else {
                                buttonEnabled(false)
                                close()
                                isOpened = false
                            }
                        }
                    }
                } else {
                    if (isOpened) {
                        close()
                    } else {
                        // A tap is reported only if the long-press runnable has not yet fired.
                        // After it fires, hasPerformedLongPress is set and the click is
                        // suppressed.
                        if (!hasPerformedLongPress) {
                            removeLongPressCallback()
                            if (listener != null) listener!!.onClickItem()
                        }
                    }
                }
                childView?.onTouchEvent(event)
            }

            MotionEvent.ACTION_MOVE -> {
                val currentX = event.x
                val currentY = event.y

                deltaX = lastMotionX - currentX
                deltaY = lastMotionY - currentY

                // Moving 2 px or more in either axis cancels a pending long press. This threshold
                // is tighter than the slide threshold, so a small wobble still rules out a long
                // press.
                if (Math.abs(deltaX) >= 2.0 || Math.abs(deltaY) >= 2.0) {
                    if (!hasPerformedLongPress) {
                        removeLongPressCallback()
                    }
                }

                if (canSlide && Math.abs(deltaY) < 6f && Math.abs(deltaX) > 4f) {
                    isSlide = true
                }

                if (isSlide) {
                    findViewById<FrameLayout>(R.id.left_container).visibility = View.VISIBLE
                    findViewById<FrameLayout>(R.id.right_container).visibility = View.VISIBLE
                    listener?.onSlide(deltaX)

                    // Example with a 200 px left panel: the finger moves 100 px right, so deltaX
                    // is -100 and offsetOfLeft is -0.25. The content moves to x = 50 and the panel
                    // to x = -150, which means the view tracks half the finger distance.
                    offsetOfLeft = (deltaX / leftContainerWidth) * 0.5f
                    offsetOfRight = (deltaX / rightContainerWidth) * 0.5f

                    // While closed, the offset must stay strictly within (-1, 0) or (0, 1). So
                    // dragging beyond twice the panel width freezes the views at their last
                    // position.
                    if (!isOpened) {
                        if ((offsetOfLeft < 0) && (offsetOfLeft > -1)) {
                            ViewHelper.setX(findViewById<FrameLayout>(R.id.frameLayout_container), -leftContainerWidth * offsetOfLeft)
                            ViewHelper.setX(findViewById<FrameLayout>(R.id.left_container), -leftContainerWidth - leftContainerWidth * offsetOfLeft)
                        }

                        if ((offsetOfRight > 0) && (offsetOfRight < 1)) {
                            ViewHelper.setX(findViewById<FrameLayout>(R.id.frameLayout_container), -rightContainerWidth * offsetOfRight)
                            ViewHelper.setX(findViewById<FrameLayout>(R.id.right_container), rootContainerWidth - rightContainerWidth * offsetOfRight)
                        }
                    }

                    return true
                } else {
                    // Moves that are not a slide are passed through to the child, and returning
                    // false leaves them unhandled here.
                    childView?.onTouchEvent(event)

                    return false
                }
            }

            MotionEvent.ACTION_CANCEL -> {
                if (!hasPerformedLongPress) {
                    removeLongPressCallback()
                }
                
                // On cancel, a left drag past the halfway mark counts as a change even though the
                // view still closes. Right drags are always reported as no change.
                if (offsetOfLeft < -0.5) {
                    if (listener != null)
                        listener!!.onFinishSlide(true)
                    if (switchFinishListener != null)
                        switchFinishListener!!.onFinishSlide(true)
                } else {
                    if (listener != null)
                        listener!!.onFinishSlide(false)
                    if (switchFinishListener != null)
                        switchFinishListener!!.onFinishSlide(false)
                }
                close()
                childView?.onTouchEvent(event)
            }
        }

        return true
    }

    /**
     * Always returns true, so every CheckForLongPress that runs marks the gesture as a long press.
     */
    override fun performLongClick(): Boolean {
        return true
    }

    /**
     * The same runnable instance is reused so that removeLongPressCallback can find and cancel it
     * by identity.
     */
    private fun postCheckForLongClick(delayOffset: Int) {
        hasPerformedLongPress = false

        if (mPendingCheckForLongPress == null) {
            mPendingCheckForLongPress = CheckForLongPress()
        }
        mHandler.postDelayed(mPendingCheckForLongPress!!, (ViewConfiguration.getLongPressTimeout() - delayOffset).toLong())
    }

    private fun removeLongPressCallback() {
        if (mPendingCheckForLongPress != null) {
            mHandler.removeCallbacks(mPendingCheckForLongPress!!)
        }
    }

    /**
     * Animates the content back to translation 0 and pushes the panels back off-screen over 100
     * ms. It also resets the drag offsets so the next gesture starts from zero.
     */
    fun close() {
        buttonEnabled(false)

        ObjectAnimator.ofFloat(findViewById<FrameLayout>(R.id.frameLayout_container), "translationX", 0f).setDuration(100).start()
        ObjectAnimator.ofFloat(findViewById<FrameLayout>(R.id.left_container), "translationX", -leftContainerWidth).setDuration(100).start()
        ObjectAnimator.ofFloat(findViewById<FrameLayout>(R.id.right_container), "translationX", rootContainerWidth).setDuration(100).start()

        isOpened = false
        offsetOfLeft = 0f
        offsetOfRight = 0f
    }

    /**
     * Fires onLeftTrigger before animating. Then the left panel slides to translation 0 and the
     * content shifts right by one panel width over 150 ms.
     */
    private fun openToLeft() {
        onLeftTrigger?.invoke()

        buttonEnabled(true)

        val animatorOfLeft = ObjectAnimator.ofFloat(findViewById<FrameLayout>(R.id.left_container), "translationX", 0f).setDuration(150)
        animatorOfLeft.start()

        val animatorOfMain = ObjectAnimator.ofFloat(findViewById<FrameLayout>(R.id.frameLayout_container), "translationX", leftContainerWidth).setDuration(150)
        animatorOfMain.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            // The open state is temporary: 150 ms after the content finishes moving, close() runs
            // on its own. Listeners hear onFinishSlide(true) right away.
            override fun onAnimationEnd(animation: Animator) {
                mHandler.postDelayed(object : Runnable{
                    override fun run() {
                        close()
                    }
                }, 150)
                if (listener != null) listener!!.onFinishSlide(true)
                if (switchFinishListener != null) switchFinishListener!!.onFinishSlide(true)
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        animatorOfMain.start()
        isOpened = true
    }

    /**
     * Mirrors openToLeft. The right panel ends flush with the root's right edge and the content
     * shifts left by one panel width.
     */
    private fun openToRight() {
        onRightTrigger?.invoke()

        buttonEnabled(true)

        val animatorOfRight = ObjectAnimator.ofFloat(findViewById<FrameLayout>(R.id.right_container), "translationX", rootContainerWidth - rightContainerWidth).setDuration(150)
        animatorOfRight.start()

        val animatorOfMain = ObjectAnimator.ofFloat(findViewById<FrameLayout>(R.id.frameLayout_container), "translationX", -rightContainerWidth).setDuration(150)
        animatorOfMain.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                mHandler.postDelayed(object : Runnable{
                    override fun run() {
                        close()
                    }
                }, 150)
                if (listener != null) listener!!.onFinishSlide(true)
                if (switchFinishListener != null) switchFinishListener!!.onFinishSlide(true)
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        animatorOfMain.start()
        isOpened = true
    }

    /**
     * Enabling the panels only while open keeps their contents from reacting to touches while they
     * are off-screen.
     */
    private fun buttonEnabled(enable: Boolean) {
        findViewById<FrameLayout>(R.id.left_container).isEnabled = enable
        findViewById<FrameLayout>(R.id.right_container).isEnabled = enable
    }

    /**
     * Adds to the left panel without clearing it, so each call stacks another view into that
     * panel.
     */
    fun setLeftView(view: View) {
        findViewById<FrameLayout>(R.id.left_container).addView(view)
    }

    fun setRightView(view: View) {
        findViewById<FrameLayout>(R.id.right_container).addView(view)
    }

    /**
     * When false, no gesture becomes a slide, so touches only produce taps and long presses.
     */
    fun setCanSlide(canSlide: Boolean) {
        this.canSlide = canSlide
    }

    /////////////////////
    // Listener
    /////////////////////
    fun setOnListener(listener: Listener): SlideOnOffView {
        this.listener = listener
        return this
    }

    fun setOnSwitchFinishListener(switchFinishListener: SwitchFinishListener): SlideOnOffView {
        this.switchFinishListener = switchFinishListener
        return this
    }

    /**
     * Posted on the touch handler after the shortened timeout and cancelled on movement or
     * release. If it runs, the release is not reported as a click.
     */
    inner class CheckForLongPress : Runnable {
        override fun run() {
            if (performLongClick()) {
                hasPerformedLongPress = true
            }
        }
    }

    interface Listener {
        /**
         * deltaX is down-point x minus current x, so it is negative when the finger moves right.
         */
        fun onSlide(deltaX: Float)
        fun onSlideStart()
        fun onClickItem()
        /**
         * isChange is true when an open animation finished, or when a cancel happened past the
         * halfway mark to the left.
         */
        fun onFinishSlide(isChange: Boolean)
    }

    /**
     * Receives the same finish outcomes as Listener.onFinishSlide, for callers that need only that
     * event.
     */
    interface SwitchFinishListener {
        fun onFinishSlide(isChange: Boolean)
    }
}
