/*
 * Draws a bar for one hour: a rounded background over the full size, one rounded block per segment
 * placed on a 0–60 scale and colored from its own string, then five thin divider marks at each
 * sixth of the width. The setters store their value and call invalidate, so all drawing happens in
 * dispatchDraw, which reuses one RectF.
 */
package io.torravex.framework.widget.snake

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import moka.land.base.dip

class TimeLineView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Each Triple holds a start position, an end position and an optional color string. Both
     * positions are read on a 0–60 scale across the width.
     */
    private var pattern: List<Triple<Int, Int, String?>>? = null
    private val rectF = RectF()
    private val delayPaint = Paint().apply {
        color = 0xFFE4A7B7.toInt()
    }
    private val backgroundPaint = Paint().apply {
        color = 0xFFF5DDE3.toInt()
    }
    private val dividerPaint = Paint().apply {
        color = 0x55FAFAFA
    }

    fun setPattern(pattern: List<Triple<Int, Int, String?>>) {
        this.pattern = pattern
        invalidate()
    }

    override fun setBackgroundColor(color: Int) {
        backgroundPaint.color = color
        invalidate()
    }

    /**
     * The color set here is replaced while drawing, because every segment writes its own color
     * into delayPaint.
     */
    fun setColor(color: Int) {
        delayPaint.color = color
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas?) {
        super.dispatchDraw(canvas)
        val pattern = this.pattern ?: return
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

        // 패턴 그리기: 값은 60분 기준 위치
        pattern.forEach {
            rectF.apply {
                // Example: on a width of 600, the Triple (15, 30, null) spans 150 to 300 and uses
                // the default color string.
                left = measuredWidth * (it.first / 60f)
                right = measuredWidth * (it.second / 60f)
                top = 0f
                bottom = measuredHeight.toFloat()
            }
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, and
            // that stops the draw.
            delayPaint.color = Color.parseColor(it.third ?: "#FFb8afbf")
            canvas.drawRoundRect(rectF, 4f, 4f, delayPaint)
        }

        //구분선 그리기
        rectF.apply {
            // Dividers sit at 1/6, 1/3, 1/2, 2/3 and 5/6 of the width, which is 100, 200, 300, 400
            // and 500 on a width of 600. Each one is inset by dip(3) at the top and bottom.
            left = measuredWidth.toFloat() * (1f / 6f) - dip(1)
            right = measuredWidth.toFloat() * (1f / 6f) + dip(1)
            top = dip(3).toFloat()
            bottom = (measuredHeight - dip(3)).toFloat()
        }
        canvas.drawRoundRect(rectF, 2f, 2f, dividerPaint)

        rectF.apply {
            left = measuredWidth.toFloat() * (1f / 3f) - dip(1)
            right = measuredWidth.toFloat() * (1f / 3f) + dip(1)
            top = dip(3).toFloat()
            bottom = (measuredHeight - dip(3)).toFloat()
        }
        canvas.drawRoundRect(rectF, 2f, 2f, dividerPaint)

        rectF.apply {
            left = measuredWidth.toFloat() * (1f / 2f) - dip(1)
            right = measuredWidth.toFloat() * (1f / 2f) + dip(1)
            top = dip(3).toFloat()
            bottom = (measuredHeight - dip(3)).toFloat()
        }
        canvas.drawRoundRect(rectF, 2f, 2f, dividerPaint)

        rectF.apply {
            // The last two dividers use dip(0.5f) on each side instead of dip(1), so they are half
            // as wide as the first three.
            left = measuredWidth.toFloat() * (2f / 3f) - dip(0.5f)
            right = measuredWidth.toFloat() * (2f / 3f) + dip(0.5f)
            top = dip(3).toFloat()
            bottom = (measuredHeight - dip(3)).toFloat()
        }
        canvas.drawRoundRect(rectF, 2f, 2f, dividerPaint)

        rectF.apply {
            left = measuredWidth.toFloat() * (5f / 6f) - dip(0.5f)
            right = measuredWidth.toFloat() * (5f / 6f) + dip(0.5f)
            top = dip(3).toFloat()
            bottom = (measuredHeight - dip(3)).toFloat()
        }
        canvas.drawRoundRect(rectF, 2f, 2f, dividerPaint)
    }
}
