/*
 * Runs a timer's periodic work as three fixed-rate tasks on a scheduled pool of three threads. The
 * time callback runs every 10 ms and the notification callback every 500 ms, both on pool threads.
 * The UI task runs every 250 ms and only posts onUpdateUi to the main looper. start schedules all
 * three with no initial delay. stop cancels them but keeps the pool so start can be called again,
 * while shutdown ends the pool for good.
 */
package io.torravex.pomodoro._component.timer

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class TimerThread(val onTimerCallback: OnStopwatchCallback?) {

    companion object {

        private const val TIME_UPDATE_INTERVAL_MILLIS = 10
        private const val UI_UPDATE_INTERVAL_MILLIS = 250
        private const val NOTIFICATION_UPDATE_INTERVAL_MILLIS = 500
    }

    private val scheduledExecutorService: ScheduledExecutorService

    private var timeUpdaterFuture: ScheduledFuture<*>? = null
    private var uiUpdaterFuture: ScheduledFuture<*>? = null
    private var notificationUpdaterFuture: ScheduledFuture<*>? = null

    init {
        // With one thread per task, a slow callback in one task does not hold up the other two.
        scheduledExecutorService = Executors.newScheduledThreadPool(3)
    }

    fun start() {
        timeUpdaterFuture = scheduledExecutorService.scheduleAtFixedRate(object : Runnable {
            override fun run() {
                onTimerCallback?.onUpdateTime()
            }
        }, 0, TIME_UPDATE_INTERVAL_MILLIS.toLong(), TimeUnit.MILLISECONDS)

        uiUpdaterFuture = scheduledExecutorService.scheduleAtFixedRate(
            UIUpdater(),
            0,
            UI_UPDATE_INTERVAL_MILLIS.toLong(),
            TimeUnit.MILLISECONDS
        )


        notificationUpdaterFuture = scheduledExecutorService.scheduleAtFixedRate(object : Runnable {
            override fun run() {
                onTimerCallback?.onUpdateNotification()
            }
        }, 0, NOTIFICATION_UPDATE_INTERVAL_MILLIS.toLong(), TimeUnit.MILLISECONDS)
    }

    fun stop() {
        // cancel(true) also interrupts a run already in progress. The isCancelled check skips
        // futures that are already cancelled, and the null check covers a stop before any start.
        if (timeUpdaterFuture != null && !timeUpdaterFuture!!.isCancelled) {
            timeUpdaterFuture!!.cancel(true)
        }

        if (uiUpdaterFuture != null && !uiUpdaterFuture!!.isCancelled) {
            uiUpdaterFuture!!.cancel(true)
        }

        if (notificationUpdaterFuture != null && !notificationUpdaterFuture!!.isCancelled) {
            notificationUpdaterFuture!!.cancel(true)
        }
    }

    /**
     * After shutdownNow, a later start would be rejected by the executor with
     * RejectedExecutionException.
     */
    fun shutdown() {
        scheduledExecutorService.shutdownNow()
    }

    interface OnStopwatchCallback {
        fun onUpdateTime()
        fun onUpdateUi()
        fun onUpdateNotification()
    }

    // Forwards each tick to the main thread for UI updates
    inner class UIUpdater : Runnable {

        /**
         * This handler is tied to the main looper so onUpdateUi runs on the UI thread. The
         * Runnable is built once and reused for every post.
         */
        private val handler: Handler
        private val runOnMainThread: Runnable

        init {
            handler = Handler(Looper.getMainLooper())
            runOnMainThread = object : Runnable {
                override fun run() {
                    onTimerCallback?.onUpdateUi()
                }
            }
        }

        override fun run() {
            // This only queues the callback; if the main thread is busy, posts arriving every 250
            // ms queue up behind each other.
            handler.post(runOnMainThread)
        }
    }
}
