/*
 * Resumes the held continuation with true when invoked.
 */
package io.torravex.pomodoro.app.pomoplayer

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/** Resumes the waiting coroutine with `true`. */
class ContinuationResumer(
    private val continuation: CancellableContinuation<Boolean>,
) : () -> Unit {

    override fun invoke() {
        // Resuming the same continuation a second time throws IllegalStateException.
        continuation.resume(true)
    }
}
