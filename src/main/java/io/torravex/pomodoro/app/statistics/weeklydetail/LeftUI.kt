/*
 * Inflates the left panel for the weekly view into itself, sizes its container to the device
 * height, and shows a period label with the start date's year.
 */
package io.torravex.pomodoro.app.statistics.weeklydetail

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import io.torravex.framework.util.DateUtil
import io.torravex.pomodoro.R

import java.util.Date

import kotlinx.android.synthetic.main.layout_left_ui_weekly.view.*
import moka.land.base.deviceHeightPixel

class LeftUI @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs){

	init {
		inflate(context, R.layout.layout_left_ui_weekly, this)
		// Runs after inflate, because constraintLayout_container only exists once the layout has
		// been inflated into this view.
		constraintLayout_container.layoutParams.height = deviceHeightPixel
	}

	fun setDate(dateText : String, preDateStart : Date)
	{
		textView_datePeriod.text = dateText
		// Only preDateStart sets the year, so a period from late December to early January shows
		// the earlier year.
		textView_year.text = DateUtil.formatDateToString(preDateStart, "yyyy년")
	}
}
