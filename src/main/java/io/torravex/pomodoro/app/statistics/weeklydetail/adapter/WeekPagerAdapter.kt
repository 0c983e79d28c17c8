/*
 * Backs a week pager where every position gets a fresh WeeklyDetail_ItemFragment, given that
 * position as its week index and the adapter's current left and right trigger callbacks.
 */
package io.torravex.pomodoro.app.statistics.weeklydetail.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import io.torravex.framework.widget.viewpager.FragmentViewPagerAdapter
import io.torravex.pomodoro.app.statistics.weeklydetail.WeeklyDetail_ItemFragment

class WeekPagerAdapter(fm: FragmentManager) : FragmentViewPagerAdapter(fm) {

    var onLeftTrigger: ((Int) -> Unit)? = null
    var onRightTrigger: ((Int) -> Unit)? = null

    override fun getItem(position: Int): Fragment {

        return WeeklyDetail_ItemFragment()
                .setWeekIndex(position)
                .apply {
                    onLeftTrigger = this@WeekPagerAdapter.onLeftTrigger
                    onRightTrigger = this@WeekPagerAdapter.onRightTrigger
                }
    }

    override fun getCount(): Int {
        // The page count is fixed at 10000, so positions run from 0 to 9999 and each is passed
        // straight through as a week index.
        return 10000
    }
}
