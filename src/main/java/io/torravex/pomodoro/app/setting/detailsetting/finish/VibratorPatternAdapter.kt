/*
 * Shows a list of vibration patterns in which one row at a time is selected. The adapter-wide
 * selectedItem decides which row shows the check mark and the play button. Tapping a row's
 * background moves the selection and redraws the old and new rows. The play button hands that
 * row's pattern to onClickToPlay.
 */
package io.torravex.pomodoro.app.setting.detailsetting.finish

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.torravex.framework.util.MocaUtil
import io.torravex.pomodoro.R
import kotlinx.android.synthetic.main.view_pattern_item_check.view.*
import moka.land.base.adapter._BaseAdapter
import moka.land.base.adapter._ItemData
import moka.land.base.adapter._RecyclerItemView
import moka.land.base.invisibleFadeOut
import moka.land.base.visibleFadeIn

class VibratorPatternAdapter
    : _BaseAdapter<VibratorPatternAdapter.Data, VibratorPatternAdapter.ItemView>() {

    // Every row shares this value, and refreshView compares each row's data against it. Data holds
    // a LongArray, so data-class equality compares that array by reference. This must therefore be
    // one of the items' own instances, not a copy with equal contents.
    var selectedItem: Data? = null
    // The owner sets this; while it is null, tapping play does nothing.
    var onClickToPlay: ((Data) -> Unit)? = null

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): ItemView = ItemView(parent)

    inner class ItemView(parent: ViewGroup) : _RecyclerItemView<Data>(
        LayoutInflater.from(parent.context).inflate(R.layout.view_pattern_item_check, parent, false)
    ) {
        override fun refreshView() {
            // Fade the check mark and play button in or out depending on selection
            if (selectedItem == data) {
                // The fades run only when visibility actually changes, so rebinding a row that is
                // already selected does not replay the animation.
                if (itemView.imageView_check.visibility == View.INVISIBLE) {
                    itemView.imageView_check.visibleFadeIn(200)
                    itemView.imageView_vibratorPlay.visibleFadeIn(200)
                }
            } else {
                if (itemView.imageView_check.visibility == View.VISIBLE) {
                    itemView.imageView_check.invisibleFadeOut(200)
                    itemView.imageView_vibratorPlay.invisibleFadeOut(200)
                }
            }
            // Labels are one-based, so the row at index 0 reads as pattern 1.
            itemView.textView_label.text = "진동 패턴 ${index + 1}"
            itemView.snakeView_pattern.setPattern(data.pattern)
        }

        init {
            MocaUtil.onClick(itemView.view_back) {
                // Both indices are taken before selectedItem changes so the previously selected
                // row and the tapped row can both be rebound. Tapping the selected row itself
                // gives the same index twice.
                val oldIndex = items.indexOf(selectedItem)
                val newIndex = items.indexOf(data)
                selectedItem = data
                notifyItemChanged(oldIndex)
                notifyItemChanged(newIndex)

                onClickItem?.invoke(data)
            }
            MocaUtil.onClick(itemView.imageView_vibratorPlay) {
                onClickToPlay?.invoke(data)
            }
        }
    }

    data class Data(var pattern: LongArray) : _ItemData
}
