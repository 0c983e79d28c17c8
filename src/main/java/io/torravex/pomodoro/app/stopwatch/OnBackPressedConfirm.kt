/*
 * Acts on a yes/no answer given after a back press on the stopwatch. A false answer restarts the
 * timer only if it was running. A true answer stops the timer, records the stopwatch session with
 * a focus score and restarts the main activity. The score comes from a dialog when the user's
 * preference has focusVisible set; otherwise a fixed value is used.
 */
package io.torravex.pomodoro.app.stopwatch

import androidx.lifecycle.lifecycleScope
import io.torravex.pomodoro.R
import io.torravex.pomodoro._component.AuthManager
import io.torravex.pomodoro._model.domain.TimeLogType
import io.torravex.pomodoro.app.player.FocusScoreDialog
import kotlinx.coroutines.launch

@Suppress("ObjectLiteralToLambda", "RedundantSuspendModifier", "RemoveRedundantQualifierName")
class OnBackPressedConfirm constructor(
    private val isRunning: Boolean,
    private val fragment: StopwatchPlayerFragment
): Function1<Boolean, Unit> {
  override fun invoke(p1: Boolean) {
    if (p1.not()) {
      // isRunning is fixed when this callback is built, so it reflects the timer state from before
      // the question was asked.
      if ((isRunning))
        fragment.timerServiceHelper.restart()
      return
    }

    fragment.timerServiceHelper.stop()

    if (AuthManager.currentUser.parsePreference().focusVisible) {
      FocusScoreDialog().apply {
        title = fragment.getString(R.string.main_input_score)
        isPomoMode = false
      }.also {
        it.showDialog(fragment.requireActivity().supportFragmentManager) { _, score ->
          fragment.lifecycleScope.launch {
            // Inside one coroutine, restartMainActivity runs only after updateByStop returns, so
            // the session is written before the activity is rebuilt.
            fragment.playerViewModel.updateByStop(TimeLogType.STOPWATCH, score, fragment.viewModel.focusTimeSecondsThis)
            fragment.restartMainActivity()
          }
        }
      }
    } else
      // Score dialog hidden: stop with a fixed focus score of 10
      fragment.lifecycleScope.launch {
        fragment.playerViewModel.updateByStop(TimeLogType.STOPWATCH, 10, fragment.viewModel.focusTimeSecondsThis)
        fragment.restartMainActivity()
      }
  }
}
