/*
 * Works like FinishTimerAction, but the caller supplies the value passed to updateByStop in place
 * of the fixed 10. The rest of the stop path is the same.
 */
package io.torravex.pomodoro.app.timer.player

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import io.torravex.framework.util.StartActivityUtil
import io.torravex.pomodoro._component.NotiPlayer
import io.torravex.pomodoro._model.domain.TimeLogType
import io.torravex.pomodoro.app.main.MainActivity
import kotlinx.coroutines.launch

internal class FinishTimerWithFocusAction(private val fragment: TimerPlayerFragment) : (Boolean, Int) -> Unit {
    override fun invoke(isGiveUp: Boolean, focus: Int) {
        fragment.lifecycleScope.launch {
            // When the timer or its timeSecond is null, 0 seconds are recorded.
            fragment.playerViewModel.updateByStop(TimeLogType.TIMER, focus, fragment.viewModel.timer?.timeSecond?.toInt() ?: 0)
            StartActivityUtil.restartActivity(Intent(fragment.activity, MainActivity::class.java), MainActivity::class.java)
        }
        // This step is skipped when countDownForBlink is null. Otherwise onFinish restores the
        // brightness, because cancel does not.
        fragment.countDownForBlink?.apply {
            cancel()
            onFinish()
        }
        NotiPlayer.stop()
    }
}
