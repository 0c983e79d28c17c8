/*
 * Writes each animated float into the card's layout height, truncated to whole pixels, and posts a
 * relayout; buttonOff shrinks it from 46 to 38 dp.
 */
package io.torravex.pomodoro.app.widget

import android.animation.ValueAnimator
import androidx.cardview.widget.CardView

internal class ButtonOffHeightListener(private val cardView: CardView, private val durationMillis: Long) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        cardView.layoutParams.height = (valueAnimator.animatedValue as Float).toInt()
        cardView.post {
            cardView.requestLayout()
        }
    }
}
