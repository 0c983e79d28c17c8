/*
 * Checks that a dream line entered through the header menu's text dialog is saved into the user's
 * stored preference and shown on the main screen.
 */
package io.torravex.pomodoro.app.main

import android.widget.EditText
import android.widget.TextView
import io.torravex.framework.widget.dialog.TextInputDialog
import io.torravex.pomodoro.R
import io.torravex.pomodoro.Steps.shown
import io.torravex.pomodoro.Steps.tap
import io.torravex.pomodoro.TestHost
import io.torravex.pomodoro._component.AuthManager
import io.torravex.pomodoro._model._Database
import io.torravex.pomodoro.app.main.dialog.SetMainBackDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The dream line typed through the main screen's header menu is kept in the user's preference and shown under the date. */
@RunWith(RobolectricTestRunner::class)
class DreamTest {

    @Test
    fun dreamIsSavedAndShownUnderTheDate() {
        val main = TestHost.launch()
        val dream = main.findViewById<TextView>(R.id.textViewDream)

        // Tapping the dream opens the same SetMainBackDialog menu used for the background.
        tap(dream)
        tap(main.shown<SetMainBackDialog>(), R.id.textView_dream)
        val input = main.shown<TextInputDialog>()
        input.requireView().findViewById<EditText>(R.id.editText_text).setText("Run a marathon")
        tap(input, R.id.buttonPositive)

        // The text updates asynchronously, so it is polled.
        TestHost.waitUntil { dream.text.toString() == "Run a marathon" }
        // The user is read straight from the database by AuthManager.currentUid, converted to an
        // Int to match the DAO.
        val user = runBlocking { _Database.getInstance(main).userDao.getById(AuthManager.currentUid.toInt()) }
        // The dream is inside the parsed preference, not a column of its own.
        assertEquals("Run a marathon", user!!.parsePreference().dream)
    }
}
