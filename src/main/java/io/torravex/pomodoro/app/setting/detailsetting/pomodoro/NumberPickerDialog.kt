/*
 * Asks for a single integer between minValue and maxValue, starting at value, and returns the
 * picked number through the callback given to showDialog. The fields must be set before showing,
 * because init copies them into the picker.
 */
package io.torravex.pomodoro.app.setting.detailsetting.pomodoro

import android.view.LayoutInflater
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import io.torravex.pomodoro.R
import moka.land.dialog._BaseDialog

class NumberPickerDialog : _BaseDialog() {
    private var listener: ((Boolean, Int) -> Unit)? = null
    var minValue: Int = 0
    var maxValue: Int = 1
    var value: Int = 0
    var title: String = ""

    override fun getContentView(): View = LayoutInflater.from(context).inflate(R.layout.dialog_number_picker, null)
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

        requireView().findViewById<NumberPicker>(R.id.numberPicker).apply {
            // The qualified this is needed because inside apply the bare names refer to the
            // NumberPicker's own properties.
            minValue = this@NumberPickerDialog.minValue
            maxValue = this@NumberPickerDialog.maxValue
            value = this@NumberPickerDialog.value
        }
    }

    private fun onClickOk() {
        if (isAdded)
            // The first argument is always true. The negative button and outside touches only
            // dismiss, so the callback is not called then.
            listener?.invoke(true, requireView().findViewById<NumberPicker>(R.id.numberPicker).value)

        dismiss()
    }

    fun showDialog(manager: FragmentManager, callback: (Boolean, Int) -> Unit) {
        listener = callback

        show(manager, NumberPickerDialog::class.java.simpleName)
    }
}
