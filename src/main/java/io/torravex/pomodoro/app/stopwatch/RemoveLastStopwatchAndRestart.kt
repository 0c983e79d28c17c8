/*
 * A suspending block that removes the last stopwatch record, stops the timer service and then
 * restarts the main activity, always in that order.
 */
package io.torravex.pomodoro.app.stopwatch

import kotlinx.coroutines.CoroutineScope

@Suppress("ObjectLiteralToLambda", "RedundantSuspendModifier", "RemoveRedundantQualifierName")
class RemoveLastStopwatchAndRestart constructor(
    private val fragment: StopwatchPlayerFragment
): suspend (CoroutineScope) -> Unit {
  override suspend operator fun invoke(p1: CoroutineScope) {
    fragment.playerViewModel.removeLastStopwatch()
    fragment.timerServiceHelper.stop()
    fragment.restartMainActivity()
  }
}
