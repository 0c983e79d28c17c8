/*
 * Panel view that inflates layout_right_ui into itself, sets its container to the device height
 * and writes one date as weekday, day and year-month text.
 */
package io.torravex.pomodoro.app.statistics.dailydetail

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import io.torravex.framework.util.DateUtil
import io.torravex.pomodoro.R
import java.util.Date
import kotlinx.android.synthetic.main.layout_right_ui.view.*
import moka.land.base.deviceHeightPixel

class RightUI @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    ConstraintLayout(
        context,
        attributeSet
    ) {

    init {
        inflate(context, R.layout.layout_right_ui, this)
        // This must run after inflate, because the synthetic container view exists only once the
        // layout has been added.
        constraintLayout_container.layoutParams.height = deviceHeightPixel
    }

    fun setDate(preDate: Date) {
        textView_dayOfWeek.text = DateUtil.formatDateToString(preDate, "EEEE")
        // The patterns add the Korean suffixes 일 after the day, 년 after the year and 월 after the
        // month.
        textView_dateDay.text = DateUtil.formatDateToString(preDate, "dd일")
        textView_dateYearMonth.text =
            DateUtil.formatDateToString(preDate, "yyyy년 MM월")
    }
}
