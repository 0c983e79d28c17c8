package moka.land.imagehelper.picker.builder

import android.app.Activity
import android.content.Intent
import android.net.Uri
import moka.land.imagehelper.picker.ImagePickerLayout
import java.lang.ref.WeakReference

class ImagePicker(private val activity: WeakReference<Activity>) {

    private val config = ImagePickerConfig()

    companion object {
        fun with(activity: Activity) = ImagePicker(WeakReference(activity))

        /**
         * Held statically so ImagePickerLayout can reach it; each showSingle replaces it.
         */
        internal var onPicked: ((Uri) -> Unit)? = null
    }

    fun setConfig(block: ImagePickerConfig.() -> Unit): ImagePicker {
        config.block()
        return this
    }

    /**
     * Opens the picker; onPicked gets the chosen image and is not called when the picker is closed.
     */
    fun showSingle(onPicked: (Uri) -> Unit) {
        Companion.onPicked = onPicked
        activity.get()?.let {
            it.startActivity(
                Intent(it, ImagePickerLayout::class.java)
                    .putExtra(ImagePickerLayout.KEY_INDICATOR_COLOR_RES, config.indicatorColorRes)
            )
        }
    }
}
