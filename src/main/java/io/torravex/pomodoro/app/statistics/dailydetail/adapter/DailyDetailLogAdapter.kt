/*
 * Builds a day's detail list: a header of totals followed by one row per time log, with each
 * Data's viewType choosing a pomodoro, stopwatch, timer or empty row. Each row fills its views
 * from its bound Data in refreshView. It formats focus seconds as hours, minutes and seconds,
 * shows or hides the description and category marker, and passes the row's Data to onClickItem
 * when tapped. The header object is kept in `header` so its setters can fill in the averages and
 * totals after it is created. Pomodoro numbering depends on the current user's set-mode
 * preference.
 */
package io.torravex.pomodoro.app.statistics.dailydetail.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import io.torravex.framework.util.FontSizeCompat
import io.torravex.framework.util.MocaUtil
import io.torravex.framework.util.TextUtil
import io.torravex.pomodoro.R
import io.torravex.pomodoro._component.AuthManager
import io.torravex.pomodoro._model.domain.Category
import io.torravex.pomodoro._model.domain.TimeLog
import io.torravex.pomodoro.databinding.ViewPomoLogItemBinding
import io.torravex.pomodoro.databinding.ViewStopwatchLogItemBinding
import io.torravex.pomodoro.databinding.ViewTimerLogItemBinding

import moka.land.base.visibleOrGone
import moka.land.base.adapter._HeaderFooterAdapter
import moka.land.base.adapter._ItemData
import moka.land.base.adapter._RecyclerItemView

import org.koin.standalone.KoinComponent

class DailyDetailLogAdapter : _HeaderFooterAdapter<DailyDetailLogAdapter.Data, _RecyclerItemView<DailyDetailLogAdapter.Data>>(), KoinComponent {

    /**
     * Data.viewType must be one of these values, because onCreateItemViewHolder has no fallback
     * for any other value.
     */
    companion object {
        const val ViewType_Pomo = 1
        const val ViewType_Stopwatch = 2
        const val ViewType_Timer = 3
        const val ViewType_Empty = 17
    }

