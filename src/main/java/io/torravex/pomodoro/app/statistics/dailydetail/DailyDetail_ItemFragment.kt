/*
 * Shows one day's focus statistics: a summary of score and time at the top, and two pager tabs
 * listing that day's time logs and its timetable. The host calls setDayIndex before the view is
 * created, and onCreateView copies the day into the inner ViewModel, builds the views, wires
 * events and starts presenter.loadData in the fragment's lifecycleScope. The presenter writes
 * results back through the ViewModel's setters and set* methods, which push each value straight
 * into the view binding. Sliding left or right hands the neighbouring day index back to the host
 * through onLeftTrigger and onRightTrigger.
 */
package io.torravex.pomodoro.app.statistics.dailydetail

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayoutMediator
import io.torravex.framework.base.BaseFragment
import io.torravex.framework.base.BaseViewModel
import io.torravex.framework.util.DateUtil
import io.torravex.pomodoro.R
import io.torravex.pomodoro._component.AuthManager
import io.torravex.pomodoro.app.main.LogLayout
import io.torravex.pomodoro.app.main.TimetableLayout
import io.torravex.pomodoro.app.main.adapter.LogAdapter
import io.torravex.pomodoro.app.main.adapter.MainPagerAdapter
import io.torravex.pomodoro.app.main.dialog.LogItemEditDialogFragment
import io.torravex.pomodoro.app.timetable.TimetableAdapter
import io.torravex.pomodoro.app.timetable.TimetableCategoryAdapter
import io.torravex.pomodoro.databinding.FragmentDailyDetailItemBinding
import java.util.Calendar
import kotlinx.coroutines.launch

