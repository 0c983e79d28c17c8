/*
 * Configures and launches the viewer activity for a list of URIs. Header, footer, page-selected
 * and finish hooks sit in companion fields shared by all instances, and each new ImageViewer
 * clears them, so only the latest viewer's setup applies. show runs the setConfig block before it
 * builds the Intent.
 */
package moka.land.imagehelper.viewer

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import java.lang.ref.WeakReference

class ImageViewer(private val context: WeakReference<Context>) : Runnable {

    private var block: ((ImageViewer) -> Unit)? = null

    init {
        // Drop callbacks left over from a previous viewer
        finish = null
        addHeader = null
        addFooter = null
        onPageSelected = null
    }

    fun setConfig(block: ((ImageViewer) -> Unit)? = null): Runnable {
        this.block = block
        return this
    }

    override fun show(uris: ArrayList<Uri>, selectedPosition: Int) {
        block?.invoke(this)
        // The context is held weakly; if it has been collected, nothing is launched.
        this.context.get()?.let {
            val intent = Intent(context.get(), ImageViewerLayout::class.java)
            intent.putParcelableArrayListExtra("ImageViewerLayout.KEY_DATAS", uris)
            intent.putExtra("ImageViewerLayout.KEY_SELECTED_POSITION", selectedPosition)
            it.startActivity(intent)
        }
    }

    companion object {
        fun with(context: Context) = ImageViewer(WeakReference(context))
        internal var addHeader: ((FrameLayout) -> Unit)? = null
        internal var addFooter: ((FrameLayout) -> Unit)? = null
        internal var onPageSelected: ((Int) -> Unit)? = null
        internal var finish: (() -> Unit)? = null
    }

    fun addHeader(header: View) {
        // The container is emptied before adding, so running this on the same FrameLayout again
        // leaves only this header.
        addHeader = {
            it.removeAllViews()
            it.addView(header)
        }
    }

    fun addFooter(footer: View) {
        addFooter = {
            it.removeAllViews()
            it.addView(footer)
        }
    }

    fun finish() {
        // Does nothing while the finish hook is null, as it is right after construction.
        finish?.invoke()
    }

    fun addOnPageSelected(onPageSelected: ((Int) -> Unit)): ImageViewer {
        Companion.onPageSelected = onPageSelected
        return this
    }
}
