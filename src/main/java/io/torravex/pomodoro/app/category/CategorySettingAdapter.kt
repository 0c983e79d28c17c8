/*
 * Backs a reorderable list of categories that has no header. Each row shows a category's name and
 * colour. Pressing a row's sort handle asks mDragStartListener to start a drag, and onItemMove
 * then reorders items in place and reports the move. Tapping a row passes its Data to
 * onClickItemEdit. The owner sets both listeners after construction.
 */
package io.torravex.pomodoro.app.category

import android.graphics.Color
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import io.torravex.framework.util.click
import io.torravex.pomodoro.R
import io.torravex.pomodoro._model.domain.Category
import io.torravex.pomodoro.app.widget.adapter.ItemTouchHelperAdapter
import io.torravex.pomodoro.app.widget.adapter.OnStartDragListener
import io.torravex.pomodoro.databinding.ViewCategorySettingItemBinding
import java.util.Collections
import moka.land.base.adapter._HeaderFooterAdapter
import moka.land.base.adapter._ItemData
import moka.land.base.adapter._RecyclerItemView

class CategorySettingAdapter : _HeaderFooterAdapter<CategorySettingAdapter.Data, CategorySettingAdapter.ItemView>(), ItemTouchHelperAdapter {

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): ItemView {
        return ItemView(parent)
    }

    override fun hasHeader(): Boolean {
        return false
    }

    override fun onItemDismiss(position: Int) {
    }

    /**
     * E.g. moving 1 to 3 in [A,B,C,D] swaps (1,2) and then (2,3), giving [A,C,D,B]; returning true
     * accepts the move.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        // Neighbouring swaps shift everything between the two positions, as notifyItemMoved does,
        // so the list and rows agree for any distance.
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(items, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(items, i, i - 1)
            }
        }
        notifyItemMoved(fromPosition, toPosition)
        return true
    }

    // -------------------------------------
    // 리스너
    // -------------------------------------

    // 고치기 클릭
    var onClickItemEdit : ((Data) -> Unit)? = null

    // 드래그를 위한 리스너
    var mDragStartListener: OnStartDragListener? = null

    // -------------------------------------
    // adapter정의
    // -------------------------------------

    data class Data(var category: Category) : _ItemData

    inner class ItemView(parent: ViewGroup) : _RecyclerItemView<Data>(
        LayoutInflater.from(parent.context).inflate(R.layout.view_category_setting_item, parent, false)
    ) {

        private val _view = ViewCategorySettingItemBinding.bind(itemView)

        init {

            // 정렬 핸들바를 위한 드래그 세팅
            _view.imageViewSort.setOnTouchListener { view: View, event: MotionEvent ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    // Only the press-down starts the drag, handing this holder to the listener.
                    mDragStartListener?.onStartDrag(this)
                }
                // Returning false leaves the touch unconsumed.
                false
            }

            // The parent's context is cast to LifecycleOwner, so the cast throws if the list's
            // context is not one; data is read at tap time, so the handler sees the item bound at
            // that moment.
            _view.viewBackground.click(parent.context as LifecycleOwner) {
                // 카테고리 수정
                onClickItemEdit?.invoke(data)
            }
        }

        override fun refreshView() {
            _view.textViewLabel.text = data.category.name
            // A null colour falls back to a fixed hex default.
            _view.viewColor.setCardBackgroundColor(Color.parseColor(data.category.color ?: "#BDACDC"))
        }

    }

}
