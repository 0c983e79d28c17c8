/*
 * Copies each animated float into the card's alpha, then posts a relayout; buttonOff drives it
 * from 1.0 down to 0.4 over 500 ms.
 */
package io.torravex.pomodoro.app.widget

import android.animation.ValueAnimator
import androidx.cardview.widget.CardView

internal class ButtonOffAlphaListener(private val cardView: CardView, private val durationMillis: Long) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        cardView.alpha = valueAnimator.animatedValue as Float
        cardView.post {
            cardView.requestLayout()
        }
    }
}
