/*
 * Shows a menu of five actions for a log item. Each tap passes a fixed integer code from 1 to 5 to
 * the callback and then dismisses. The cancel text only dismisses, as does a back press or an
 * outside touch, so the caller may get no callback at all.
 */
package io.torravex.pomodoro.app.main.dialog

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentManager
import io.torravex.framework.util.onClick
import io.torravex.pomodoro.R
import moka.land.dialog._BaseDialog

class LogItemEditDialogFragment : _BaseDialog() {

    private var listener: ((id: Int) -> Unit)? = null   // 1: 메모, 2: 점수, 3: 시간, 4: 카테고리, 5: 삭제

    override fun getWidthRatio(): Float? = 0.9f

    override fun getContentView(): View = LayoutInflater.from(context).inflate(R.layout.dialog_log_item_edit, null)

    override fun init() {
        // Back press and outside touch both close the dialog here without calling the listener.
        isCancelable = true
        dialog?.setCanceledOnTouchOutside(true)

        // Each bound view sends a fixed code: memo 1, score 2, time 3, category 4, delete 5.
        // Changing a number changes which action the caller runs.
        requireView().findViewById<View>(R.id.view_memoBound).onClick {
            listener?.let {
                it.invoke(1)
            }
            dismiss()
        }

        requireView().findViewById<View>(R.id.view_scoreBound).onClick {
            listener?.let {
                it.invoke(2)
            }
            dismiss()
        }

        requireView().findViewById<View>(R.id.view_timeBound).onClick {
            listener?.let {
                it.invoke(3)
            }
            dismiss()
        }

        requireView().findViewById<View>(R.id.view_categoryBound).onClick {
            listener?.let {
                it.invoke(4)
            }
            dismiss()
        }

        requireView().findViewById<View>(R.id.view_deleteBound).onClick {
            listener?.let {
                it.invoke(5)
            }
            dismiss()
        }

        // Cancel is the only explicit choice that skips the listener.
        requireView().findViewById<View>(R.id.textView_cancel).onClick {
            dismiss()
        }
    }

    /**
     * Stores the callback before showing, because each handler in init reads it at tap time.
     */
    fun showDialog(manager: FragmentManager, listener: (id: Int) -> Unit) {
        this.listener = listener
        super.show(manager, "LogItemEditDialogFragment")
    }

    override fun isNoButton(): Boolean = true
}
