/*
 * Cross-fades a label against a container using one animated float. buttonOn drives it from 0 to 1
 * over 250 ms, so the label fades out as the container appears.
 */
package io.torravex.pomodoro.app.widget

import android.animation.ValueAnimator
import android.widget.RelativeLayout
import android.widget.TextView

internal class ButtonOnContainerListener(
    private val textView: TextView,
    private val container: RelativeLayout,
    private val durationMillis: Long
) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {

        // The label and container alphas always sum to 1.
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
