package io.torravex.framework.util

import android.view.View

/**
 * A radio-like group: setVisible shows the given view and hides every other added view.
 */
class VisibilityHandler {
    private val views = arrayListOf<View>()

    fun addView(view: View?) {
        view?.let { views.add(it) }
    }

    fun setVisible(view: View?) {
        views.forEach { it.visibility = if (it == view) View.VISIBLE else View.GONE }
    }
}
