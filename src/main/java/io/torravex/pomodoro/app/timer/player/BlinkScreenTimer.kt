/*
 * Blinks the screen by switching the window brightness on each 600 ms tick, then puts back the
 * brightness saved at construction when the countdown ends.
 */
package io.torravex.pomodoro.app.timer.player

import android.os.CountDownTimer
import android.view.WindowManager
import kotlin.jvm.internal.Ref

class BlinkScreenTimer(
    private val count: Ref.IntRef,
    private val params: WindowManager.LayoutParams,
    private val fragment: TimerPlayerFragment,
    private val currentBrightness: Float,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 600L) {
    /**
     * CountDownTimer.cancel() does not call this, so callers that stop early call it themselves to
     * restore the saved brightness.
     */
    override fun onFinish() {
        params.apply { screenBrightness = currentBrightness }
        fragment.requireActivity().window?.attributes = params
    }

    override fun onTick(millisUntilFinished: Long) {
        // The counter is shared by reference, so its parity carries over between ticks; starting
        // at 0, tick one gives 1 (dim to 0.1) and tick two gives 2 (0.6).
        count.element += 1
        if (count.element % 2 == 0) {
            params.apply { screenBrightness = 0.6f }
            fragment.requireActivity().window?.attributes = params
        } else {
            params.apply { screenBrightness = 0.1f }
            fragment.requireActivity().window?.attributes = params
        }
    }
}
