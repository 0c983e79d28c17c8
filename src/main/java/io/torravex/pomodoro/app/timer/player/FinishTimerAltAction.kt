/*
 * Follows the same stop path as FinishTimerAction: it saves the stop with a fixed 10 and the
 * timer's seconds, and restarts MainActivity. It also ends the blink and stops NotiPlayer.
 */
package io.torravex.pomodoro.app.timer.player

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import io.torravex.framework.util.StartActivityUtil
import io.torravex.pomodoro._component.NotiPlayer
import io.torravex.pomodoro._model.domain.TimeLogType
import io.torravex.pomodoro.app.main.MainActivity
import kotlinx.coroutines.launch

internal class FinishTimerAltAction(private val fragment: TimerPlayerFragment) : (Boolean) -> Unit {
    override fun invoke(isGiveUp: Boolean) {
        // The coroutine is tied to the fragment's lifecycle, so any work still pending when that
        // lifecycle ends is cancelled.
        fragment.lifecycleScope.launch {
            fragment.playerViewModel.updateByStop(
                TimeLogType.TIMER, 10, fragment.viewModel.timer?.timeSecond?.toInt() ?: 0
            )
            StartActivityUtil.restartActivity(
                Intent(fragment.activity, MainActivity::class.java),
                MainActivity::class.java
            )
        }
        // onFinish runs after cancel to restore the brightness that was saved before blinking.
        fragment.countDownForBlink?.apply {
            cancel()
            onFinish()
        }
        NotiPlayer.stop()
    }
}
