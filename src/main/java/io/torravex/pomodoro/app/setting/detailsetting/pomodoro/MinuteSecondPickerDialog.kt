/*
 * Asks for a duration as minutes and seconds and reports it as total seconds. Callers set the
 * minute range, start values and title, then call showDialog, which stores the callback and shows
 * the dialog. init reads those fields when it builds the view, so they must be set before showing.
 */
package io.torravex.pomodoro.app.setting.detailsetting.pomodoro

import android.view.LayoutInflater
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import io.torravex.pomodoro.R
import moka.land.dialog._BaseDialog

class MinuteSecondPickerDialog : _BaseDialog() {
    /**
     * Set only by showDialog, so an instance shown any other way never reports a result.
     */
    private var listener: ((Boolean, Int) -> Unit)? = null
    var minuteMinValue: Int = 0
    var minuteMaxValue: Int = 1
    var minuteValue: Int = 0
    var secondValue: Int = 0
    var title: String = ""

    override fun getContentView(): View = LayoutInflater.from(context).inflate(R.layout.dialog_minute_second_picker, null)
    override fun getPositiveText(): CharSequence = getString(R.string.dialog_button_ok)

    override fun init() {
        this.isCancelable = true
        dialog?.setCanceledOnTouchOutside(true)


        initView()

        setOnClickPositive { onClickOk() }
        setOnClickNegative { dismiss() }
    }

    private fun initView() {
        if (title.isNotEmpty())
            requireView().findViewById<TextView>(R.id.textView_title).text = title

        requireView().findViewById<NumberPicker>(R.id.numberPickerMinute).apply {
            minValue = minuteMinValue
            maxValue = minuteMaxValue
            value = minuteValue
        }

        requireView().findViewById<NumberPicker>(R.id.numberPickerSecond).apply {
            // Seconds are always 0 to 59; only the minute range can be configured.
            minValue = 0
            maxValue = 59
            value = secondValue
        }
    }

    private fun onClickOk() {
        if (isAdded)
            // The result is minutes * 60 + seconds, so 25 and 30 give 1530. The flag is always
            // true, and the negative button or an outside touch dismisses without calling back.
            listener?.invoke(true, requireView().findViewById<NumberPicker>(R.id.numberPickerMinute).value * 60 + requireView().findViewById<NumberPicker>(R.id.numberPickerSecond).value)

        dismiss()
    }

    fun showDialog(manager: FragmentManager, callback: (Boolean, Int) -> Unit) {
        listener = callback

        show(manager, MinuteSecondPickerDialog::class.java.simpleName)
    }
}
