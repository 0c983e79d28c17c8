/*
 * Handles the answer to the stop prompt shown on back press in PomoTimePlayerFragment. If the
 * answer is true, it stops the timer service. Then, in the fragment's lifecycle scope, it records
 * a pomodoro stop, either directly or after a focus score dialog, and restarts the main activity.
 * If the answer is false, it only restarts the timer.
 */
package io.torravex.pomodoro.app.pomoplayer

import androidx.lifecycle.lifecycleScope
import io.torravex.pomodoro.R
import io.torravex.pomodoro._component.AuthManager
import io.torravex.pomodoro._model.domain.TimeLogType
import io.torravex.pomodoro.app.player.FocusScoreDialog
import kotlinx.coroutines.launch

/**
 * Handles the stop confirmation on back press: stops the timer and records the
 * pomodoro (asking for a focus score if enabled), or restarts a running timer.
 */
class BackPressedResultHandler(
    private val isRunning: Boolean,
    private val fragment: PomoTimePlayerFragment,
) : (Boolean) -> Unit {

    override fun invoke(isStop: Boolean) {
        if (isStop) {
            fragment.timerServiceHelper.value.stop()
            fragment.lifecycleScope.launch {
                // When the user's preference turns on focus scoring, the stop is recorded and the
                // activity restarted only inside the dialog callback, using the entered score.
                if (AuthManager.currentUser.parsePreference().focusVisible) {
                    val dialog = FocusScoreDialog()
                    dialog.title = fragment.getString(R.string.main_input_score)
                    dialog.pomo = fragment.viewModel.value.currentPomo
                    dialog.showDialog(fragment.requireActivity().supportFragmentManager) { _, inputScore ->
                        fragment.lifecycleScope.launch {
                            fragment.playerViewModel.updateByStop(
                                timelogType = TimeLogType.POMODORO,
                                focusScore = inputScore,
                                focusTimeSeconds = fragment.viewModel.value.focusTimeSecondsThis,
                            )
                            fragment.restartMainActivity()
                        }
                    }
                } else {
                    // Without focus scoring, the stop is recorded with a fixed focus score of 10.
                    fragment.playerViewModel.updateByStop(
                        timelogType = TimeLogType.POMODORO,
                        focusScore = 10,
                        focusTimeSeconds = fragment.viewModel.value.focusTimeSecondsThis,
                    )
                    fragment.restartMainActivity()
                }
            }
        } else {
            // isRunning is fixed when the handler is built, so a timer that was not running then
            // stays stopped.
            if (isRunning) {
                fragment.timerServiceHelper.value.restart()
            }
        }
    }
}
