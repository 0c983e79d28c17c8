/*
 * Writes each animated float into the card's layout width, truncated to whole pixels, and posts a
 * relayout; buttonOff shrinks it from 190 to 54 dp.
 */
package io.torravex.pomodoro.app.widget

import android.animation.ValueAnimator
import androidx.cardview.widget.CardView

internal class ButtonOffWidthListener(private val cardView: CardView, private val durationMillis: Long) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        cardView.layoutParams.width = (valueAnimator.animatedValue as Float).toInt()
        cardView.post {
            cardView.requestLayout()
        }
    }
}