    /**
     * Any view type other than the four constants throws a bare Throwable, so a Data built with a
     * wrong viewType fails when its holder is created.
     */
    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): _RecyclerItemView<Data> = when (viewType) {
        ViewType_Pomo -> PomoLogItemView(parent)
        ViewType_Stopwatch -> StopwatchLogItemView(parent)
        ViewType_Timer -> TimerLogItemView(parent)
        ViewType_Empty -> EmptyView(parent)
        else -> throw Throwable()
    }

    /**
     * The row kind comes from the item itself rather than from its position, so the order of items
     * in the list does not matter.
     */
    override fun getViewType(position: Int) = items[position].viewType

    override fun hasHeader() = true

    /**
     * Null until onCreateHeaderView runs, so the header setters cannot be called through this
     * field before the list has created its header.
     */
    var header: DailyDetailHeaderView? = null
    /**
     * Only the itemView goes to the base adapter; the wrapper object is kept so its setter methods
     * stay reachable.
     */
    override fun onCreateHeaderView(parent: ViewGroup): View =
        DailyDetailHeaderView(parent).also {
            header = it
        }.itemView

    inner class PomoLogItemView(parent: ViewGroup) : _RecyclerItemView<Data>(
        LayoutInflater.from(parent.context).inflate(R.layout.view_pomo_log_item, parent, false)
    ) {

        private val _view = ViewPomoLogItemBinding.bind(itemView)

        /**
         * The click lambda reads data when the tap happens, so a recycled holder reports whichever
         * item it was bound to last.
         */
        init {
            MocaUtil.onClick(_view.constraintLayoutContainer) {
                onClickItem?.also { it(data) }
            }
        }

        override fun refreshView() {
            data.also { data ->
                when (AuthManager.currentUser.parsePreference().isSetMode) {
                    // In set mode the 1-based pomo count is split into a set number and a position
                    // within the set. For example, pomo 5 with 4 per set gives (4/4)+1 = set 2 and
                    // (4%4)+1 = pomo 1; pomo 0 gives set 1, pomo 0. A pomoCountOfSet of zero makes
                    // this division throw.
                    true -> {
                        val pomoCountOfSet = AuthManager.currentUser.parsePreference().pomoCountOfSet
                        _view.textViewPomo.text = "${(data.pomo-1)/pomoCountOfSet + 1}세트 ${(data.pomo-1)%pomoCountOfSet + 1}뽀모 완료"
                    }
                    false -> _view.textViewPomo.text = "${data.pomo}뽀모 완료"
                }

                // Pomodoro rows require a non-null timeLog; a null one throws here.
                data.timeLog!!.also { timeLog ->
                    _view.textViewTimeLog.text = "%s ~ %s".format(timeLog.startTimeString, timeLog.endTimeString)
                    val focusTimeSecond = timeLog.focusTimeSecond
                    // The seconds are split into hours, minutes and seconds with integer division.
                    // For example, 3725 gives 1, 2 and 5.
                    _view.textViewFocusTimeStringPomo.text = TextUtil.getDuringTimeString("",
                        focusTimeSecond / 3600,
                        (focusTimeSecond % 3600) / 60,
                        focusTimeSecond % 60
                    )
                    // Both branches set the visibility, so a recycled holder does not keep the
                    // description state of the previous item.
                    if (timeLog.description.isNotEmpty()) {
                        _view.textViewDescription.visibility = View.VISIBLE
                        _view.textViewDescription.text = timeLog.description
                    } else {
                        _view.textViewDescription.visibility = View.GONE
                    }
                    // The score is right-aligned to a width of two characters, so a score of 7
                    // shows as " 7".
                    _view.textViewScore.text = "%2d점".format(timeLog.focusScore)
                }
                // The marker is shown only when there is a category, and the tint falls back to a
                // fixed color when category.color is null.
                _view.viewCategory.visibleOrGone(data.category != null)
                data.category?.also { category ->
                    _view.viewCategory.backgroundTintList =
                        ColorStateList.valueOf(Color.parseColor(category.color ?: "#BDACDC"))
                }
            }
        }

    }

    inner class StopwatchLogItemView(parent: ViewGroup) : _RecyclerItemView<Data>(
        LayoutInflater.from(parent.context).inflate(R.layout.view_stopwatch_log_item, parent, false)
    ){

        private val _view = ViewStopwatchLogItemBinding.bind(itemView)

        init {
            MocaUtil.onClick(_view.constraintLayoutContainer) {
                onClickItem?.also { it(data) }
            }
        }

        override fun refreshView() {
            data.also { data ->


                data.timeLog!!.also { timeLog ->
                    val focusTimeSecond = timeLog.focusTimeSecond
                    // The "%01d" format pads nothing in practice, so 3725 seconds shows as "1h 2m
                    // 5s".
                    _view.stopwatchTextViewFocusTime.text = "%01dh %01dm %01ds".format(
                        focusTimeSecond / 3600,
                        (focusTimeSecond % 3600) / 60,
                        focusTimeSecond % 60
                    )
                    _view.stopwatchTextViewTimeLog.text = "%s ~ %s".format(timeLog.startTimeString, timeLog.endTimeString)
                    if (timeLog.description.isNotEmpty()) {
                        _view.textViewDescription.visibility = View.VISIBLE
                        _view.textViewDescription.text = timeLog.description
                    } else {
                        _view.textViewDescription.visibility = View.GONE
                    }

                    _view.textViewScore.text = "%2d점".format(timeLog.focusScore)
                }

                // The category marker here follows the same rule as in the pomodoro row.
                _view.viewCategory.visibleOrGone(data.category != null)
                data.category?.also { category ->
                    _view.viewCategory.backgroundTintList =
                        ColorStateList.valueOf(Color.parseColor(category.color ?: "#BDACDC"))
                }
            }
        }
    }

    inner class TimerLogItemView(parent: ViewGroup) : _RecyclerItemView<Data>(
        LayoutInflater.from(parent.context).inflate(R.layout.view_timer_log_item, parent, false)
    ) {

        private val _view = ViewTimerLogItemBinding.bind(itemView)

        init {
            MocaUtil.onClick(_view.constraintLayoutContainer) {
                onClickItem?.also { it(data) }
            }
        }

        override fun refreshView() {
            data.also { data ->

                data.timeLog?.timerInfo?.also { timerInfo ->
                    val focusTimeSecond = data.timeLog!!.focusTimeSecond
                    // The duration and title are set only when the log has timerInfo.
                    _view.textViewTimerTimeString.text = TextUtil.getDuringTimeString("",
                        focusTimeSecond / 3600,
                        (focusTimeSecond % 3600) / 60,
                        focusTimeSecond % 60
                    )
                    // The title is the text before the first "^". If there is no "^", split
                    // returns the whole string as element 0.
                    _view.textViewTimerTitle.text = timerInfo.split("^")[0]
                }


                // Timer rows, like the other log rows, require a non-null timeLog and throw
                // without one.
                data.timeLog!!.also { timeLog ->
                    _view.textViewTimeLogTimer.text = "%s ~ %s".format(timeLog.startTimeString, timeLog.endTimeString)
                    if (timeLog.description.isNotEmpty()) {
                        _view.textViewDescription.visibility = View.VISIBLE
                        _view.textViewDescription.text = timeLog.description
                    } else {
                        _view.textViewDescription.visibility = View.GONE
                    }

                    _view.textViewScore.text = "%2d점".format(timeLog.focusScore)
                }

                _view.viewCategory.visibleOrGone(data.category != null)
                data.category?.also { category ->
                    _view.viewCategory.backgroundTintList =
                        ColorStateList.valueOf(Color.parseColor(category.color ?: "#BDACDC"))
                }
            }
        }
    }

    /**
     * Used for ViewType_Empty; it binds no data and registers no click handler.
     */
    inner class EmptyView(parent: ViewGroup) : _RecyclerItemView<Data>(
        LayoutInflater.from(parent.context).inflate(R.layout.view_empty, parent, false)
    )

    inner class DailyDetailHeaderView(parent: ViewGroup): _RecyclerItemView<Data>(
        LayoutInflater.from(parent.context).inflate(R.layout.view_daily_detail_header, parent, false)
    ) {

        /**
         * The font sizes are applied once, when the header is created.
         */
        init {
            resizeFontSizeAndExt()
        }

        /**
         * The average is shown with two decimals and followed by the unit text, with the 0.35f
         * factor passed to TextUtil.afterSmall. For example, 87.5 becomes "87.50".
         */
        fun setAvgScore(avgScore: Float) {
            itemView.findViewById<TextView>(R.id.textView_focusing_score).text = TextUtil.afterSmall("%.2f".format(avgScore), "  점", 0.35f)
        }

        fun setTotalTime(totalTimeText: CharSequence) {
            itemView.findViewById<TextView>(R.id.textView_focusing_time).text = totalTimeText
        }

        /**
         * Set mode is read from the current user's preference each time this is called. For
         * example, pomo 5 with 4 per set gives (4/4) = set 1 and (4%4)+1 = pomo 1; pomo 0 gives
         * set 0, pomo 0, because Kotlin integer division and remainder truncate toward zero. A set
         * size of zero throws.
         */
        fun setProcess(pomo: Int) {
            when (AuthManager.currentUser.parsePreference().isSetMode) {
                true -> {
                    val pomoSet = AuthManager.currentUser.parsePreference().pomoCountOfSet
                    itemView.findViewById<TextView>(R.id.textView_pomo_progress).text = "뽀모도로  ${(pomo-1)/pomoSet}세트 ${(pomo-1)%pomoSet+1}뽀모"
                }
                false -> {
                    itemView.findViewById<TextView>(R.id.textView_pomo_progress).text = "뽀모도로  ${pomo}뽀모"
                }
            }
        }

        /**
         * The total seconds are split as in the rows, so 7384 shows as "2h 3m 4s".
         */
        fun setTotalStopwatchSecond(totalStopwatchSecond: Long) {
            itemView.findViewById<TextView>(R.id.textView_stopwatch_progress).text =
                "스탑워치  %01dh %01dm %01ds".format(totalStopwatchSecond / 3600, (totalStopwatchSecond % 3600) / 60, totalStopwatchSecond % 60)
        }

        /**
         * This uses the same hour, minute and second split as the stopwatch total, under the timer
         * label.
         */
        fun setTotalTimerSecond(totalTimerSecond: Long) {
            itemView.findViewById<TextView>(R.id.textView_timer_progress).text =
                "타이머  %01dh %01dm %01ds".format(totalTimerSecond / 3600, (totalTimerSecond % 3600) / 60, totalTimerSecond % 60)
        }

        /**
         * Three sizes are applied through FontSizeCompat: 10f to the two labels, 12f to the three
         * progress lines, and 40f to the score and time values.
         */
        fun resizeFontSizeAndExt() {
            itemView.findViewById<TextView>(R.id.label_focusing_time).also { scaleTv ->
                FontSizeCompat.size(10f, scaleTv, itemView.findViewById<TextView>(R.id.label_focusing_score))
            }
            itemView.findViewById<TextView>(R.id.textView_pomo_progress).also { infoTv ->
                FontSizeCompat.size(12f, infoTv, itemView.findViewById<TextView>(R.id.textView_stopwatch_progress), itemView.findViewById<TextView>(R.id.textView_timer_progress))
            }
            itemView.findViewById<TextView>(R.id.textView_focusing_score).also { typeTv ->
                FontSizeCompat.size(40f, typeTv, itemView.findViewById<TextView>(R.id.textView_focusing_time))
            }
        }
    }

    /**
     * The pomodoro, stopwatch and timer rows dereference timeLog with !!, so only empty rows may
     * leave it null. Only pomodoro rows read pomo, and category is optional for every row.
     */
    data class Data(
        var timeLog: TimeLog? = null,
        var pomo: Int = 0,
        var category: Category? = null,
        var viewType: Int
    ) : _ItemData
}
