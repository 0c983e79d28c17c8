/*
 * Shows the image addresses from its intent in a ViewPager2 and talks to ImageViewer only through
 * static hooks: it reports each selected page, hands over the header and footer containers to be
 * filled, and publishes a finish hook that onDestroy withdraws only while it is still its own.
 */
package moka.land.imagehelper.viewer

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import moka.land.imagehelper.databinding.MkLayoutImageViewerBinding
import moka.land.imagehelper.picker.model.Media

/**
 * Pages through the images ImageViewer passes, starting at the selected one, with the header and
 * footer views ImageViewer was given.
 */
class ImageViewerLayout : Activity() {

    /**
     * Kept as one lambda instance so onDestroy can tell by identity whether ImageViewer.finish
     * still points at this activity.
     */
    private val finishHook: () -> Unit = { finish() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = MkLayoutImageViewerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra gives an empty pager rather than a crash.
        val uris = intent.getParcelableArrayListExtra<Uri>("ImageViewerLayout.KEY_DATAS") ?: arrayListOf()
        binding.viewPager.adapter = ImageAdapter().apply {
            items = ArrayList(uris.map { Data(Media(it, type = "image")) })
        }
        // The selected position is applied without animation; with no extra the first page shows.
        binding.viewPager.setCurrentItem(intent.getIntExtra("ImageViewerLayout.KEY_SELECTED_POSITION", 0), false)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                ImageViewer.onPageSelected?.invoke(position)
            }
        })
        ImageViewer.addHeader?.invoke(binding.header)
        ImageViewer.addFooter?.invoke(binding.footer)
        ImageViewer.finish = finishHook
        binding.imageViewBackButton.setOnClickListener { finish() }
    }

    override fun onDestroy() {
        // A newer viewer may have replaced the hook already.
        if (ImageViewer.finish === finishHook) ImageViewer.finish = null
        super.onDestroy()
    }
}
