/*
 * Ends a timer session. It records the stop with a fixed value of 10 and the timer's seconds, then
 * restarts MainActivity. It also ends any screen blink and stops NotiPlayer.
 */
package io.torravex.pomodoro.app.timer.player

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import io.torravex.framework.util.StartActivityUtil
import io.torravex.pomodoro._component.NotiPlayer
import io.torravex.pomodoro._model.domain.TimeLogType
import io.torravex.pomodoro.app.main.MainActivity
import kotlinx.coroutines.launch

internal class FinishTimerAction(private val fragment: TimerPlayerFragment) : (Boolean) -> Unit {
    override fun invoke(isGiveUp: Boolean) {
        fragment.lifecycleScope.launch {
            fragment.playerViewModel.updateByStop(
                TimeLogType.TIMER, 10, fragment.viewModel.timer?.timeSecond?.toInt() ?: 0
            )
            StartActivityUtil.restartActivity(
                Intent(fragment.activity, MainActivity::class.java),
                MainActivity::class.java
            )
        }
        // cancel() alone never calls onFinish, so onFinish is called here to return the screen to
        // its saved brightness.
        fragment.countDownForBlink?.apply {
            cancel()
            onFinish()
        }
        NotiPlayer.stop()
    }
}
