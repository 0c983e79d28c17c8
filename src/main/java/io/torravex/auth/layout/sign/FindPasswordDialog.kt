package io.torravex.auth.layout.sign

import android.text.InputType
import android.util.Patterns
import android.view.View
import android.widget.EditText
import android.widget.Toast
import moka.land.dialog._BaseDialog

/**
 * Asks for the account's email. The server offers no password reset, so a valid email only gets a
 * notice; an invalid one keeps the dialog open.
 */
class FindPasswordDialog : _BaseDialog() {

    private lateinit var editTextEmail: EditText

    override fun getWidthRatio(): Float? = 1f

    override fun getPositiveText(): CharSequence? = "확인"

    override fun getNegativeText(): CharSequence? = "취소"

    override fun hideOnClick(): Boolean = false

    override fun getContentView(): View = EditText(context).apply {
        editTextEmail = this
        hint = "가입한 이메일"
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
    }

    override fun init() {
        setOnClickNegative { dismiss() }
        setOnClickPositive {
            if (!Patterns.EMAIL_ADDRESS.matcher(editTextEmail.text.toString()).matches()) {
                Toast.makeText(context, "올바른 형식의 이메일을 입력해 주세요", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(context, "비밀번호 찾기는 아직 지원하지 않아요", Toast.LENGTH_SHORT).show()
                dismiss()
            }
        }
    }
}
