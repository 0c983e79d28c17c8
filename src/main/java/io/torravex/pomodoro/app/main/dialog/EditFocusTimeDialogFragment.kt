/*
 * Shows a dialog where the user picks an hour, minute and second, and reports the picked values
 * through a callback. The caller sets hour, minute and second before calling showDialog, which
 * stores the listener and shows the dialog. init then copies those fields into three NumberPickers
 * and wires the buttons. On OK, onClickOk rejects an all-zero pick with a toast and keeps the
 * dialog open. Otherwise it reads the pickers, passes the values to the listener and dismisses.
 */
package io.torravex.pomodoro.app.main.dialog

import android.view.LayoutInflater
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import io.torravex.framework.util.FontSizeCompat
import io.torravex.pomodoro.R
import moka.land.dialog._BaseDialog

class EditFocusTimeDialogFragment : _BaseDialog() {

    /**
     * Set only by showDialog. If it is still null when OK is pressed, a valid pick dismisses the
     * dialog without reporting anything.
     */
    private var listener: ((hour: Int, minute: Int, second: Int) -> Unit)? = null

    var title = String()
    /**
     * These are initial picker values only. initView reads them when init runs, so they must be
     * set before showDialog, and they are not updated when the user moves a picker.
     */
    var hour = 0
    var minute = 0
    var second = 0

    override fun getPositiveText(): CharSequence = getString(R.string.dialog_button_ok)
    override fun getNegativeText(): CharSequence = getString(R.string.dialog_button_cancel)

    override fun getWidthRatio(): Float? = 1.0f

    // Both buttons dismiss by themselves, so a refused 0:00:00 keeps the dialog open.
    override fun hideOnClick(): Boolean = false

    override fun getContentView(): View = LayoutInflater.from(context).inflate(
            R.layout.dialog_edit_focus_time, null)

    override fun init() {
        // With outside touches ignored, the dialog closes only through its buttons.
        dialog?.setCanceledOnTouchOutside(false)
        initView()

        setOnClickNegative {
            dismiss()
        }

        setOnClickPositive {
            onClickOk()
        }

        // text size
        FontSizeCompat.size(11f,
                requireView().findViewById<TextView>(R.id.textView_labelMinute),
                requireView().findViewById<TextView>(R.id.textView_labelHour),
                requireView().findViewById<TextView>(R.id.textView_labelSecond))

        FontSizeCompat.size(12f, requireView().findViewById<TextView>(R.id.textView_title))
    }

    /**
     * The ranges cap a pick at 23:59:59. Each picker starts at the matching field.
     */
    private fun initView() {
        // hour
        requireView().findViewById<NumberPicker>(R.id.numberPicker_hour).apply {
            minValue = 0
            maxValue = 23
            value = hour
        }

        // minute
        requireView().findViewById<NumberPicker>(R.id.numberPicker_minute).apply {
            minValue = 0
            maxValue = 59
            value = minute
        }

        // second
        requireView().findViewById<NumberPicker>(R.id.numberPicker_second).apply {
            minValue = 0
            maxValue = 59
            value = second
        }
    }

    private fun onClickOk() {
        // The picker reads below need the fragment's view, so a fragment that is no longer added
        // only dismisses.
        if (isAdded.not()) {
            dismiss()
            return
        }

        // validation check
        if (false == isValid()) {
            return
        }

        listener?.let {
            // The values come from the pickers at click time. These locals shadow the hour, minute
            // and second fields, which keep their initial values.
            val hour = requireView().findViewById<NumberPicker>(R.id.numberPicker_hour).value
            val minute = requireView().findViewById<NumberPicker>(R.id.numberPicker_minute).value
            val second = requireView().findViewById<NumberPicker>(R.id.numberPicker_second).value

            it.invoke(hour, minute, second)
        }
        dismiss()
    }

    private fun isValid(): Boolean {
        // Only all three at zero is refused. For example, 0:00:00 shows the toast, while 0:00:01
        // passes.
        if (requireView().findViewById<NumberPicker>(R.id.numberPicker_hour).value == 0 &&
                requireView().findViewById<NumberPicker>(R.id.numberPicker_minute).value == 0 &&
                requireView().findViewById<NumberPicker>(R.id.numberPicker_second).value == 0) {
            val text = getString(R.string.focus_time_dialog_02)
            Toast.makeText(requireActivity(), text, Toast.LENGTH_SHORT).show()

            return false
        }

        return true
    }

    fun showDialog(manager: FragmentManager, listener: (hour: Int, minute: Int, second: Int) -> Unit) {
        this.listener = listener
        super.show(manager, "EditFocusTimeDialogFragment")
    }
}
