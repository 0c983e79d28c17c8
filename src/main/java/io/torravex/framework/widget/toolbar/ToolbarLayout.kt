/*
 * Builds the app's toolbar from one inflated binding. The setters change the title's text, size
 * and alignment, and the image, visibility and click action of each of the two icons.
 */
package io.torravex.framework.widget.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import io.torravex.pomodoro.databinding.ToolbarMokaBinding

/**
 * The app's toolbar (layout toolbar_moka): a title, a home icon on the left and a menu icon on the
 * right.
 */
class ToolbarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Passing true attaches the inflated layout as this FrameLayout's child. The binding keeps the
     * views that every setter uses.
     */
    private val binding = ToolbarMokaBinding.inflate(LayoutInflater.from(context), this, true)

    fun setToolbarTitle(title: CharSequence) {
        binding.textViewToolbarTitle.text = title
    }

    /**
     * Size in sp.
     */
    fun setToolbarTitleSize(size: Float) {
        binding.textViewToolbarTitle.textSize = size
    }

    fun setToolbarLeftGravity() {
        // START follows the layout direction, so the title sits on the right in right-to-left
        // locales.
        binding.textViewToolbarTitle.gravity = Gravity.START or Gravity.CENTER_VERTICAL
    }

    fun setHomeVisible(visible: Boolean) {
        // GONE removes the icon's space as well, so the title does not keep an empty gap beside
        // it.
        binding.imageViewHome.visibility = if (visible) VISIBLE else GONE
    }

    fun setHomeIcon(@DrawableRes resId: Int) {
        binding.imageViewHome.setImageResource(resId)
    }

    fun setMenuVisible(visible: Boolean) {
        binding.imageViewMenu.visibility = if (visible) VISIBLE else GONE
    }

    /**
     * Also shows the menu icon.
     */
    fun setMenuIcon(@DrawableRes resId: Int) {
        binding.imageViewMenu.setImageResource(resId)
        setMenuVisible(true)
    }

    fun setHomeListener(listener: () -> Unit) {
        // Each call replaces the previous listener. The clicked View is dropped, and the lambda is
        // called with no arguments.
        binding.imageViewHome.setOnClickListener { listener() }
    }

    fun setMenuListener(listener: () -> Unit) {
        binding.imageViewMenu.setOnClickListener { listener() }
    }
}
