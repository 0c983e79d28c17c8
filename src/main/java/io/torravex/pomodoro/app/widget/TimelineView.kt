/*
 * Draws a horizontal bar whose full width stands for the sum of a LongArray pattern, painting each
 * odd-indexed entry as a highlighted segment over a rounded background. setPattern stores the
 * array and invalidates, so dispatchDraw reruns after the child views draw and paints over them.
 */
package io.torravex.pomodoro.app.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

class TimelineView @JvmOverloads constructor (context : Context, attrs : AttributeSet? = null) : FrameLayout(context, attrs) {
    /**
     * Alternating lengths, where even indices are gaps and odd indices are highlighted segments;
     * while null, only the children are drawn.
     */
    private var pattern : LongArray? = null

    private var starTimeline = 0
    private var endTimeline = 24

    private lateinit var delayPaint : Paint
    private lateinit var backgroundPaint : Paint
    private lateinit var rectF : RectF

    init {
        initView()
    }

    private fun initView(){
        rectF = RectF()

        delayPaint = Paint()
        delayPaint.color = 0xFFE4A7B7.toInt()

        backgroundPaint = Paint()
        backgroundPaint.color = 0xFFF5DDE3.toInt()
    }

    fun setPattern(pattern : LongArray){
        this.pattern = pattern
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas?) {
        super.dispatchDraw(canvas)
        pattern?:return

        val total = pattern!!.sum()
        val width = measuredWidth
        val height = measuredHeight

        rectF.left  = 0f
        rectF.right = width.toFloat()
        rectF.top = 0f
        rectF.bottom = height.toFloat()
        var space  = width.toFloat()
        var size = height.toFloat()

        //배경
        canvas!!.drawRoundRect(rectF, 4f, 4f, backgroundPaint)

        var count = 0

        // odd entries of the pattern are the highlighted (delay) segments
        pattern?.forEach {
            if(count % 2 == 1){
                // A segment spans from the sum of the entries before it to the sum including it,
                // scaled to the width; for pattern [2,1,1] at width 400, the total is 4 and index
                // 1 covers 200 to 300.
                val startSplitSum = pattern!!.slice(0 until count).sum()
                val endSplitSum = pattern!!.slice(0 until count + 1).sum()
                rectF.left  = (startSplitSum.toFloat() / total.toFloat() * space)
                rectF.right = (endSplitSum.toFloat() / total.toFloat() * space)
                rectF.top = 0f
                rectF.bottom = size

                // Only the first highlighted segment, at index 1, keeps the rounded corners; later
                // ones are square.
                if (count == 1) {
                    canvas.drawRoundRect(rectF, 4f, 4f, delayPaint)
                } else {
                    canvas.drawRoundRect(rectF, 0f, 0f, delayPaint)
                }
            }
            count++
        }
    }

    data class Data (
        var startTimelineAt : Long, var endTimelineAt : Long
    )
}
