/*
 * A dialog fragment that asks for a line or block of text and passes the entered string to a
 * callback when the positive button is pressed. Chainable setters store the title, starting text,
 * hint, input type, line limit, theme, alignment and button labels in fields. showDialog stores
 * the callback and shows the fragment. initView then copies those fields onto the inflated views,
 * and bindEvent wires the touch and button handlers. The views change only when initView reads the
 * fields, so values set after it runs are not shown.
 */
package io.torravex.framework.widget.dialog

import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.PorterDuff
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import io.torravex.framework.util.MocaUtil
import io.torravex.pomodoro.R
import moka.land.dialog._BaseDialog

/**
 * Each setter returns the same instance, so a caller can chain calls such as
 * setTitle(...).setText(...) before showDialog.
 */
class TextInputDialog : _BaseDialog() {
    private var title: CharSequence? = ""
    private var onClick: ((String) -> Unit)? = null
    private var text: String? = ""
    private var textLimitLine: Int = 1
    private var inputType: Int? = null
    private var hint: String? = ""
    /**
     * These button labels are handed to the base dialog through getPositiveText and
     * getNegativeText.
     */
    private var okText: String = "확인"
    private var cancelText: String = "취소"
    private var errorMessage: String = ""
    private var isBlackTheme: Boolean = false
    private var onDismiss: (() -> Unit)? = null
    /**
     * This gravity is applied to the title view, not to the input field.
     */
    private var messageAlign: Int = Gravity.CENTER

    override fun getContentView(): View {
        return LayoutInflater.from(context).inflate(R.layout.dialog_set_text, null)
    }

    override fun getWidthRatio(): Float {
        // In landscape the dialog uses 0.7 of the screen width, and in portrait the full width.
        return if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) 0.7f else 1f
    }

    override fun getPositiveText(): CharSequence {
        return okText
    }

    override fun getNegativeText(): CharSequence {
         return cancelText
    }

    override fun init() {
        initView()
        bindEvent()
    }

    private
    fun initView() {
        // Alignment is set even when no title is given, so it also affects the layout's own title
        // text.
        view!!.findViewById<TextView>(R.id.textView_title).gravity = messageAlign
        if (!title.isNullOrEmpty()) {
            view!!.findViewById<TextView>(R.id.textView_title).text = title
        }
        if (!hint.isNullOrEmpty()) {
            view!!.findViewById<EditText>(R.id.editText_text).hint = hint
        }
        if (!text.isNullOrEmpty()) {
            view!!.findViewById<EditText>(R.id.editText_text).setText(text)
            // post delays the cursor move until the queued work after setText has run, leaving the
            // caret after the starting text.
            view!!.findViewById<EditText>(R.id.editText_text).post { MocaUtil.toCursorLast(view!!.findViewById<EditText>(R.id.editText_text)) }
        }
        // When inputType is null, the input type from the layout is left as it is.
        inputType ?.let{
            view!!.findViewById<EditText>(R.id.editText_text).setInputType(it)
        }
        // A limit other than 1 passes through MocaUtil.limitLines with horizontal scrolling on,
        // for example 3 lines. A limit of 1 gets a single line and a Done action on the keyboard.
        if (1 != textLimitLine) {
            MocaUtil.limitLines(view!!.findViewById<EditText>(R.id.editText_text), textLimitLine)
            view!!.findViewById<EditText>(R.id.editText_text).setHorizontallyScrolling(true)
        } else {
            view!!.findViewById<EditText>(R.id.editText_text).maxLines = 1
            view!!.findViewById<EditText>(R.id.editText_text).setImeOptions(EditorInfo.IME_ACTION_DONE)
        }

        if (isBlackTheme) {
            view!!.findViewById<TextView>(R.id.textView_title)
                .setTextColor(ContextCompat.getColor(requireActivity(), R.color.textWhiteGray))
            view!!.findViewById<LinearLayout>(R.id.linearLayout_container).setBackgroundColor(0xFF424242.toInt())
            // SRC_IN tints the field's background drawable with the dark colour while keeping the
            // drawable's shape.
            view!!.findViewById<EditText>(R.id.editText_text).background.setColorFilter(
                ContextCompat.getColor(requireActivity(), moka.land.base.R.color.black_09),
                PorterDuff.Mode.SRC_IN
            )
            view!!.findViewById<EditText>(R.id.editText_text).setHintTextColor(
                ContextCompat.getColor(requireActivity(), moka.land.base.R.color.black_06)
            )
        }
    }

    private fun bindEvent() {
        view!!.findViewById<LinearLayout>(R.id.linearLayout_container)
            .setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    // requireActivity throws when the fragment is not attached, so the keyboard is
                    // hidden only while isAdded is true.
                    if (isAdded) {
                        MocaUtil.hideSoftKey(requireActivity())
                    }

                    // The event is passed back to the container itself, so its normal touch
                    // handling still runs after the keyboard is hidden.
                    return v.onTouchEvent(event)
                }
            });
        setOnClickPositive {
            onClickOk()
        }
        // The negative handler is empty, and the callback is never called for this button.
        setOnClickNegative {
        }
    }

    private fun onClickOk() {
        // The current field text is sent as it is, so an empty string also reaches the callback.
        onClick?.invoke(view!!.findViewById<EditText>(R.id.editText_text).text.toString())
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The caller's dismiss callback runs after the base class has finished its own dismiss
        // handling.
        onDismiss?.invoke()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // A ratio of 1 fills the width. Any other ratio scales the current screen width, for
        // example 1920 px × 0.7 = 1344 px.
        if (widthRatio == 1f) {
            dialog?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            );
        } else {
            val width =
                requireActivity().resources.displayMetrics.widthPixels.toFloat() * widthRatio!!
            dialog?.window?.setLayout(width.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT);
        }

    }

    override fun dismiss() {
        // The keyboard is hidden before the base dismiss runs, while the activity is still
        // reachable.
        MocaUtil.hideSoftKey(requireActivity())
        super.dismiss()
    }

    /**
     * The callback must be stored before show, since onClickOk reads it when the positive button
     * is pressed.
     */
    fun showDialog(fragmentManager: FragmentManager, onClick: (String) -> Unit) {
        this.onClick = onClick
        show(fragmentManager, "SetTextDialogFragment")
    }

    fun setTitle(title: CharSequence?): TextInputDialog {
        this.title = title
        return this
    }

    fun setText(text: String?): TextInputDialog {
        this.text = text
        return this
    }

    fun setTextLimitLine(limitLine: Int): TextInputDialog {
        this.textLimitLine = limitLine
        return this
    }

    fun setTextHint(hint: String?): TextInputDialog {
        this.hint = hint
        return this
    }

    fun setTextInPutType(inputType: Int): TextInputDialog {
        this.inputType = inputType
        return this
    }

    fun setEmptyErrorMessage(errorMessage: String): TextInputDialog {
        this.errorMessage = errorMessage
        return this
    }

    fun setThemeBlack(): TextInputDialog {
        this.isBlackTheme = true
        return this
    }

    /**
     * Calling this with no argument sets the alignment back to centred.
     */
    fun setMessageAlign(messageAlign: Int = Gravity.CENTER): TextInputDialog {
        this.messageAlign = messageAlign
        return this
    }

    fun setOkText(okText: String? = ""): TextInputDialog {
        this.okText = okText!!
        return this
    }

    fun setOnDismiss(onDismiss: () -> Unit): TextInputDialog {
        this.onDismiss = onDismiss
        return this
    }

    fun setCancelText(cancelText: String? = ""): TextInputDialog {
        this.cancelText = cancelText!!
        return this
    }
}
