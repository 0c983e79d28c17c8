/*
 * Lists categories, each with a color chip, a name and a preformatted total time, with an optional
 * header row in front. The header flag backs hasHeader, and its header view is the inflated
 * empty-category layout. A null category in Data stands for the uncategorised entry.
 */
package io.torravex.pomodoro.app.timetable

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import io.torravex.pomodoro.R
import io.torravex.pomodoro._model.domain.Category
import io.torravex.pomodoro.databinding.ViewCategoryTimetableItemBinding
import moka.land.base.adapter._HeaderFooterAdapter
import moka.land.base.adapter._ItemData
import moka.land.base.adapter._RecyclerItemView

class TimetableCategoryAdapter : _HeaderFooterAdapter<TimetableCategoryAdapter.Data, TimetableCategoryAdapter.ItemView>() {

    var header: Boolean = false
        set(value) {
            field = value
            // The full refresh makes the adapter re-read hasHeader, so toggling the flag adds or
            // removes the header row at once.
            notifyDataSetChanged()
        }

    override fun hasHeader(): Boolean = header

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): ItemView {
        return ItemView(parent)
    }

    override fun onCreateHeaderView(parent: ViewGroup): View {
        // Only the inflated view is used; the EmptyView holder exists just to inflate it.
        return EmptyView(parent).itemView
    }

    // INNER CLASS ----------------------------------------------------
    inner class EmptyView(var parent: ViewGroup)
        : _RecyclerItemView<_ItemData>(LayoutInflater.from(parent.context).inflate(R.layout.view_empty_category, parent, false))

    inner class ItemView(var parent: ViewGroup)
        : _RecyclerItemView<Data>(LayoutInflater.from(parent.context).inflate(R.layout.view_category_timetable_item, parent, false)) {

        private val binding: ViewCategoryTimetableItemBinding = ViewCategoryTimetableItemBinding.bind(itemView)

        override fun refreshView() {
            data.let { data ->
                binding.textViewLabel.text = data.category?.name ?: parent.context.getString(R.string.no_category_01)
                // A null category gets the no-category string in black_10, while a real one gets
                // its own name in black_04.
                if (data.category == null) {
                    binding.textViewLabel.setTextColor(ContextCompat.getColor(parent.context, R.color.black_10))
                } else {
                    binding.textViewLabel.setTextColor(ContextCompat.getColor(parent.context, R.color.black_04))
                }
                // Color.parseColor throws IllegalArgumentException on a string it cannot parse; a
                // null category falls back to the fixed default.
                binding.viewColor.setCardBackgroundColor(Color.parseColor(data.category?.color ?: "#b8afbf"))
                binding.textViewTotalTime.text = data.totalTimeString
            }
        }
    }

    data class Data(var category: Category?, var totalTimeString: CharSequence) : _ItemData
}
