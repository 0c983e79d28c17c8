/*
 * Shows one week's focusing statistics on a page and lets the user slide to the previous or next
 * week. setWeekIndex must run before the view exists: it keeps the week's Calendar and a seven-day
 * range as yyyyMMdd ints. onViewCreated copies these into the inner ViewModel, builds the slide
 * views and launches the presenter's loadData. The presenter is built with only the ViewModel,
 * whose setters write values straight into the inflated views. Sliding reports the neighbouring
 * week index through onLeftTrigger or onRightTrigger, which the host sets.
 */
package io.torravex.pomodoro.app.statistics.weeklydetail

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import io.torravex.framework.base.BaseFragment
import io.torravex.framework.base.BaseViewModel
import io.torravex.framework.util.DateUtil
import io.torravex.framework.util.FontSizeCompat
import io.torravex.framework.util.TextUtil
import io.torravex.framework.widget.slideview.SlideOnOffView
import io.torravex.pomodoro._component.AuthManager
import io.torravex.pomodoro.R
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * One instance per week page; the host calls setWeekIndex and sets the two trigger callbacks
 * before the fragment's view is created.
 */
class WeeklyDetail_ItemFragment : BaseFragment() {
    /**
     * Inner class, so requireView() refers to the enclosing fragment. The setters push each value
     * straight into its view and return early while the fragment has no view.
     */
    inner class ViewModel(
        var view: WeeklyDetail_ItemFragment
    ) : BaseViewModel {

        /**
         * These six mirror the fragment's week fields. onViewCreated fills them, except
         * currentIntDate, which the calendar setter derives.
         */
        var weekIndex: Int = 0
        var totalFocusingTimeSecond: Int = 0
        var avgFocusingTimeSecond: Int = 0
        var startDate_yyyyMMdd: Int = 0
        var endDate_yyyyMMdd: Int = 0
        var currentIntDate: Int = 0

        var totalFocusingTimeText: CharSequence = ""
            set(v) {
                field = v
                // Without a view, only the backing field is updated and nothing is drawn.
                if (this@WeeklyDetail_ItemFragment.view == null) return

                requireView().findViewById<TextView>(R.id.textView_totalFocusingTime).run {
                    // Shows field, the value just stored, so reading the property later gives what
                    // is on screen.
                    text = field
                }
            }

        var avgFocusingTimeText: CharSequence = ""
            set(v) {
                field = v
                if (this@WeeklyDetail_ItemFragment.view == null) return

                requireView().findViewById<TextView>(R.id.textView_avgFocusingTime).run {
                    text = field
                }
            }

        var totalStopwatchSecond: Long = 0
            set(v) {
                field = v
                if (this@WeeklyDetail_ItemFragment.view == null) return

                // Splits seconds into h/m/s with no day roll-over. For example 3725 gives h=1,
                // m=125/60=2, s=5, so "1h 2m 5s", and 90000 gives "25h 0m 0s". %01d only sets a
                // minimum width of 1, so nothing is zero-padded.
                val h = field / 3600
                val m = (field % 3600) / 60
                val s = field % 60
                val value = String.format("%01dh %01dm %01ds", h, m, s)
            }

        var totalTimerSecond: Long = 0
            set(v) {
                field = v
                if (this@WeeklyDetail_ItemFragment.view == null) return

                // Same split as totalStopwatchSecond: 59 gives "0h 0m 59s".
                val h = field / 3600
                val m = (field % 3600) / 60
                val s = field % 60
                val value = String.format("%01dh %01dm %01ds", h, m, s)
            }

        var totalFocusingTime_rateOfChange: String = ""
            set(v) {
                if (this@WeeklyDetail_ItemFragment.view == null) return

                // Without a view the setter returns before touching any TextView, so v is not
                // shown.
                requireView().findViewById<TextView>(R.id.textView_totalFocusingTime_rateOfChange).run {
                    text = v
                }
            }

        var avgFocusingTime_rateOfChange: String = ""
            set(v) {
                if (this@WeeklyDetail_ItemFragment.view == null) return

                requireView().findViewById<TextView>(R.id.textView_avgFcusingTime_reteOfChange).run {
                    text = v
                }
            }

        var avgOfScore_rateOfChange: String = ""
            set(v) {
                if (this@WeeklyDetail_ItemFragment.view == null) return

                requireView().findViewById<TextView>(R.id.textView_focusingScore_reteOfChange).run {
                    text = v
                }
            }

        var avgOfScore: Float = 0f
            set(v) {
                field = v
                if (this@WeeklyDetail_ItemFragment.view == null) return

                requireView().findViewById<TextView>(R.id.textView_focusingScore).run {
                    // %.1f rounds to one decimal using the default locale, so 3.46f gives "3.5",
                    // or "3,5" in a comma-decimal locale. The string then goes through
                    // TextUtil.afterSmall with a suffix and 0.35f.
                    val avgValue = String.format("%.1f", v)
                    text = TextUtil.afterSmall(avgValue, "  점", 0.35f)
                }
            }

        var totalFocusingTime_rateOfChange_up_down: Boolean? = true // null: 동일, true: 증가, false: 감소
            set(v) {
                if (this@WeeklyDetail_ItemFragment.view == null) return

                // true shows the up arrow and gives the rate text the increase colour. false shows
                // the down arrow and gives it the other colour. null hides the arrow and leaves
                // the text colour as an earlier call set it.
                when (v) {
                    null -> {
                        requireView().findViewById<View>(R.id.imageView_totalFocusing_arrow).run {
                            visibility = View.GONE
                        }
                        // The down arrow is set while the view is GONE, so a later true or false
                        // call still picks its own image.
                        requireView().findViewById<ImageView>(R.id.imageView_totalFocusing_arrow).run {
                            setImageResource(R.drawable.vc_down_arrow)
                        }

                    }

                    true -> {
                        requireView().findViewById<View>(R.id.imageView_totalFocusing_arrow).run {
                            visibility = View.VISIBLE
                        }
                        requireView().findViewById<TextView>(R.id.textView_totalFocusingTime_rateOfChange).run {
                            setTextColor(0xFF4667C8.toInt())
                        }
                        requireView().findViewById<ImageView>(R.id.imageView_totalFocusing_arrow).run {
                            setImageResource(R.drawable.vc_up_arrow)
                        }
                    }
                    else -> {
                        requireView().findViewById<View>(R.id.imageView_totalFocusing_arrow).run {
                            visibility = View.VISIBLE
                        }
                        requireView().findViewById<TextView>(R.id.textView_totalFocusingTime_rateOfChange).run {
                            setTextColor(0xFFC34949.toInt())
                        }
                        requireView().findViewById<ImageView>(R.id.imageView_totalFocusing_arrow).run {
                            setImageResource(R.drawable.vc_down_arrow)
                        }
                    }
                }
            }

        var avgFocusingTime_rateOfChange_up_down: Boolean? = true // null: 동일, true: 증가, false: 감소
            set(v) {
                if (this@WeeklyDetail_ItemFragment.view == null) return

                // Unlike the total-time setter, null here also gives the rate text the same colour
                // as false, and it keeps whatever arrow image was set before.
                when (v) {
                    null -> {
                        requireView().findViewById<View>(R.id.imageView_avgFocusingTime_arrow).run {
                            visibility = View.GONE
                        }

                        requireView().findViewById<TextView>(R.id.textView_avgFcusingTime_reteOfChange).run {
                            setTextColor(0xFFC34949.toInt())
                        }

                    }

                    true -> {
                        requireView().findViewById<View>(R.id.imageView_avgFocusingTime_arrow).run {
                            visibility = View.VISIBLE
                        }
                        requireView().findViewById<TextView>(R.id.textView_avgFcusingTime_reteOfChange).run {
                            setTextColor(0xFF4667C8.toInt())
                        }
                        requireView().findViewById<ImageView>(R.id.imageView_avgFocusingTime_arrow).run {
                            setImageResource(R.drawable.vc_up_arrow)
                        }
                    }
                    else -> {
                        requireView().findViewById<View>(R.id.imageView_avgFocusingTime_arrow).run {
                            visibility = View.VISIBLE
                        }
                        requireView().findViewById<TextView>(R.id.textView_avgFcusingTime_reteOfChange).run {
                            setTextColor(0xFFC34949.toInt())
                        }
                        requireView().findViewById<ImageView>(R.id.imageView_avgFocusingTime_arrow).run {
                            setImageResource(R.drawable.vc_down_arrow)
                        }
                    }
                }
            }

        var avgOfScore_rateOfChange_up_down: Boolean? = true // null: 동일, true: 증가, false: 감소
            set(v) {
                if (this@WeeklyDetail_ItemFragment.view == null) return

                // Same three-way mapping as avgFocusingTime_rateOfChange_up_down, applied to the
                // score's arrow and rate text.
                when (v) {
                    null -> {
                        requireView().findViewById<View>(R.id.imageView_focusingScore_arrow).run {
                            visibility = View.GONE
                        }

                        requireView().findViewById<TextView>(R.id.textView_focusingScore_reteOfChange).run {
                            setTextColor(0xFFC34949.toInt())
                        }

                    }

                    true -> {
                        requireView().findViewById<View>(R.id.imageView_focusingScore_arrow).run {
                            visibility = View.VISIBLE
                        }
                        requireView().findViewById<TextView>(R.id.textView_focusingScore_reteOfChange).run {
                            setTextColor(0xFF4667C8.toInt())
                        }
                        requireView().findViewById<ImageView>(R.id.imageView_focusingScore_arrow).run {
                            setImageResource(R.drawable.vc_up_arrow)
                        }
                    }
                    else -> {
                        requireView().findViewById<View>(R.id.imageView_focusingScore_arrow).run {
                            visibility = View.VISIBLE
                        }
                        requireView().findViewById<TextView>(R.id.textView_focusingScore_reteOfChange).run {
                            setTextColor(0xFFC34949.toInt())
                        }
                        requireView().findViewById<ImageView>(R.id.imageView_focusingScore_arrow).run {
                            setImageResource(R.drawable.vc_down_arrow)
                        }
                    }
                }
            }

        /**
         * Each assignment, including the one in onViewCreated, recomputes currentIntDate from the
         * new Calendar's time. Mutating the same Calendar in place does not.
         */
        internal var calendar: Calendar = Calendar.getInstance()
            set(v) {
                field = v
                currentIntDate = DateUtil.formatDateToInt_yyyyMMdd(field.time)
            }

        fun getCalendar(): Calendar = calendar

        /**
         * Resolved on each read through the fragment. requireActivity throws if the fragment is
         * not attached.
         */
        val activity: Activity
            get() = view.requireActivity()

        /**
         * Returns silently if there is no view, so chart data sent after the view is destroyed is
         * dropped.
         */
        fun setChartData(data: WeeklyChartView.Data) {
            if (this@WeeklyDetail_ItemFragment.view == null) return

            requireView().findViewById<WeeklyChartView>(R.id.weeklyChartView).run {
                // viewModel is the fragment's lazy instance, which is this object, so the chart
                // gets the week's start date along with the data.
                setData(data, viewModel.startDate_yyyyMMdd)
            }
        }
    }

