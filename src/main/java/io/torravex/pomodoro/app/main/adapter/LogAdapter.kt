/*
 * Turns a list of time log entries into RecyclerView rows of several kinds, on top of a
 * header/footer adapter base. Each Data item carries its own viewType, which getViewType reports
 * and onCreateItemViewHolder maps to a holder class. The pomodoro, stopwatch and timer holders
 * read the item's TimeLog and the current user's preferences in refreshView, and pass long presses
 * to the shared onLongClickItem callback. A footer is always shown and no header is. Divider,
 * empty and timeline rows inflate a fixed layout and bind no data.
 */
package io.torravex.pomodoro.app.main.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import io.torravex.framework.util.FontSizeCompat
import io.torravex.framework.util.MocaUtil
import io.torravex.framework.util.TextUtil
import io.torravex.framework.widget.survay.GoSurveyView
import io.torravex.pomodoro.R
import io.torravex.pomodoro._component.AuthManager
import io.torravex.pomodoro._model.domain.Category
import io.torravex.pomodoro._model.domain.TimeLog
import io.torravex.pomodoro.databinding.ViewPomoLogItemBinding
import io.torravex.pomodoro.databinding.ViewStopwatchLogItemBinding
import io.torravex.pomodoro.databinding.ViewTimerLogItemBinding
import moka.land.adhelper.NativeAdView
import moka.land.adhelper.Period
import moka.land.base.adapter._HeaderFooterAdapter
import moka.land.base.adapter._ItemData
import moka.land.base.adapter._RecyclerItemView
import moka.land.base.visibleOrGone

/**
 * Header is switched off and footer switched on, so the footer view from onCreateFooterView is the
 * only non-item row.
 */
