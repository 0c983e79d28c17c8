/*
 * Keeps one global font-size setting and applies it to TextViews in sp. Each size call adds a step
 * chosen by the current offset to the caller's base size, so the offset must be set before the
 * call for it to take effect. SMALL adds nothing, and NORMAL and BIG add fixed amounts.
 */
package io.torravex.framework.util

import android.util.TypedValue
import android.widget.TextView

/**
 * Font size 조절
 */
object FontSizeCompat {

    /**
     * Starts at SMALL, so until set is called every size is applied unchanged.
     */
    var offset = OffSet.SMALL

    enum class OffSet(var flag: Int = 0) {
        NORMAL(0),
        SMALL(1),
        BIG(2);

        companion object {
            /**
             * The flag must be 0, 1 or 2; any other value leaves the filtered list empty, and
             * indexing it throws.
             */
            fun get(flag: Int) = values().filter { it.flag == flag }[0]
        }
    }

    fun set(offset: OffSet) {
        FontSizeCompat.offset = offset
    }

    fun set(flag: Int) {
        offset = OffSet.get(flag)
    }

    fun size(size: Float, vararg textViews: TextView) {
        when (offset) {
            OffSet.NORMAL -> textViews.indices.forEach {
                textViews[it].setTextSize(TypedValue.COMPLEX_UNIT_SP, size + 1.6f)
            }
            OffSet.SMALL -> textViews.indices.forEach {
                textViews[it].setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
            }
            OffSet.BIG -> textViews.indices.forEach {
                textViews[it].setTextSize(TypedValue.COMPLEX_UNIT_SP, size + 2.5f)
            }
        }
    }

    /**
     * With isHalf, NORMAL and BIG use smaller steps (+1 and +2 instead of +1.6 and +2.5); for a
     * base of 14 under BIG this gives 16sp rather than 16.5sp.
     */
    fun size(size: Float, isHalf: Boolean, vararg textViews: TextView) {
        when (offset) {
            OffSet.NORMAL -> textViews.indices.forEach {
                textViews[it].setTextSize(TypedValue.COMPLEX_UNIT_SP, if (isHalf) size + 1 else size + 1.6f)
            }
            OffSet.SMALL -> textViews.indices.forEach {
                textViews[it].setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
            }
            OffSet.BIG -> textViews.indices.forEach {
                textViews[it].setTextSize(TypedValue.COMPLEX_UNIT_SP, if (isHalf) size + 2 else size + 2.5f)
            }
        }
    }

    /**
     * Returns the same sum as the non-half size call without touching a view, so 14 under NORMAL
     * gives 15.6.
     */
    fun adjustedSize(size: Float) = size + when (offset) {
        OffSet.SMALL -> 0f
        OffSet.NORMAL -> 1.6f
        OffSet.BIG -> 2.5f
    }
}
