/*
 * Lets the user pick one of seven fixed vibration patterns, preview each on the device vibrator
 * and return the choice. setSelected stores an incoming pattern, and showDialog stores the result
 * callback and shows the dialog. initView then fills the adapter and marks the matching row as
 * selected. Confirming passes the adapter's current selection to the callback, while cancelling
 * only dismisses.
 */
package io.torravex.pomodoro.app.setting.detailsetting.finish

import android.content.Context
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentManager
import io.torravex.framework.util.supVibrate
import io.torravex.pomodoro.R
import kotlinx.android.synthetic.main.dialog_vibrator_pattern.*
import moka.land.dialog._BaseDialog

class VibratorPatternDialog : _BaseDialog() {

    private var listener: ((LongArray) -> Unit)? = null
    /**
     * This is read only in initView, so it takes effect only if set before the dialog builds its
     * content.
     */
    private var selectedPattern: LongArray? = null

    private val adapter by lazy { VibratorPatternAdapter() }

    override fun getPositiveText(): CharSequence = "확인"

    override fun getNegativeText(): CharSequence = "취소"

    override fun getWidthRatio(): Float = 1f

    override fun init() {
        initView()
    }

    override fun getContentView(): View =
        LayoutInflater.from(context).inflate(R.layout.dialog_vibrator_pattern, null)

    private fun initView() {
        recyclerView.adapter = adapter

        val items = ArrayList<VibratorPatternAdapter.Data>()
        items.add(VibratorPatternAdapter.Data(longArrayOf(0, 300, 4300)))
        items.add(VibratorPatternAdapter.Data(longArrayOf(0, 2000, 2600)))
        items.add(VibratorPatternAdapter.Data(longArrayOf(0, 1000, 200, 1000, 2400)))
        items.add(VibratorPatternAdapter.Data(longArrayOf(0, 2000, 200, 500, 200, 300, 1400)))
        items.add(VibratorPatternAdapter.Data(longArrayOf(0, 1000, 200, 1000, 200, 1000, 200, 800, 200)))
        items.add(VibratorPatternAdapter.Data(longArrayOf(0, 2000, 400, 300, 100, 300, 100, 300, 100, 300, 100, 300, 100, 300, 100)))
        items.add(VibratorPatternAdapter.Data(longArrayOf(0, 500, 100, 500, 100, 500, 100, 500, 100, 500, 100, 500, 100, 500, 100, 500, 100)))

        // Preselect the item whose pattern matches the given one, falling back to the first
        var selected: VibratorPatternAdapter.Data? = null
        if (selectedPattern != null) {
            for (item in items) {
                // Patterns are matched by contents because the caller's array is never the same
                // instance as these newly built ones. An unmatched pattern leaves selected null.
                if (item.pattern.contentEquals(selectedPattern!!)) {
                    selected = item
                }
            }
        }
        // The selection is set before the items so the first bind already shows the check mark. It
        // is always one of these item instances, which the adapter's reference-based equality
        // requires.
        adapter.selectedItem = selected ?: items.get(0)
        adapter.items = items
        adapter.onClickToPlay = {
            val vib = context?.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
            if (vib != null) {
                // Passes -1 as the repeat argument. The preview is skipped when the context is
                // gone or no Vibrator is returned.
                supVibrate(vib, it.pattern, -1)
            }
        }
        setOnClickNegative {
            dismiss()
        }
        setOnClickPositive {
            onClickOk()
        }
    }

    private fun onClickOk() {
        // selectedItem is never null here because initView always assigns one, falling back to the
        // first pattern.
        listener?.invoke(adapter.selectedItem!!.pattern)
        dismiss()
    }

    fun setSelected(vibratorPattern: LongArray): VibratorPatternDialog {
        selectedPattern = vibratorPattern
        return this
    }

    fun showDialog(manager: FragmentManager, listener: (LongArray) -> Unit) {
        this.listener = listener
        show(manager, "SetVibratorDialog")
    }
}
