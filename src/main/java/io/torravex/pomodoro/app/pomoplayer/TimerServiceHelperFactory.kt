/*
 * Builds a new TimerServiceHelper on every call, so each invocation gets its own instance.
 */
package io.torravex.pomodoro.app.pomoplayer

import io.torravex.pomodoro._component.timer.TimerServiceHelper

internal object TimerServiceHelperFactory : () -> TimerServiceHelper {
    override fun invoke(): TimerServiceHelper {
        return TimerServiceHelper()
    }
}
