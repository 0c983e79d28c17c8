/*
 * A frame layout that inflates the errors layout into itself and lets callers fill in its image
 * and message with one call.
 */
package io.torravex.pomodoro.app.commons

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import io.torravex.pomodoro.R
import kotlinx.android.synthetic.main.layout_errors.view.*
import moka.land.base.dip
import moka.land.base.topMargin

class ErrorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    init {
        View.inflate(context, R.layout.layout_errors, this)
    }

    /**
     * marginTop is in dp and is converted by dip before it becomes the image's top margin. The
     * image is always drawn at 80% opacity.
     */
    fun set(resId: Int, text: String, marginTop: Int = 36) {
        imageView.setImageResource(resId)
        imageView.topMargin(dip(marginTop))
        imageView.alpha = 0.8f
        textView.text = text
    }
}
