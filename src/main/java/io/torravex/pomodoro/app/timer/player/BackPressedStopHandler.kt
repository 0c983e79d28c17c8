/*
 * Handles the answer to a stop confirmation on the timer player screen. On cancel, the timer
 * service resumes if it was running. On confirm, the service stops, and the session is saved
 * through playerViewModel before MainActivity restarts. The current user's focusVisible preference
 * decides whether the score comes from FocusScoreDialog or is a fixed value.
 */
package io.torravex.pomodoro.app.timer.player

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import io.torravex.framework.util.StartActivityUtil
import io.torravex.pomodoro._component.AuthManager
import io.torravex.pomodoro._model.domain.TimeLogType
import io.torravex.pomodoro.app.main.MainActivity
import io.torravex.pomodoro.app.player.FocusScoreDialog
import kotlinx.coroutines.launch

/**
 * Used as a (Boolean) -> Unit callback; isRunning is the state captured when the handler was
 * built, not read at callback time.
 */
internal class BackPressedStopHandler(private val fragment: TimerPlayerFragment, private val isRunning: Boolean) :
    (Boolean) -> Unit {
    override fun invoke(isOk: Boolean) {

        //if cancel
        if (isOk.not()) {
            // Only a timer that was running before the prompt is restarted, so a paused timer
            // stays paused on cancel.
            if (isRunning) {
                //start timer service again
                fragment.timerServiceHelper.restart()
            }
            return
        }

        fragment.timerServiceHelper.stop()

        if (AuthManager.currentUser.parsePreference().focusVisible) {
            FocusScoreDialog().also {
                it.isPomoMode = false
            }.showDialog(fragment.requireActivity().supportFragmentManager) { isOk: Boolean
                                                                               , score: Int ->

                fragment.lifecycleScope.launch {
                    //update data
                    fragment.playerViewModel.updateByStop(
                        TimeLogType.TIMER,
                        score,
                        fragment.viewModel.totalFocusTimeSeconds
                    )

                    //move activity
                    Intent(fragment.activity, MainActivity::class.java).let {
                        //MainActivity is alived, must restart it
                        StartActivityUtil.restartActivity(it,
                            MainActivity::class.java)
                    }
                }

            }

        }

        else {
            // Without the dialog, the score argument is the constant 10. The focus seconds are
            // read from viewModel when the coroutine runs. The coroutine is cancelled if the
            // fragment's lifecycle is destroyed first.
            fragment.lifecycleScope.launch {
                //update data
                fragment.playerViewModel.updateByStop(
                    TimeLogType.TIMER,
                    10,
                    fragment.viewModel.totalFocusTimeSeconds
                )

                //move activity
                Intent(fragment.activity, MainActivity::class.java).let {
                    //MainActivity is alived, must restart it
                    StartActivityUtil.restartActivity(it,
                        MainActivity::class.java)
                }
            }
        }
    }
}
