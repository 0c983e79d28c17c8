package io.torravex.framework.widget.viewpager

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * Base of the statistics pagers: only the current page is resumed, and pages out of reach are
 * destroyed, so a pager may count many thousand pages.
 */
abstract class FragmentViewPagerAdapter(fm: FragmentManager) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
