/*
 * Shows installed apps in a RecyclerView and lets the user toggle each one in or out of an allowed
 * set. Each row's ItemView draws itself from allowedAppList: members get full opacity and an
 * allowed label, others are dimmed. A click flips membership, reports the new state through
 * onUpdateAllowApp, then redraws that one row so refreshView runs again.
 */
package io.torravex.pomodoro.app.lock

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import io.torravex.pomodoro.R
import io.torravex.pomodoro.databinding.LayoutAllAppItemBinding
import moka.land.base.adapter._BaseAdapter
import moka.land.base.adapter._ItemData
import moka.land.base.adapter._RecyclerItemView

class AllAppAdapter : _BaseAdapter<AllAppAdapter.Data, _RecyclerItemView<AllAppAdapter.Data>>() {
    var onUpdateAllowApp: ((Boolean, Data) -> Unit)? = null
    /**
     * Membership is tested with contains and remove, so a row counts as allowed when a Data with
     * equal appName, appIcon and appPackage is in the list, even if it is a different instance.
     */
    var allowedAppList: MutableList<Data> = arrayListOf()

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int) =
        ItemView(parent)

    inner class ItemView(parent: ViewGroup) : _RecyclerItemView<Data>(parent, R.layout.layout_all_app_item) {
        private val _view = LayoutAllAppItemBinding.bind(itemView)

        override fun refreshView() {
            _view.textViewName.text = getData().appName
            _view.imageViewAppIcon.setImageDrawable(getData().appIcon)

            if (allowedAppList.contains(getData())) {
                _view.textViewAllowed.visibility = View.VISIBLE
                _view.textViewName.alpha = 1f
                _view.imageViewAppIcon.alpha = 1f
            } else {
                _view.textViewAllowed.visibility = View.GONE
                // At 0.36 opacity, rows that are not allowed stay readable but look disabled.
                _view.textViewName.alpha = 0.36f
                _view.imageViewAppIcon.alpha = 0.36f
            }
        }

        override fun onClickItem() {
            if (allowedAppList.contains(getData())) {
                allowedAppList.remove(getData())
                onUpdateAllowApp?.invoke(false, getData())
            } else {
                allowedAppList.add(getData())
                onUpdateAllowApp?.invoke(true, getData())
            }
            // Only this row is rebound, which reapplies the allowed or dimmed look after the
            // toggle.
            notifyItemChanged(getIndex())
        }
    }

    data class Data(
        var appName: String = "",
        var appIcon: Drawable? = null,
        var appPackage: String = ""
    ) : _ItemData
}
