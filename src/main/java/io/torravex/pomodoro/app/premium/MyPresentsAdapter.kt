/*
 * Lists present codes in a recycled list, showing each code with a fixed prefix and a marker when
 * it has been used. Rows are created by onCreateItemViewHolder, and click listeners are attached
 * once per row in init. refreshView rebinds the text and marker from the row's current data.
 * Tapping the send icon hands that data to the optional onClickItem callback.
 */
package io.torravex.pomodoro.app.premium

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import io.torravex.framework.util.onClick
import io.torravex.pomodoro.R
import moka.land.base.adapter._BaseAdapter
import moka.land.base.adapter._ItemData
import moka.land.base.adapter._RecyclerItemView
import moka.land.base.visibleOrGone

class MyPresentsAdapter : _BaseAdapter<MyPresentsAdapter.Data, MyPresentsAdapter.ItemView>() {
    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): ItemView {
        return ItemView(parent)
    }

    inner class ItemView(parent: ViewGroup) :
            _RecyclerItemView<Data>(LayoutInflater.from(parent.context).inflate(R.layout.view_my_present_item, parent, false)) {
        init {
            itemView.findViewById<ImageView>(R.id.imageView_sendPresent).onClick {
                // data is read when the tap happens, so a recycled row reports the item it
                // currently shows.
                onClickItem?.invoke(data)
            }
            // Copies the present code to the clipboard and confirms with a toast
            itemView.findViewById<TextView>(R.id.textView_code).onClick {
                val clipboard = itemView.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val code = data.code
                val clip = ClipData.newPlainText("Copied Text", code)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(itemView.context, "$code ${itemView.context.getString(R.string.toast_copy_text)}", Toast.LENGTH_SHORT).show()
            }
        }

        override fun refreshView() {
            itemView.findViewById<TextView>(R.id.textView_code).text = "\uD83C\uDF81 " + data.code

            // Only an explicit true shows the marker; false or null hide it without keeping its
            // space.
            itemView.findViewById<TextView>(R.id.textView_isUse).visibleOrGone(data.isUse == true)
        }
    }

    /**
     * Both fields default to null, so an empty Data shows no used marker.
     */
    data class Data(
            var code: String? = null,
            var isUse: Boolean? = null
    ) : _ItemData
}