class LogAdapter :
    _HeaderFooterAdapter<LogAdapter.Data, _RecyclerItemView<LogAdapter.Data>>() {

    /**
     * Row kinds stored in Data.viewType; each must match a branch in onCreateItemViewHolder, or
     * creating its holder throws.
     */
    companion object {
        const val ViewType_Pomo = 1
        const val ViewType_Stopwatch = 2
        const val ViewType_Timer = 3
        const val ViewType_Timeline = 4
        const val ViewType_Space = 5
        const val ViewType_Empty = 17
    }

    /**
     * Set by the owner of the adapter; every data holder calls it with its bound item on a long
     * press, and nothing happens while it is null.
     */
    var onLongClickItem: ((Data) -> Unit)? = null

    override fun onCreateFooterView(parent: ViewGroup): View {
        return LogListFooterView(parent.context, parent).itemView
    }

    override fun hasHeader(): Boolean {
        return false
    }

    override fun hasFooter(): Boolean {
        return true
    }

    override fun getViewType(position: Int): Int {
        // An index past the item list gives 0, which onCreateItemViewHolder has no branch for, so
        // such a type would throw if it reached item creation.
        val data = items.getOrNull(position) ?: return 0
        return data.viewType
    }


    /**
     * Holders that read adapter state are inner classes; the three plain layout rows are nested
     * classes because they need nothing from the adapter.
     */
    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): _RecyclerItemView<Data> {
        return when (viewType) {
            ViewType_Pomo -> PomoLogItemView(parent)
            ViewType_Timeline -> TimelineView(parent)
            ViewType_Space -> LogDivider(parent)
            ViewType_Timer -> TimerLogItemView(parent)
            ViewType_Stopwatch -> StopwatchLogItemView(parent)
            ViewType_Empty -> EmptyView(parent)
            else -> throw Throwable()
        }
    }


    /**
     * Row for a pomodoro log: its pomodoro number, focus duration, time range, optional
     * description, score and category marker.
     */
    inner class PomoLogItemView(
        parent: ViewGroup
    ) : _RecyclerItemView<Data>(parent, R.layout.view_pomo_log_item) {

        private val _view = ViewPomoLogItemBinding.bind(itemView)
        var parent: ViewGroup = parent

        override fun refreshView() {
            // Preferences are read on every bind, so a changed setting shows the next time a row
            // is bound.
            val pomoCountOfSet = AuthManager.currentUser.parsePreference().pomoCountOfSet
            val isSetMode = AuthManager.currentUser.parsePreference().isSetMode
            if (isSetMode) {
                // Splits the running pomodoro number into set and position in the set. For
                // example, pomo 5 with 4 per set gives (4 / 4) + 1 = set 2 and (4 % 4) + 1 =
                // position 1. pomoCountOfSet must be above zero, or the integer division throws
                // ArithmeticException.
                _view.textViewPomo.text = String.format(parent.context.getString(R.string.player_07), (data.pomo - 1) / pomoCountOfSet + 1, (data.pomo - 1) % pomoCountOfSet + 1)
            } else {
                _view.textViewPomo.text = String.format(parent.context.getString(R.string.player_08), data.pomo)
            }
            // Log rows require a TimeLog; a Data item of this type with a null timeLog throws
            // here.
            val timeLog = data.timeLog!!
            val second = timeLog.focusTimeSecond

            // Splits total seconds into hours, minutes and seconds, so 3725 seconds becomes 1 h, 2
            // min, 5 s.
            _view.textViewFocusTimeStringPomo.text = TextUtil.getDuringTimeString("", second / 3600, second % 3600 / 60, second % 60)
            _view.textViewTimeLog.text = String.format("%s ~ %s", timeLog.startTimeString, timeLog.endTimeString)

            // The description line is collapsed with GONE rather than left blank, so rows without
            // one take no extra height.
            if (timeLog.description.isNotEmpty()) {
                _view.textViewDescription.visibility = View.VISIBLE
                _view.textViewDescription.text = timeLog.description
            } else {
                _view.textViewDescription.visibility = View.GONE
            }

            // The score is shown only when the user's focusVisible preference is on.
            if (AuthManager.currentUser.parsePreference().focusVisible) {
                _view.textViewScore.visibility = View.VISIBLE
                _view.textViewScore.text = String.format(parent.context.getString(R.string.unit_point), timeLog.focusScore)
            } else {
                _view.textViewScore.visibility = View.GONE
            }

            // The marker is hidden when the item has no category, so a recycled row doesn't keep
            // an earlier item's color.
            _view.viewCategory.visibleOrGone(data.category != null)
            if (data.category != null) {
                val color = data.category!!.color
                // A category with no color falls back to a fixed hex value. Color.parseColor
                // throws IllegalArgumentException for a malformed color string.
                _view.viewCategory.backgroundTintList = ColorStateList.valueOf(
                    Color.parseColor(
                        color ?: "#BDACDC"
                    )
                )
            }

        }


        init {
            // Returning true consumes the long press, so the view does not handle it any further.
            _view.constraintLayoutContainer.setOnLongClickListener {
                onLongClickItem?.invoke(this.data)

                return@setOnLongClickListener true
            }
        }

    }

    /**
     * Same binding as the pomodoro row but without a pomodoro number.
     */
    inner class StopwatchLogItemView(
        parent: ViewGroup
    ) : _RecyclerItemView<Data>(LayoutInflater.from(parent.context).inflate(R.layout.view_stopwatch_log_item, parent, false)) {

        private val _view = ViewStopwatchLogItemBinding.bind(itemView)
        var parent: ViewGroup = parent

        override fun refreshView() {
            val timeLog = data.timeLog!!
            val second = timeLog.focusTimeSecond
            _view.stopwatchTextViewFocusTime.text = TextUtil.getDuringTimeString("", second / 3600, second % 3600 / 60, second % 60)

            _view.stopwatchTextViewTimeLog.text = String.format("%s ~ %s", timeLog.startTimeString, timeLog.endTimeString)

            if (timeLog.description.isNotEmpty()) {
                _view.textViewDescription.visibility = View.VISIBLE
                _view.textViewDescription.text = timeLog.description
            } else {
                _view.textViewDescription.visibility = View.GONE
            }

            if (AuthManager.currentUser.parsePreference().focusVisible) {
                _view.textViewScore.visibility = View.VISIBLE
                _view.textViewScore.text = String.format(parent.context.getString(R.string.unit_point), timeLog.focusScore)
            } else {
                _view.textViewScore.visibility = View.GONE
            }

            _view.viewCategory.visibleOrGone(data.category != null)
            if (data.category != null) {
                val color = data.category!!.color
                _view.viewCategory.backgroundTintList = ColorStateList.valueOf(
                    Color.parseColor(
                        color ?: "#BDACDC"
                    )
                )
            }

        }

        init {
            _view.constraintLayoutContainer.setOnLongClickListener {
                onLongClickItem?.invoke(this.data)
                return@setOnLongClickListener true
            }
        }

    }

    /**
     * Same binding as the stopwatch row, plus a title taken from the log's timer info.
     */
    inner class TimerLogItemView(
        parent: ViewGroup
    ) : _RecyclerItemView<Data>(LayoutInflater.from(parent.context).inflate(R.layout.view_timer_log_item, parent, false)) {

        private val _view = ViewTimerLogItemBinding.bind(itemView)
        val parent: ViewGroup = parent

        override fun refreshView() {
            val timeLog = data.timeLog!!
            val second = timeLog.focusTimeSecond
            _view.textViewTimerTimeString.text = TextUtil.getDuringTimeString("", second / 3600, second % 3600 / 60, second % 60)

            // Timer info is '^'-separated; the first field is the title
            val timerInfo = timeLog.timerInfo.split("^")
            // split always returns at least one element, so index 0 exists even when timerInfo is
            // empty or has no separator.
            _view.textViewTimerTitle.text = timerInfo[0]
            _view.textViewTimeLogTimer.text = String.format("%s ~ %s", timeLog.startTimeString, timeLog.endTimeString)

            if (timeLog.description.isNotEmpty()) {
                _view.textViewDescription.visibility = View.VISIBLE
                _view.textViewDescription.text = timeLog.description
            } else {
                _view.textViewDescription.visibility = View.GONE
            }

            if (AuthManager.currentUser.parsePreference().focusVisible) {
                _view.textViewScore.visibility = View.VISIBLE
                _view.textViewScore.text = String.format(parent.context.getString(R.string.unit_point), timeLog.focusScore)
            } else {
                _view.textViewScore.visibility = View.GONE
            }

            _view.viewCategory.visibleOrGone(data.category != null)
            if (data.category != null) {
                val color = data.category!!.color
                _view.viewCategory.backgroundTintList = ColorStateList.valueOf(
                    Color.parseColor(
                        color ?: "#BDACDC"
                    )
                )
            }
        }

        init {
            _view.constraintLayoutContainer.setOnLongClickListener {
                onLongClickItem?.invoke(this.data)
                return@setOnLongClickListener true
            }
        }

    }

    /**
     * Header row that can host a native ad inside mokaAdViewContainer, with ad options set before
     * showNative is called.
     */
    inner class PomoHeaderView(
        context: Context,
        parent: ViewGroup
    ) : _RecyclerItemView<Data>(LayoutInflater.from(context).inflate(R.layout.view_log_header, parent, false)) {

        override fun refreshView() {}
        private var mokaAdView: NativeAdView? = null

        init {
            // An ad view is created and attached only when MocaUtil.isShowAd() is true; otherwise
            // mokaAdView stays null.
            if (MocaUtil.isShowAd()) {
                val adView = NativeAdView(context).apply {
                    mokaAdView = this
                }
                // The container is cleared first so only one ad view is ever attached to it.
                itemView.findViewById<FrameLayout>(R.id.mokaAdViewContainer).removeAllViews()
                itemView.findViewById<FrameLayout>(R.id.mokaAdViewContainer).addView(adView)
                adView.setOption {
                    setMedia(false)
                    setNativeLayoutResId(R.layout.view_pomodoro_ad_native)
                    period = Period.ADMOB_FACEBOOK
                }.showNative { loaded ->
                    if (loaded) {
                        itemView.findViewById<FrameLayout>(R.id.mokaAdViewContainer).visibility = View.GONE
                    }
                }
            } else {
                itemView.findViewById<FrameLayout>(R.id.mokaAdViewContainer).visibility = View.GONE
            }
            itemView.findViewById<FrameLayout>(R.id.mokaAdViewContainer).visibility = View.GONE

            resizeFontSizeAndExt()
        }

        /**
         * Releases the ad view if one was created; does nothing when ads were off.
         */
        fun onDestroy() {
            mokaAdView?.onDestroy()
        }

        fun resizeFontSizeAndExt() {
            FontSizeCompat.size(11f, itemView.findViewById<TextView>(R.id.textView_set))
        }

    }

    /**
     * Footer row; refreshView reapplies the survey view's font sizing each time it is bound.
     */
    inner class LogListFooterView(
        context: Context,
        parent: ViewGroup
    ) : _RecyclerItemView<Data>(LayoutInflater.from(context).inflate(R.layout.view_list_footer, parent, false)) {

        override fun refreshView() {
            resizeFontSizeAndExt()
        }

        fun resizeFontSizeAndExt() {
            itemView.findViewById<GoSurveyView>(R.id.goSurveyView).resizeFont()
        }
    }

    /**
     * Plain layout rows; they have no refreshView override and use no Data fields.
     */
    class LogDivider(parent: ViewGroup) : _RecyclerItemView<Data>(LayoutInflater.from(parent.context).inflate(R.layout.view_divider_item, parent, false))
    class EmptyView(parent: ViewGroup) : _RecyclerItemView<Data>(LayoutInflater.from(parent.context).inflate(R.layout.view_empty, parent, false))
    class TimelineView(parent: ViewGroup) : _RecyclerItemView<Data>(LayoutInflater.from(parent.context).inflate(R.layout.view_timeline_item, parent, false))

    /**
     * One list row. viewType picks the holder; timeLog must be set for the pomodoro, stopwatch and
     * timer types, pomo is read only by the pomodoro row, and category is optional.
     */
    data class Data(
        var timeLog: TimeLog? = null,
        var pomo: Int = 0,
        var category: Category? = null,
        var viewType: Int
    ) : _ItemData
}
