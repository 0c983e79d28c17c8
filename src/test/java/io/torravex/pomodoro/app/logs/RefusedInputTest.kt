/*
 * Checks that three inputs are refused and leave stored data as it was. A guest's single pomodoro
 * row is shown in the log list and edited to a 0:00:00 focus time. The same row is then deleted
 * while a stopwatch runs, and a category is added with an empty name. Each refusal is checked by
 * its message, by the dialog staying open or the row staying, and by reading the database
 * afterwards.
 */
package io.torravex.pomodoro.app.logs

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import io.torravex.framework.widget.dialog.SimpleMessageDialog
import io.torravex.pomodoro.R
import io.torravex.pomodoro.ServerTest
import io.torravex.pomodoro.TestHost
import io.torravex.pomodoro.TestHost.waitUntil
import io.torravex.pomodoro._component.timer.TimerServiceHelper
import io.torravex.pomodoro._component.timer.TimerType
import io.torravex.pomodoro._model.domain.TimeLogType.POMODORO
import io.torravex.pomodoro.app.category.CategorySetDialog
import io.torravex.pomodoro.app.category.CategorySettingLayout
import io.torravex.pomodoro.app.logs.LogScreens.click
import io.torravex.pomodoro.app.logs.LogScreens.db
import io.torravex.pomodoro.app.logs.LogScreens.log
import io.torravex.pomodoro.app.logs.LogScreens.rows
import io.torravex.pomodoro.app.logs.LogScreens.settle
import io.torravex.pomodoro.app.logs.LogScreens.shown
import io.torravex.pomodoro.app.logs.LogScreens.signInAsGuest
import io.torravex.pomodoro.app.logs.LogScreens.stored
import io.torravex.pomodoro.app.logs.LogScreens.text
import io.torravex.pomodoro.app.logs.LogScreens.today
import io.torravex.pomodoro.app.main.LogLayout
import io.torravex.pomodoro.app.main.dialog.EditFocusTimeDialogFragment
import io.torravex.pomodoro.app.main.dialog.LogItemEditDialogFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Inputs the log and category screens refuse: a 0:00:00 focus time, a delete while a timer runs, an empty category name. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class RefusedInputTest : ServerTest() {
    @Test
    fun refusesZeroFocusTimeDeleteWhileRunningAndEmptyCategoryName() {
        // Signing in comes before seeding, so the log below belongs to the guest the main screen
        // loads.
        signInAsGuest()
        // The 1500 is the focus time in seconds that is asserted unchanged after the refused edit.
        val pomodoro = log(POMODORO, today, 1500, 8)
        val main = TestHost.launch()
        val list = main.shown<LogLayout>().requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The list fills asynchronously, so each poll settles pending work before counting rows.
        waitUntil { settle(); list.rows().size == 1 }
        // The row view is kept and reused later for the long click, so it must stay the same
        // single row throughout.
        val row = list.rows().single().first

        row.performClick()
        main.shown<LogItemEditDialogFragment>().click(R.id.view_timeBound)
        val time = main.shown<EditFocusTimeDialogFragment>()
        listOf(R.id.numberPicker_hour, R.id.numberPicker_minute, R.id.numberPicker_second)
            .forEach { time.requireView().findViewById<android.widget.NumberPicker>(it).value = 0 }
        time.click(R.id.buttonPositive)
        assertEquals("집중 시간을 입력해 주세요", ShadowToast.getTextOfLatestToast())
        // The dialog staying added shows the refusal did not dismiss it, so the user can correct
        // the value.
        assertTrue(time.isAdded)
        // The stored row still holds 1500, proving nothing was written before the check.
        assertEquals(1500, stored(pomodoro).focusTimeSecond)
        // Cancelling closes the time dialog so the next steps act on the list again.
        time.click(R.id.buttonNegative)

        // Commands reach the service only once they are delivered, so the stopwatch counts as
        // running only after the next call.
        TimerServiceHelper().start(0, TimerType.STOPWATCH)
        TestHost.deliverServiceCommands()
        row.findViewById<View>(R.id.constraintLayout_container).performLongClick()
        // Confirming the delete is what triggers the running-timer check, not the long click
        // itself.
        main.shown<SimpleMessageDialog>().click(R.id.buttonPositive)
        // The refusal reuses the SimpleMessageDialog type, and only the message's first line is
        // compared.
        assertEquals("타이머가 진행 중이에요", main.shown<SimpleMessageDialog>().requireView().text(R.id.textView_message).lines().first())
        assertFalse(stored(pomodoro).archived)
        assertEquals(1, list.rows().size)
        // The stopwatch is stopped so it does not keep running past this step.
        TestHost.timerService.stop()

        // The category settings screen is built directly from an Intent rather than through the
        // main screen's navigation.
        val settings = Robolectric.buildActivity(CategorySettingLayout::class.java,
            Intent(main, CategorySettingLayout::class.java)).setup().get()
        settings.findViewById<View>(R.id.textViewAdd).performClick()
        val name = settings.shown<CategorySetDialog>()
        name.requireView().findViewById<EditText>(R.id.editTextName).setText("")
        name.click(R.id.buttonPositive)
        assertEquals("카테고리 이름을 입력해 주세요", ShadowToast.getTextOfLatestToast())
        assertTrue(name.isAdded)
        // The `!!` makes a null result fail the check, and an empty list shows no category was
        // saved.
        assertTrue(runBlocking { db.categoryDao.findAll()!! }.isEmpty())
    }
}
