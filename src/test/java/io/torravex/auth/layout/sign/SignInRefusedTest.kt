package io.torravex.auth.layout.sign

import android.view.View
import io.torravex.pomodoro.R
import io.torravex.pomodoro.ServerTest
import io.torravex.pomodoro._component.AuthManager
import io.torravex.pomodoro.dialog
import io.torravex.pomodoro.launchMain
import io.torravex.pomodoro.nextStarted
import io.torravex.pomodoro.signUpElsewhere
import io.torravex.pomodoro.started
import io.torravex.pomodoro.toastOnClick
import io.torravex.pomodoro.type
import moka.land.webview.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SignInRefusedTest : ServerTest() {

    /** The checks and the server's refusals, each with its message; the guest stays a guest. */
    @Test
    fun refusedSignInsAndSignUpsTellWhy() {
        // An account made outside the app gives the wrong-password and already-registered cases
        // something to hit.
        signUpElsewhere("known@example.com", "password1")
        launchMain().get().findViewById<View>(R.id.viewArea_profile).performClick()
        val intro = started(AccountIntroLayout::class.java).get()
        // Each helper types every field again, so earlier cases leave nothing behind, and answers
        // the toast of the click.
        fun signIn(email: String, password: String): String {
            intro.type(R.id.editTextEmail, email)
            intro.type(R.id.editTextPassword, password)
            return intro.toastOnClick(R.id.button_signIn)
        }
        fun signUp(email: String, password: String, confirm: String): String {
            intro.type(R.id.editTextPasswordConfirm, confirm)
            intro.type(R.id.editTextEmail, email)
            intro.type(R.id.editTextPassword, password)
            return intro.toastOnClick(R.id.button_signUp)
        }

        assertEquals("이메일은 반드시 입력해야 합니다", signIn("", "password1"))
        assertEquals("올바른 형식의 이메일을 입력해 주세요", signIn("known", "password1"))
        // A seven-character password is refused before any request.
        assertEquals("비밀번호는 8자리 ~ 20자리로 입력해 주세요", signIn("known@example.com", "passwor"))
        // These two reach the server: an unknown address, then a wrong password for the known one.
        assertEquals("없는 이메일 입니다", signIn("nobody@example.com", "password1"))
        assertEquals("비밀번호가 틀립니다", signIn("known@example.com", "password2"))
        assertEquals(View.VISIBLE, intro.findViewById<View>(R.id.imageViewPasswordError).visibility)

        // Switches the screen to its sign-up mode before the sign-up cases.
        intro.findViewById<View>(R.id.textViewSignUp).performClick()
        assertEquals("비밀번호를 다시 확인해 주세요", signUp("new@example.com", "password1", "password2"))
        assertEquals("약관에 동의해주세요", signUp("new@example.com", "password1", "password1"))
        intro.findViewById<View>(R.id.checkBox_privacy).performClick()
        intro.findViewById<View>(R.id.checkBox_terms).performClick()
        // With both boxes checked only the server can refuse, here because the address is taken.
        assertEquals("이미 가입된 메일 입니다", signUp("known@example.com", "password1", "password1"))
        assertTrue(AuthManager.isGuest)
        assertFalse(intro.isFinishing)

        for (page in listOf("privacy", "terms")) {
            intro.findViewById<View>(if (page == "terms") R.id.textView_showTerms else R.id.textView_showPrivacy).performClick()
            // nextStarted passes over other started intents until a WebViewActivity one appears.
            val web = nextStarted { it.component?.className == WebViewActivity::class.java.name }
            // The key is written out because WebViewActivity keeps its constant private.
            assertEquals("https://app.example/legal/$page", web.getStringExtra("WebViewActivity.KEY_URL"))
        }
        intro.findViewById<View>(R.id.textViewSignIn).performClick()
        intro.findViewById<View>(R.id.textView_findPassword).performClick()
        // Waits until a FindPasswordDialog has a view; the test fails by timeout if none appears.
        intro.dialog<FindPasswordDialog>()
    }
}
