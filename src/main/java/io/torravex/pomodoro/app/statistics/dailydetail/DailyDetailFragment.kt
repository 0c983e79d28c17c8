/*
 * Shows one day's detail on a pager whose page index is a day index, starting at today's index.
 * The left and right arrows and the adapter's left and right triggers all go through setDayIndex.
 * setDayIndex moves the pager and stores the matching Calendar in the view model, whose setter
 * writes the formatted date into textView_date. The pager needs its scroller, adapter and first
 * index set in onViewCreated before any arrow click, because the clicks read viewModel.calendar.
 */
package io.torravex.pomodoro.app.statistics.dailydetail

import android.view.LayoutInflater
import android.view.ViewGroup
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.viewpager.widget.ViewPager
import io.torravex.framework.base.BaseFragment
import io.torravex.framework.util.DateUtil
import io.torravex.framework.util.MocaUtil
import io.torravex.framework.util.MocaUtil.onClick
import io.torravex.framework.util.StartActivityUtil
import io.torravex.framework.widget.viewpager.FixedSpeedScroller
import io.torravex.framework.widget.viewpager.LockableViewPager
import io.torravex.pomodoro.R
import io.torravex.pomodoro.app.ad.AdDialogFragment
import io.torravex.pomodoro.app.premium.PremiumLayout
import io.torravex.pomodoro.app.statistics.dailydetail.adapter.DatePagerAdapter
import kotlinx.android.synthetic.main.fragment_daily_detail.*
import java.util.Calendar

class DailyDetailFragment : BaseFragment() {

    private val viewModel by lazy { ViewModel() }

    /*
     * life cycle
     */

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        return inflater.inflate(R.layout.fragment_daily_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView_bindEvent()
        // When MocaUtil.isShowAd(2) is true, an ad dialog is shown, and its callback opens
        // PremiumLayout with an animated transition.
        if (MocaUtil.isShowAd(2)) AdDialogFragment().show(requireActivity().supportFragmentManager) {
            StartActivityUtil.onAnim(requireActivity(), PremiumLayout::class.java)
        }
    }

    /*
     * init & bind
     */

    /**
     * 초기화 + 함수 바인딩
     */
    private fun initView_bindEvent() {
        try {
            // Replace the pager's scroller to control the page transition speed
            val field = ViewPager::class.java.getDeclaredField("mScroller")
            field.isAccessible = true
            val pagerScroller = FixedSpeedScroller(lockableViewPager!!.context, AccelerateInterpolator())
            field.set(lockableViewPager, pagerScroller)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

        val pagerAdapter = DatePagerAdapter(childFragmentManager)
        lockableViewPager!!.adapter = pagerAdapter
        lockableViewPager!!.offscreenPageLimit = 1
        lockableViewPager!!.setLocked(true)
        // The first call here sets viewModel.calendar, so the later arrow clicks can safely use
        // calendar!!.
        setDayIndex(DateUtil.getDayIndexFrom(Calendar.getInstance().time))
        pagerAdapter.onLeftTrigger = { dayIndex -> setDayIndex(dayIndex) }
        pagerAdapter.onRightTrigger = { dayIndex -> setDayIndex(dayIndex) }
        imageView_left!!.onClick {
            // Steps from the shown date's index rather than currentItem. Both are set together in
            // setDayIndex.
            setDayIndex(DateUtil.getDayIndexFrom(viewModel.calendar!!) - 1)
        }
        imageView_right!!.onClick {
            setDayIndex(DateUtil.getDayIndexFrom(viewModel.calendar!!) + 1)
        }
    }

    /**
     * 페이지 인덱스 설정
     */
    private fun setDayIndex(dayIndex: Int) {
        // Smooth scrolling is used only for jumps of fewer than 7 pages. For example, going from
        // index 100 to 103 animates, while going to 110 switches at once.
        val diffIndex = Math.abs(dayIndex - lockableViewPager!!.currentItem)
        viewModel.calendar = DateUtil.getCalendarFromDayIndex(dayIndex)
        lockableViewPager!!.setCurrentItem(dayIndex, diffIndex < 7)
    }

    /**
     * ViewModel
     */
    private inner class ViewModel {
        var calendar: Calendar? = null
            set(value) {
                field = value
                // A null value would throw here, so every assignment must pass a Calendar.
                textView_date.text = DateUtil.formatDateToString(value!!.time, "yyyy. MM. dd (E)")
            }
    }

    override fun resizeFontSizeAndExt() {

    }
}
