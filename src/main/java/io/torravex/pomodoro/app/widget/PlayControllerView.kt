/*
 * Shows three mode cards (stopwatch, pomodoro and timer) and keeps exactly one of them expanded.
 * Tapping an inactive card expands it and collapses the previous one through buttonOn and
 * buttonOff, which start animators whose listeners write size and alpha into the views. Tapping
 * the already active card calls that mode's player callback instead. activateButton holds the
 * active index and is saved to MokaPref after every tap, and init replays the saved index.
 */
package io.torravex.pomodoro.app.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import io.torravex.framework.util.FontSizeCompat
import io.torravex.framework.util.onClick
import io.torravex.pomodoro.R
import io.torravex.pomodoro._component.MokaPref
import org.jetbrains.anko.dip

class PlayControllerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    // 0 = stopwatch, 1 = pomodoro, 2 = timer
    var activateButton = 1
    /**
     * These callbacks fire only when the already active card is tapped again. They are still null
     * while init runs, so the restore in initView never triggers them.
     */
    var onClickStopwatchPlayer: (() -> Unit)? = null
    var onClickTimerPlayer: (() -> Unit)? = null
    var onClickPomoPlayer: (() -> Unit)? = null
    /**
     * Receives the new index after a tap. Neither the restore in init nor setActiveButton calls
     * it.
     */
    var onChangeActive: ((activeButton: Int) -> Unit)? = null

    init {
        View.inflate(context, R.layout.view_play_controler, this)
        initView()
        resizeFontSizeAndExt()
    }

    private fun initView() {
        // Each handler updates activateButton before notifying, so onChangeActive sees the tapped
        // card's index.
        findViewById<CardView>(R.id.cardView_stopwatch).onClick {
            onClickStopwatchButton()
            onChangeActive?.invoke(activateButton)
        }
        findViewById<CardView>(R.id.cardView_pomo).onClick {
            onClickPomoButton()
            onChangeActive?.invoke(activateButton)
        }
        findViewById<CardView>(R.id.cardView_timer).onClick {
            onClickTimerButton()
            onChangeActive?.invoke(activateButton)
        }

        // activateButton still holds its initial 1 here. A saved 1 takes the no-op already-active
        // branch, and a saved 0 or 2 animates that card open and the pomodoro card closed. Any
        // other saved value changes nothing.
        when (MokaPref.currentActiveButton) {
            0 -> onClickStopwatchButton()
            1 -> onClickPomoButton()
            2 -> onClickTimerButton()
        }
    }

    /**
     * Applies size 13 to the titles, 10 to the descriptions and 9 to the card labels, passing each
     * group to FontSizeCompat.size as varargs.
     */
    fun resizeFontSizeAndExt() {

        arrayOf(
            findViewById<TextView>(R.id.textView_playTitle_stopwatch),
            findViewById<TextView>(R.id.textView_playTitle_pomo),
            findViewById<TextView>(R.id.textView_playTitle_timer)
        ).let {
            FontSizeCompat.size(13.0f, *it)
        }
        arrayOf(
            findViewById<TextView>(R.id.textView_playDes_stopwatch),
            findViewById<TextView>(R.id.textView_playDes_pomo),
            findViewById<TextView>(R.id.textView_playDes_timer)
        ).let {
            FontSizeCompat.size(10.0f, true, *it)
        }
        arrayOf(
            findViewById<TextView>(R.id.textView_stopwatch),
            findViewById<TextView>(R.id.textView_pomo),
            findViewById<TextView>(R.id.textView_timer)
        ).let {
            FontSizeCompat.size(9.0f, true, *it)
        }
    }

    /**
     * Uses the same paths as a tap. Passing the index that is already active calls its player
     * callback instead of animating, and values outside 0..2 do nothing.
     */
    fun setActiveButton(activeButton: Int) {
        when (activeButton) {
            0 -> onClickStopwatchButton()
            1 -> onClickPomoButton()
            2 -> onClickTimerButton()
        }
    }

    /**
     * Only the pomodoro card has a settable description and icon; the stopwatch and timer
     * descriptions come from the total-seconds setters.
     */
    fun setPlayDescription(description: String) {
        findViewById<TextView>(R.id.textView_playDes_pomo).text = description
    }

    fun setPlayIconRes(resId: Int) {
        findViewById<ImageView>(R.id.imageView_playIcon_pomo).setImageResource(resId)
    }

    /**
     * Splits the seconds into unpadded fields, with hours uncapped. For example, 3725 gives "1h 2m
     * 5s": 3725/3600 = 1, 125/60 = 2 and 3725%60 = 5.
     */
    fun setTotalStopwatchSecond(totalStopwatchSecond: Long) {
        val totalStopwatchTime = String.format(
            "%01dh %01dm %01ds",
            totalStopwatchSecond / 3600,
            totalStopwatchSecond % 3600 / 60,
            totalStopwatchSecond % 60
        )
        findViewById<TextView>(R.id.textView_playDes_stopwatch).text = totalStopwatchTime
    }

    /**
     * Uses the same split as setTotalStopwatchSecond, written to the timer description.
     */
    fun setTotalTimerSecond(totalTimerSecond: Long) {
        val totalTimerTime = String.format(
            "%01dh %01dm %01ds",
            totalTimerSecond / 3600,
            totalTimerSecond % 3600 / 60,
            totalTimerSecond % 60
        )

        findViewById<TextView>(R.id.textView_playDes_timer).text = totalTimerTime
    }

    /**
     * If stopwatch is already active, the tap goes to its player callback. Otherwise stopwatch
     * expands and the previously active card collapses. An unexpected index skips the animation
     * but is still overwritten below.
     */
    private fun onClickStopwatchButton() {
        when (activateButton) {
            0 -> onClickStopwatchPlayer?.invoke()
            1 -> {
                stopwatchOn()
                pomodoroOff()
            }
            2 -> {
                stopwatchOn()
                timerOff()
            }
        }
        activateButton = 0
        MokaPref.currentActiveButton = activateButton
    }

    /**
     * Mirrors onClickStopwatchButton, with pomodoro as the target card.
     */
    private fun onClickPomoButton() {
        when (activateButton) {
            0 -> {
                pomodoroOn()
                stopwatchOff()
            }
            1 -> onClickPomoPlayer?.invoke()
            2 -> {
                pomodoroOn()
                timerOff()
            }
        }
        activateButton = 1
        MokaPref.currentActiveButton = activateButton
    }

    /**
     * Mirrors onClickStopwatchButton, with timer as the target card.
     */
    private fun onClickTimerButton() {
        when (activateButton) {
            0 -> {
                timerOn()
                stopwatchOff()
            }
            1 -> {
                timerOn()
                pomodoroOff()
            }
            2 -> onClickTimerPlayer?.invoke()
        }
        activateButton = 2
        MokaPref.currentActiveButton = activateButton
    }

    /**
     * The six On/Off helpers differ only in which card, label and container ids they look up. The
     * click handlers pair one On with one Off.
     */
    private fun stopwatchOn() {
        val v = findViewById<CardView>(R.id.cardView_stopwatch)
        val t = findViewById<TextView>(R.id.textView_stopwatch)
        val c = findViewById<RelativeLayout>(R.id.relativeLayout_container_stopwatch)
        buttonOn(v, t, c)
    }

    private fun stopwatchOff() {
        val v = findViewById<CardView>(R.id.cardView_stopwatch)
        val t = findViewById<TextView>(R.id.textView_stopwatch)
        val c = findViewById<RelativeLayout>(R.id.relativeLayout_container_stopwatch)
        buttonOff(v, t, c)
    }

    private fun pomodoroOn() {
        val v = findViewById<CardView>(R.id.cardView_pomo)
        val t = findViewById<TextView>(R.id.textView_pomo)
        val c = findViewById<RelativeLayout>(R.id.relativeLayout_container_pomo)
        buttonOn(v, t, c)
    }

    private fun pomodoroOff() {
        val v = findViewById<CardView>(R.id.cardView_pomo)
        val t = findViewById<TextView>(R.id.textView_pomo)
        val c = findViewById<RelativeLayout>(R.id.relativeLayout_container_pomo)
        buttonOff(v, t, c)
    }

    private fun timerOn() {
        val v = findViewById<CardView>(R.id.cardView_timer)
        val t = findViewById<TextView>(R.id.textView_timer)
        val c = findViewById<RelativeLayout>(R.id.relativeLayout_container_timer)
        buttonOn(v, t, c)
    }

    private fun timerOff() {
        val v = findViewById<CardView>(R.id.cardView_timer)
        val t = findViewById<TextView>(R.id.textView_timer)
        val c = findViewById<RelativeLayout>(R.id.relativeLayout_container_timer)
        buttonOff(v, t, c)
    }

    /**
     * Starts four independent animators, all with deceleration: width 54 to 190 dp, alpha 0.4 to
     * 1.0 and height 38 to 46 dp over 500 ms, plus the label/container cross-fade over 250 ms.
     */
    private fun buttonOn(cardView: CardView, textView: TextView, container: RelativeLayout) {
        val durationMillis = 500L

        // The start values are fixed rather than read from the card, so an already expanded card
        // first snaps back to 54 dp.
        ValueAnimator.ofFloat(
            dip(54).toFloat(), dip(190).toFloat()
        ).apply {
            addUpdateListener(ButtonOnWidthListener(cardView, durationMillis))
            interpolator = DecelerateInterpolator()
            duration = durationMillis
        }.start()

        ValueAnimator.ofFloat(0.4f, 1.0f).apply {
            addUpdateListener(ButtonOnAlphaListener(cardView, durationMillis))
            interpolator = DecelerateInterpolator()
            duration = durationMillis
        }.start()

        ValueAnimator.ofFloat(
            dip(38).toFloat(), dip(46).toFloat()
        ).apply {
            addUpdateListener(ButtonOnHeightListener(cardView, durationMillis))
            interpolator = DecelerateInterpolator()
            duration = durationMillis
        }.start()

        ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener(ButtonOnContainerListener(textView, container, durationMillis))
            interpolator = DecelerateInterpolator()
            duration = durationMillis / 2
        }.start()
    }

    /**
     * The exact reverse of buttonOn: width 190 to 54 dp, alpha 1.0 to 0.4 and height 46 to 38 dp,
     * with the container fading out in 250 ms.
     */
    private fun buttonOff(cardView: CardView, textView: TextView, container: RelativeLayout) {
        val durationMillis = 500L

        ValueAnimator.ofFloat(
            dip(190).toFloat(), dip(54).toFloat()
        ).apply {
            addUpdateListener(ButtonOffWidthListener(cardView, durationMillis))
            interpolator = DecelerateInterpolator()
            duration = durationMillis
        }.start()

        ValueAnimator.ofFloat(1.0f, 0.4f).apply {
            addUpdateListener(ButtonOffAlphaListener(cardView, durationMillis))
            interpolator = DecelerateInterpolator()
            duration = durationMillis
        }.start()

        ValueAnimator.ofFloat(
            dip(46).toFloat(), dip(38).toFloat()
        ).apply {
            addUpdateListener(ButtonOffHeightListener(cardView, durationMillis))
            interpolator = DecelerateInterpolator()
            duration = durationMillis
        }.start()

        ValueAnimator.ofFloat(1f, 0f).apply {
            addUpdateListener(ButtonOffContainerListener(textView, container, durationMillis))
            interpolator = DecelerateInterpolator()
            duration = durationMillis / 2
        }.start()
    }
}
