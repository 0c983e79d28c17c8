/*
 * Feeds ViewPager2 pages from a list of fragments; createFragment returns the stored instance at
 * each position instead of building one.
 */
package io.torravex.pomodoro.app.main.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class MainPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    var items = arrayListOf<Fragment>()

    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment {
        return items[position]
    }

    fun addItems(vararg fragments: Fragment) {
        fragments.forEach {
            // Skips fragments already in the list, so repeated calls add no duplicate pages.
            if (!items.contains(it)) items.add(it)
        }
        notifyDataSetChanged()
    }

}
