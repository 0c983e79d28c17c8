/*
 * onCreate reads the optional arrow colour and sets up the album list over a dim view plus a
 * three-column image grid. It then queries MediaStore for every external image, newest first, and
 * builds the albums, each using its first image as thumbnail. Selecting an album fills the grid
 * and closes the list. A pick calls ImagePicker.onPicked once, clears it and finishes. That
 * callback lives in ImagePicker, not in the intent, so it must be set before this screen opens, or
 * a pick only closes it.
 */
package moka.land.imagehelper.picker

import android.app.Activity
import android.content.ContentUris
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import moka.land.base.visibleOrGone
import moka.land.imagehelper.databinding.MkLayoutAlbumItemBinding
import moka.land.imagehelper.databinding.MkLayoutImagePickerBinding
import moka.land.imagehelper.databinding.MkLayoutMediaItemBinding
import moka.land.imagehelper.picker.builder.ImagePicker
import moka.land.imagehelper.picker.model.Album
import moka.land.imagehelper.picker.model.Media

/**
 * Lists the device's images by album, newest first; the first album holds all of them. Tapping an
 * image hands its Uri to ImagePicker's callback and closes the screen.
 */
class ImagePickerLayout : Activity() {

    companion object {
        /**
         * Intent extra holding a colour resource id for the down arrow; when it is 0 or missing,
         * the arrow keeps its own colour.
         */
        const val KEY_INDICATOR_COLOR_RES = "ImagePickerLayout.KEY_INDICATOR_COLOR_RES"
    }

    private lateinit var binding: MkLayoutImagePickerBinding
    private val albumAdapter = AlbumAdapter()
    private val mediaAdapter = MediaAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MkLayoutImagePickerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The value is resolved with ContextCompat.getColor, so the extra must be a colour
        // resource id, not a colour value.
        intent.getIntExtra(KEY_INDICATOR_COLOR_RES, 0).takeIf { it != 0 }?.let {
            binding.imageViewDownArrow.setColorFilter(ContextCompat.getColor(this, it))
        }
        // One tap picks, so there is nothing to confirm.
        binding.textViewDone.visibility = View.GONE
        binding.recyclerViewAlbum.layoutManager = LinearLayoutManager(this)
        binding.recyclerViewAlbum.adapter = albumAdapter
        binding.recyclerViewMedia.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerViewMedia.adapter = mediaAdapter

        binding.imageViewClose.setOnClickListener { finish() }
        binding.textViewDirectory.setOnClickListener { toggleAlbums() }
        binding.imageViewDownArrow.setOnClickListener { toggleAlbums() }
        binding.viewDim.setOnClickListener { showAlbums(false) }
        // The album list starts closed.
        showAlbums(false)

        val medias = loadImages()
        // With no images, both lists stay empty and no album is selected.
        albumAdapter.items = if (medias.isEmpty()) listOf() else
            listOf(Album("전체", medias[0].uri, medias)) +
                medias.groupBy { it.album }.map { (name, list) -> Album(name, list[0].uri, list) }
        albumAdapter.items.firstOrNull()?.let { selectAlbum(it) }
    }

    private fun loadImages(): List<Media> {
        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.MIME_TYPE
        )
        val medias = arrayListOf<Media>()
        // query may return null, and then the list stays empty; use closes the cursor when reading
        // ends.
        contentResolver.query(uri, projection, null, null, "${MediaStore.Images.Media.DATE_ADDED} DESC")?.use {
            // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent.
            val id = it.getColumnIndexOrThrow(projection[0])
            val album = it.getColumnIndexOrThrow(projection[1])
            val dateAdded = it.getColumnIndexOrThrow(projection[2])
            val type = it.getColumnIndexOrThrow(projection[3])
            while (it.moveToNext()) {
                medias += Media(
                    uri = ContentUris.withAppendedId(uri, it.getLong(id)),
                    album = it.getString(album) ?: "",
                    datedAddedSecond = it.getLong(dateAdded),
                    type = it.getString(type) ?: "image/*"
                )
            }
        }
        return medias
    }

    /**
     * Any state other than VISIBLE counts as closed, so a tap opens the list.
     */
    private fun toggleAlbums() = showAlbums(binding.recyclerViewAlbum.visibility != View.VISIBLE)

    private fun showAlbums(show: Boolean) {
        binding.recyclerViewAlbum.visibleOrGone(show)
        binding.viewDim.visibleOrGone(show)
    }

    private fun selectAlbum(album: Album) {
        binding.textViewDirectory.text = album.name
        // The grid shows the album's list as it is, in newest-first order.
        mediaAdapter.items = album.mediaUris
        showAlbums(false)
    }

    private fun pick(media: Media) {
        ImagePicker.onPicked?.invoke(media.uri)
        // Cleared right after the call, so a second tap before the activity finishes calls
        // nothing.
        ImagePicker.onPicked = null
        finish()
    }

    /**
     * One holder class serves both adapters, typed by the row's binding.
     */
    class Holder<B : ViewBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)

    inner class AlbumAdapter : RecyclerView.Adapter<Holder<MkLayoutAlbumItemBinding>>() {
        var items: List<Album> = listOf()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(MkLayoutAlbumItemBinding.inflate(layoutInflater, parent, false))

        override fun onBindViewHolder(holder: Holder<MkLayoutAlbumItemBinding>, position: Int) {
            val album = items[position]
            // Glide is tied to this activity, so its loads stop when the activity is destroyed.
            Glide.with(this@ImagePickerLayout).load(album.thumbnailUri).into(holder.binding.imageViewThumbnail)
            holder.binding.textViewAlbumName.text = album.name
            // Shows the number of images in the album.
            holder.binding.textViewSub.text = album.mediaUris.size.toString()
            // The listener is set again on every bind, so a recycled row selects the album it
            // currently shows.
            holder.binding.viewClicked.setOnClickListener { selectAlbum(album) }
        }
    }

    inner class MediaAdapter : RecyclerView.Adapter<Holder<MkLayoutMediaItemBinding>>() {
        var items: List<Media> = listOf()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(MkLayoutMediaItemBinding.inflate(layoutInflater, parent, false)).apply {
                // Single pick of images: no selection marks, full-screen button or video length.
                binding.imageViewCheck.visibility = View.GONE
                binding.textViewCheck.visibility = View.GONE
                binding.frameLayoutFullScreen.visibility = View.GONE
                binding.textViewPlayVideo.visibility = View.GONE
            }

        override fun onBindViewHolder(holder: Holder<MkLayoutMediaItemBinding>, position: Int) {
            val media = items[position]
            Glide.with(this@ImagePickerLayout).load(media.uri).into(holder.binding.imageViewThumbnail)
            // Set again on every bind, so a recycled cell picks the image it currently shows.
            holder.binding.viewClicked.setOnClickListener { pick(media) }
        }
    }
}
