/*
 * Checks the timer list: adding, editing and deleting a timer through its dialog, refusing a bad
 * entry, and not opening a player when the list is recreated. Each step is checked both on the
 * screen, through the texts under the list, and in the timer table, read through the DAO.
 */
package io.torravex.pomodoro.app.timer

import android.view.View
import android.widget.EditText
import android.widget.NumberPicker
import androidx.recyclerview.widget.RecyclerView
import io.torravex.framework.widget.dialog.SimpleMessageDialog
import io.torravex.pomodoro.R
import io.torravex.pomodoro.TestHost
import io.torravex.pomodoro.app.timer.dialog.MakeTimerDialogFragment
import io.torravex.pomodoro.app.timer.player.TimerPlayerActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TimerListTest : PlayerScreens() {

    private lateinit var list: TimerListActivity
    private val grid get() = list.findViewById<RecyclerView>(R.id.recyclerView)
    /**
     * The grid's first child is the empty placeholder when there are no timers and the first card
     * otherwise; it is null before layout.
     */
    private val card get() = grid.getChildAt(0)
    private val timers get() = runBlocking { db.timerDao.getAll() }

    /** Fills the add/edit dialog as a user does and taps OK; returns the dialog. */
    private fun fill(title: String, hour: Int, minute: Int, second: Int) = list.dialog<MakeTimerDialogFragment>().apply {
        requireView().findViewById<EditText>(R.id.editText_title).setText(title)
        requireView().findViewById<NumberPicker>(R.id.numberPicker_hour).value = hour
        requireView().findViewById<NumberPicker>(R.id.numberPicker_minute).value = minute
        requireView().findViewById<NumberPicker>(R.id.numberPicker_second).value = second
        tap(button(R.id.buttonPositive))
    }

    @Test
    fun addsEditsAndDeletesATimer() {
        list = openFromMain(R.id.cardView_timer, TimerListActivity::class.java)
        // The placeholder shows the list has loaded with no timers.
        until { card?.id == R.id.relativeLayout_empty_container }

        tap(list.findViewById(R.id.imageView_menu))
        fill("Study", 0, 30, 0)
        // A time of 0h 30m 0s is shown as "30:00", without an hour field.
        until { texts(list).containsAll(listOf("Study", "30:00")) }
        val added = timers.single()
        // 30 minutes is stored as 30*60=1800 seconds.
        assertEquals("Study" to 1800L, added.title to added.timeSecond)

        // Tapping a card opens the same dialog filled in with that timer.
        tap(card.findViewById(R.id.constraintLayout_container))
        assertEquals("Study", list.dialog<MakeTimerDialogFragment>().requireView().findViewById<EditText>(R.id.editText_title).text.toString())
        fill("Read", 1, 30, 5)
        // With an hour the time shows three fields: 1h 30m 5s becomes "01:30:05".
        until { texts(list).containsAll(listOf("Read", "01:30:05")) }
        val edited = timers.single()
        // An edit keeps the id: 1*3600+30*60+5=5405 seconds.
        assertEquals(Triple(added.id, "Read", 5405L), Triple(edited.id, edited.title, edited.timeSecond))

        // A long click asks before deleting, and the positive button confirms it.
        assertTrue(card.findViewById<View>(R.id.constraintLayout_container).performLongClick())
        TestHost.idle()
        tap(list.dialog<SimpleMessageDialog>().button(R.id.buttonPositive))
        until { timers.isEmpty() && card?.id == R.id.relativeLayout_empty_container }
    }

    @Test
    fun refusesAnEmptyTitleOrNoTime() {
        list = openFromMain(R.id.cardView_timer, TimerListActivity::class.java)
        tap(list.findViewById(R.id.imageView_menu))

        // Each fill breaks one rule: the first has no title, the second has no time.
        val dialog = fill("", 0, 30, 0)
        assertEquals("타이머 이름을 입력해 주세요", ShadowToast.getTextOfLatestToast())
        fill("Study", 0, 0, 0)
        assertEquals("시간을 설정해 주세요", ShadowToast.getTextOfLatestToast())

        // One looper round, so any dismissal would already have happened before the dialog is
        // checked.
        until { true }
        // The same dialog stays open after both refusals, and nothing is saved.
        assertTrue(dialog.isAdded)
        assertTrue(timers.isEmpty())
    }

    @Test
    fun recreatingTheListOpensNoPlayerWhileNoTimerRuns() {
        TestHost.launch()
        // Built directly instead of from the main card; no timer row exists, since the table is
        // emptied before each test.
        val screen = Robolectric.buildActivity(TimerListActivity::class.java).setup()
        until { true }
        screen.recreate()
        until { true }
        // Drains every started intent, because the sequence ends at the first null.
        val started = generateSequence { shadowOf(TestHost.app).nextStartedActivity }.map { it.component?.className }
        assertTrue(started.none { it == TimerPlayerActivity::class.java.name })
    }
}
