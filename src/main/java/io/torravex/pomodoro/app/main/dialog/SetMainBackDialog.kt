/*
 * Shows a dialog with three tappable choices. Each choice passes its matching ID to the callback
 * given to showDialog and then closes the dialog. If no callback was set, a tap only closes it.
 */
package io.torravex.pomodoro.app.main.dialog

import android.view.LayoutInflater
import android.view.View

import androidx.fragment.app.FragmentManager

import io.torravex.framework.util.onClick
import io.torravex.pomodoro.R

import moka.land.dialog._BaseDialog

class SetMainBackDialog : _BaseDialog() {

    /**
     * These are the values passed to the callback, one for each tappable text view in the layout.
     */
    enum class ID {
        DREAM, BACK_IMAGE, DDAY
    }

    override fun getPositiveText() = getString(R.string.dialog_close)

    override fun getContentView(): View {
        return LayoutInflater.from(context).inflate(R.layout.dialog_set_main_back, null)
    }

    /**
     * Each handler calls the listener before dismiss, so the caller gets the choice while the
     * dialog is still attached.
     */
    override fun init() {
        view!!.findViewById<View>(R.id.textView_dream).onClick {
            listener?.invoke(ID.DREAM)
            dismiss()
        }

        view!!.findViewById<View>(R.id.textView_backImage).onClick {
            listener?.invoke(ID.BACK_IMAGE)
            dismiss()
        }

        view!!.findViewById<View>(R.id.textView_dday).onClick {
            listener?.invoke(ID.DDAY)
            dismiss()
        }
    }

    override fun getWidthRatio() = 0.9f


    /**
     * Set the listener here before showing, because init only reads it when a tap happens.
     */
    fun showDialog(
        manager: FragmentManager,
        listener: (ID) -> Unit
    ) {
        this.listener = listener
        show(manager, "SetMainBackDialog")
    }

    private var listener: ((ID) -> Unit)? = null
}
