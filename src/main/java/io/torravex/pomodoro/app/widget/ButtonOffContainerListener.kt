/*
 * Cross-fades a label against a container using one animated float. buttonOff drives it from 1 to
 * 0 over 250 ms, so the label fades in as the container fades out.
 */
package io.torravex.pomodoro.app.widget

import android.animation.ValueAnimator
import android.widget.RelativeLayout
import android.widget.TextView

internal class ButtonOffContainerListener(
    private val textView: TextView,
    private val container: RelativeLayout,
    private val durationMillis: Long
) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        textView.alpha = 1 - (valueAnimator.animatedValue as Float)
        textView.post {
            textView.requestLayout()
        }

        container.alpha = (valueAnimator.animatedValue as Float)
        container.post {
            container.requestLayout()
        }
    }
}
