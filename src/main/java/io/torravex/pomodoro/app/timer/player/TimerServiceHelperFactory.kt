/*
 * Stateless factory object that produces timer service helpers for the fragment.
 */
package io.torravex.pomodoro.app.timer.player

import io.torravex.pomodoro._component.timer.TimerServiceHelper

/**
 * TimerPlayerFragment.timerServiceHelper initializer; returns TimerServiceHelper().
 */
private object TimerServiceHelperFactory : () -> TimerServiceHelper {
    /**
     * Builds a new helper on every call.
     */
    override fun invoke(): TimerServiceHelper = TimerServiceHelper()
}
