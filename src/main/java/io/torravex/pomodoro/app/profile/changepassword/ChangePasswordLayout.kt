/*
 * A password-change screen whose three text fields feed ChangePasswordViewModel through text
 * watchers, while the complete button asks the view model to update the password. Results come
 * back through two LiveData streams. Message values show an error icon beside one field and a
 * toast. The mutation state shows or dismisses a loading dialog and leaves the screen on success.
 * Every edit hides all error icons before storing the new text, so an icon stays only until the
 * next keystroke in any field.
 */
package io.torravex.pomodoro.app.profile.changepassword

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import io.torravex.framework.base.BaseFragment
import io.torravex.framework.util.FontSizeCompat
import io.torravex.framework.util.MocaUtil
import io.torravex.pomodoro.R
import io.torravex.pomodoro.databinding.LayoutChangePasswordBinding
import io.torravex.pomodoro.server.Status

import moka.land.base.visibleFadeIn
import moka.land.dialog.LoadingDialog

import org.koin.android.ext.android.inject

class ChangePasswordLayout : BaseFragment() {

    private val viewModel: ChangePasswordViewModel by inject()
    /**
     * Created lazily once per fragment and reused for every RUNNING state, so show and dismiss
     * always act on the same dialog instance.
     */
    private val loading by lazy { LoadingDialog() }
    private lateinit var binding: LayoutChangePasswordBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Binding is lateinit, so it is assigned first. Every later step, including
        // resizeFontSizeAndExt, reads it, and reading it before assignment throws
        // UninitializedPropertyAccessException.
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_change_password, container, false)
        super.onCreateView(inflater, container, savedInstanceState)
        binding.viewModel = viewModel
        // Without a lifecycle owner, data-binding expressions that read LiveData would not refresh
        // the layout when those values change.
        binding.lifecycleOwner = this
        bindViewModel()
        bindViewEvent()

        return binding.root
    }

    private fun bindViewModel() {
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so it
        // never touches a stale binding. Null messages are skipped.
        viewModel.layoutMessage.observe(viewLifecycleOwner, Observer { message ->
            message ?: return@Observer
            // Each field-related case fades in that field's error icon over 200 ms and then shows
            // a toast. The icon stays until checkValid runs on the next edit.
            when (message) {
                ChangePasswordViewModel.Message.현재비번입력해줘 -> {
                    binding.imageViewCurrentPasswordError.visibleFadeIn(200)
                    Toast.makeText(activity!!, "현재 비밀번호를 입력해주세요.", Toast.LENGTH_SHORT).show()
                }
                ChangePasswordViewModel.Message.새비번입력해줘 -> {
                    binding.imageViewNewPasswordError.visibleFadeIn(200)
                    Toast.makeText(activity!!, "새로운 비밀번호를 입력해주세요.", Toast.LENGTH_SHORT).show()
                }
                ChangePasswordViewModel.Message.새비번확인입력해줘 -> {
                    binding.imageViewNewPasswordConfirmError.visibleFadeIn(200)
                    Toast.makeText(activity!!, "새로운 비밀번호를 한 번 더 입력해주세요.", Toast.LENGTH_SHORT).show()
                }
                ChangePasswordViewModel.Message.비밀번호8자리이상해야함 -> {
                    binding.imageViewNewPasswordError.visibleFadeIn(200)
                    Toast.makeText(activity!!, "비밀번호를 8자리 이상 입력해주세요.", Toast.LENGTH_SHORT).show()
                }
                ChangePasswordViewModel.Message.비번확인다름 -> {
                    binding.imageViewNewPasswordConfirmError.visibleFadeIn(200)
                    Toast.makeText(activity!!, "새로운 비밀번호를 한 번 더 확인해주세요.", Toast.LENGTH_SHORT).show()
                }
                ChangePasswordViewModel.Message.현재비번틀림 -> {
                    binding.imageViewCurrentPasswordError.visibleFadeIn(200)
                    Toast.makeText(activity!!, "현재 비밀번호가 틀렸습니다.", Toast.LENGTH_SHORT).show()
                }
                // This case is tied to no input field, so only the toast is shown.
                ChangePasswordViewModel.Message.이상한서버에러 -> {
                    Toast.makeText(activity!!, "예기치 못한 에러가 발생했습니다.", Toast.LENGTH_SHORT).show()
                }
            }
        })

        // This observer is tied to the view's lifecycle, so it stops receiving states once this
        // view is destroyed.
        viewModel.changePasswordMutationState.observe(viewLifecycleOwner, Observer { state ->
            state ?: return@Observer
            when (state.status) {

                Status.SUCCESS -> {
                    // The isAdded guard skips dismiss when the dialog was never shown or is
                    // already gone.
                    if (loading.isAdded) {
                        loading.dismiss()
                    }
                    Toast.makeText(activity!!, "비밀번호가 업데이트되었습니다.", Toast.LENGTH_SHORT).show()
                    // After success the screen closes itself as if the user had pressed back.
                    requireActivity().onBackPressed()
                }

                Status.RUNNING -> {
                    // Shown on every RUNNING state, so back-to-back RUNNING states call show on an
                    // already shown dialog.
                    loading.show(requireActivity().supportFragmentManager)
                }

                // FAILED only hides the dialog; this observer shows no toast for it.
                Status.FAILED -> {
                    if (loading.isAdded) {
                        loading.dismiss()
                    }
                }
            }
        })
    }

    private fun bindViewEvent() {

        // Touching outside the inputs hides the soft keyboard
        binding.constraintLayout.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                MocaUtil.hideSoftKey(requireActivity())
                // Returning the view's own onTouchEvent result keeps normal touch handling after
                // the keyboard is hidden. v is assumed non-null.
                return v!!.onTouchEvent(event)
            }
        })

        MocaUtil.onClick(binding.imageViewBack) {
            MocaUtil.hideSoftKey(requireActivity())
            requireActivity().onBackPressed()
        }

        MocaUtil.onClick(binding.textViewComplete) {
            // updatePassword reads the values the text watchers below have stored in the view
            // model.
            viewModel.updatePassword()
        }

        binding.editTextCurrentPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Errors are cleared before the new text is stored, so typing in any field hides
                // all three icons.
                checkValid()
                viewModel.currentPassword.value = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.editTextNewPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                checkValid()
                viewModel.newPassword.value = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.editTextNewPasswordConfirm.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                checkValid()
                viewModel.newPasswordConfirm.value = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * Hides every error icon no matter which field changed. The view model's values are not
     * touched here.
     */
    internal fun checkValid() {
        binding.imageViewCurrentPasswordError.visibility = View.GONE
        binding.imageViewNewPasswordError.visibility = View.GONE
        binding.imageViewNewPasswordConfirmError.visibility = View.GONE
    }

    override fun resizeFontSizeAndExt() {
        // Only the title is resized, to 18f, through FontSizeCompat.
        val tags = arrayOf(binding.textViewTitle)
        FontSizeCompat.size(18f, *tags)
    }
}
