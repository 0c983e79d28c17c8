/*
 * Lists the apps that are already allowed as a plain RecyclerView with no click handling, binding
 * each row's name and icon from its Data.
 */
package io.torravex.pomodoro.app.lock

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import io.torravex.pomodoro.R
import io.torravex.pomodoro.databinding.LayoutAllowedAppItemBinding
import moka.land.base.adapter._BaseAdapter
import moka.land.base.adapter._ItemData
import moka.land.base.adapter._RecyclerItemView

class AllowedAppAdapter : _BaseAdapter<AllowedAppAdapter.Data, _RecyclerItemView<AllowedAppAdapter.Data>>() {

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int) =
        ItemView(parent)

    inner class ItemView(parent: ViewGroup) : _RecyclerItemView<Data>(parent, R.layout.layout_allowed_app_item) {
        private val _view = LayoutAllowedAppItemBinding.bind(itemView)

        override fun refreshView() {
            _view.textViewName.text = getData().appName
            _view.imageViewAppIcon.setImageDrawable(getData().appIcon)

            // Rows here are always drawn at full opacity, unlike the dimmed rows in AllAppAdapter.
            _view.textViewName.alpha = 1f
            _view.imageViewAppIcon.alpha = 1f
        }
    }

    /**
     * Same fields as AllAppAdapter.Data but a separate class, so data-class equality never matches
     * an instance of the other type.
     */
    data class Data(
        var appName: String = "",
        var appIcon: Drawable? = null,
        var appPackage: String = ""
    ) : _ItemData
}
