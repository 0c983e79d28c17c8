/*
 * Seeds a guest's logs and opens the main screen. It edits a pomodoro's memo and time and a
 * stopwatch's score and category through each row's menu, then deletes the pomodoro with a long
 * press. After each change, shownTotals is polled until the header shows totals recomputed from
 * the new values, and stored() confirms that the database row changed too. The second test feeds
 * one value into MocaUtil.throttle on a Dispatchers.Main scope and waits until the block receives
 * it.
 */
package io.torravex.pomodoro.app.logs

import android.view.View
import android.widget.EditText
import android.widget.NumberPicker
import androidx.recyclerview.widget.RecyclerView
import io.torravex.framework.util.MocaUtil
import io.torravex.framework.widget.dialog.SimpleMessageDialog
import io.torravex.framework.widget.dialog.TextInputDialog
import io.torravex.pomodoro.R
import io.torravex.pomodoro.ServerTest
import io.torravex.pomodoro.TestHost
import io.torravex.pomodoro.TestHost.waitUntil
import io.torravex.pomodoro._model.domain.TimeLog
import io.torravex.pomodoro._model.domain.TimeLogType.POMODORO
import io.torravex.pomodoro._model.domain.TimeLogType.REST
import io.torravex.pomodoro._model.domain.TimeLogType.STOPWATCH
import io.torravex.pomodoro.app.category.CategoryPickDialog
import io.torravex.pomodoro.app.logs.LogScreens.category
import io.torravex.pomodoro.app.logs.LogScreens.click
import io.torravex.pomodoro.app.logs.LogScreens.day
import io.torravex.pomodoro.app.logs.LogScreens.log
import io.torravex.pomodoro.app.logs.LogScreens.pick
import io.torravex.pomodoro.app.logs.LogScreens.plain
import io.torravex.pomodoro.app.logs.LogScreens.rows
import io.torravex.pomodoro.app.logs.LogScreens.score
import io.torravex.pomodoro.app.logs.LogScreens.settle
import io.torravex.pomodoro.app.logs.LogScreens.shown
import io.torravex.pomodoro.app.logs.LogScreens.signInAsGuest
import io.torravex.pomodoro.app.logs.LogScreens.stored
import io.torravex.pomodoro.app.logs.LogScreens.text
import io.torravex.pomodoro.app.logs.LogScreens.today
import io.torravex.pomodoro.app.main.LogLayout
import io.torravex.pomodoro.app.main.MainActivity
import io.torravex.pomodoro.app.main.adapter.LogAdapter
import io.torravex.pomodoro.app.main.dialog.EditFocusTimeDialogFragment
import io.torravex.pomodoro.app.main.dialog.LogItemEditDialogFragment
import io.torravex.pomodoro.app.player.FocusScoreDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Editing and deleting today's log entries from the main screen's list. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class LogEditTest : ServerTest() {
    private lateinit var main: MainActivity
    private val list get() = main.shown<LogLayout>().requireView().findViewById<RecyclerView>(R.id.recyclerView)

    /**
     * Finds the shown row for a log by its id; throws if the log is not on screen.
     */
    private fun row(log: TimeLog): View = list.rows().first { (it.second as LogAdapter.Data).timeLog?.id == log.id }.first

    /**
     * Reads the hours, the minutes and the two digits of the score from the whole window, joined
     * by single spaces.
     */
    private fun shownTotals() = listOf(R.id.textViewFocusingTimeHour, R.id.textViewFocusingTimeMinute,
        R.id.textViewFocusingScore1, R.id.textViewFocusingScore2).joinToString(" ") { main.window.decorView.text(it) }

    /**
     * A row tap opens the edit menu; choice is the id of the option view to tap.
     */
    private fun menu(log: TimeLog, choice: Int) {
        row(log).performClick()
        main.shown<LogItemEditDialogFragment>().click(choice)
    }

    @Test
    fun editsMemoScoreTimeCategoryAndDeletesFromTheMainList() {
        signInAsGuest()
        category("Study", "#ff4caf50")
        val work = category("Work", "#ff2196f3")
        val pomodoro = log(POMODORO, today, 1500, 8)
        val stopwatch = log(STOPWATCH, today, 1800, 6)
        log(REST, today, 0, 0)
        log(POMODORO, day(-1), 3000, 2)
        main = TestHost.launch()

        // Only today's two focus logs get rows; the rest log and yesterday's pomodoro do not.
        waitUntil { settle(); list.rows().size == 2 }
        // 1500 + 1800 s = 3300 s, which is 55 minutes. The score reads 7.0, the mean of 8 and 6.
        assertEquals("00 55 7 0", shownTotals())

        menu(pomodoro, R.id.view_memoBound)
        main.shown<TextInputDialog>().apply {
            requireView().findViewById<EditText>(R.id.editText_text).setText("chapter 3")
            click(R.id.buttonPositive)
        }
        waitUntil { settle(); row(pomodoro).text(R.id.textView_description) == "chapter 3" }
        assertEquals("chapter 3", stored(pomodoro).description)

        menu(stopwatch, R.id.view_scoreBound)
        main.shown<FocusScoreDialog>().score(9)
        // Scores 8 and 9 now average 8.5, shown as 8 and 5; the time is unchanged.
        waitUntil { settle(); shownTotals() == "00 55 8 5" }
        assertEquals("9점", row(stopwatch).text(R.id.textViewScore))
        assertEquals(9, stored(stopwatch).focusScore)

        menu(pomodoro, R.id.view_timeBound)
        main.shown<EditFocusTimeDialogFragment>().apply {
            // 1 h 2 min 5 s = 3600 + 120 + 5 = 3725 s.
            requireView().findViewById<NumberPicker>(R.id.numberPicker_hour).value = 1
            requireView().findViewById<NumberPicker>(R.id.numberPicker_minute).value = 2
            requireView().findViewById<NumberPicker>(R.id.numberPicker_second).value = 5
            click(R.id.buttonPositive)
        }
        // 3725 + 1800 = 5525 s, which is 1 h 32 min; the leftover 5 s do not show.
        waitUntil { settle(); shownTotals() == "01 32 8 5" }
        assertEquals("1h2m5s", row(pomodoro).text(R.id.textView_focusTimeString_pomo).plain())
        assertEquals(3725, stored(pomodoro).focusTimeSecond)

        menu(stopwatch, R.id.view_categoryBound)
        main.shown<CategoryPickDialog>().pick("Work")
        waitUntil { settle(); stored(stopwatch).categoryId == work.id }
        // The row shows its category marker once it has a category.
        assertEquals(View.VISIBLE, row(stopwatch).findViewById<View>(R.id.viewCategory).visibility)

        row(pomodoro).findViewById<View>(R.id.constraintLayout_container).performLongClick()
        main.shown<SimpleMessageDialog>().click(R.id.buttonPositive)
        // Deleting leaves only the stopwatch row.
        waitUntil { settle(); list.rows().size == 1 }
        // Only the stopwatch counts now: 1800 s is 30 minutes, and its score of 9 reads 9.0.
        assertEquals("00 30 9 0", shownTotals())
        // The deleted log stays in the database, marked archived.
        assertTrue(stored(pomodoro).archived)
    }

    /** The list's click throttle hands out its channel even where the scope starts its work later. */
    @Test
    fun theClickThrottlePassesAValueOnAScopeThatDispatches() {
        val got = ArrayList<String>()
        val throttle = MocaUtil.throttle(CoroutineScope(Dispatchers.Main)) { value: String -> got.add(value) }
        throttle.trySend("row")
        // With one value sent, the block runs once and the list holds exactly that value.
        waitUntil { got == listOf("row") }
    }
}
