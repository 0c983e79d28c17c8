/*
 * Draws a horizontal bar whose width is split in proportion to the values of a LongArray. The
 * whole bar is filled with the background paint, then every odd-indexed value becomes a rounded
 * block in the delay paint. The setters only store the pattern or a color and call invalidate, so
 * all drawing happens in dispatchDraw, which reuses one RectF.
 */
package io.torravex.framework.widget.snake

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

class SnakeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private lateinit var rectF: RectF
    private lateinit var delayPaint: Paint
    private lateinit var backgroundPaint: Paint
    /**
     * Null until setPattern is called; while it is null, only the child views are drawn.
     */
    private var pattern: LongArray? = null

    init {
        initView()
    }

    private fun initView() {

        rectF = RectF()
        delayPaint = Paint().apply {
            color = 0xFFE4A7B7.toInt()
        }
        backgroundPaint = Paint().apply {
            color = 0xFFF5DDE3.toInt()
        }
    }

    fun setPattern(pattern: LongArray) {
        this.pattern = pattern
        invalidate()
    }

    override fun setBackgroundColor(color: Int) {
        backgroundPaint.color = color
        invalidate()
    }

    fun setColor(color: Int) {
        delayPaint.color = color
        invalidate()
    }
    override fun dispatchDraw(canvas: Canvas?) {
        // Calling super first draws the children, so the bar is painted on top of them.
        super.dispatchDraw(canvas)

        val pattern = this.pattern ?: return
        val sum = pattern.sum()

        val measuredWidth = measuredWidth
        val measuredHeight = measuredHeight

        // 배경 그리기
        rectF.apply {
            left = 0f
            right = measuredWidth.toFloat()
            top = 0f
            bottom = measuredHeight.toFloat()
        }
        canvas!!.drawRoundRect(rectF, 4f, 4f, backgroundPaint)

        // 패턴 그리기: 홀수 번째 구간만 칠한다
        pattern.forEachIndexed { index, long ->
            if (index % 2 == 1) {
                rectF.apply {
                    // Each odd index spans from the sum of the values before it to the sum that
                    // includes it, scaled by width over the total. Example: pattern [100, 200,
                    // 100, 100] on a width of 500 gives blocks at 100..300 and 400..500.
                    left = (pattern.slice(0 until index).sum() / sum.toFloat()) * measuredWidth
                    right = (pattern.slice(0 until index + 1).sum() / sum.toFloat()) * measuredWidth
                    top = 0f
                    bottom = measuredHeight.toFloat()
                }
                canvas.drawRoundRect(rectF, 4f, 4f, delayPaint)
            }

        }
    }
}
