package io.torravex.pomodoro.app.timer.player

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * TimerPlayerFragment.showCategoryDialog () -> Unit lambda
 * resumes the continuation with true.
 */
private class CategoryNoticeResume(
    private val continuation: CancellableContinuation<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Resume once only; a second invoke throws IllegalStateException as already resumed.
        continuation.resume(true)
    }
}
