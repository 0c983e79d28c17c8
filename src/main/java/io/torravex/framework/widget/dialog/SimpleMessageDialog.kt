/*
 * A message dialog built through chained setters, with an optional icon, a message and up to three
 * buttons. The overridden getters give the base dialog each button's label and color. init fills
 * the view and binds the clicks. onClickOk reports the result: true for the positive button and
 * false for the negative one. The neutral button calls onClickNormal instead. When
 * setDismissIsCancel is on, a dismiss that did not come from the positive or neutral button is
 * also reported as false.
 */
package io.torravex.framework.widget.dialog

import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import io.torravex.framework.util.FontSizeCompat
import io.torravex.framework.util.TextUtil
import moka.land.dialog._BaseDialog

class SimpleMessageDialog : _BaseDialog() {
    var iconResId = 0
    var message: CharSequence = ""
    /**
     * A null label falls back to a string resource in the matching getter.
     */
    var okText: String? = "확인"
    var cancelText: String? = "취소"
    var canCancelable = false
    var onClickOk: ((Boolean) -> Unit)? = null
    var onClickNormal: (() -> Unit)? = null
    var onDismissCallback: (() -> Unit)? = null
    var dismissIsCancel = false
    var messageAlign: Int = Gravity.CENTER
    var normalText: String? = null
    var cancelTextColorResId: Int? = null
    var normalTextColorResId: Int? = null
    var okTextColorResId: Int? = null
    /**
     * Only the positive and neutral buttons set this flag. onDismiss reads it to skip the extra
     * cancel report.
     */
    private var handledByButton = false

    companion object {
        /**
         * A preset with a left-aligned two-part message, custom button labels, and resource colors
         * for the cancel and OK buttons.
         */
        fun makeRemoveDialog(context: Context): SimpleMessageDialog {
            return SimpleMessageDialog()
                .setMessage(TextUtil.afterLight(context,"삭제하려는 거에요?", "\n삭제 후에는 복구가 안 돼요. 😢"))
                .setCancelText("취소")
                .setOkText("삭제")
                .setCancelTextColor(moka.land.base.R.color.black_04)
                .setOkTextColor(io.torravex.pomodoro.R.color.red)
                .setMessageAlign(Gravity.LEFT)
        }

        /**
         * This preset sets no colors, so both buttons use the default gray.
         */
        fun makeFinishRestDialog(context: Context): SimpleMessageDialog {
            return SimpleMessageDialog()
                .setMessage(TextUtil.afterLight(context,"휴식이 끝났어요", "\n계속 해서 힘내서 집중해보아요 :)"))
                .setOkText("바로 집중")
                .setCancelText("확인")
                .setMessageAlign(Gravity.LEFT)
        }
    }

    override fun getContentView(): View {
        return LayoutInflater.from(context).inflate(io.torravex.pomodoro.R.layout.dialog_no_button_alert, null)
    }

    override fun getPositiveText(): CharSequence {
        return okText ?: getString(io.torravex.pomodoro.R.string.dialog_button_ok)
    }

    override fun getNegativeText(): CharSequence {
        return cancelText ?: getString(io.torravex.pomodoro.R.string.dialog_button_cancel)
    }

    override fun getNeutralText(): CharSequence {
        // With no normalText, the neutral label is an empty string.
        return normalText ?: ""
    }

    override fun getPositiveTextColor(): Int {
        // A color resource id is resolved against the activity. Without one, a fixed gray is used.
        return if (okTextColorResId != null)
            ContextCompat.getColor(requireActivity(), okTextColorResId!!)
        else
            Color.parseColor("#FF515151")
    }

    override fun getNegativeTextColor(): Int {
        return if (cancelTextColorResId != null)
            ContextCompat.getColor(requireActivity(), cancelTextColorResId!!)
        else
            Color.parseColor("#FF515151")
    }

    override fun getNeutralTextColor(): Int {
        return if (normalTextColorResId != null)
            ContextCompat.getColor(requireActivity(), normalTextColorResId!!)
        else
            Color.parseColor("#FF515151")
    }

    override fun init() {
        // Reset on every init, so a reused instance starts with no button handled.
        handledByButton = false
        this.initView()
        this.bindEvent()
        resizeFontSizeAndExt()
    }

    fun resizeFontSizeAndExt() {
        FontSizeCompat.size(14f, view!!.findViewById<TextView>(io.torravex.pomodoro.R.id.textView_message))
    }

