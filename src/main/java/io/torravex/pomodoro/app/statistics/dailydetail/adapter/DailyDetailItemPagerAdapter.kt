/*
 * Keeps a list of Fragment instances and serves them to a ViewPager2 by position. addItems appends
 * only fragments not yet in the list, then refreshes the pager.
 */
package io.torravex.pomodoro.app.statistics.dailydetail.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Fragment 목록을 페이지로 보여주는 FragmentStateAdapter
 */
class DailyDetailItemPagerAdapter(activity : FragmentActivity ) : FragmentStateAdapter(activity)
{
	var items = arrayListOf<Fragment>()

	override fun getItemCount(): Int = items.size

	/**
	 * Returns the stored instance itself, so each page's fragment is the one that was added.
	 */
	override fun createFragment(position: Int): Fragment = items[position]

	// 이미 들어있는 Fragment는 다시 추가하지 않음
	fun addItems(vararg fragments: Fragment)
	{
		for (itemArgument in fragments)
		{
			if (!items.contains(itemArgument))
				items.add(itemArgument)
		}

		// Runs even when every argument was a duplicate, so the pager refreshes regardless.
		notifyDataSetChanged()
	}
}
