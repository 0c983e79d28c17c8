/*
 * Small extension helpers for the sign-in screens: showing a short toast, dismissing a loading
 * dialog only while it is attached, and hiding the soft keyboard.
 */
@file:JvmName("AccountIntroLayoutKt")

package io.torravex.auth.layout.sign

import android.content.Context
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import moka.land.dialog.LoadingDialog

fun Context.toast(text: String) = Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
fun LoadingDialog.hide() {
    if (isAdded) {
        dismiss()
    }
}

fun AppCompatActivity.hideKeyboard() {
    currentFocus?.let {
        val inputMethodManager = getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0)

    }

    // The window mode is set even when no view has focus, so the keyboard also stays hidden if a
    // field gains focus later.
    window.setSoftInputMode(
        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
    )
}
