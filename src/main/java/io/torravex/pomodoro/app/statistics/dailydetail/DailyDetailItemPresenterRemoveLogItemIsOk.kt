/*
 * Bridges a one-argument Boolean callback to a coroutine by resuming the stored continuation with
 * exactly the value it receives.
 */
package io.torravex.pomodoro.app.statistics.dailydetail

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class DailyDetailItemPresenterRemoveLogItemIsOk(private val continuation: Continuation<Boolean>) :
    Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        continuation.resume(p1)
    }
}
