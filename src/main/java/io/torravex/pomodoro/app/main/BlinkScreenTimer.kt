/*
 * Flashes the screen by switching the window brightness every 600 ms until the countdown ends,
 * then puts back the brightness it was given.
 */
package io.torravex.pomodoro.app.main

import android.os.CountDownTimer
import android.view.WindowManager
import kotlin.jvm.internal.Ref

class BlinkScreenTimer(private val count: Ref.IntRef,
                       private val params: WindowManager.LayoutParams,
                       private val layout: MainLayout,
                       private val currentBrightness: Float,
                       millisInFuture: Long
) : CountDownTimer(millisInFuture, 600L) {
    override fun onTick(millisUntilFinished: Long) {
        // The shared counter decides the phase: from 0, the first tick makes it 1, which is odd,
        // so the screen dims to 0.1 first and then goes to 0.8.
        count.element++
        if (count.element % 2 == 0) {
            params.screenBrightness = 0.8f
            layout.activity?.run {
                // Assigning the params back to the window attributes is what applies the new
                // brightness.
                window?.attributes = this@BlinkScreenTimer.params
            }
        }
        else {
            params.screenBrightness = 0.1f
            layout.activity?.run {
                window?.attributes = this@BlinkScreenTimer.params
            }
        }
    }

    /**
     * Restores the brightness passed in, on the final tick.
     */
    override fun onFinish() {
        params.screenBrightness = currentBrightness
        layout.activity?.run {
            window?.attributes = this@BlinkScreenTimer.params
        }
    }
}
