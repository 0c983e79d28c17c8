/*
 * A full-width name prompt that cannot be dismissed with back or an outside tap; pressing the
 * positive button passes the typed text to the onName callback.
 */
package io.torravex.auth.layout.sign

import android.view.LayoutInflater
import android.view.View
import io.torravex.auth.R
import kotlinx.android.synthetic.main.dialog_account_name.view.*
import moka.land.dialog._BaseDialog

class AccountNameDialog : _BaseDialog() {

    /**
     * While this is null, pressing the positive button discards the typed name.
     */
    var onName: ((String) -> Unit)? = null

    override fun getWidthRatio(): Float? = 1f

    override fun getPositiveText(): CharSequence? = "확인"

    override fun getContentView(): View = LayoutInflater.from(context).inflate(R.layout.dialog_account_name, null)

    override fun init() {
        isCancelable = false
        dialog?.setCanceledOnTouchOutside(false)

        setOnClickPositive {
            onName?.invoke(view!!.editTextName.text.toString())
        }
    }
}
