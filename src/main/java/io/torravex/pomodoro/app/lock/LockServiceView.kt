/*
 * A started service that puts a full-screen overlay window over other apps and removes it on
 * request. Callers use createLockView or closeLockView, which put a command string in the start
 * intent, and onStartCommand routes it to startLock or closeLockView. startLock binds the timer
 * service through TimerServiceHelper and adds the overlay; once bound, onTimerServiceConnected
 * registers this service for timer callbacks, of which only onUpdated acts, by logging the time.
 * Closing removes the view, cancels the job and stops the service, and onDestroy then unbinds the
 * timer.
 */
package io.torravex.pomodoro.app.lock

import android.annotation.SuppressLint
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import io.torravex.framework.util.MocaUtil
import io.torravex.pomodoro.R
import io.torravex.pomodoro._component.timer.TimerService
import io.torravex.pomodoro._component.timer.TimerServiceHelper
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import moka.land.base.getStatusBarSize
import moka.land.base.log
import kotlin.jvm.JvmStatic

/**
 * EN :
 * Manage lock window by custom view
 * KR :
 * 커스텀 뷰를 이용한 락 윈도우 생성 및 삭제
 */
class LockServiceView : Service(), TimerServiceHelper.OnBindingStateChangedListener, TimerService.OnTimerStateListener, TimerService.OnTimeUpdatedListener {
    companion object {
        /**
         * onStartCommand compares the extra under this key against exactly these two command
         * strings.
         */
        private const val KEY_COMMAND = "LockService.KEY_COMMAND"
        private const val COMMAND_CREATE_LOCK = "LockService.COMMAND_CREATE_LOCK"
        private const val COMMAND_DESTROY_LOCK = "LockService.COMMAND_DESTROY_LOCK"

        @JvmStatic
        fun createLockView(context: Context) {
            // Any exception from startService is caught and dropped, so the caller gets no sign
            // that the lock did not start.
            try {
                val intent = Intent(context, LockServiceView::class.java)
                intent.putExtra(KEY_COMMAND, COMMAND_CREATE_LOCK)
                context.startService(intent)
            } catch (e: Exception) {
            }
        }

        @JvmStatic
        fun closeLockView(context: Context) {
            try {
                val intent = Intent(context, LockServiceView::class.java)
                intent.putExtra(KEY_COMMAND, COMMAND_DESTROY_LOCK)
                context.startService(intent)
            } catch (e: Exception) {
            }
        }
    }

    private lateinit var windowManager: WindowManager
    /**
     * Null while no overlay is shown; closeLockView only calls removeView when it is set.
     */
    private var view: View? = null

    private var job: Job? = null

    /**
     * Created on first use, which is startLock or, if the lock never started, onDestroy.
     */
    private val timerServiceHelper by lazy { TimerServiceHelper() }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent or missing command ends the call early; an unknown command does nothing.
        // START_NOT_STICKY means the system does not recreate the service after killing it.
        when (intent?.getStringExtra(KEY_COMMAND) ?: return Service.START_NOT_STICKY) {
            COMMAND_CREATE_LOCK -> startLock()
            COMMAND_DESTROY_LOCK -> closeLockView()
        }
        return Service.START_NOT_STICKY
    }

    override fun onTimerFinish() {

    }

    /**
     * Listeners are registered only after the connection exists, since the helper needs the bound
     * service to attach them.
     */
    override fun onTimerServiceConnected() {
        timerServiceHelper.setOnStateListener(this)
        timerServiceHelper.setOnTimeUpdatedListener(this)
    }

    override fun onTimerServiceDisconnected() {

    }

    override fun onUpdated(cumulativeTimeInMillis: Long) {
        log("cumulativeTimeInMillis: $cumulativeTimeInMillis")
    }

    override fun onTimerPaused() {

    }

    override fun onTimerReadied() {

    }

    override fun onTimerRunning() {

    }

    private fun startLock() {
        // The overlay is added right after the bind is requested, without waiting for
        // onTimerServiceConnected.
        timerServiceHelper.bindStopwatchService(this)
        createLockView()
    }

    /**
     * Create Lock Window
     */
    @SuppressLint("ClickableViewAccessibility", "InflateParams")
    private fun createLockView() {
        try {
            // Inflated with no parent because the view becomes the root of its own window.
            val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
            view = inflater.inflate(R.layout.view_lock, null).apply {
                // The window is laid out in screen, so top padding equal to the status bar height
                // keeps the content below it.
                findViewById<ConstraintLayout>(R.id.constraintLayout_root).setPadding(0, getStatusBarSize(), 0, 0)
                // The back button sends a destroy command through the companion function rather
                // than calling the private close method directly.
                MocaUtil.onClick(findViewById<ImageView>(R.id.imageView_back)) { closeLockView(this@LockServiceView) }
            }

            windowManager = getSystemService(WINDOW_SERVICE) as WindowManager

            // From API 26, app overlays must use TYPE_APPLICATION_OVERLAY; older versions use
            // TYPE_SYSTEM_ERROR. Both need the draw-over-other-apps permission.
            val params = if (Build.VERSION.SDK_INT >= 26) {
                WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                    PixelFormat.TRANSLUCENT
                )
            } else {
                WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.TYPE_SYSTEM_ERROR,
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                    PixelFormat.TRANSLUCENT
                )
            }

            // Hides the navigation bar; with immersive sticky, a swipe shows it only briefly.
            view!!.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    )

            // Throws BadTokenException when the window cannot be added, for example without
            // overlay permission.
            windowManager.addView(view, params)

            job = GlobalScope.launch {

            }
        } catch (e: WindowManager.BadTokenException) {
            e.printStackTrace()
            // If adding the window fails, the service stops itself rather than staying alive with
            // no overlay.
            stopSelf()
        }
    }

    /**
     * Close Lock Window
     */
    private fun closeLockView() {
        (getSystemService(Context.WINDOW_SERVICE) as WindowManager).apply { view?.let { removeView(it) } }
        view = null
        job?.cancel()
        // Stopping the service leads to onDestroy, which unbinds the timer service.
        stopSelf()
    }

    override fun onDestroy() {
        // Unbinds before super.onDestroy so the timer connection does not outlive this service.
        timerServiceHelper.unBindStopwatchService()
        super.onDestroy()
    }
}
