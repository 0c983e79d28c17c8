/*
 * Resumes the wrapped continuation with true; invoke it at most once, since a continuation can be
 * resumed only once.
 */
package io.torravex.pomodoro.app.stopwatch

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

private class ResumeWithTrueAction(private val continuation: CancellableContinuation<Boolean>) : () -> Unit {
    override fun invoke() {
        continuation.resume(true)
    }
}
