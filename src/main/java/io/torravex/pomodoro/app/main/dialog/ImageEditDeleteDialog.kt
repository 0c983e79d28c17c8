/*
 * Shows a small dialog with two tappable choices for an image, edit and delete. Each tap reports
 * the matching ID to the callback and then dismisses.
 */
package io.torravex.pomodoro.app.main.dialog

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentManager
import io.torravex.framework.util.onClick
import io.torravex.pomodoro.R
import moka.land.dialog._BaseDialog

class ImageEditDeleteDialog : _BaseDialog() {

    enum class ID {
        EDIT, DELETE
    }

    /**
     * Set by showDialog. When it is null, a tap still dismisses but reports nothing.
     */
    private var listener: ((id: ID) -> Unit)? = null

    override fun getWidthRatio(): Float? = 0.66f

    override fun getContentView(): View = LayoutInflater.from(context).inflate(R.layout.dialog_image_edit_delete, null)

    override fun init() {
        requireView().findViewById<View>(R.id.textView_edit).onClick {
            listener?.let {
                it.invoke(ID.EDIT)
            }
            dismiss()
        }

        requireView().findViewById<View>(R.id.textView_delete).onClick {
            listener?.let {
                it.invoke(ID.DELETE)
            }
            dismiss()
        }
    }

    /**
     * The listener must be passed here before the dialog is shown, because the click handlers read
     * it when tapped.
     */
    fun showDialog(manager: FragmentManager, listener: (id: ID) -> Unit) {
        this.listener = listener
        show(manager, "ImageEditDeleteDialog")
    }

    override fun getPositiveText(): String = "닫기"
    override fun isNoButton(): Boolean = true
}
