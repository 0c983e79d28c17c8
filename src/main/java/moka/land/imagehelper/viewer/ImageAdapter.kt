/*
 * Feeds a RecyclerView with one page per Data entry, loading each media URI into a zoomable
 * PhotoView with Glide. Listeners are attached once when a holder is created, while refresh
 * rebinds that holder's current Data on each bind, so the video click reports whichever item the
 * holder shows now.
 */
package moka.land.imagehelper.viewer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView
import kotlinx.android.synthetic.main.mk_layout_viewer_item.view.*
import moka.land.base.visibleOrGone
import moka.land.imagehelper.R

class ImageAdapter : RecyclerView.Adapter<ImageAdapter.BaseItemView>() {

    /**
     * Assigning a new list redraws every page; changing the existing list in place sends no
     * notification.
     */
    var items: ArrayList<Data> = arrayListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var onClickItem: (() -> Unit)? = null
    var onClickToPlayVideo: ((Data) -> Unit)? = null
    override fun getItemCount(): Int {
        return items.count()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemView {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.mk_layout_viewer_item, parent, false)
        return BaseItemView(view)
    }

    override fun onBindViewHolder(holder: BaseItemView, position: Int) {
        holder.refresh(items[position])
    }

    inner class BaseItemView(var _view: View) : RecyclerView.ViewHolder(_view) {

        init {
            _view.photoView.setOnPhotoTapListener { view, x, y -> onClickItem?.invoke() }
            _view.imageViewPlayVideo.setOnClickListener { onClickToPlayVideo?.invoke(data) }
        }

        lateinit var data: Data

        fun refresh(data: Data?) {
            // A null item throws here rather than leaving the holder unbound.
            this.data = data!!
            Glide.with(_view.context).load(data.media.uri).into(_view.findViewById<PhotoView>(R.id.photoView))
            // The play button shows when the type string contains "video" anywhere, e.g.
            // "video/mp4"; any other type hides it.
            _view.imageViewPlayVideo.visibleOrGone(data.media.type.contains("video".toRegex()))
        }
    }
}
