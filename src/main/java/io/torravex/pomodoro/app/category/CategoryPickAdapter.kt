/*
 * Shows categories as selectable rows, with a row whose category is null standing for "no
 * category", and keeps one selection in the adapter. A click records the row's data as
 * selectedItem, rebinds the previously selected row and the clicked row, then passes the data to
 * onClickItem. refreshView sets the label, color swatch, bold text and selected mark from that
 * shared selection.
 */
package io.torravex.pomodoro.app.category

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import io.torravex.framework.util.MocaUtil
import io.torravex.pomodoro.R
import io.torravex.pomodoro._model.domain.Category
import io.torravex.pomodoro.databinding.ViewCategoryPickItemBinding

import moka.land.base.invisibleFadeOut
import moka.land.base.visibleFadeIn
import moka.land.base.adapter._BaseAdapter
import moka.land.base.adapter._ItemData
import moka.land.base.adapter._RecyclerItemView

class CategoryPickAdapter : _BaseAdapter<CategoryPickAdapter.Data, CategoryPickAdapter.ItemView>() {

    /**
     * Null until a row is clicked; refreshView compares every row against it.
     */
    var selectedItem: Data? = null

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): CategoryPickAdapter.ItemView {
        return ItemView(parent)
    }

    inner class ItemView(val parent: ViewGroup)
        : _RecyclerItemView<Data>(LayoutInflater.from(parent.context)
            .inflate(R.layout.view_category_pick_item, parent, false)) {

        private val _view = ViewCategoryPickItemBinding.bind(itemView)

        init {
            MocaUtil.onClick(_view.viewBack) {
                // Both positions are looked up before selectedItem is replaced, so the old row can
                // be redrawn unselected.
                val beforeIndex = items.indexOf(selectedItem)
                val currIndex = items.indexOf(data)
                selectedItem = data
                notifyItemChanged(beforeIndex)
                notifyItemChanged(currIndex)
                onClickItem?.invoke(data)
            }
        }

        override fun refreshView() {
            // A null category gets a fixed label from resources and no swatch.
            if(data.category == null) {
                _view.textViewLabel.text = parent.context.getString(R.string.category_dialog_02)
                _view.viewColor.visibility = View.GONE
            }else {
                _view.textViewLabel.text = data.category!!.name
                _view.viewColor.visibility = View.VISIBLE
                // Falls back to a fixed hex color when the category's color is null.
                _view.viewColor.setCardBackgroundColor(Color.parseColor(data.category?.color ?: "#BDACDC"))
            }

            if(selectedItem == data) {
                _view.textViewSelected.visibility = View.VISIBLE
            } else {
                _view.textViewSelected.visibility = View.INVISIBLE
            }

            // Bold label marks the selected row.
            if(selectedItem == data) {
                _view.textViewLabel.typeface = Typeface.DEFAULT_BOLD
                if(_view.textViewSelected.visibility == View.INVISIBLE) {
                    _view.textViewSelected.visibleFadeIn(duration = 200)
                }
            } else {
                _view.textViewLabel.typeface = Typeface.DEFAULT
                if(_view.textViewSelected.visibility == View.VISIBLE) {
                    _view.textViewSelected.invisibleFadeOut(duration = 200)
                }
            }
        }
    }

    /**
     * As a data class, equality compares the category, so == and indexOf treat two Data with equal
     * categories as the same row.
     */
    data class Data(var category: Category?): _ItemData
}
