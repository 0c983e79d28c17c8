/*
 * Bridges a one-argument String callback to a coroutine: invoking it resumes the stored
 * continuation with the memo text it receives.
 */
package io.torravex.pomodoro.app.statistics.dailydetail

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class DailyDetailItemPresenterEditDescriptionMemo(private val continuation: Continuation<String>) :
    Function1<String, Unit> {
    override fun invoke(memo: String) {
        continuation.resume(memo)
    }
}
