/*
 * Bridges a Boolean-and-Int callback to a coroutine; the Boolean is ignored and only the Int
 * resumes the stored continuation.
 */
package io.torravex.pomodoro.app.statistics.dailydetail

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

private class DailyDetailItemPresenterEditScoreFocusScore(private val continuation: Continuation<Int>) :
    Function2<Boolean, Int, Unit> {
    override fun invoke(p1: Boolean, p2: Int) {
        continuation.resume(p2)
    }
}
