/*
 * Activity screen for editing the profile name, with change-password, sign-out and done actions
 * handed to a presenter. onCreate inflates the layout, wires the click handlers, then starts the
 * presenter's data load in a coroutine. setName and getNameEditingText expose the name field to
 * outside callers. Back presses first pop any fragment stacked over the screen. Otherwise they ask
 * the presenter whether the user has unsaved changes and confirm discarding them before finishing
 * with a slide-out animation.
 */
package io.torravex.pomodoro.app.profile

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.lifecycleScope
import io.torravex.framework.base.BaseActivity
import io.torravex.framework.util.FontSizeCompat
import io.torravex.framework.util.StartActivityUtil
import io.torravex.framework.util.attr
import io.torravex.framework.util.countValid
import io.torravex.framework.util.hideSoftKey
import io.torravex.framework.util.onClick
import io.torravex.framework.util.spannableText
import io.torravex.framework.widget.dialog.SimpleMessageDialog
import io.torravex.pomodoro.R
import io.torravex.pomodoro._component.AuthManager
import io.torravex.pomodoro.app.profile.changepassword.ChangePasswordLayout
import kotlinx.android.synthetic.main.layout_profile_edit.*
import kotlinx.coroutines.launch

class ProfileEditLayout : BaseActivity() {

    /**
     * Built lazily on first use and given this activity, so it can only be reached after the
     * activity exists.
     */
    private val presenter: ProfileEditPresenter by lazy { ProfileEditPresenter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_profile_edit)
        bindEvent()
        // Runs in lifecycleScope, so the load is tied to this activity's lifecycle.
        lifecycleScope.launch {
            presenter.loadDataAndSet()
        }
    }

    override fun onBackPressed() {
        // A zero count means no ChangePasswordLayout fragment is on screen; otherwise back only
        // pops that fragment.
        if (supportFragmentManager.backStackEntryCount == 0) {
            lifecycleScope.launch {
                if (presenter.isDirtyOfUser()) {
                    SimpleMessageDialog().apply {
                        messageAlign = Gravity.LEFT
                        cancelText = "계속 수정"
                        okText = "버리기"
                        message = spannableText(
                            attr("변경사항이 있습니다."),
                            attr("\n취소 하시겠습니까?", ratio = 0.8F)
                        )
                        showDialog(supportFragmentManager) {
                            // True only when the discard (OK) button is pressed; cancel keeps the
                            // user editing.
                            if (it) {
                                super.onBackPressed()
                                // Enter animation 0 leaves the previous screen still while this
                                // one slides out to the right.
                                overridePendingTransition(0, R.anim.slide_out_right)
                            }
                        }
                    }
                } else {
                    super.onBackPressed()
                    overridePendingTransition(0, R.anim.slide_out_right)
                }
            }
        } else {
            super.onBackPressed()
        }
    }

    private fun bindEvent() {
        // Tapping the background hides the keyboard and drops focus from the name field; returning
        // v.onTouchEvent(event) keeps the view's normal touch handling.
        constraintLayout.setOnTouchListener { v, event ->
            hideSoftKey(editText_name, this)
            editText_name.clearFocus()
            v.onTouchEvent(event)
        }

        editText_name.countValid(50) {

        }

        imageView_back.onClick {
            onBackPressed()
        }

        textViewChangePassword.onClick {
            onClickChangePassword()
        }

        textView_signOut.onClick {
            presenter.signOut()
        }

        imageView_done.onClick {
            presenter.onClickDone()
        }
    }

    private fun onClickChangePassword() {
        // The container must be visible for the added fragment to show.
        frameLayout_container.visibility = View.VISIBLE
        val layout = ChangePasswordLayout()
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_right,
                R.anim.slide_in_right,
                R.anim.slide_out_right
            )
            .add(R.id.frameLayout_container, layout)
            .addToBackStack(layout.toString())
            .commitAllowingStateLoss()
    }

    private fun onClickToLeave() {
        val message = spannableText(
            attr(getString(R.string.dialog_leave_account), colorRes = R.color.black_03),
            attr("\n${getString(R.string.dialog_leave_account_exp)}",
                ratio = 0.8F,
                colorRes = R.color.black_06
            )
        )

        SimpleMessageDialog()
            .setMessage(message)
            .setMessageAlign(Gravity.LEFT)
            .setOkText(getString(R.string.dialog_button_leave))
            .setCancelText(getString(R.string.dialog_button_cancel))
            .showDialog(supportFragmentManager) {
                // Cancel closes the dialog and does nothing else.
                if (!it) return@showDialog
                presenter.onClickToLeaveAccount {
                    AuthManager.signOut()
                    // Skips the restart when the activity is already closing.
                    if (!isFinishing) {
                        StartActivityUtil.restartAccountActivity(this)
                    }
                }
            }
    }

    fun setName(name: String) {
        editText_name.setText(name)
    }

    fun getNameEditingText(): String {
        return editText_name.text.toString()
    }

    /**
     * Applies fixed sizes: 11 for the nickname label, 15 for titles, 12 for account actions, 14
     * for the name field.
     */
    override fun renderLayout() {
        FontSizeCompat.size(11f, textView_nicknameLabel)
        FontSizeCompat.size(15f, textView_profileTitle, textView_accountTitle)
        FontSizeCompat.size(12f, textViewChangePassword, textView_signOut)
        FontSizeCompat.size(14f, editText_name)
    }
}
