/*
 * Collects a timer title and an hours/minutes/seconds duration in a dialog and hands them to a
 * callback supplied by the caller. Callers set title, hour, minute and second before calling
 * showDialog, which stores the callback and shows the fragment. init then copies those fields into
 * the inputs. Pressing OK runs isValid and, only when it passes, reads the inputs back, invokes
 * the callback and dismisses.
 */
package io.torravex.pomodoro.app.timer.dialog

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.Toast

import androidx.fragment.app.FragmentManager

import io.torravex.pomodoro.R

import moka.land.dialog._BaseDialog

class MakeTimerDialogFragment : _BaseDialog() {
    /**
     * These preset values are read once by initView, so changing them after the dialog is built
     * does not update the inputs.
     */
    var title = ""
    var hour = 0
    var minute = 0
    var second = 0

    /**
     * This is set only through showDialog. If it is still null, OK skips the callback and just
     * dismisses.
     */
    private var listener: ((String, Int, Int, Int) -> Unit)? = null

    override fun getPositiveText() = getString(R.string.dialog_button_ok)

    override fun getNegativeText() = getString(R.string.dialog_button_cancel)

    override fun getWidthRatio(): Float? {
        return 1.0F
    }

    override fun getContentView(): View? {
        return LayoutInflater.from(context).inflate(R.layout.dialog_make_timer, null)
    }

    override fun init() {
        isCancelable = true
        // Back can still cancel the dialog, but a tap outside it does not.
        dialog?.setCanceledOnTouchOutside(false)

        initView()

        setOnClickPositive { onClickOk() }
        setOnClickNegative { dismiss() }
    }

    private fun initView() {
        requireView().findViewById<EditText>(R.id.editText_title).setText(title)

        requireView().findViewById<NumberPicker>(R.id.numberPicker_hour).apply {
            // The range is set before the value, so the preset hour is applied within 0–23.
            minValue = 0
            maxValue = 23
            value = hour
        }

        requireView().findViewById<NumberPicker>(R.id.numberPicker_minute).apply {
            minValue = 0
            maxValue = 59
            value = minute
        }

        requireView().findViewById<NumberPicker>(R.id.numberPicker_second).apply {
            minValue = 0
            maxValue = 59
            value = second
        }

        // When no title is preset, the cursor starts in the title field.
        if (title.isEmpty()) {
            requireView().findViewById<EditText>(R.id.editText_title).requestFocus()
        }
    }

    private fun onClickOk() {
        if (isValid()) {
            listener?.invoke(
                requireView().findViewById<EditText>(R.id.editText_title).text.toString(),
                requireView().findViewById<NumberPicker>(R.id.numberPicker_hour).value,
                requireView().findViewById<NumberPicker>(R.id.numberPicker_minute).value,
                requireView().findViewById<NumberPicker>(R.id.numberPicker_second).value
            )

            dismiss()
        }
    }

    private fun isValid(): Boolean {
        if (requireView().findViewById<EditText>(R.id.editText_title).text.isNullOrEmpty()) {
            val message = getString(R.string.make_timer_01)
            Toast.makeText(activity!!, message, Toast.LENGTH_SHORT).show()
            return false
        }

        // Only an all-zero duration is rejected: 0h 0m 0s fails, while 0h 0m 5s passes.
        if (requireView().findViewById<NumberPicker>(R.id.numberPicker_hour).value == 0) {
            if (requireView().findViewById<NumberPicker>(R.id.numberPicker_minute).value == 0) {
                if (requireView().findViewById<NumberPicker>(R.id.numberPicker_second).value == 0) {
                    val message = getString(R.string.make_timer_02)
                    Toast.makeText(activity!!, message, Toast.LENGTH_SHORT).show()
                    return false
                }
            }
        }

        return true
    }

    /**
     * Stores the callback, then shows the dialog under a fixed tag. The callback receives title,
     * hour, minute and second in that order.
     */
    fun showDialog(manager: FragmentManager, listener: ((String, Int, Int, Int) -> Unit)) {
        this.listener = listener
        show(manager, EVENT)
    }

    /**
     * Returns false. Both button handlers call dismiss themselves, and OK skips it when validation
     * fails.
     */
    override fun hideOnClick(): Boolean {
        return false
    }

    companion object {
        private const val EVENT = "MakeTimerDialogFragment"
    }
}
