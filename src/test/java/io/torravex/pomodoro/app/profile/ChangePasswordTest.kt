/*
 * Opens the change-password page from the profile editor and submits five combinations, each
 * answered by a toast whose text is compared exactly. The first four each fail one check, in this
 * order: an empty current password, a new password under eight characters, a confirmation that
 * differs, and a wrong current password. The fifth succeeds, closes the page and lets the server
 * user be fetched with the new password.
 */
package io.torravex.pomodoro.app.profile

import android.view.View
import io.torravex.pomodoro.R
import io.torravex.pomodoro.ServerTest
import io.torravex.pomodoro.app.profile.changepassword.ChangePasswordLayout
import io.torravex.pomodoro.await
import io.torravex.pomodoro.launchMain
import io.torravex.pomodoro.serverUser
import io.torravex.pomodoro.signInFromDrawer
import io.torravex.pomodoro.signUpElsewhere
import io.torravex.pomodoro.started
import io.torravex.pomodoro.toastOnClick
import io.torravex.pomodoro.type
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChangePasswordTest : ServerTest() {

    /** The checks and a wrong current password are answered; a right one changes it on the server. */
    @Test
    fun thePasswordIsCheckedThenChanged() {
        signUpElsewhere("pass@example.com", "password1")
        val main = signInFromDrawer(launchMain().get(), "pass@example.com", "password1").get()
        main.findViewById<View>(R.id.viewArea_profile).performClick()
        val profile = started(ProfileEditLayout::class.java).get()
        profile.findViewById<View>(R.id.textViewChangePassword).performClick()
        // The fields are typed only after the fragment has a view, because before that the ids
        // would not be found on the screen.
        await { profile.supportFragmentManager.fragments.any { it is ChangePasswordLayout && it.view != null } }
        fun submit(current: String, new: String, confirm: String): String {
            profile.type(R.id.editTextCurrentPassword, current)
            profile.type(R.id.editTextNewPassword, new)
            profile.type(R.id.editTextNewPasswordConfirm, confirm)
            return profile.toastOnClick(R.id.textViewComplete)
        }

        assertEquals("현재 비밀번호를 입력해주세요.", submit("", "password2", "password2"))
        // "pass2" has 5 characters, under the 8 the message asks for, while the current password
        // here is the right one.
        assertEquals("비밀번호를 8자리 이상 입력해주세요.", submit("password1", "pass2", "pass2"))
        assertEquals("새로운 비밀번호를 한 번 더 확인해주세요.", submit("password1", "password2", "password3"))
        assertEquals("현재 비밀번호가 틀렸습니다.", submit("password9", "password2", "password2"))
        assertEquals("비밀번호가 업데이트되었습니다.", submit("password1", "password2", "password2"))
        await { profile.supportFragmentManager.backStackEntryCount == 0 }
        // Fetching the user with password2 can only succeed if the server took the new password.
        assertEquals("other", serverUser("pass@example.com", "password2")["nickname"])
    }
}
