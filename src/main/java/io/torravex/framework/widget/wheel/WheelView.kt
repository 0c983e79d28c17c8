/*
 * Keeps a fractional offset that decides which item is drawn in the middle. Drags move the offset
 * directly through moveTo. Lifting the finger animates the offset to a whole index, and settle
 * then reports that index. moveTo reports every change of the rounded index along the way, and
 * centerIndex records the last index reported.
 */
package io.torravex.framework.widget.wheel

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * A horizontal picker: the items sit in a row with the selected one in the middle. Dragging moves
 * the row and it settles on the nearest item; tapping an item moves it to the middle.
 */
class WheelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * onWheelItemChanged is called from moveTo whenever the rounded index changes.
     * onWheelItemSelected is called only from settle.
     */
    interface OnWheelItemSelectedListener {
        /** The item in the middle changed while the row moves. */
        fun onWheelItemChanged(wheelView: WheelView?, position: Int)
        /** The row settled on this item. */
        fun onWheelItemSelected(wheelView: WheelView?, position: Int)
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22f, resources.displayMetrics)
    }
    /**
     * On lift, a movement smaller than this since the down event counts as a tap, not a drag.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var items: List<String> = emptyList()
    private var listener: OnWheelItemSelectedListener? = null
    private var animator: ValueAnimator? = null

    /** The row's position in items: 2.5 is halfway between item 2 and 3. */
    private var offset = 0f
    private var centerIndex = 0
    private var downX = 0f
    private var lastX = 0f

    /**
     * Five items fit across the width. This is 0 before layout, and onTouchEvent then ignores
     * touches.
     */
    private val itemWidth get() = width / 5f

    fun setItems(items: List<String>) {
        this.items = items
        invalidate()
    }

    fun setOnWheelItemSelectedListener(listener: OnWheelItemSelectedListener) {
        this.listener = listener
    }

    /** An index out of range selects the nearest end. */
    fun selectIndex(index: Int) {
        animator?.cancel()
        // coerceAtLeast(0) keeps the range valid for an empty list, where the index becomes 0.
        // With 10 items, index 12 becomes 9.
        offset = index.coerceIn(0, (items.size - 1).coerceAtLeast(0)).toFloat()
        settle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The view is two text lines tall, plus padding.
        val height = (paint.fontSpacing * 2 + paddingTop + paddingBottom).toInt()
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        // Moves the baseline so the glyphs are centred vertically.
        val y = height / 2f - (paint.descent() + paint.ascent()) / 2
        items.forEachIndexed { i, text ->
            val distance = abs(i - offset)
            // Items more than three slots from the middle are skipped. Past 2.5 slots they are
            // already outside the view.
            if (distance > 3) return@forEachIndexed
            val selected = i == offset.roundToInt()
            // Unselected items fade with distance. At distance 1 alpha is 170, and at distance 2
            // it is 85.
            paint.color = if (selected) Color.BLACK else Color.argb((255 * (1 - distance / 3)).toInt(), 0x99, 0x99, 0x99)
            paint.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            canvas.drawText(text, width / 2f + (i - offset) * itemWidth, y, paint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false leaves the gesture to other views when there are no items or no width
        // yet.
        if (items.isEmpty() || itemWidth == 0f) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                animator?.cancel()
                downX = event.x
                lastX = event.x
                // Keeps a scrolling parent, such as a pager, from taking over the horizontal drag.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                // Moving the finger right lowers the offset. For example, with itemWidth 100, a
                // move of +50 shifts the offset by -0.5.
                moveTo(offset - (event.x - lastX) / itemWidth)
                lastX = event.x
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // A tap targets the item under the finger. For example, with width 500, itemWidth
                // 100 and offset 2, a tap at x 380 gives 2 + 130/100 = 3.3, which rounds to item
                // 3.
                val target = if (abs(event.x - downX) < touchSlop) offset + (event.x - width / 2f) / itemWidth else offset
                animateTo(target.roundToInt().coerceIn(0, items.size - 1))
            }
        }
        return true
    }

    private fun moveTo(newOffset: Float) {
        // During drags and animation the row may overrun half an item past either end.
        offset = newOffset.coerceIn(-0.5f, items.size - 0.5f)
        val index = offset.roundToInt().coerceIn(0, items.size - 1)
        if (index != centerIndex) {
            centerIndex = index
            listener?.onWheelItemChanged(this, index)
        }
        invalidate()
    }

    private fun animateTo(index: Int) {
        // The animator is kept so that a new touch or selectIndex can cancel it.
        animator = ValueAnimator.ofFloat(offset, index.toFloat()).apply {
            duration = 200
            addUpdateListener { moveTo(it.animatedValue as Float) }
            addListener(object : AnimatorListenerAdapter() {
                // Animator calls onAnimationEnd after onAnimationCancel too. This flag stops an
                // interrupted run from settling and reporting a selection.
                private var cancelled = false
                override fun onAnimationCancel(animation: Animator) { cancelled = true }
                override fun onAnimationEnd(animation: Animator) { if (!cancelled) settle() }
            })
            start()
        }
    }

    private fun settle() {
        // Resetting centerIndex here makes later onWheelItemChanged calls compare against the
        // settled item.
        centerIndex = offset.roundToInt()
        invalidate()
        if (items.isNotEmpty()) listener?.onWheelItemSelected(this, centerIndex)
    }
}