class DailyDetail_ItemFragment : BaseFragment() {
    /**
     * Holds the values shown for one day. Most setters write to _view as a side effect, so
     * assigning them before the view is built inflates the binding early.
     */
    inner class ViewModel(var act: Activity) : BaseViewModel {

        var currentIntDate = 0
        internal var dayIndex: Int = 0

        /**
         * Splits the average into one digit before and one after the decimal point, e.g. 3.5 gives
         * "3" and "5". Values of 10 or more lose their tens digit to the % 10.
         */
        var avgOfScore = 0f
            set(value) {
                field = value
                _view.textViewFocusingScore1.text = (value % 10).toInt().toString()
                _view.textViewFocusingScore2.text = (10 * value % 10).toInt().toString()
            }
        val activity: Activity
            get() = act
        var totalTimeSecond = 0
        /**
         * The assigned text is stored but not shown. Hours and minutes come from totalTimeSecond,
         * so that field must be set first, e.g. 5430 s shows "01" and "30".
         */
        var totalTimeText: CharSequence = ""
            set(value) {
                field = value
                _view.textViewFocusingTimeHour.text = String.format("%02d", (totalTimeSecond / 3600))
                _view.textViewFocusingTimeMinute.text =
                    String.format("%02d", ((totalTimeSecond % 3600) / 60))
            }

        var totalTimeDiffText = ""
            set(value) {
                // Assignments made while the fragment is not attached are dropped entirely,
                // including the stored field.
                if (!isAdded) {
                    return
                }
                field = value
                _view.textViewTotalFocusingTimeRateOfChange.text = value
            }
        /**
         * true means an increase (blue text, up arrow), false a decrease (red text, down arrow),
         * and null hides the arrow.
         */
        var totalTimeDiffBoolean: Boolean? = true
            set(value) {
                if (!isAdded) {
                    return
                }
                field = value
                if (value == null) {
                    _view.imageViewTotalFocusingArrow.visibility = View.GONE
                    _view.imageViewTotalFocusingArrow.setImageResource(R.drawable.vc_down_arrow)
                } else {
                    if (value) {
                        _view.imageViewTotalFocusingArrow.visibility = View.VISIBLE
                        _view.textViewTotalFocusingTimeRateOfChange.setTextColor(0xFF4667C8.toInt())
                        _view.imageViewTotalFocusingArrow.setImageResource(R.drawable.vc_up_arrow)
                    } else {
                        _view.imageViewTotalFocusingArrow.visibility = View.VISIBLE
                        _view.textViewTotalFocusingTimeRateOfChange.setTextColor(0xFFC34949.toInt())
                        _view.imageViewTotalFocusingArrow.setImageResource(R.drawable.vc_down_arrow)
                    }
                }
                _view.imageViewTotalFocusingArrow.visibility = View.GONE
                _view.textViewTotalFocusingTimeRateOfChange.visibility = View.GONE
            }

        var focusScoreDiffText = ""
            set(value) {
                if (!isAdded) {
                    return
                }
                field = value
                _view.textViewFocusScoreDiffText.text = value
            }
        /**
         * Follows the same true, false and null mapping as totalTimeDiffBoolean, applied to the
         * focus score views.
         */
        var focusScoreDiffBoolean: Boolean? = true
            set(value) {
                if (!isAdded) {
                    return
                }
                field = value
                if (value == null) {
                    _view.imageViewTextViewFocusScoreDiffArrow.visibility = View.GONE
                    _view.imageViewTextViewFocusScoreDiffArrow.setImageResource(R.drawable.vc_down_arrow)
                } else {
                    if (value) {
                        _view.imageViewTextViewFocusScoreDiffArrow.visibility = View.VISIBLE
                        _view.textViewFocusScoreDiffText.setTextColor(0xFF4667C8.toInt())
                        _view.imageViewTextViewFocusScoreDiffArrow.setImageResource(R.drawable.vc_up_arrow)
                    } else {
                        _view.imageViewTextViewFocusScoreDiffArrow.visibility = View.VISIBLE
                        _view.textViewFocusScoreDiffText.setTextColor(0xFFC34949.toInt())
                        _view.imageViewTextViewFocusScoreDiffArrow.setImageResource(R.drawable.vc_down_arrow)
                    }
                }
                _view.imageViewTextViewFocusScoreDiffArrow.visibility = View.GONE
                _view.textViewFocusScoreDiffText.visibility = View.GONE
            }

        var totalPomoSecond: Long = 0

        var totalTimerSecond: Long = 0
            set(value) {
                field = value
                _view.textViewTimerProgress.text = String.format(
                    "타이머  %01dh %01dm %01ds",
                    value / 3600, (value % 3600) / 60, (value % 60)
                )
            }

        var totalStopwatchSecond: Long = 0
            set(value) {
                field = value
                _view.textViewStopwatchProgress.text = String.format(
                    "스탑워치  %01dh %01dm %01ds",
                    value / 3600, (value % 3600) / 60, (value % 60)
                )
            }

        var calendar: Calendar = Calendar.getInstance()
            /**
             * Only this file's code can replace the calendar. Each assignment recomputes
             * currentIntDate so the two stay on the same day.
             */
            internal set(value) {
                field = value
                currentIntDate = DateUtil.formatDateToInt_yyyyMMdd(calendar.time)
            }

        fun setTimeLogDatas(itemList: ArrayList<LogAdapter.Data>) {
            // an empty day still shows a single placeholder row
            if (itemList.isEmpty())
                itemList.add(LogAdapter.Data(viewType = LogAdapter.ViewType_Empty))
            // The caller's list is passed on as is, and the placeholder is added to that same
            // list.
            logLayout.setItems(itemList)
        }

        fun setTimetableDatas(data: ArrayList<TimetableAdapter.Data>) {
            timetableLayout.setTimetableItems(data)
        }

        fun setTimeTableCategoryDatas(list: ArrayList<TimetableCategoryAdapter.Data>) {
            timetableLayout.setTimetableCategoryItems(list)
        }

        /**
         * Formats totalPomoSecond, so it has to be set before this call. In set mode pomo is
         * 1-based: with pomoCountOfSet 4, pomo 4 gives set 0 and pomo 4, and pomo 5 gives set 1
         * and pomo 1. A pomoCountOfSet of zero makes the division throw.
         */
        fun setLastProcessSetPomo(pomo: Int) {
            if (AuthManager.currentUser.parsePreference().isSetMode) {
                val currentUser = AuthManager.currentUser
                val parsePreference = currentUser.parsePreference()
                val pomoSet = parsePreference.pomoCountOfSet
                _view.textViewPomoProgress.text = String.format(
                    "뽀모도로  %01dh %01dm %01ds (${(pomo - 1) / pomoSet}세트 ${(pomo - 1) % pomoSet + 1}뽀모)",
                    totalPomoSecond / 3600,
                    ((totalPomoSecond % 3600) / 60),
                    totalPomoSecond % 60
                )
            } else {
                _view.textViewPomoProgress.text = String.format(
                    "뽀모도로  %01dh %01dm %01ds (뽀모도로  ${pomo}뽀모)",
                    totalPomoSecond / 3600,
                    ((totalPomoSecond % 3600) / 60),
                    totalPomoSecond % 60
                )
            }

        }
    }

    override fun resizeFontSizeAndExt() {

    }

    /**
     * Stored here until onCreateView copies it into the ViewModel.
     */
    private var dayIndex = 0

