/*
 * Saves a stopped timer session using the score and focus seconds given at construction, then
 * restarts MainActivity; run is suspend, so it must be called from a coroutine.
 */
package io.torravex.pomodoro.app.timer.player

import android.content.Intent
import io.torravex.framework.util.StartActivityUtil
import io.torravex.pomodoro._model.domain.TimeLogType
import io.torravex.pomodoro.app.main.MainActivity

internal class BackPressedScoreUpdate(
    private val fragment: TimerPlayerFragment,
    private val focusScore: Int,
    private val totalFocusTimeSeconds: Int
) {

    /**
     * updateByStop is awaited first, so MainActivity restarts only after the save returns.
     */
    suspend fun run() {
        //update data
        fragment.playerViewModel.updateByStop(TimeLogType.TIMER,
            focusScore,
            totalFocusTimeSeconds)

        //move activity
        Intent(fragment.activity, MainActivity::class.java).let {
            //MainActivity is alived, must restart it
            StartActivityUtil.restartActivity(it,
                MainActivity::class.java)
        }
    }
}
