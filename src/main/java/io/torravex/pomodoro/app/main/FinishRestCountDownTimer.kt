/*
 * Counts down a rest period in one-second ticks, rewriting the dialog's message on each tick, and
 * switches the main layout straight into a new pomodoro when the time runs out.
 */
package io.torravex.pomodoro.app.main

import android.os.CountDownTimer
import io.torravex.framework.util.MocaUtil
import io.torravex.framework.widget.dialog.SimpleMessageDialog
import io.torravex.pomodoro.R

// Shows the remaining seconds of the rest and starts the next pomodoro when it runs out.
class FinishRestCountDownTimer(
    private val dialog: SimpleMessageDialog,
    private val layout: MainLayout,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000L) {

    /**
     * The seconds figure uses integer division, so 4,999 ms left shows as 4.
     */
    override fun onTick(millisUntilFinished: Long) {
        dialog.changeMessage(
            MocaUtil.spannableText(
                MocaUtil.attr(
                    "휴식이 끝났어요 :)",
                    ratio = 1.0F,
                    colorRes = R.color.black_06
                ),
                MocaUtil.attr("\n${millisUntilFinished / 1_000}초", ratio = 1.0F, colorRes = R.color.red_02, isBold = true),
                MocaUtil.attr(" 후 자동으로 뽀모도로가 시작 됩니다!", ratio = 1.0F, colorRes = R.color.black_04, isBold = true)
            )
        )
    }

    /**
     * Runs once when the countdown reaches zero; cancelling the timer before that skips it.
     */
    override fun onFinish() {
        layout.goPomoFocusRightNow()
    }
}
