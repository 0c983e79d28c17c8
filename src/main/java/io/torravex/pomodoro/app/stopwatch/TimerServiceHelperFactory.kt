/*
 * Each invoke returns a newly constructed TimerServiceHelper; this object shares no instance
 * between callers.
 */
package io.torravex.pomodoro.app.stopwatch

import io.torravex.pomodoro._component.timer.TimerServiceHelper

private object TimerServiceHelperFactory : () -> TimerServiceHelper {
    override fun invoke(): TimerServiceHelper {
        return TimerServiceHelper()
    }
}
