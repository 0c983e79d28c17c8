/*
 * Invoking it opens PremiumLayout with StartActivityUtil's animated start, from the main layout's
 * host activity.
 */
package io.torravex.pomodoro.app.main

import io.torravex.framework.util.StartActivityUtil
import io.torravex.pomodoro.app.premium.PremiumLayout

internal class OnClickStartPomoTimerAction(
    private val layout: MainLayout
) : () -> Unit {

    override fun invoke() {
        StartActivityUtil.onAnim(layout.requireActivity(), PremiumLayout::class.java)
    }
}
