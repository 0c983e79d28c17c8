/*
 * Shows a dialog for creating or editing a category's name and colour. The caller sets mode (plus
 * name and color for EDIT) and calls showDialog, which stores the result callback and shows the
 * fragment; init then fills the views and wires the buttons. The color field is shared: the picker
 * rewrites it, and the positive button passes it with the typed name to the callback. The remove
 * button calls onClickToRemove instead.
 */
package io.torravex.pomodoro.app.category

import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import com.flask.colorpicker.ColorPickerView
import com.flask.colorpicker.builder.ColorPickerClickListener
import com.flask.colorpicker.builder.ColorPickerDialogBuilder
import io.torravex.framework.util.hideSoftKey
import io.torravex.framework.util.onClick
import io.torravex.pomodoro.R
import io.torravex.pomodoro.databinding.DialogCategorySetBinding
import moka.land.dialog._BaseDialog

class CategorySetDialog() : _BaseDialog() {

    // 등록 수정 구분
    enum class MODE { REGISTER, EDIT }

    /**
     * Must be set before the dialog is shown, because init and getNeutralText read it and an unset
     * lateinit throws.
     */
    lateinit var mode: MODE
    var name : String = ""
    /**
     * Hex string read by Color.parseColor; in REGISTER mode the callback gets this default unless
     * a colour is picked, even though the card is not painted with it.
     */
    var color : String = "#B8B1DA"

    var onClickToRemove : (() -> Unit)? = null

    override fun getWidthRatio(): Float? {
        return if (resources.configuration.orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE)
            0.7f else 0.9f
    }

    override fun getCancelable(): Boolean? {
        return false
    }

    // Every button dismisses by itself below, so a refused name keeps the dialog open.
    override fun hideOnClick(): Boolean = false

    override fun getPositiveText(): CharSequence? {
        return getString(R.string.dialog_button_ok)
    }

    override fun getNegativeText(): CharSequence? {
        return getString(R.string.dialog_button_cancel)
    }

    override fun getNeutralText(): CharSequence? {
        // Only EDIT mode gets the remove label; REGISTER returns an empty string.
        return if (this.mode == MODE.REGISTER) "" else getString(R.string.dialog_button_remove)
    }

    lateinit var _view : DialogCategorySetBinding

    override fun getContentView(): View? {

        // The binding is kept in _view so initView and bindView can reach the fields after
        // inflation.
        _view = DataBindingUtil.inflate<DialogCategorySetBinding>(
            LayoutInflater.from(context),
            R.layout.dialog_category_set,
            null,
            false
        ).apply {
            lifecycleOwner = this@CategorySetDialog
        }
        return _view.root
    }

    override fun init() {
        initView()
        bindView()
    }

    private fun initView() {

        // EDIT fills the name and card colour from the fields the caller set; REGISTER leaves the
        // layout's defaults.
        when (mode) {
            MODE.REGISTER -> {
                _view.textViewTitle.text = getString(R.string.category_set_dialog_01)
            }
            MODE.EDIT -> {
                _view.textViewTitle.text = getString(R.string.category_set_dialog_02)
                _view.editTextName.setText(name)
                _view.cardViewColor.setCardBackgroundColor(Color.parseColor(color))
            }
        }

    }

    private fun bindView() {

        _view.linearLayout.onClick {
            _view.editTextName.clearFocus()
            hideSoftKey(_view.editTextName, requireActivity())
        }

        _view.cardViewColor.onClick {

            ColorPickerDialogBuilder
                .with(activity)
                .setTitle(getString(R.string.category_set_dialog_07))
                .initialColor(Color.parseColor(color))
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setPositiveButton(
                    getString(R.string.dialog_button_ok),
                    ColorPickerClickListener { dialog, selectedColor, allColors ->
                        color = "#" + Integer.toHexString(selectedColor)
                        // The picked ARGB int becomes lower-case hex that includes alpha, e.g.
                        // opaque red 0xFFFF0000 gives "#ffff0000", which parseColor reads as
                        // #AARRGGBB.
                        _view.cardViewColor.setCardBackgroundColor(Color.parseColor(color))
                    }
                )
                .setNegativeButton(getString(R.string.dialog_button_cancel),
                    DialogInterface.OnClickListener { _, _ -> })
                .build()
                .show()

        }

        setOnClickNegative {
            dismiss()
        }

        setOnClickPositive {

            val text = _view.editTextName.text.toString()

            // An empty name shows a toast and returns without dismissing, so the user can correct
            // it.
            if (text.isEmpty()) {
                val toast: Toast = Toast.makeText(activity!!, getString(R.string.category_set_dialog_08), Toast.LENGTH_SHORT)
                toast.show()
                return@setOnClickPositive
            }
            // The callback receives the typed name and the current hex colour.
            listener?.invoke(text, color)
            dismiss()
        }

        // 삭제
        setOnClickNeutral {
            // Removal is left to the caller; the name and colour listener is not called.
            onClickToRemove?.invoke()
            dismiss()
        }

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Resizes the window after rotation: a ratio of 1.0 fills the width, and any other ratio
        // takes that share of the screen, e.g. 1080 px × 0.9 = 972 px; the height wraps the
        // content.
        widthRatio?.let { ratio ->
            when (ratio) {
                1.0f -> {
                    dialog?.window?.setLayout(
                        WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.WRAP_CONTENT
                    )
                } else -> {
                    dialog?.window?.setLayout(
                        (requireActivity().resources.displayMetrics.widthPixels * ratio).toInt()
                        , WindowManager.LayoutParams.WRAP_CONTENT
                    )
                }
            }
        }

    }

    // -------------------------------------
    // 리스너
    // -------------------------------------

    private var listener: ((String, String) -> Unit)? = null
    /**
     * The callback is stored before show, so it is set before any button can be tapped; returning
     * the instance allows chaining.
     */
    fun showDialog(manager: FragmentManager, listener: (String, String) -> Unit): CategorySetDialog {
        this.listener = listener
        show(manager, "")
        return this
    }

}
