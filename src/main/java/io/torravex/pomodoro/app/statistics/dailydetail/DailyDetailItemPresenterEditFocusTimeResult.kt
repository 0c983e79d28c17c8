/*
 * Bridges a three-Int callback to a coroutine by packing the arguments into a Triple in call order
 * (p1 first, p3 third) and resuming the stored continuation with it.
 */
package io.torravex.pomodoro.app.statistics.dailydetail

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

private class DailyDetailItemPresenterEditFocusTimeResult(private val continuation: Continuation<Triple<Int, Int, Int>>) :
    Function3<Int, Int, Int, Unit> {
    override fun invoke(p1: Int, p2: Int, p3: Int) {
        continuation.resume(Triple(p1,p2,p3))
    }
}
