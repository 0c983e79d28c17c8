/*
 * Helpers for views: one trims an EditText to a length limit, one shows a view briefly and then
 * hides it, and two animate a view's layout height between two pixel values. The two height
 * helpers use the same per-frame loop. Each frame writes the animated value into
 * layoutParams.height and posts a requestLayout so the new height is applied.
 */
package io.torravex.framework.util

import android.animation.ValueAnimator
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.EditText
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

// Cuts the text back to at most cnt characters and notifies the callback when it had to.
fun EditText.countValid(cnt: Int, callback: (() -> Unit)? = null) {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(sl: Editable?) {}

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            val s = this@countValid.text.toString()
            if (cnt < s.length) {
                // setText fires onTextChanged again, but the text length then equals cnt, so the
                // trim does not repeat.
                this@countValid.setText(s.substring(0, cnt))
                // Puts the cursor at the end of the shortened text.
                this@countValid.setSelection(cnt)
                callback?.invoke()
            }
        }
    })
}

fun View.twinkle(second: Long = 2) {
    // concat subscribes to the second delay only after the first one completes. With second = 2,
    // the view becomes 0 (View.VISIBLE) at 0.5 s and GONE at 2.5 s.
    Observable.concat(
        Observable.just(0).delay(500, TimeUnit.MILLISECONDS),
        Observable.just(View.GONE).delay(second, TimeUnit.SECONDS)
    ).observeOn(AndroidSchedulers.mainThread()).subscribe({
        visibility = it
    }, {

    }, {

    })
}

fun View.collapse(duration: Int, startHeight: Int, targetHeight: Int) {
    val valueAnimator = ValueAnimator.ofFloat(startHeight.toFloat(), targetHeight.toFloat())
    valueAnimator.interpolator = DecelerateInterpolator()

    valueAnimator.addUpdateListener {
        // ValueAnimator.ofFloat gives floats, so the height is cut to whole pixels, for example
        // 120.7 becomes 120.
        layoutParams.height = (it.animatedValue as Float).toInt()
        post { requestLayout() }
    }
    valueAnimator.interpolator = DecelerateInterpolator()
    valueAnimator.duration = duration.toLong()
    valueAnimator.start()
}

fun View.expand(duration: Int, startHeight: Int, targetHeight: Int) {
    measure(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )

    // Sets the start height before making the view visible, so the first frame does not show it at
    // its old height.
    layoutParams.height = startHeight
    visibility = View.VISIBLE

    val valueAnimator = ValueAnimator.ofFloat(startHeight.toFloat(), targetHeight.toFloat())
    valueAnimator.addUpdateListener {
        layoutParams.height = (it.animatedValue as Float).toInt()
        post { requestLayout() }
    }
    valueAnimator.interpolator = DecelerateInterpolator()
    valueAnimator.duration = duration.toLong()
    valueAnimator.start()
}
