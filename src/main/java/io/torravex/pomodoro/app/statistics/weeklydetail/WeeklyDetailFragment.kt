/*
 * Shows one week of statistics in a locked pager whose page index is a week index. The arrow
 * buttons and the adapter's left and right triggers all go through setWeekIndex, which moves the
 * pager and stores the matching calendar in the inner ViewModel. Storing the calendar also
 * rewrites the year and date-range labels. When ads are enabled, an ad dialog may open as the view
 * is created, and its callback starts the premium screen.
 */
package io.torravex.pomodoro.app.statistics.weeklydetail

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import io.torravex.framework.base.BaseFragment
import io.torravex.framework.util.DateUtil
import io.torravex.framework.util.FontSizeCompat
import io.torravex.framework.util.MocaUtil
import io.torravex.framework.util.StartActivityUtil
import io.torravex.framework.widget.viewpager.FixedSpeedScroller
import io.torravex.framework.widget.viewpager.LockableViewPager
import io.torravex.pomodoro.R
import io.torravex.pomodoro._component.AuthManager
import io.torravex.pomodoro.app.ad.AdDialogFragment
import io.torravex.pomodoro.app.premium.PremiumLayout
import io.torravex.pomodoro.app.statistics.weeklydetail.adapter.WeekPagerAdapter
import java.util.Calendar
import java.util.Random

class WeeklyDetailFragment : BaseFragment() {

    /**
     * Created lazily on first use. Its calendar setter calls requireView, so the calendar must
     * only be set once the view exists, as it is from onViewCreated onward.
     */
    private val viewModel: ViewModel by lazy { ViewModel(requireActivity()) }

    override // Fragment#onCreateView
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_weekly_detail, container, false)
    }

    override // Fragment#onViewCreated
    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView_bindEvent()

        if (MocaUtil.isShowAd()) {
            // nextInt(2) returns 0 or 1, so the dialog opens on about half of the visits.
            if (Random().nextInt(2) == 1) { // NOT SO MANY.
                AdDialogFragment()
                    .show(requireActivity().supportFragmentManager) { StartActivityUtil.onAnim(requireActivity(), PremiumLayout::class.java) }
            }
        }
    }

    override // BaseFragment#resizeFontSizeAndExt
    fun resizeFontSizeAndExt() {
        FontSizeCompat.size(12f)
    }

    private fun initView_bindEvent() {
        // swap the pager's scroller through reflection
        try {
            // Replaces the pager's private scroller by reflection. If the field is missing or
            // cannot be set, the exception is printed and the pager keeps its existing scroller.
            val field = ViewPager::class.java.getDeclaredField("mScroller")
            field.isAccessible = true
            val scroller = FixedSpeedScroller(
                    requireView().findViewById<LockableViewPager>(R.id.lockableViewPager).context,
                    AccelerateInterpolator())
            field.set(requireView().findViewById<LockableViewPager>(R.id.lockableViewPager), scroller)
        } catch (fnfe: NoSuchFieldException) {
            fnfe.printStackTrace()
        } catch (fnfe: IllegalArgumentException) {
            fnfe.printStackTrace()
        } catch (fnfe: IllegalAccessException) {
            fnfe.printStackTrace()
        }

        val adapter = WeekPagerAdapter(childFragmentManager)
        requireView().findViewById<LockableViewPager>(R.id.lockableViewPager).adapter = adapter
        requireView().findViewById<LockableViewPager>(R.id.lockableViewPager).offscreenPageLimit = 1
        requireView().findViewById<LockableViewPager>(R.id.lockableViewPager).setLocked(true)

        val calendar = Calendar.getInstance().time
        val weekIndex = DateUtil.getWeekIndexFrom(calendar)
        // Opens on the current week; this also fills the labels through the ViewModel setter.
        setWeekIndex(weekIndex)

        adapter.apply { // setting event callback
            // Both callbacks receive a week index and route it through setWeekIndex, the same as
            // the arrow buttons.
            onLeftTrigger = { setWeekIndex(it) }
            onRightTrigger = { setWeekIndex(it) }
        }

        //########################<제어 버튼>###################
        MocaUtil.onClick(requireView().findViewById(R.id.imageView_left)) {
            // The current index is rebuilt from the stored calendar, not from the pager. The
            // calendar is non-null because setWeekIndex already ran during setup; `!!` would throw
            // otherwise.
            val index = DateUtil.getWeekIndexFrom(viewModel.calendar!!)
            setWeekIndex(index - 1)
        }

        MocaUtil.onClick(requireView().findViewById(R.id.imageView_right)) {
            val index = DateUtil.getWeekIndexFrom(viewModel.calendar!!)
            setWeekIndex(index + 1)
        }
    }

    private fun setWeekIndex(weekIndex: Int) {
        // The distance is measured before the move. For example, from page 10, a target of 4 gives
        // 6 and scrolls smoothly, while a target of 3 gives 7 and jumps without animation.
        val time = Math.abs(weekIndex - requireView().findViewById<LockableViewPager>(R.id.lockableViewPager).currentItem)
        viewModel.calendar = DateUtil.getCalendarFromWeekIndex(weekIndex)

        requireView().findViewById<LockableViewPager>(R.id.lockableViewPager).setCurrentItem(weekIndex, 7 > time)
    }

    private inner class ViewModel(
            var act: Activity) {
        internal var calendar: Calendar? = null
            set(calendar) {
                field = calendar

                // A null calendar is stored but leaves the labels unchanged.
                if (calendar == null) return

                val year = DateUtil.formatDateToString(calendar.time, "yyyy.")
                requireView().findViewById<TextView>(R.id.textView_year).text = year

                // The clone is shifted so that the stored calendar is not modified.
                val cal = calendar.clone() as Calendar
                // When startingOfWeek is 1, the range starts one day after the stored date. The
                // last date is six days later, so seven days are shown.
                if (AuthManager.currentUser.parsePreference().startingOfWeek == 1) {
                    cal.add(Calendar.DAY_OF_YEAR, 1)
                }
                val firstDate = DateUtil.formatDateToString(cal.time, "MM. dd (E)")
                cal.add(Calendar.DAY_OF_YEAR, 6)
                val lastDate = DateUtil.formatDateToString(cal.time, "MM. dd (E)")
                requireView().findViewById<TextView>(R.id.textView_date).text = "$firstDate ~ $lastDate"
            }
    }
}
