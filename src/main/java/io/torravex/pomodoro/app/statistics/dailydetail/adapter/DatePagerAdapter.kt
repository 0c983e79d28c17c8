/*
 * Provides one page per day index, building a DailyDetail_ItemFragment for the page position and
 * passing it the adapter's current left and right trigger callbacks.
 */
package io.torravex.pomodoro.app.statistics.dailydetail.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import io.torravex.framework.widget.viewpager.FragmentViewPagerAdapter
import io.torravex.pomodoro.app.statistics.dailydetail.DailyDetail_ItemFragment

/**
 * 날짜를 페이지로 갖는 Pager
 *
 * 총 3650 * 100 = 365000일의 페이지를 사용
 */
class DatePagerAdapter(fm: FragmentManager)
	: FragmentViewPagerAdapter(fm)
{
	var onLeftTrigger : ((Int) -> Unit)? = null
	var onRightTrigger : ((Int) -> Unit)? = null

	/**
	 * The callbacks are read when the fragment is built, so reassigning onLeftTrigger or
	 * onRightTrigger later does not reach fragments already created.
	 */
	override fun getItem(position: Int): Fragment =
		DailyDetail_ItemFragment().setDayIndex(position).also { fragment ->
			fragment.onLeftTrigger = onLeftTrigger
			fragment.onRightTrigger = onRightTrigger
		}

	/**
	 * The position range 0 to 364999 is also the range of day indexes handed to setDayIndex.
	 */
	override fun getCount(): Int = 3650 * 100
}
