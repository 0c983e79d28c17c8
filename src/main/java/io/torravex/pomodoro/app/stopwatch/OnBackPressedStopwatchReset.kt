/*
 * Starts RemoveLastStopwatchAndRestart in the fragment's lifecycle scope, so the reset runs as a
 * coroutine that is cancelled when that lifecycle is destroyed.
 */
package io.torravex.pomodoro.app.stopwatch

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

@Suppress("ObjectLiteralToLambda", "RedundantSuspendModifier", "RemoveRedundantQualifierName")
class OnBackPressedStopwatchReset constructor(
    private val fragment: StopwatchPlayerFragment
): Function0<Unit> {
  override fun invoke() {
    fragment.lifecycleScope.launch(block = RemoveLastStopwatchAndRestart(fragment))
  }
}
