/*
 * Shows x-axis labels under a chart. The labels are stored by setXDatas, and a new list forces a
 * redraw. onMeasure makes the view one text line tall. onDraw splits the width inside the padding
 * into one equal slot per label and centres each label in its slot.
 */
package io.torravex.framework.widget.etc

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

/**
 * Draws the labels set by setXDatas in one row, each centred in an equal share of the width, as the
 * chart above places its points.
 */
class SpreadTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        color = Color.parseColor("#FF999999")
        // 11sp is turned into pixels using the display metrics, so the label size follows the
        // user's font scale.
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11f, resources.displayMetrics)
    }
    private var xDatas = arrayListOf<String>()

    fun setXDatas(xDatas: ArrayList<String>) {
        // Only the reference is stored. Later changes to the caller's list appear at the next draw
        // without another call here.
        this.xDatas = xDatas
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height is one font spacing plus vertical padding. resolveSize lets an exact or
        // smaller at-most spec override it.
        val height = (paint.fontSpacing + paddingTop + paddingBottom).toInt()
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        // Example: 300 px of content and 3 labels give slots of 100, with centres at 50, 150 and
        // 250.
        val slot = (width - paddingLeft - paddingRight).toFloat() / xDatas.size
        // Ascent is negative, so this baseline puts the top of the glyphs at paddingTop.
        val y = paddingTop - paint.fontMetrics.ascent
        xDatas.forEachIndexed { i, text -> canvas.drawText(text, paddingLeft + slot * (i + 0.5f), y, paint) }
    }
}
