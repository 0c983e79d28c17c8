/*
 * Gives callers one object for driving TimerService. start sends its command as extras on an
 * intent passed to startService, so it works without a binding. pause, restart, stop, the state
 * queries and listener registration use the TimerService reference that onServiceConnected stores.
 * Call bindStopwatchService first; until the connection arrives those calls do nothing, and
 * queries report READY. The listeners set here are kept so that unBindStopwatchService can remove
 * them from the service before it unbinds.
 */
package io.torravex.pomodoro._component.timer

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import io.torravex.pomodoro.app._Application

class TimerServiceHelper : Commandable, ServiceConnection {

    private val context: Context

    private var onBindingStateChangedListener: OnBindingStateChangedListener? = null

    private var onStopwatchStateListener: TimerService.OnTimerStateListener? = null

    private var onTimeUpdatedListener: TimerService.OnTimeUpdatedListener? = null

    private var timerService: TimerService? = null

    /**
     * Set as soon as bindService is called, before any connection arrives, so
     * unBindStopwatchService can unbind even when timerService is still null.
     */
    private var isBindRequested = false

    init {
        context = _Application.context
    }

    override fun start(totalTimeInMillis: Long, timerType: TimerType) {
        val intent = Intent(context, TimerService::class.java)
        intent.putExtra("TimerService.KEY_COMMAND", "TimerService.COMMAND_START")
        intent.putExtra("TimerService.KEY_CONTENT_TYPE", timerType.id)
        intent.putExtra("TimerService.KEY_TOTAL_TIME_IN_MILLIS", totalTimeInMillis)
        context.startService(intent)
    }

    override fun pause() {
        if (isServiceBound()) {
            timerService?.pause()
        }
    }

    override fun restart() {
        if (isServiceBound()) {
            timerService?.restart()
        }
    }

    override fun stop() {
        if (isServiceBound()) {
            timerService?.stop()
        }
    }

    fun bindStopwatchService(onBindingStateChangedListener: OnBindingStateChangedListener) {
        this.onBindingStateChangedListener = onBindingStateChangedListener
        val intent = Intent(context, TimerService::class.java)
        context.bindService(intent, this, Context.BIND_AUTO_CREATE)
        isBindRequested = true
    }

    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        // Only the service's own binder type is accepted; any other IBinder would throw
        // ClassCastException on this cast.
        timerService = (service as TimerService.MyBinder).timerService
        onBindingStateChangedListener?.onTimerServiceConnected()
    }

    override fun onServiceDisconnected(name: ComponentName) {
        timerService = null
        onBindingStateChangedListener?.onTimerServiceDisconnected()
    }

    /**
     * Listeners are removed while the reference is still set, then the binding is released, then
     * the reference is cleared so isServiceBound reports false afterwards.
     */
    fun unBindStopwatchService() {
        if (isServiceBound()) {
            timerService?.removeOnStopwatchStateListener(onStopwatchStateListener)
            timerService?.removeOnTimeUpdatedListener(onTimeUpdatedListener)
        }
        if (isBindRequested) {
            context.unbindService(this)
            isBindRequested = false
        }
        timerService = null
    }

    fun isServiceBound(): Boolean {
        return timerService != null
    }

    /**
     * While unbound, this reports READY even if the service is running.
     */
    fun getTimerState(): TimerState {
        if (!isServiceBound()) {
            return TimerState.READY
        }

        return timerService!!.timerInfo.timerState
    }

    fun isTimerStateIn(timerState: TimerState): Boolean {
        return getTimerState() == timerState
    }

    fun getTimerInfo(): TimerInfo {
        if (!isServiceBound()) {
            return TimerInfo.on(TimerState.READY)
        }

        return timerService!!.timerInfo
    }

    /**
     * The service gets the listener only if it is already bound; a listener set earlier is just
     * stored, and onServiceConnected does not add it, so call this after the connection callback.
     */
    fun setOnStateListener(onStopwatchStateListener: TimerService.OnTimerStateListener) {
        this.onStopwatchStateListener = onStopwatchStateListener
        if (isServiceBound()) {
            timerService!!.addOnStopwatchStateListener(onStopwatchStateListener)
        }
    }

    fun setOnTimeUpdatedListener(onTimeUpdatedListener: TimerService.OnTimeUpdatedListener) {
        this.onTimeUpdatedListener = onTimeUpdatedListener
        if (isServiceBound()) {
            timerService!!.addOnTimeUpdatedListener(onTimeUpdatedListener)
        }
    }

    interface OnBindingStateChangedListener {
        fun onTimerServiceConnected()

        fun onTimerServiceDisconnected()
    }
}