    private fun initView() {
        // An iconResId of 0 means no icon, so the icon view is hidden.
        if (iconResId == 0) {
            view!!.findViewById<ImageView>(io.torravex.pomodoro.R.id.imageView_icon).visibility = View.GONE
        } else {
            view!!.findViewById<ImageView>(io.torravex.pomodoro.R.id.imageView_icon).setImageResource(iconResId)
        }

        // An empty message leaves the layout's own text in place.
        if (message.toString().isNotEmpty()) {
            view!!.findViewById<TextView>(io.torravex.pomodoro.R.id.textView_message).text = message
        }
        view!!.findViewById<TextView>(io.torravex.pomodoro.R.id.textView_message).gravity = messageAlign
        // This only turns cancellation off. When canCancelable is true, the base dialog's defaults
        // stay as they are.
        if (!canCancelable) {
            this.isCancelable = false
            this.dialog?.setCanceledOnTouchOutside(false)
        }
    }

    private fun bindEvent() {

        this.setOnClickPositive {
            onClickOk()
        }

        this.setOnClickNegative {
            onClickCancel()
        }

        this.setOnClickNeutral {
            onClickLeftButton()
        }
    }

    private fun onClickCancel() {
        // These click handlers do nothing once the fragment is no longer added.
        if (!isAdded) return
        // The negative button reports through the same callback as OK, with false.
        onClickOk?.invoke(false)
        dismissAllowingStateLoss()
    }

    private fun onClickOk() {
        if (!isAdded) return
        handledByButton = true
        onClickOk?.invoke(true)
        dismissAllowingStateLoss()
    }

    private fun onClickLeftButton() {
        if (!isAdded) return
        handledByButton = true
        onClickNormal?.invoke()
        dismissAllowingStateLoss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs before the isAdded check, so the dismiss callback fires even when the fragment is
        // detached.
        onDismissCallback?.invoke()
        if (!isAdded) return
        // For example, with setDismissIsCancel on, a dismiss without a positive or neutral click
        // calls onClickCancel, and onClickOk receives false.
        if (dismissIsCancel && !handledByButton) {
            onClickCancel()
        }
    }

    override fun getWidthRatio(): Float {
        // On a 1080 px wide portrait screen, 0.9 gives a width of 972 px when
        // onConfigurationChanged calls setLayout.
        return if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            0.7f
        } else {
            0.9f
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // getWidthRatio here only returns 0.7 or 0.9, so the else branch sets the scaled width.
        if (widthRatio == 1.0f) {
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        } else {
            dialog?.window?.setLayout(
                (requireActivity().resources.displayMetrics.widthPixels.toFloat() * widthRatio).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    fun changeMessage(message: CharSequence) {
        // When the fragment is not added, the new text is dropped. The message field is not
        // updated either, so a later init shows the old message.
        if (isAdded) {
            view!!.findViewById<TextView>(io.torravex.pomodoro.R.id.textView_message).text = message
        }
    }


    fun showDialog(fragmentManager: FragmentManager, callback: ((Boolean) -> Unit)) {
        // Replaces any onClickOk set before.
        onClickOk = callback
        fragmentManager.beginTransaction().add(this, "SimpleMessageDialog").commitAllowingStateLoss()
    }


    fun addOnDismiss(onDismissCallback: () -> Unit): SimpleMessageDialog {
        this.onDismissCallback = onDismissCallback
        return this
    }

    fun addOnClickNormal(onClickNormal: () -> Unit): SimpleMessageDialog {
        this.onClickNormal = onClickNormal
        return this
    }

    fun setIconResId(iconResId: Int): SimpleMessageDialog {
        this.iconResId = iconResId
        return this
    }

    fun setMessage(message: CharSequence? = ""): SimpleMessageDialog {
        this.message = message!!
        return this
    }

    fun setOkText(okText: String? = ""): SimpleMessageDialog {
        this.okText = okText!!
        return this
    }

    fun setDismissIsCancel(): SimpleMessageDialog {
        dismissIsCancel = true
        return this
    }

    fun setMessageAlign(messageAlign: Int = Gravity.CENTER): SimpleMessageDialog {
        this.messageAlign = messageAlign
        return this
    }

    fun setCancelText(cancelText: String? = ""): SimpleMessageDialog {
        // A null label becomes an empty string, so after this setter getNegativeText never uses
        // the resource fallback.
        this.cancelText = cancelText ?: ""
        return this
    }

    fun setNormalText(normalText:String? = ""): SimpleMessageDialog {
        // A null label becomes an empty string here as well.
        this.normalText = normalText ?: ""
        return this
    }

    fun setNormalTextColor(colorRes: Int): SimpleMessageDialog {
        this.normalTextColorResId = colorRes
        return this
    }

    fun setOkTextColor(colorRes: Int): SimpleMessageDialog {
        this.okTextColorResId = colorRes
        return this
    }

    fun setCancelTextColor(colorRes: Int): SimpleMessageDialog {
        this.cancelTextColorResId = colorRes
        return this
    }
}
