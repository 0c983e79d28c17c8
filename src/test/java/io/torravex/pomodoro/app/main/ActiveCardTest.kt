/*
 * Checks that tapping a card changes which card is active, that the state line follows the change,
 * and that a relaunch restores the choice.
 */
package io.torravex.pomodoro.app.main

import io.torravex.pomodoro.R
import io.torravex.pomodoro._component.MokaPref
import io.torravex.pomodoro._model.domain.TimeLogType
import io.torravex.pomodoro.app.main.Steps.seed
import io.torravex.pomodoro.app.main.Steps.tap
import io.torravex.pomodoro.app.main.Steps.text
import io.torravex.pomodoro.app.stopwatch.StopwatchPlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Tapping another card makes it the active one, which the state line follows and a restart keeps. */
@RunWith(RobolectricTestRunner::class)
class ActiveCardTest {

    @Test
    fun switchingCardsIsKeptAcrossRestarts() {
        // The first launch prepares the app before seeding, and the second launch reads the seeded
        // logs.
        Steps.launch()
        seed(TimeLogType.POMODORO, 1500, 8)
        // 3725 s = 1h 2m 5s, the text expected once this card is active.
        seed(TimeLogType.STOPWATCH, 3725, 8)
        // 65 s = 0h 1m 5s.
        seed(TimeLogType.TIMER, 65, 8)
        val main = Steps.launch()
        Steps.awaitEquals("0세트 1뽀모 완료") { main.text(R.id.textView_state) }

        main.tap(R.id.cardView_timer)
        assertEquals("0h 1m 5s", main.text(R.id.textView_state))
        main.tap(R.id.cardView_stopwatch)
        assertEquals("1h 2m 5s", main.text(R.id.textView_state))
        // The stopwatch card being active is stored as 0.
        assertEquals(0, MokaPref.currentActiveButton)

        val again = Steps.launch()
        Steps.awaitEquals("1h 2m 5s") { again.text(R.id.textView_state) }
        // Tapping the card that is already active opens its player instead of switching cards.
        again.tap(R.id.cardView_stopwatch)
        Steps.started(StopwatchPlayerActivity::class.java)
    }
}
