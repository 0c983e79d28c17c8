/*
 * Checks that a category picked in the pomodoro player is stored as the current category, survives
 * the player being stopped and restarted, and ends up on the finished pomodoro's row. The player
 * picks one of two categories, a pomodoro is started through the timer service, and the finish
 * screen's score dialog closes the row. The row is read back from the database by day and checked
 * for type, category and score.
 */
package io.torravex.pomodoro.app.logs

import android.content.Intent
import io.torravex.pomodoro.R
import io.torravex.pomodoro.ServerTest
import io.torravex.pomodoro.TestHost
import io.torravex.pomodoro.TestHost.waitUntil
import io.torravex.pomodoro._component.MokaPref
import io.torravex.pomodoro._model.domain.TimeLogType
import io.torravex.pomodoro.app.category.CategoryPickDialog
import io.torravex.pomodoro.app.logs.LogScreens.category
import io.torravex.pomodoro.app.logs.LogScreens.click
import io.torravex.pomodoro.app.logs.LogScreens.db
import io.torravex.pomodoro.app.logs.LogScreens.pick
import io.torravex.pomodoro.app.logs.LogScreens.score
import io.torravex.pomodoro.app.logs.LogScreens.settle
import io.torravex.pomodoro.app.logs.LogScreens.shown
import io.torravex.pomodoro.app.logs.LogScreens.signInAsGuest
import io.torravex.pomodoro.app.logs.LogScreens.text
import io.torravex.pomodoro.app.logs.LogScreens.today
import io.torravex.pomodoro.app.player.FocusScoreDialog
import io.torravex.pomodoro.app.pomoplayer.PomoTimePlayerActivity
import io.torravex.pomodoro.app.pomoplayer.PomoTimePlayerFragment
import io.torravex.pomodoro.app.pomoplayer.finish.FinishPomoActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The category chosen in the pomodoro player is kept and carried by the finished pomodoro. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class SessionCategoryTest : ServerTest() {
    @Test
    fun chosenCategoryIsKeptAndCarriedByTheFinishedPomodoro() {
        signInAsGuest()
        // A second category is created so the picker offers a real choice between the two.
        val study = category("Study", "#ff4caf50")
        category("Work", "#ff2196f3")
        val main = TestHost.launch()
        val controller = Robolectric.buildActivity(PomoTimePlayerActivity::class.java,
            Intent(main, PomoTimePlayerActivity::class.java)).setup()
        val player = controller.get().shown<PomoTimePlayerFragment>()

        player.click(R.id.textView_category)
        controller.get().shown<CategoryPickDialog>().pick("Study")
        // The label updates asynchronously, so settling runs inside the poll.
        waitUntil { settle(); player.text(R.id.textView_category) == "Study" }
        // The pick is stored in MokaPref, which is what the restart below reloads from.
        assertEquals(study.id, MokaPref.currentCategoryId)

        // Leaving the player and coming back reloads the stored category.
        controller.pause().stop().restart().start().resume()
        // Settling lets the resumed fragment finish reloading before its label is read.
        settle()
        assertEquals("Study", player.text(R.id.textView_category))

        player.click(R.id.textView_play_button)
        // Play only queues a service command, and delivering it is what starts the pomodoro and
        // writes its row.
        TestHost.deliverServiceCommands()
        // The lambda queries again on each call, so later polls see the row's updated end time.
        val started = { runBlocking { db.timeLogDao.find_pomodoroTypeOf(today) }.firstOrNull() }
        waitUntil { started() != null }

        // The finish notification opens the finish screen, where the pomodoro is rated.
        val finish = Robolectric.buildActivity(FinishPomoActivity::class.java,
            Intent(main, FinishPomoActivity::class.java)).setup().get()
        // The score is given through the dialog on the finish screen, which closes the row.
        finish.shown<FocusScoreDialog>().score(9)
        // A nonzero end time marks the row as closed; until then it counts as still running.
        waitUntil { settle(); started()!!.endTimeAt != 0L }
        val done = started()!!
        assertEquals(TimeLogType.POMODORO.type, done.type)
        // The category id comes from the pick made before the restart.
        assertEquals(study.id, done.categoryId)
        assertEquals(9, done.focusScore)
    }
}
