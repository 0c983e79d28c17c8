/*
 * Runs the sign-in and sign-up screen as one activity, switching modes through the view model's
 * state LiveData; that observer restyles the two tab labels and shows or hides the sign-up-only
 * views. Button clicks first validate the fields locally, then launch the view model's requests in
 * lifecycleScope. Three mutate-state observers drive the shared loading dialog and report the
 * result through the companion callback before finishing. Sign-up success does not finish right
 * away: it opens a name dialog, and the name update's result ends the flow.
 */
package io.torravex.auth.layout.sign

import android.animation.ValueAnimator
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.Patterns
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import io.torravex.auth.R
import io.torravex.auth.module.Status
import io.torravex.auth.service.AccountManager
import kotlinx.android.synthetic.main.layout_account.*
import kotlinx.coroutines.launch
import moka.land.base.goneFadeOut
import moka.land.base.toGone
import moka.land.base.toVisible
import moka.land.base.visibleFadeIn
import moka.land.dialog.LoadingDialog
import moka.land.webview.WebViewActivity

class AccountIntroLayout : AppCompatActivity() {

    companion object {

        /**
         * Lives in the companion, so it is shared across instances and outlives any one activity;
         * the launcher sets it beforehand. It receives (true, auth) on success and (false, null)
         * on back navigation.
         */
        var callback: ((Boolean, AccountManager.Auth?) -> Unit)? = null

    }

    /**
     * Built lazily by direct construction, so each activity instance owns its own view model and
     * starts with fresh state.
     */
    private val viewModel: AccountViewModel by lazy { AccountViewModel() }
    /**
     * One dialog is shared by all three request observers: RUNNING shows it, and the sign-in and
     * sign-up SUCCESS and FAILED branches hide it.
     */
    private val loading: LoadingDialog by lazy { LoadingDialog() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_account)

        // init sets the initial sign-in state before bindViewModel observes it, and LiveData
        // delivers that stored value once the activity starts, so the first layout comes from the
        // same observer code as later tab switches.
        init()

        bindViewModel()

