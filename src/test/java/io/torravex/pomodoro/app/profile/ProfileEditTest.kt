/*
 * Edits the nickname twice from the main screen's profile area. The first edit is left with back
 * and discarded through the dialog's positive button, so the screen finishes and the name stays
 * "other". The second edit is kept with the negative button and saved with the done icon. The
 * saved name is then checked in AuthManager, in the local user row, on the server and, after the
 * main screen resumes, in its profile label.
 */
package io.torravex.pomodoro.app.profile

import android.view.View
import io.torravex.framework.widget.dialog.SimpleMessageDialog
import io.torravex.pomodoro.R
import io.torravex.pomodoro.ServerTest
import io.torravex.pomodoro._component.AuthManager
import io.torravex.pomodoro._model._Database
import io.torravex.pomodoro.await
import io.torravex.pomodoro.click
import io.torravex.pomodoro.dialog
import io.torravex.pomodoro.launchMain
import io.torravex.pomodoro.serverUser
import io.torravex.pomodoro.signInFromDrawer
import io.torravex.pomodoro.signUpElsewhere
import io.torravex.pomodoro.started
import io.torravex.pomodoro.text
import io.torravex.pomodoro.type
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProfileEditTest : ServerTest() {

    /** Back over an edited nickname asks first; "done" saves it and the sync sends it up. */
    @Test
    fun theNicknameIsDiscardedOrSaved() {
        signUpElsewhere("nick@example.com", "password1")
        val mainController = signInFromDrawer(launchMain().get(), "nick@example.com", "password1")
        val main = mainController.get()
        fun openProfile(): ProfileEditLayout {
            main.findViewById<View>(R.id.viewArea_profile).performClick()
            // Each opening waits until the name field shows the loaded "other", so the edit is
            // typed over the nickname only after it has arrived.
            return started(ProfileEditLayout::class.java).get().also { profile -> await { profile.text(R.id.editText_name) == "other" } }
        }

        val first = openProfile()
        first.type(R.id.editText_name, "Zed")
        first.onBackPressed()
        val discard = first.dialog<SimpleMessageDialog>()
        assertTrue(discard.text(R.id.textView_message).startsWith("변경사항이 있습니다."))
        discard.click(R.id.buttonPositive)
        assertTrue(first.isFinishing)
        assertEquals("other", AuthManager.currentUser.name)

        val second = openProfile()
        second.type(R.id.editText_name, "Dora")
        second.onBackPressed()
        second.dialog<SimpleMessageDialog>().click(R.id.buttonNegative)
        assertFalse(second.isFinishing)
        second.findViewById<View>(R.id.imageView_done).performClick()
        await { second.isFinishing }

        val users = _Database.getInstance(main).userDao
        assertEquals("Dora", AuthManager.currentUser.name)
        // Waiting for dirtyFlag to clear as well as for the name means the row has been synced,
        // which is what the server check on the next line relies on.
        await { runBlocking { users.getById(AuthManager.currentUid.toInt()) }!!.let { it.name == "Dora" && !it.dirtyFlag } }
        assertEquals("Dora", serverUser("nick@example.com", "password1")["nickname"])
        mainController.pause().resume()
        await { main.text(R.id.textView_profileLabel) == "Dora" }
    }
}
