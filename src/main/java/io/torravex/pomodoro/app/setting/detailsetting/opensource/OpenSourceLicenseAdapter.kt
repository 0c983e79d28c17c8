/*
 * Shows license entries in a RecyclerView: each Data item holds a title and a content text, and
 * the item view copies them into the two TextViews of its inflated row layout.
 */
package io.torravex.pomodoro.app.setting.detailsetting.opensource

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import io.torravex.pomodoro.R
import moka.land.base.adapter._BaseAdapter
import moka.land.base.adapter._ItemData
import moka.land.base.adapter._RecyclerItemView

class OpenSourceLicenseAdapter :
    _BaseAdapter<OpenSourceLicenseAdapter.Data, OpenSourceLicenseAdapter.OpenSourceLicenseItemView>() {

    /**
     * Every view type gets the same row, so viewType is ignored.
     */
    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): OpenSourceLicenseItemView {
        return OpenSourceLicenseItemView(parent)
    }

    class Data(
        var title: String? = null,
        var content: String? = null
    ) : _ItemData


    inner class OpenSourceLicenseItemView : _RecyclerItemView<Data> {
        constructor(parent: ViewGroup) : super(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.view_open_source_license, parent, false)
        )

        override fun refreshView() {
            // getData() may be null, in which case both TextViews get null text.
            itemView.findViewById<TextView>(R.id.textView_title).text = getData()?.title
            itemView.findViewById<TextView>(R.id.textView_content).text = getData()?.content
        }
    }
}
