/*
 * Shows one timetable row per hour. Each Data holds an hour and two pattern lists.
 * TimeTableItemView labels the row through the adapter's parseTimelineLabel, shades it by whether
 * isAM() holds, and passes both lists to their timeline views.
 */
package io.torravex.pomodoro.app.timetable

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import io.torravex.framework.util.attr
import io.torravex.framework.util.isAM
import io.torravex.framework.util.spannableText
import io.torravex.pomodoro.R
import io.torravex.pomodoro.databinding.ViewTimetableItemBinding
import moka.land.base.adapter._BaseAdapter
import moka.land.base.adapter._ItemData
import moka.land.base.adapter._RecyclerItemView

class TimetableAdapter : _BaseAdapter<TimetableAdapter.Data, _RecyclerItemView<TimetableAdapter.Data>>() {

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): _RecyclerItemView<Data> {
        return TimeTableItemView(parent)
    }

    // FUNCTION ----------------------------------------------------
    fun parseTimelineLabel(hour: Int): CharSequence {
        var result: CharSequence
        // For 12 and up the suffix is PM. Hour 12 stays "12", but 15 becomes 15 % 12 = 3, shown as
        // "03 PM".
        if (hour >= 12) {
            if (hour == 12) {
                result = spannableText(
                    attr(String.format("%02d", hour)),
                    attr(" PM", .7f)
                )
            } else {
                result = spannableText(
                    attr(String.format("%02d", hour % 12)),
                    attr(" PM", .7f)
                )
            }
        } else {
            // Below 12 the hour is only zero-padded, so 0 reads "00 AM" and 9 reads "09 AM".
            result = spannableText(
                attr(String.format("%02d", hour)),
                attr(" AM", .7f)
            )
        }

        return result
    }

    // INNER CLASS ----------------------------------------------------
    inner class TimeTableItemView(var parent: ViewGroup)
        : _RecyclerItemView<Data>(parent, R.layout.view_timetable_item) {

        private val binding: ViewTimetableItemBinding = ViewTimetableItemBinding.bind(itemView)

        init {
            // These are starting colors only; refreshView sets the background again for every
            // bound row.
            binding.timelineView.setBackgroundColor(ContextCompat.getColor(parent.context, R.color.black_12))
            binding.timelineView.setColor(ContextCompat.getColor(parent.context, R.color.pomoColor))
        }

        override fun refreshView() {
            data.let { data ->
                binding.textViewHourAt.text = parseTimelineLabel(data.hourAt)

                // Both branches set background and alpha, so a reused holder keeps no shading from
                // its previous hour.
                if (data.hourAt.isAM()) {
                    binding.timelineView.setBackgroundColor(ContextCompat.getColor(parent.context, R.color.black_12))
                    binding.textViewHourAt.alpha = 0.5f
                } else {
                    binding.timelineView.setBackgroundColor(ContextCompat.getColor(parent.context, R.color.black_11))
                    binding.textViewHourAt.alpha = 1.0f
                }

                // Each pattern list goes unchanged to its view's setPattern.
                binding.timelineViewPause.setBackgroundColor(ContextCompat.getColor(parent.context, R.color.transparency))
                binding.timelineViewPause.setPattern(data.pausePattern)
                binding.timelineView.setPattern(data.pattern)
            }
        }
    }

    /**
     * hourAt drives both the label and the shading; pattern feeds the main timeline and
     * pausePattern the pause timeline.
     */
    data class Data(
        var hourAt: Int = 0,
        var pattern: List<Triple<Int, Int, String?>> = listOf(),
        var pausePattern: List<Triple<Int, Int, String?>> = listOf()
    ) : _ItemData
}
