package io.torravex.auth.layout.sign

import android.view.View
import android.widget.EditText
import io.torravex.framework.util.DateUtil
import io.torravex.pomodoro.R
import io.torravex.pomodoro.ServerTest
import io.torravex.pomodoro._component.AuthManager
import io.torravex.pomodoro._model._Database
import io.torravex.pomodoro._model.domain.DDay
import io.torravex.pomodoro.app.main.MainActivity
import io.torravex.pomodoro.click
import io.torravex.pomodoro.dialog
import io.torravex.pomodoro.launchMain
import io.torravex.pomodoro.serverUser
import io.torravex.pomodoro.started
import io.torravex.pomodoro.text
import io.torravex.pomodoro.type
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SignUpTest : ServerTest() {

    /** A guest signs up, names the account, keeps its data, and the sync sends that data up. */
    @Test
    fun aGuestSignsUpAndKeepsItsData() {
        val guest = launchMain().get()
        // Kept to prove sign-up switches to a new user id rather than keeping the guest's.
        val guestUid = AuthManager.currentUid
        val days = _Database.getInstance(guest).dDayDao
        // A D-day three days from today, stored before sign-up, is the guest data the sync must
        // carry over.
        runBlocking { days.insert(DDay(dateInt = DateUtil.plusIntDate(DateUtil.todayInt_byReal_yyyyMMdd, 3), name = "Exam")) }

        guest.findViewById<View>(R.id.viewArea_profile).performClick()
        val intro = started(AccountIntroLayout::class.java).get()
        intro.findViewById<View>(R.id.textViewSignUp).performClick()
        intro.type(R.id.editTextEmail, "new@example.com")
        intro.type(R.id.editTextPassword, "password1")
        intro.type(R.id.editTextPasswordConfirm, "password1")
        intro.findViewById<View>(R.id.checkBox_privacy).performClick()
        intro.findViewById<View>(R.id.checkBox_terms).performClick()
        intro.findViewById<View>(R.id.button_signUp).performClick()
        // Signing up opens the naming dialog; confirming it leads to the restart checked below.
        val name = intro.dialog<AccountNameDialog>()
        name.requireView().findViewById<EditText>(R.id.editTextName).setText("Mina")
        name.click(R.id.buttonPositive)
        // The app restarts into MainActivity after the sync, which may take up to 60 s here.
        val main = started(MainActivity::class.java, 60_000).get()

        assertTrue(intro.isFinishing)
        assertTrue(AuthManager.isLoggedIn)
        assertNotEquals(guestUid, AuthManager.currentUid)
        assertEquals("new@example.com", AuthManager.currentUser.email)
        assertEquals("Mina", AuthManager.currentUser.name)
        // Signs in by a direct request to read the nickname the server stored.
        assertEquals("Mina", serverUser("new@example.com", "password1")["nickname"])
        // single() fails unless exactly one D-day now belongs to the new uid.
        val exam = runBlocking { days.findByUserId(AuthManager.currentUid) }.single()
        assertEquals("Exam", exam.name)
        // A server id and a cleared dirty flag show the D-day was uploaded.
        assertTrue(exam.serverId.isNotEmpty())
        assertFalse(exam.dirtyFlag)
        assertEquals("Mina", main.text(R.id.textView_profileLabel))
        assertEquals("new@example.com", main.text(R.id.textView_profile))
    }
}