    /**
     * Created on first access. The only instance, so the ViewModel's view parameter is always this
     * fragment.
     */
    private val viewModel: ViewModel by lazy {
        ViewModel(this)
    }

    /**
     * First touched in makeLeftView during onViewCreated, after the week fields have been copied
     * into the ViewModel, and before loadData runs.
     */
    private val presenter: WeeklyDetail_ItemPresenter by lazy {
        WeeklyDetail_ItemPresenter(viewModel)
    }

    /**
     * Each receives the target week index, this page's weekIndex minus or plus one. They stay null
     * unless the host assigns them.
     */
    var onLeftTrigger: ((idx: Int) -> Unit)? = null
    var onRightTrigger: ((idx: Int) -> Unit)? = null


    /**
     * These hold setWeekIndex's values until onViewCreated copies them. Without that call they
     * stay at week 0, the current time and zero dates.
     */
    private var weekIndex = 0
    private var calendar: Calendar = Calendar.getInstance()
    private var startDate_yyyyMMdd = 0
    private var endDate_yyyyMMdd = 0


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_weekly_detail_item, container, false)
    }

    /**
     * Returns this so it can be chained when creating the fragment. It only stores values, so it
     * must run before onViewCreated to take effect.
     */
    fun setWeekIndex(weekIndex: Int): WeeklyDetail_ItemFragment {
        this.weekIndex = weekIndex
        // The stored calendar stays unshifted. The starting-day preference below affects only the
        // start and end dates.
        this.calendar = DateUtil.getCalendarFromWeekIndex(weekIndex)

        // Cloned so adding days does not move this.calendar.
        val tempCalendar = (calendar.clone() as Calendar).apply {
            // When the preference equals 1, the range begins one day after the week calendar's
            // day. Otherwise it begins on that day.
            if (AuthManager.currentUser.parsePreference().startingOfWeek == 1) {
                add(Calendar.DAY_OF_YEAR, +1)
            }
        }

        val _startDate_yyyyMMdd = DateUtil.formatDateToInt_yyyyMMdd(tempCalendar.time)
        // Adding 6 makes the end inclusive over seven days. Calendar rolls across month ends, so
        // day 28 of a 30-day month ends on day 4 of the next month.
        tempCalendar.add(Calendar.DAY_OF_YEAR, 6)
        val _endDate_yyyyMMdd = DateUtil.formatDateToInt_yyyyMMdd(tempCalendar.time)

        this.startDate_yyyyMMdd = _startDate_yyyyMMdd
        this.endDate_yyyyMMdd = _endDate_yyyyMMdd


        return this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.run {
            // Assigning calendar here runs its setter, which also fills currentIntDate.
            weekIndex = this@WeeklyDetail_ItemFragment.weekIndex
            calendar = this@WeeklyDetail_ItemFragment.calendar
            startDate_yyyyMMdd = this@WeeklyDetail_ItemFragment.startDate_yyyyMMdd
            endDate_yyyyMMdd = this@WeeklyDetail_ItemFragment.endDate_yyyyMMdd
        }

        // Runs before loadData so the slide views, which read the presenter's previous and next
        // week bounds, exist before any data arrives.
        initView_bindEvent()

        // loadData runs in the view's lifecycleScope, so it is cancelled when the view is
        // destroyed, and started again in onViewCreated when a new view is created.
        viewLifecycleOwner.lifecycleScope.launch {
            presenter.loadData()
        }

    }

    /**
     * Uses requireView, so it may only run while the view exists. Labels get size 9, values 30,
     * rate-of-change texts 7.5 and textView_set 11.
     */
    override fun resizeFontSizeAndExt() {
        // [9] labels
        FontSizeCompat.size(
            9f,
            requireView().findViewById(R.id.textView_totalFocusingTimeLabel),
            requireView().findViewById(R.id.textView_focusingTime_label),
            requireView().findViewById(R.id.textView_focusingScore_label),
        )
        // [30] values
        FontSizeCompat.size(
            30f,
            requireView().findViewById(R.id.textView_totalFocusingTime),
            requireView().findViewById(R.id.textView_avgFocusingTime),
            requireView().findViewById(R.id.textView_focusingScore),
        )
        // [7.5] rates of change
        FontSizeCompat.size(
            7.5f,
            requireView().findViewById(R.id.textView_totalFocusingTime_rateOfChange),
            requireView().findViewById(R.id.textView_avgFcusingTime_reteOfChange),
            requireView().findViewById(R.id.textView_focusingScore_reteOfChange),
        )

        // [11]
        FontSizeCompat.size(
            11f,
            requireView().findViewById(R.id.textView_set),
        )
    }

    private fun initView_bindEvent() {
        // Each call replaces both side views and both triggers, so a new view after recreation
        // gets fresh ones.
        requireView().findViewById<SlideOnOffView>(R.id.slideOnOffView).run {
            setLeftView(makeLeftView())
            setRightView(makeRightView())
            // The left-hand onLeftTrigger is the SlideOnOffView's own property, the run receiver.
            // The lambda calls the fragment's property by explicit qualification. There is no
            // range check, so week 0 reports -1.
            onLeftTrigger = {
                this@WeeklyDetail_ItemFragment.onLeftTrigger?.invoke(viewModel.weekIndex - 1)
            }
            // From weekIndex 5, the right slide reports 6 and the left slide 4.
            onRightTrigger = {
                this@WeeklyDetail_ItemFragment.onRightTrigger?.invoke(viewModel.weekIndex + 1)
            }
        }

    }

    private fun makeLeftView(): View {
        // Builds a label of two MM/dd parts joined by " ~ " from the presenter's previous-week
        // bounds. LeftUI also receives the raw start date.
        val date1 = presenter.preWeekStart
        val date2 = presenter.preWeekEnd
        val date = "${
            DateUtil.formatDateToString(
                date1,
                "MM/dd"
            )
        } ~ ${DateUtil.formatDateToString(date2, "MM/dd")}"

        return LeftUI(requireActivity()).also {
            it.setDate(date, date1)
        }
    }

    /**
     * Mirrors makeLeftView with the next week's bounds and RightUI.
     */
    private fun makeRightView(): View {
        val date1 = presenter.nextWeekStart
        val date2 = presenter.nextWeekEnd
        val date = "${
            DateUtil.formatDateToString(
                date1,
                "MM/dd"
            )
        } ~ ${DateUtil.formatDateToString(date2, "MM/dd")}"

        return RightUI(requireActivity()).also {
            it.setDate(date, date1)
        }
    }
}