    /**
     * Inflated on first use with no parent, and the same binding is returned from onCreateView.
     */
    private val _view: FragmentDailyDetailItemBinding by lazy {
        FragmentDailyDetailItemBinding.inflate(layoutInflater)
    }

    /**
     * Created on first access, which happens in makeLeftView during initView, after onCreateView
     * has given viewModel its day.
     */
    private val presenter: DailyDetail_ItemPresenter by lazy {
        DailyDetail_ItemPresenter(
            this,
            viewModel
        )
    }

    /**
     * requireActivity makes this throw if it is first touched before the fragment is attached.
     */
    private val viewModel: ViewModel by lazy { ViewModel(requireActivity()) }

    private val adapter: MainPagerAdapter by lazy { MainPagerAdapter(requireActivity()) }
    val logLayout: LogLayout by lazy { LogLayout() }
    val timetableLayout: TimetableLayout by lazy { TimetableLayout() }

    /**
     * Replaced by setDayIndex and handed to the ViewModel in onCreateView.
     */
    private var calendar = Calendar.getInstance()

    /**
     * Set by the host. The callbacks receive the target day index, not the current one.
     */
    var onLeftTrigger: ((Int) -> Unit)? = null
    var onRightTrigger: ((Int) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // These copies come before initView so the presenter sees the chosen day when it labels
        // the slide views and loads data.
        viewModel.dayIndex = dayIndex
        viewModel.calendar = calendar
        initView()
        bindEvent()
        // The load runs asynchronously and is cancelled with the fragment's lifecycle, so the view
        // is returned before any data arrives.
        lifecycleScope.launch {
            presenter.loadData()
        }
        return _view.root
    }

    private fun initView() {
        _view.slideOnOffView.apply {
            setLeftView(makeLeftView())
            setRightView(makeRightView())
        }
        // The page order matters here: position 0 is the log list and position 1 is the timetable,
        // matching the tab titles below.
        adapter.addItems(logLayout, timetableLayout)
        _view.viewPager.run {
            adapter = this@DailyDetail_ItemFragment.adapter
            // With only two pages, a limit of 1 keeps both layouts alive while the user switches
            // tabs.
            offscreenPageLimit = 1
        }
        TabLayoutMediator(_view.tabLayout, _view.viewPager) { tab, position ->
            tab.text = when (position) {
                0 -> "항목별로 "
                else -> "시간별로 "
            }
        }.attach()
    }

    private fun bindEvent() {
        // Only the index is passed on. Moving to another day is left to the host.
        _view.slideOnOffView.onLeftTrigger = {
            onLeftTrigger?.invoke(viewModel.dayIndex - 1)
        }
        _view.slideOnOffView.onRightTrigger = {
            onRightTrigger?.invoke(viewModel.dayIndex + 1)
        }
        logLayout.onClickLogItem = { data ->
            onClickItem(data)
        }
        logLayout.onRemoveLogItem = { data ->
            lifecycleScope.launch {
                presenter.removeLogItem(data)
            }
        }
    }

    private fun makeLeftView(): View {
        return LeftUI(requireActivity()).apply {
            // Labels the left slide view with the previous day's date from the presenter.
            setDate(presenter.getPreDate())
        }
    }

    private fun makeRightView(): View {
        return RightUI(requireActivity()).apply {
            // Labels the right slide view with the next day's date from the presenter.
            setDate(presenter.getNextDate())
        }
    }

    private fun onClickItem(data: LogAdapter.Data) {
        if (!isAdded) {
            return
        }
        // Rows without a timeLog, such as the empty-day placeholder, open no dialog.
        data.timeLog ?: return
        val dialog = LogItemEditDialogFragment()
        val manager = requireActivity().supportFragmentManager
        // The dialog reports a click type from 1 to 5, mapped below to description, score, focus
        // time, category and removal. Any other value does nothing.
        dialog.showDialog(manager) { clickType ->
            lifecycleScope.launch {
                when (clickType) {
                    1 -> {
                        presenter.editDescription(data.timeLog!!)
                    }
                    2 -> {
                        presenter.editScore(data.timeLog!!)
                    }
                    3 -> {
                        presenter.editFocusTime(data.timeLog!!)
                    }
                    4 -> {
                        presenter.editCategory(data.timeLog!!)
                    }
                    5 -> {
                        presenter.removeLogItem(data)
                    }
                }
            }
        }
    }

    /**
     * Returns this fragment for chaining. It must be called before onCreateView, because later
     * calls do not reach the ViewModel.
     */
    fun setDayIndex(index:Int) = apply{
        dayIndex = index
        calendar = DateUtil.getCalendarFromDayIndex(dayIndex)
    }


}
