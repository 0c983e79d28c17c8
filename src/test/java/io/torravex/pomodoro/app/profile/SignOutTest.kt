/*
 * Signs a user in, sets a preference and keeps the current Koin instance, then signs out from the
 * profile editor and confirms. Afterwards both tokens must be empty, the preference back to false
 * and Koin a different instance. The splash and then the main activity must start, with a guest
 * whose email is empty and whose profile label is the first drawer string.
 */
package io.torravex.pomodoro.app.profile

import android.view.View
import io.torravex.framework.widget.dialog.SimpleMessageDialog
import io.torravex.pomodoro.R
import io.torravex.pomodoro.ServerTest
import io.torravex.pomodoro._component.AuthManager
import io.torravex.pomodoro._component.MokaPref
import io.torravex.pomodoro.app.SplashLayout
import io.torravex.pomodoro.app.main.MainActivity
import io.torravex.pomodoro.click
import io.torravex.pomodoro.dialog
import io.torravex.pomodoro.launchMain
import io.torravex.pomodoro.signInFromDrawer
import io.torravex.pomodoro.signUpElsewhere
import io.torravex.pomodoro.started
import io.torravex.pomodoro.text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.standalone.StandAloneContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SignOutTest : ServerTest() {

    /** Signing out clears tokens and settings, restarts Koin and the app, which starts as a guest. */
    @Test
    fun signingOutRestartsTheAppAsAGuest() {
        signUpElsewhere("bye@example.com", "password1")
        val main = signInFromDrawer(launchMain().get(), "bye@example.com", "password1").get()
        // Set to true so that reading false after sign-out shows the settings were reset.
        MokaPref.autoRestAfterPomo = true
        // Kept for an identity comparison later: assertNotSame passes only if sign-out produced a
        // new Koin context.
        val koin = StandAloneContext.getKoin()
        main.findViewById<View>(R.id.viewArea_profile).performClick()
        val profile = started(ProfileEditLayout::class.java).get()

        profile.findViewById<View>(R.id.textView_signOut).performClick()
        profile.dialog<SimpleMessageDialog>().click(R.id.buttonPositive)

        assertEquals("", AuthManager.authToken)
        assertEquals("", AuthManager.refreshToken)
        assertFalse(MokaPref.autoRestAfterPomo)
        assertNotSame(koin, StandAloneContext.getKoin())
        // The splash is expected to start first; the main activity that follows it is the one
        // checked.
        started(SplashLayout::class.java)
        val guest = started(MainActivity::class.java).get()
        assertTrue(AuthManager.isGuest)
        assertEquals("", AuthManager.currentUser.email)
        assertEquals(guest.getString(R.string.drawer_menu_01), guest.text(R.id.textView_profileLabel))
    }
}
