/*
 * Handles the answer to a confirmation that ends the session on the timer player screen. On
 * cancel, the timer service resumes if it was running. On confirm, the focus time is read first,
 * then the timer service and NotiPlayer stop. The score comes from FocusScoreDialog or is a fixed
 * value. Each path saves through playerViewModel and restarts MainActivity in a coroutine in the
 * fragment's lifecycleScope.
 */
package io.torravex.pomodoro.app.timer.player

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import io.torravex.framework.util.StartActivityUtil
import io.torravex.pomodoro.R
import io.torravex.pomodoro._component.AuthManager
import io.torravex.pomodoro._component.NotiPlayer
import io.torravex.pomodoro._model.domain.TimeLogType
import io.torravex.pomodoro.app.main.MainActivity
import io.torravex.pomodoro.app.player.FocusScoreDialog
import kotlinx.coroutines.launch

internal class BackPressedTotalHandler(private val isRunning: Boolean, private val fragment: TimerPlayerFragment) :
    (Boolean) -> Unit {
    override fun invoke(isOk: Boolean) {
        if (isOk.not()) {
            if (isRunning) {
                //start timer service again
                fragment.timerServiceHelper.restart()
            }
            return
        }

        // Read once, before stop(), so both branches save the value from the moment of
        // confirmation instead of reading viewModel later inside the coroutine.
        val totalFocusTimeSeconds = fragment.viewModel.totalFocusTimeSeconds

        //stop timer service
        fragment.timerServiceHelper.stop()
        NotiPlayer.stop()

        if (AuthManager.currentUser.parsePreference().focusVisible) {
            FocusScoreDialog().also {
                // This dialog gets its title from R.string.main_input_score, in addition to
                // turning pomo mode off.
                it.title = fragment.getString(R.string.main_input_score)
                it.isPomoMode = false
            }.showDialog(fragment.requireActivity().supportFragmentManager) { isOk: Boolean
                                                                               , score: Int ->
                fragment.lifecycleScope.launch {
                    //update data
                    fragment.playerViewModel.updateByStop(
                        TimeLogType.TIMER,
                        score,
                        totalFocusTimeSeconds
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
            // Without the dialog, the score argument is the constant 10, paired with the snapshot
            // taken above.
            fragment.lifecycleScope.launch {
                //update data
                fragment.playerViewModel.updateByStop(
                    TimeLogType.TIMER,
                    10,
                    totalFocusTimeSeconds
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
