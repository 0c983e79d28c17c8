/*
 * Inflates a layout resource into a FrameLayout that holds it as its only child, then looks up
 * views by id inside that inflated tree.
 */
package moka.land.imagehelper.viewer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

class OverlayView(context: Context, resId: Int) : FrameLayout(context) {
    /**
     * Inflated with no parent, so the layout's root layout attributes are dropped and addView
     * gives it default frame params.
     */
    val view: View = LayoutInflater.from(context).inflate(resId, null, false)

    init {
        this.addView(view)
    }

    fun getView(viewId: Int) = view.findViewById<View>(viewId)
    /**
     * A safe cast, so an id that is missing or belongs to another view type yields null instead of
     * throwing.
     */
    fun getTextView(viewId: Int): TextView? = view.findViewById<View>(viewId) as? TextView
    fun getImageView(viewId: Int): ImageView? = view.findViewById<View>(viewId) as? ImageView
}
