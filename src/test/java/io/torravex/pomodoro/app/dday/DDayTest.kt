/*
 * Tests D-day editing and the main screen's D-day header. The first test reaches the D-day
 * settings screen through the header menu, then adds, edits and deletes D-days. After each step it
 * checks the stored rows, the list rows and, on resume, the header, which shows the nearest D-day
 * or nothing. The second test checks that a past date is refused with a toast. The private helpers
 * drive DDaySetDialog and read the DAO through the shared screen field.
 */
package io.torravex.pomodoro.app.dday

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.torravex.pomodoro.R
import io.torravex.pomodoro.launchMain
import io.torravex.pomodoro.Steps.later
import io.torravex.pomodoro.Steps.opened
import io.torravex.pomodoro.Steps.shown
import io.torravex.pomodoro.Steps.tap
import io.torravex.pomodoro.TestHost
import io.torravex.pomodoro._component.AuthManager
import io.torravex.pomodoro._model._Database
import io.torravex.framework.widget.dialog.SimpleMessageDialog
import io.torravex.pomodoro.app.main.dialog.SetMainBackDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Calendar

/** D-Days added, edited and deleted from the main screen's header menu; the nearest future one heads the main screen, and none once the last is deleted. */
@RunWith(RobolectricTestRunner::class)
class DDayTest {

    /**
     * Set by each test before any helper runs; every helper finds its views and its database
     * through it.
     */
    private lateinit var screen: DDaySettingLayout

    @Test
    fun ddaysAreAddedEditedDeletedAndTheNearestIsShownOnTheMainScreen() {
        val main = launchMain()
        // Kept for the whole test; the same TextView is read after each resume.
        val header = main.get().findViewById<TextView>(R.id.textViewDday)
        tap(header)
        tap(main.get().shown<SetMainBackDialog>(), R.id.textView_dday)
        // Paused so that each later resume makes the main screen reload its header.
        main.pause()
        screen = opened<DDaySettingLayout>().get()

        // Exam at 10 days, then edited below to Final exam at 3 days.
        add("Exam", 10)
        edit(0, "Final exam", 3)
        later()
        add("Trip", 5)
        // The final stored state after all three steps, ordered by date.
        assertEquals(listOf("Final exam" to day(3), "Trip" to day(5)), stored())

        main.resume()
        // Final exam, 3 days out, is nearer than Trip at 5 days.
        TestHost.waitUntil { header.text.toString() == "Final exam D-3" }

        main.pause()
        later()
        // Deletes the first row, Final exam, since rows are ordered by date.
        delete(0)
        TestHost.waitUntil { stored() == listOf("Trip" to day(5)) }
        // A count of two means the header row plus Trip.
        TestHost.waitUntil { screen.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount == 2 }
        assertEquals("Trip", row(0).findViewById<TextView>(R.id.textViewName).text.toString())
        assertEquals("D-5", row(0).findViewById<TextView>(R.id.textViewDDay).text.toString())

        main.resume()
        TestHost.waitUntil { header.text.toString() == "Trip D-5" }

        main.pause()
        later()
        delete(0)
        TestHost.waitUntil { stored().isEmpty() }
        main.resume()
        // With no D-day left, the header shows nothing.
        TestHost.waitUntil { header.text.isEmpty() }
    }

    @Test
    fun aPastDateIsRefusedWithItsToast() {
        TestHost.launch()
        screen = Robolectric.buildActivity(DDaySettingLayout::class.java).setup().get()
        tap(screen.findViewById(R.id.textViewAdd))
        val dialog = screen.shown<DDaySetDialog>()
        dialog.requireView().findViewById<EditText>(R.id.editTextName).setText("Yesterday")
        // Yesterday's date, which the dialog refuses.
        pickDate(dialog, -1)

        // The refusal shows its toast, and the date field keeps today's date.
        assertEquals(screen.getString(R.string.dday_setting_07), ShadowToast.getTextOfLatestToast())
        assertEquals(SimpleDateFormat("yyyy. MM. dd").format(Calendar.getInstance().time),
            dialog.requireView().findViewById<TextView>(R.id.textViewDate).text.toString())
        tap(dialog, R.id.buttonPositive)
        TestHost.waitUntil { stored().isNotEmpty() }
        // Saving after the refusal stores the D-day for today.
        assertEquals(listOf("Yesterday" to day(0)), stored())
    }

    private fun add(name: String, inDays: Int) {
        // The add button opens DDaySetDialog, and fill completes it.
        tap(screen.findViewById(R.id.textViewAdd))
        fill(screen.shown(), name, inDays)
    }

    private fun edit(position: Int, name: String, inDays: Int) {
        // The row's more icon opens DDaySetDialog again, for that row.
        tap(row(position).findViewById(R.id.imageViewMore))
        fill(screen.shown(), name, inDays)
    }

    private fun delete(position: Int) {
        tap(row(position).findViewById(R.id.imageViewMore))
        // The neutral button asks to delete, and the confirmation dialog that follows carries it
        // out.
        tap(screen.shown<DDaySetDialog>(), R.id.buttonNeutral)
        tap(screen.shown<SimpleMessageDialog>(), R.id.buttonPositive)
    }

    private fun fill(dialog: DDaySetDialog, name: String, inDays: Int) {
        dialog.requireView().findViewById<EditText>(R.id.editTextName).setText(name)
        pickDate(dialog, inDays)
        tap(dialog, R.id.buttonPositive)
        // Waits until a row with the new name is stored, so the next step sees the saved data.
        TestHost.waitUntil { stored().any { it.first == name } }
    }

    /** Opens the dialog's date picker and sets the day [inDays] from today. */
    private fun pickDate(dialog: DDaySetDialog, inDays: Int) {
        tap(dialog, R.id.textViewDate)
        // The date picker is the latest dialog shown, once the date field has been tapped.
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        val date = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, inDays) }
        // Calendar months are zero-based, as DatePickerDialog.updateDate expects.
        picker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH))
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestHost.idle()
    }

    /** The D-Day list's row for the item at [position] (the list has a header row first). */
    private fun row(position: Int) =
        screen.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(position + 1)!!.itemView

    /**
     * Today plus inDays as a yyyyMMdd int, the same form as DDay.dateInt.
     */
    private fun day(inDays: Int) =
        SimpleDateFormat("yyyyMMdd").format(Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, inDays) }.time).toInt()

    /**
     * Sorted by dateInt, so the comparisons do not depend on the order rows were inserted.
     */
    private fun stored() = runBlocking { _Database.getInstance(screen).dDayDao.getAll(AuthManager.currentUid) }
        .sortedBy { it.dateInt }.map { it.name to it.dateInt }
}