        bindViewEvent()
    }

    /**
     * The back arrow also routes here, so both exits report (false, null) after super handles the
     * navigation.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        callback?.invoke(false, null)
    }

    private fun bindViewModel() {

        // The only place the mode's views change; tab clicks just write the state value.
        viewModel.state.observe(this) { state ->

            when (state) {

                AccountViewModel.State.STATE_SIGN_IN -> {

                    textViewSignIn.alpha = 1f

                    textViewSignUp.alpha = 0.3f

                    indicatorSignIn.visibleFadeIn( 200)
                    indicatorSignUp.goneFadeOut(100)

                    button_signIn.visibility = View.VISIBLE
                    textView_findPassword.visibility = View.VISIBLE
                    toGone(
                        checkBox_privacy,
                        textView_showPrivacy,
                        checkBox_terms,
                        textView_showTerms,
                        button_signUp,
                        editTextPasswordConfirm,
                        imageViewPasswordConfirm
                    )

                    // The sign-up size is 23 minus the animated value, so the two sizes always sum
                    // to 23: at the start sign-in is 11 and sign-up 12, at the end sign-in is 12
                    // and sign-up 11. Setting textSize from Kotlin goes through
                    // setTextSize(float), which uses sp units.
                    val animator = ValueAnimator.ofFloat(11f, 12f)
                    animator.addUpdateListener {
                        textViewSignIn.textSize = it.animatedValue as Float
                        textViewSignUp.textSize = 23f - (it.animatedValue as Float)
                    }
                    animator.interpolator = DecelerateInterpolator()
                    animator.duration = 200
                    animator.start()
                }

                AccountViewModel.State.STATE_SIGN_UP -> {

                    textViewSignIn.alpha = 0.3f
                    textViewSignUp.alpha = 1f

                    indicatorSignIn.goneFadeOut( 100)
                    indicatorSignUp.visibleFadeIn(200)

                    button_signIn.visibility = View.GONE
                    textView_findPassword.visibility = View.GONE
                    toVisible(
                        checkBox_privacy,
                        textView_showPrivacy,
                        checkBox_terms,
                        textView_showTerms,
                        button_signUp,
                        indicatorSignUp,
                        editTextPasswordConfirm,
                        imageViewPasswordConfirm
                    )

                    // Same pairing run in reverse: sign-in moves from 12 to 11 while sign-up moves
                    // from 11 to 12.
                    val animator = ValueAnimator.ofFloat(12f, 11f)
                    animator.addUpdateListener {
                        textViewSignIn.textSize = it.animatedValue as Float
                        textViewSignUp.textSize = 23f - (it.animatedValue as Float)
                    }
                    animator.interpolator = DecelerateInterpolator()
                    animator.duration = 200
                    animator.start()
                }

                else -> Unit
            }
        }



        viewModel.signInMutateState.observe(this) { state ->

            when (state.status) {

                Status.RUNNING -> {
                    loading.show(supportFragmentManager)
                }

                Status.SUCCESS -> {
                    loading.hide()
                    // The SUCCESS payload is cast to AccountManager.Auth before being handed to
                    // the caller, and the activity closes.
                    callback?.invoke(true, state.any as AccountManager.Auth)
                    finish()
                }

                Status.FAILED -> {

                    loading.hide()

                    // Network errors are checked first. Otherwise msg is compared with the known
                    // codes, and any other message only hides the loading dialog with no toast or
                    // error icon.
                    if (state.isNetworkError) {
                        Toast.makeText(this, "인터넷 연결을 확인해 주세요", Toast.LENGTH_SHORT)
                            .show()
                    } else {
                        if (state.msg == "WrongPassword") {
                            errorToPassword()
                            toast("비밀번호가 틀립니다")
                        }
                        if (state.msg == "NoUser") {
                            errorToEmail()
                            toast("없는 이메일 입니다")
                        }
                    }
                }

                else -> Unit
            }

        }

        // Sign-up success keeps the activity open and asks for a name; onName dismisses the dialog
        // and launches updateName in this activity's lifecycleScope, whose result arrives in the
        // observer below.
        viewModel.signUpMutateState.observe(this) { state ->

            when (state.status) {

                Status.RUNNING -> {
                    loading.show(supportFragmentManager)
                }

                Status.SUCCESS -> {
                    loading.hide()

                    val dialog = AccountNameDialog().apply {
                        onName = { name ->

                            dismiss()

                            lifecycleScope.launch {
                                viewModel.updateName(name)
                            }
                        }
                    }
                    // Shown with an empty tag, so it cannot be looked up by tag later.
                    dialog.show(supportFragmentManager, "")
                }

                Status.FAILED -> {

                    loading.hide()

                    if (state.isNetworkError) {
                        toast("인터넷 연결을 확인해 주세요")
                    } else {
                        if (state.msg == "AlreadyUser") {
                            errorToEmail()
                            toast("이미 가입된 메일 입니다")
                        }
                    }
                }

                else -> Unit
            }
        }

        // Every status other than RUNNING ends the flow: the callback receives
        // AccountManager.auth, asserted non-null, and the activity finishes.
        viewModel.updateNameMutateState.observe(this) { state ->

            when (state.status) {

                Status.RUNNING -> {
                    loading.show(supportFragmentManager)
                }

                else -> {
                    callback?.invoke(true, AccountManager.auth!!)
                    finish()
                }
            }
        }

    }

    private fun bindViewEvent() {

        // Tapping the background root layout dismisses the keyboard.
        constraintLayout.setOnClickListener {
            hideKeyboard()
        }

        imageViewBackButton.setOnClickListener {
            onBackPressed()
        }

        button_signIn.setOnClickListener {
            onClickSignIn()
        }

        button_signUp.setOnClickListener {
            onClickSignUp()
        }

        textView_findPassword.setOnClickListener {
            onClickToFindPassword()
        }

        // The tab labels only change state; the state observer does the restyling and the field
        // toggling.
        textViewSignIn.setOnClickListener {
            viewModel.state.value = AccountViewModel.State.STATE_SIGN_IN
        }

        textViewSignUp.setOnClickListener {
            viewModel.state.value = AccountViewModel.State.STATE_SIGN_UP
        }

        textView_showPrivacy.setOnClickListener { WebViewActivity.goWebView(this, "https://app.example/legal/privacy", "EXAMPLE APP") }

        textView_showTerms.setOnClickListener { WebViewActivity.goWebView(this, "https://app.example/legal/terms", "EXAMPLE APP") }

        // An edit in any of the three fields clears every visible error icon, not only the one for
        // that field.
        editTextEmail.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                goneError()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        editTextPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                goneError()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        editTextPasswordConfirm.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                goneError()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

    }

    /**
     * Must run before bindViewModel, because it seeds the initial mode.
     */
    private fun init() {

        // Setting
        viewModel.state.value = AccountViewModel.State.STATE_SIGN_IN

        // textView_findPassword Underline
        val unString = SpannableString("비밀번호 찾기")
        // Both spans cover the whole link text, and it is appended after the plain prompt, so only
        // the link part is bold and underlined.
        unString.setSpan(StyleSpan(Typeface.BOLD), 0, unString.length , Spanned.SPAN_COMPOSING)
        unString.setSpan(UnderlineSpan(), 0, unString.length, Spanned.SPAN_COMPOSING)
        textView_findPassword.text = SpannableStringBuilder("비밀번호가 기억안나시나요? ").append(unString)
    }

    // / -------------------------------------------------------------------------------------


    private fun onClickSignIn() {

        // Validation runs before any coroutine starts, so an invalid form never hides the keyboard
        // or sends a request.
        if (!checkValidationGeneral()) return

        // The coroutine runs on the main thread, so hideKeyboard touches views safely before the
        // suspending request.
        lifecycleScope.launch {

            hideKeyboard()

            viewModel.reqSignIn(editTextEmail.text.toString(), editTextPassword.text.toString())
        }
    }

    private fun onClickSignUp() {

        // Sign-up checks the fields first and only then both agreement boxes, so a field error is
        // reported before the agreement toast.
        if (!checkValidationGeneral()) return

        if (!checkContract()) {
            Toast.makeText(this@AccountIntroLayout, "약관에 동의해주세요", Toast.LENGTH_SHORT)
                .show()
            return
        }

        lifecycleScope.launch {

            hideKeyboard()

            // 서버에 가입 / 재료 : email | password
            viewModel.reqSignUp(editTextEmail.text.toString(), editTextPassword.text.toString())
        }
    }

    private fun onClickToFindPassword()  {
        FindPasswordDialog().show(supportFragmentManager, "FindPasswordDialog")
    }

    // / -------------------------------------------------------------------------------------

    private fun checkValidationGeneral(): Boolean {

        // Stops at the first failure, so only one error icon and toast appear per click, with
        // email taking precedence.
        if (!checkEmailValidation()) {
            return false
        }

        if (!checkPasswordValidation()) {
            return false
        }

        return true
    }

    private fun checkContract(): Boolean {
        return checkBox_privacy.isChecked && checkBox_terms.isChecked
    }

    private fun checkEmailValidation(): Boolean {

        val email: String = editTextEmail?.text.toString()

        if (TextUtils.isEmpty(email)) {
            errorToEmail()
            toast("이메일은 반드시 입력해야 합니다")
            return false
        }

        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            errorToEmail()
            toast("올바른 형식의 이메일을 입력해 주세요")
            return false
        }

        return true
    }

    private fun checkPasswordValidation(): Boolean {

        val password: String = editTextPassword.text.toString()
        val passwordConfirm: String = editTextPasswordConfirm.text.toString()

        if (TextUtils.isEmpty(password)) {
            errorToPassword()
            toast("비밀번호는 반드시 입력해야 합니다")
            return false
        }

        // The bounds are inclusive: lengths 8 and 20 pass, while 7 and 21 fail.
        if (20 < password.length || 8 > password.length) {
            errorToPassword()
            toast("비밀번호는 8자리 ~ 20자리로 입력해 주세요")
            return false
        }

        // The confirm field is checked only while visible; the sign-in state hands it to toGone,
        // so sign-in needs a single password.
        if (editTextPasswordConfirm.visibility == View.VISIBLE) {

            if (TextUtils.isEmpty(passwordConfirm)) {
                errorToPasswordConfirm()
                toast("비밀번호를 한번더 입력해 주세요")
                return false
            }

            if (password != passwordConfirm) {
                errorToPasswordConfirm()
                toast("비밀번호를 다시 확인해 주세요")
                return false
            }
        }

        return true
    }

    /**
     * The error helpers focus the offending field and fade in its icon, which stays until
     * goneError runs on the next edit.
     */
    private fun errorToEmail() {
        editTextEmail.requestFocus()
        imageViewEmailError.visibleFadeIn( 100)
    }

    private fun errorToPassword() {
        editTextPassword.requestFocus()
        imageViewPasswordError.visibleFadeIn( 100)
    }

    private fun errorToPasswordConfirm() {
        editTextPasswordConfirm.requestFocus()
        imageViewPasswordConfirmError.visibleFadeIn( 100)
    }

    private fun goneError() {

        // Each icon fades out only if it is currently VISIBLE, so edits on a clean form don't
        // start fade-outs on icons that are already hidden.
        if (imageViewEmailError.visibility == View.VISIBLE) {
            imageViewEmailError.goneFadeOut(100)
        }

        if (imageViewPasswordError.visibility == View.VISIBLE) {
            imageViewPasswordError.goneFadeOut(100)
        }

        if (imageViewPasswordConfirmError.visibility == View.VISIBLE) {
            imageViewPasswordConfirmError.goneFadeOut(100)
        }

    }

}
