/*
 * Shows a row of set labels and keeps one of them selected. Tapping a label stores its Data as
 * selectedItem, reports that set number through onClickSet, and then rebinds every row.
 * refreshView then highlights only the rows whose Data equals the selection. Because Data is a
 * data class, equality compares setIndex, so two rows with the same number highlight together.
 */
package io.torravex.pomodoro.app.main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import io.torravex.framework.util.FontSizeCompat
import io.torravex.framework.util.onClick
import io.torravex.pomodoro.R
import kotlinx.android.synthetic.main.view_pomo_header_item.view.*
import moka.land.base.adapter._BaseAdapter
import moka.land.base.adapter._ItemData
import moka.land.base.adapter._RecyclerItemView
import org.jetbrains.anko.textColor

class PomoHeaderAdapter(private val context: Context) : _BaseAdapter<PomoHeaderAdapter.Data, _RecyclerItemView<PomoHeaderAdapter.Data>>() {
    /**
     * Compared by value in refreshView; while it is null, no row is highlighted.
     */
    var selectedItem: Data? = null
    var onClickSet: ((index: Int) -> Unit)? = null

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): _RecyclerItemView<Data> {
        return PomoHeaderItemView(context, parent)
    }

    inner class PomoHeaderItemView(context: Context, parent: ViewGroup) : _RecyclerItemView<Data>(LayoutInflater.from(context).inflate(R.layout.view_pomo_header_item, parent, false)) {

        init {
            itemView.textView_set.onClick {
                selectedItem = data
                onClickSet?.invoke(data.setIndex)
                // Rebinds all rows so the previously selected row loses its dark colour and
                // underline.
                notifyDataSetChanged()
            }
        }

        override fun refreshView() {
            resizeFontSizeAndExt()
            with(itemView) {

                // The label is the set number followed by a fixed suffix, so setIndex 3 shows as
                // "3 세트".
                textView_set.text = "${data.setIndex} 세트"

                if (selectedItem == data) {
                    textView_set.textColor = ContextCompat.getColor(context, R.color.black_04)
                    view_line.visibility = View.VISIBLE
                } else {
                    textView_set.textColor = ContextCompat.getColor(context, R.color.black_09)
                    view_line.visibility = View.GONE
                }
            }
        }

        fun resizeFontSizeAndExt() {
            FontSizeCompat.size(11f, itemView.textView_set)
        }

    }

    data class Data(var setIndex: Int = 1) : _ItemData
}
