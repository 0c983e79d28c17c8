/*
 * Displays a list of apps as rows that show each app's icon and name. The base adapter holds the
 * Data items and calls refreshView on a row to copy its item into the bound views. appPackage
 * travels with each item but is not drawn.
 */
package io.torravex.pomodoro.app.lock

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import io.torravex.pomodoro.R
import io.torravex.pomodoro.databinding.ViewStartAllowAppsItemBinding
import moka.land.base.adapter._BaseAdapter
import moka.land.base.adapter._ItemData
import moka.land.base.adapter._RecyclerItemView

class StartAllowAppsAdapter : _BaseAdapter<StartAllowAppsAdapter.Data, StartAllowAppsAdapter.ItemView>() {

    data class Data(
        var appName: String = "",
        var appIcon: Drawable? = null,
        var appPackage: String = "",
    ) : _ItemData

    inner class ItemView(parent: ViewGroup) : _RecyclerItemView<Data>(parent, R.layout.view_start_allow_apps_item) {
        private val _view = ViewStartAllowAppsItemBinding.bind(this.itemView)
        override fun refreshView() {
            // A null appIcon passed here leaves the row with no image.
            _view.imageViewAppIcon.setImageDrawable(data.appIcon)
            _view.textViewName.text = data.appName
        }
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int) = ItemView(parent)
}
