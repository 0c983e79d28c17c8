/*
 * Runs a foreground Android service that drives one countdown or stopwatch at a time through the
 * states READY, RUNNING, PAUSED and FINISH. Commands arrive in two ways: as intent extras through
 * onStartCommand, or as direct calls from clients bound through MyBinder. Each transition replaces
 * or changes timerInfo, reposts the ongoing notification, tells the state listeners and saves the
 * state through TimerRestorer, so tryRestore can rebuild it when the system restarts the service
 * with no intent. A TimerThread calls the three onUpdate methods on each tick, and the
 * notification refresh is where a countdown past zero is detected and finished. Pause spans and
 * finished sessions are written to the time log from coroutines on the main dispatcher.
 */
package io.torravex.pomodoro._component.timer

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationManagerCompat
import io.torravex.framework.util.DateUtil
import io.torravex.pomodoro._component.AuthManager
import io.torravex.pomodoro._component.NotiPlayer
import io.torravex.pomodoro._model.dao.CategoryDao
import io.torravex.pomodoro._model.dao.TimeLogDao
import io.torravex.pomodoro._model.domain.TimeLog
import io.torravex.pomodoro._model.domain.TimeLogType
import io.torravex.pomodoro.app.main.MainActivity
import io.torravex.pomodoro.app.pomoplayer.finish.FinishPomoActivity
import io.torravex.pomodoro.app.timer.player.TimerPlayerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import moka.land.base.log
import org.koin.android.ext.android.inject

/**
 * TimerThread is built with this service as its callback, so onUpdateTime, onUpdateUi and
 * onUpdateNotification are how ticks reach timerInfo, the time listeners and the notification.
 */
class TimerService : Service(), TimerThread.OnStopwatchCallback {

    /**
     * Resolved lazily by Koin on first use; read only when a pomodoro finishes, to copy the
     * category's ids onto its log entry.
     */
    private val categoryDao: CategoryDao by inject()
    private val timeLogDao: TimeLogDao by inject()


    /**
     * Null before the first start and after stop or a finish has shut it down; pause keeps the
     * same instance, so restart can call start on it again.
     */
    private var timerThread: TimerThread? = null
    /**
     * Public so bound clients can read the state. start, stop, tryRestore and the finish paths
     * replace the whole object, while pause, restart, update and finish change it in place, so a
     * client holding an old reference does not see a replacement.
     */
    var timerInfo = TimerInfo.on(TimerState.READY)

    /**
     * Carries this service back to clients; a bound client reads timerService and then calls
     * pause, restart, stop or the listener methods directly instead of sending intents.
     */
    inner class MyBinder(var timerService: TimerService) : Binder() {}


    /**
     * Each bind returns a new binder wrapping the same service instance.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return MyBinder(this)
    }


    /**
     * Fired by notifyState, one method per TimerState value, on whichever thread made the
     * transition; for the finish paths that is the main thread through serviceScope.
     */
    interface OnTimerStateListener {
        fun onTimerReadied()
        fun onTimerRunning()
        fun onTimerPaused()
        fun onTimerFinish()
    }

    /**
     * Guarded by its own monitor in add, remove and notifyState, not by the service lock.
     * Duplicates are allowed, so a listener added twice is called twice per transition.
     */
    private val onTimerStateListeners: ArrayList<OnTimerStateListener> = ArrayList()


    interface OnTimeUpdatedListener {
        fun onUpdated(cumulativeTimeInMillis: Long)
    }

    /**
     * Guarded the same way; each onUpdateUi tick passes every entry the elapsed cumulative time,
     * not the remaining time.
     */
    private val onTimeUpdatedListeners: ArrayList<OnTimeUpdatedListener> = ArrayList()


    /**
     * Parent of every coroutine launched here; cancelling it in onDestroy drops pending log writes
     * and finish handling.
     */
    private val serviceJob = Job()
    /**
     * The main dispatcher lets the finish paths call listeners and start activities; the DAO calls
     * inside are suspend functions.
     */
    private val serviceScope = CoroutineScope(Dispatchers.Main + serviceJob)



    /**
     * Routes one command per start request. With START_STICKY the system may recreate the service
     * and call this with a null intent; that gives a null command and sends control to tryRestore.
     * A command string that matches no branch only returns START_STICKY.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val command = intent?.getStringExtra(KEY_COMMAND)

        log("TimerService :: onStartCommand is called / command: $command")
        if (command == null) {
            tryRestore()
        } else {
            when (command) {
                COMMAND_START -> {
                    // The intent is non-null here because a null intent gives a null command and
                    // takes the first branch. A missing extra arrives as -1, for both the total
                    // time and the type id.
                    start(
                        getTotalTimeInMillisFrom(intent!!),
                        TimerType.get(getTimerType(intent))
                    )
                }
                COMMAND_PAUSE -> pause()
                COMMAND_RESTART -> restart()
                COMMAND_STOP -> stop()
            }
        }

        // Asks the system to recreate the service after it is killed, which is what makes the
        // null-intent restore path reachable.
        return START_STICKY
    }


    override fun onDestroy() {
        log("TimerService :: onDestroy is called")
        // Cancelled before super.onDestroy so no launched coroutine resumes against the destroyed
        // service.
        serviceJob.cancel()
        super.onDestroy()
    }


    /**
     * -1 when the caller supplied no total time.
     */
    private fun getTotalTimeInMillisFrom(intent: Intent) =
        intent.getLongExtra(KEY_TOTAL_TIME_IN_MILLIS, -1)

    /**
     * -1 when the extra is absent; TimerType.get turns the int into a type.
     */
    private fun getTimerType(intent: Intent) =
        intent.getIntExtra(KEY_TIMER_TYPE_INT, -1)




    /**
     * Only a READY timer starts, so a repeated start while running or paused is ignored. The order
     * matters. timerInfo is replaced first so the notification and the listeners see RUNNING. Then
     * the thread starts ticking, startForeground posts the ongoing notification, the listeners run
     * and the state is saved for restore.
     */
    @Synchronized
    private fun start(totalTimeInMillis: Long, timerType: TimerType) {
        if (TimerState.READY == timerInfo.timerState) {
            timerInfo = TimerInfo.on(TimerState.RUNNING).apply {
                this.totalTimeInMillis = totalTimeInMillis
                this.timerType = timerType
            }
            timerThread = TimerThread(this).apply {
                start()
            }

            // The POMODORO, TIMER and REST branches are identical and show the remaining time;
            // only STOPWATCH shows the elapsed time, and any other type posts no notification.
            when (timerType) {
                TimerType.POMODORO -> {
                    startForeground(
                        NOTIFICATION_ID,
                        TimerNotifier.getNotificationOfTimer(
                            timerInfo.timerState,
                            getRestartIntent(),
                            getPauseIntent(),
                            timerInfo.remainTimeInMillis,
                            timerType
                        )
                    )
                }
                TimerType.TIMER -> {
                    startForeground(
                        NOTIFICATION_ID,
                        TimerNotifier.getNotificationOfTimer(
                            timerInfo.timerState,
                            getRestartIntent(),
                            getPauseIntent(),
                            timerInfo.remainTimeInMillis,
                            timerType
                        )
                    )
                }
                TimerType.REST -> {
                    startForeground(
                        NOTIFICATION_ID,
                        TimerNotifier.getNotificationOfTimer(
                            timerInfo.timerState,
                            getRestartIntent(),
                            getPauseIntent(),
                            timerInfo.remainTimeInMillis,
                            timerType
                        )
                    )
                }
                TimerType.STOPWATCH -> {
                    startForeground(
                        NOTIFICATION_ID,
                        TimerNotifier.getNotificationOfTimer(
                            timerInfo.timerState,
                            getRestartIntent(),
                            getPauseIntent(),
                            timerInfo.cumulativeTimeInMillis,
                            timerType
                        )
                    )

                }
                else -> {}
            }
            notifyState(timerInfo.timerState)

            // Saved last so the stored snapshot already holds the new state, total time and type.
            TimerRestorer.from().saveTimerState(timerInfo.timerState, timerInfo)
        }
    }


    /**
     * The three builders target this service with a command extra; the restart and pause intents
     * are handed to TimerNotifier with every notification built here.
     */
    private fun getRestartIntent(): Intent {
        val intent = Intent(applicationContext, TimerService::class.java)
        intent.putExtra(TimerService.KEY_COMMAND, TimerService.COMMAND_RESTART)
        return intent
    }

    private fun getDismissIntent(): Intent {
        val intent = Intent(applicationContext, TimerService::class.java)
        intent.putExtra(TimerService.KEY_COMMAND, TimerService.COMMAND_DISMISS)
        return intent
    }

    fun getPauseIntent(): Intent {
        val intent = Intent(applicationContext, TimerService::class.java)
        intent.putExtra(TimerService.KEY_COMMAND, TimerService.COMMAND_PAUSE)
        return intent
    }



    /**
     * Calls the callback that matches the new state on every state listener. It holds the list's
     * monitor for the whole loop, so a concurrent add or remove waits.
     */
    private fun notifyState(timerState: TimerState) {
        synchronized(onTimerStateListeners) {
            when {
                (TimerState.READY == timerState) -> {
                    onTimerStateListeners.forEach {
                        it.onTimerReadied()
                    }
                }
                (TimerState.RUNNING == timerState) -> {
                    onTimerStateListeners.forEach {
                        it.onTimerRunning()
                    }
                }
                (TimerState.PAUSED == timerState) -> {
                    onTimerStateListeners.forEach {
                        it.onTimerPaused()
                    }
                }
                (TimerState.FINISH == timerState) -> {
                    onTimerStateListeners.forEach {
                        it.onTimerFinish()
                    }
                }
            }
        }
    }


    /**
     * Has no state check, so it also runs when tryRestore rebuilds a paused timer, reposting the
     * paused notification. The pause log write is launched first but runs later on the main
     * thread, not inside this call.
     */
    @Synchronized
    fun pause() {
        serviceScope.launch { saveStartPause() }

        timerThread?.stop()


        timerInfo.pause()


        // Same notification choice as in start: the remaining time for the three countdown types,
        // the elapsed time for STOPWATCH.
        when (timerInfo.timerType) {
            TimerType.POMODORO -> {
                startForeground(
                    NOTIFICATION_ID,
                    TimerNotifier.getNotificationOfTimer(
                        timerInfo.timerState,
                        getRestartIntent(),
                        getPauseIntent(),
                        timerInfo.remainTimeInMillis,
                        timerInfo.timerType
                    )
                )
            }
            TimerType.TIMER -> {
                startForeground(
                    NOTIFICATION_ID,
                    TimerNotifier.getNotificationOfTimer(
                        timerInfo.timerState,
                        getRestartIntent(),
                        getPauseIntent(),
                        timerInfo.remainTimeInMillis,
                        timerInfo.timerType
                    )
                )
            }
            TimerType.REST -> {
                startForeground(
                    NOTIFICATION_ID,
                    TimerNotifier.getNotificationOfTimer(
                        timerInfo.timerState,
                        getRestartIntent(),
                        getPauseIntent(),
                        timerInfo.remainTimeInMillis,
                        timerInfo.timerType
                    )
                )
            }
            TimerType.STOPWATCH -> {
                startForeground(
                    NOTIFICATION_ID,
                    TimerNotifier.getNotificationOfTimer(
                        timerInfo.timerState,
                        getRestartIntent(),
                        getPauseIntent(),
                        timerInfo.cumulativeTimeInMillis,
                        timerInfo.timerType
                    )
                )
            }
            else -> {}
        }

        notifyState(timerInfo.timerState)

        TimerRestorer.from().saveTimerState(timerInfo.timerState, timerInfo)
    }


    /**
     * The pause log is closed even when the timer is not paused. saveEndPause only updates an open
     * entry, so without one that call changes nothing. Only a PAUSED timer resumes, and it reuses
     * the thread that pause stopped.
     */
    @Synchronized
    fun restart() {
        serviceScope.launch { saveEndPause() }
        if (TimerState.PAUSED == timerInfo.timerState) {

            timerInfo.restart()
            timerThread?.start()

            when (timerInfo.timerType) {
                TimerType.POMODORO -> {
                    startForeground(
                        NOTIFICATION_ID,
                        TimerNotifier.getNotificationOfTimer(
                            timerInfo.timerState,
                            getRestartIntent(),
                            getPauseIntent(),
                            timerInfo.remainTimeInMillis,
                            timerInfo.timerType
                        )
                    )
                }
                TimerType.TIMER -> {
                    startForeground(
                        NOTIFICATION_ID,
                        TimerNotifier.getNotificationOfTimer(
                            timerInfo.timerState,
                            getRestartIntent(),
                            getPauseIntent(),
                            timerInfo.remainTimeInMillis,
                            timerInfo.timerType
                        )
                    )
                }
                TimerType.REST -> {
                    startForeground(
                        NOTIFICATION_ID,
                        TimerNotifier.getNotificationOfTimer(
                            timerInfo.timerState,
                            getRestartIntent(),
                            getPauseIntent(),
                            timerInfo.remainTimeInMillis,
                            timerInfo.timerType
                        )
                    )
                }
                TimerType.STOPWATCH -> {
                    startForeground(
                        NOTIFICATION_ID,
                        TimerNotifier.getNotificationOfTimer(
                            timerInfo.timerState,
                            getRestartIntent(),
                            getPauseIntent(),
                            timerInfo.cumulativeTimeInMillis,
                            timerInfo.timerType
                        )
                    )
                }
                else -> {}
            }

            notifyState(timerInfo.timerState)

            TimerRestorer.from().saveTimerState(timerInfo.timerState, timerInfo)
        }
    }


    /**
     * Works from any state. stopForeground(true) removes the ongoing notification. The thread is
     * shut down and dropped, and a fresh READY info replaces the old one before the listeners and
     * the restore store are told, so the next start command is accepted.
     */
    @Synchronized
    fun stop() {
        serviceScope.launch { saveEndPause() }

        stopForeground(true)

        timerThread?.shutdown()
        timerThread = null

        timerInfo = TimerInfo.on(TimerState.READY)

        notifyState(timerInfo.timerState)

        TimerRestorer.from().saveTimerState(timerInfo.timerState, timerInfo)
    }


    /**
     * TimerRestorer hands the saved TimerInfo back through the listener. The service adopts it and
     * builds a new TimerThread whatever the saved state. RUNNING resumes ticking and reposts the
     * notification, and PAUSED goes through pause. READY and FINISH leave nothing to resume, so
     * the service stops itself.
     */
    @Synchronized
    private fun tryRestore() {
        TimerRestorer.from().restoreTimerState(object : TimerRestorer.OnTimerStateRestoredListener {
            override fun onTimerStateRestored(timerInfo: TimerInfo) {
                // Qualified because the callback parameter shadows the field of the same name.
                this@TimerService.timerInfo = timerInfo
                timerThread = TimerThread(this@TimerService)
                when (timerInfo.timerState) {
                    TimerState.RUNNING -> {
                        timerThread!!.start()

                        when (timerInfo.timerType) {
                            TimerType.POMODORO -> {
                                this@TimerService.startForeground(
                                    NOTIFICATION_ID,
                                    TimerNotifier.getNotificationOfTimer(
                                        timerInfo.timerState,
                                        this@TimerService.getRestartIntent(),
                                        this@TimerService.getPauseIntent(),
                                        timerInfo.remainTimeInMillis,
                                        timerInfo.timerType
                                    )
                                )
                            }
                            TimerType.TIMER -> {
                                this@TimerService.startForeground(
                                    NOTIFICATION_ID,
                                    TimerNotifier.getNotificationOfTimer(
                                        timerInfo.timerState,
                                        this@TimerService.getRestartIntent(),
                                        this@TimerService.getPauseIntent(),
                                        timerInfo.remainTimeInMillis,
                                        timerInfo.timerType
                                    )
                                )
                            }
                            TimerType.REST -> {
                                this@TimerService.startForeground(
                                    NOTIFICATION_ID,
                                    TimerNotifier.getNotificationOfTimer(
                                        timerInfo.timerState,
                                        this@TimerService.getRestartIntent(),
                                        this@TimerService.getPauseIntent(),
                                        timerInfo.remainTimeInMillis,
                                        timerInfo.timerType
                                    )
                                )
                            }
                            TimerType.STOPWATCH -> {
                                this@TimerService.startForeground(
                                    NOTIFICATION_ID,
                                    TimerNotifier.getNotificationOfTimer(
                                        timerInfo.timerState,
                                        this@TimerService.getRestartIntent(),
                                        this@TimerService.getPauseIntent(),
                                        timerInfo.cumulativeTimeInMillis,
                                        timerInfo.timerType
                                    )
                                )
                            }
                            else -> {}
                        }

                        this@TimerService.notifyState(timerInfo.timerState)

                        TimerRestorer.from()
                            .saveTimerState(timerInfo.timerState, timerInfo)
                    }
                    TimerState.PAUSED -> {
                        // pause also writes a new pause log entry, after saveStartPause has closed
                        // the previously open one.
                        this@TimerService.pause()
                    }
                    TimerState.READY -> {
                        this@TimerService.stopSelf()
                    }
                    TimerState.FINISH -> {
                        this@TimerService.stopSelf()
                    }
                }
            }
        })
    }




    /**
     * Called by the timer thread on each tick; timerInfo.update advances the stored times that the
     * UI and notification callbacks read.
     */
    override fun onUpdateTime() {
        timerInfo.update()
    }


    /**
     * Sends the elapsed cumulative time to every time listener while holding the list's monitor.
     */
    override fun onUpdateUi() {
        synchronized(onTimeUpdatedListeners) {
            onTimeUpdatedListeners.forEach {
                it.onUpdated(timerInfo.cumulativeTimeInMillis)
            }
        }
    }

    /**
     * Refreshes the notification on each tick and detects the end of a countdown. The check uses
     * whole seconds from Long division, which truncates toward zero. Remaining -999 ms gives 0 and
     * still shows, while -1000 ms gives -1 and triggers the finish, so a countdown ends about a
     * second after zero. A stopwatch never finishes here.
     */
    override fun onUpdateNotification() {
        when (timerInfo.timerType) {
            TimerType.STOPWATCH -> {
                NotificationManagerCompat.from(this).notify(
                    NOTIFICATION_ID, TimerNotifier.getNotificationOfTimer(
                        timerInfo.timerState, getRestartIntent(),
                        getPauseIntent(), timerInfo.cumulativeTimeInMillis, timerInfo.timerType
                    )
                )
            }
            TimerType.POMODORO -> {
                // On a tick past zero, POMODORO and REST skip the notification update and hand
                // over to their finish method.
                val remainSecond = timerInfo.remainTimeInMillis / 1_000

                if (0L > remainSecond) {
                    finishPomodoro()
                } else {
                    NotificationManagerCompat.from(this).notify(
                        NOTIFICATION_ID, TimerNotifier.getNotificationOfTimer(
                            timerInfo.timerState, getRestartIntent(),
                            getPauseIntent(), timerInfo.remainTimeInMillis, timerInfo.timerType
                        )
                    )
                }
            }
            TimerType.TIMER -> {
                val remainSecond = timerInfo.remainTimeInMillis / 1_000

                // Launched on every tick past zero while the thread runs; the FINISH check at the
                // top of finishTimer lets only the first launch act.
                if (0L > remainSecond) {
                    serviceScope.launch { finishTimer() }
                }
                NotificationManagerCompat.from(this).notify(
                    NOTIFICATION_ID, TimerNotifier.getNotificationOfTimer(
                        timerInfo.timerState, getRestartIntent(),
                        getPauseIntent(), timerInfo.remainTimeInMillis, timerInfo.timerType
                    )
                )
            }
            TimerType.REST -> {
                val remainSecond = timerInfo.remainTimeInMillis / 1_000

                if (0L > remainSecond) {
                    finishRest()
                } else {
                    NotificationManagerCompat.from(this).notify(
                        NOTIFICATION_ID, TimerNotifier.getNotificationOfTimer(
                            timerInfo.timerState, getRestartIntent(),
                            getPauseIntent(), timerInfo.remainTimeInMillis, timerInfo.timerType
                        )
                    )
                }
            }
            else -> {}
        }
    }



    /**
     * Skipped for REST. Any open pause is ended first, so an earlier pause is closed before the
     * new one starts. Then a PAUSE entry is inserted with the date setting, a start timestamp in
     * seconds and a time string; saveEndPause fills its end fields later.
     */
    internal suspend fun saveStartPause() {
        if (timerInfo.timerType == TimerType.REST) {
            return
        }

        this@TimerService.saveEndPause()

        TimeLog().let {
            it.date = DateUtil.todayInt_bySetting_yyyyMMdd
            it.startTimeAt = DateUtil.getTimestampInSecond()
            it.startTimeString = DateUtil.getCurrentTimeString()
            it.type = TimeLogType.PAUSE.type

            timeLogDao.insert(it)
        }
    }

    /**
     * Skipped for REST, and nothing happens when the DAO finds no current pause. The entry is
     * closed only if it has a start and its endTimeAt is zero, which marks it as still open, so a
     * second call keeps the first end time.
     */
    internal suspend fun saveEndPause() {
        if (timerInfo.timerType == TimerType.REST) {
            return
        }
        val currentPauseTimeLog = timeLogDao.getCurrentProcessPause() ?: return

        when {
            ((currentPauseTimeLog.startTimeAt != 0L) && (currentPauseTimeLog.endTimeAt == 0L)) -> {
                currentPauseTimeLog.endTimeAt = DateUtil.getTimestampInSecond()
                currentPauseTimeLog.endTimeString = DateUtil.getCurrentTimeString()
                timeLogDao.update(currentPauseTimeLog)
            }
        }
    }



    /**
     * Uses the latest pomodoro entry logged for today. If there is none, nothing below runs,
     * including the state change.
     */
    private fun finishPomodoro() {
        // Runs on the main dispatcher; each call from a tick past zero launches its own coroutine.
        serviceScope.launch {
            val todayPomoInProgress =
                timeLogDao.find_pomodoroTypeOf(DateUtil.todayInt_bySetting_yyyyMMdd).maxByOrNull { it.id } ?: return@launch

            categoryDao.findOne(todayPomoInProgress.categoryId)?.let { category ->
                todayPomoInProgress.categoryId = category.id
                todayPomoInProgress.categoryServerId = category.serverId
            }
            // Stores the configured length, not the measured time: a preference of 25 minutes
            // stores 1500 seconds. The focus score is fixed at 7.
            todayPomoInProgress.focusTimeSecond = AuthManager.currentUser.parsePreference().pomoMinute * 60
            todayPomoInProgress.focusScore = 7
            todayPomoInProgress.endTimeAt = DateUtil.getTimestampInSecond()
            todayPomoInProgress.endTimeString = DateUtil.getCurrentTimeString()
            timeLogDao.update(todayPomoInProgress)

            // Android 10 (Q) limits starting activities from the background. From Q on, the finish
            // is announced by sound and notification and the service keeps a FINISH state; below Q
            // the finish screen opens and stop resets the timer.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                timerThread?.shutdown()
                timerThread = null

                // TimerInfo.on builds a fresh info, so the type is set again to keep POMODORO
                // visible to the listeners.
                timerInfo = TimerInfo.on(TimerState.FINISH)
                timerInfo.timerType = TimerType.POMODORO

                notifyState(timerInfo.timerState)

                NotiPlayer.playFromFinishTimer()

                // Same NOTIFICATION_ID, so the finish notification replaces the ongoing one.
                NotificationManagerCompat.from(this@TimerService)
                    .notify(NOTIFICATION_ID, TimerNotifier.getFinishNotification(TimerType.POMODORO))

            } else {
                val intent = Intent(this@TimerService, FinishPomoActivity::class.java)
                // NEW_TASK is required to start an activity from a service context; CLEAR_TASK
                // with it clears the existing task first.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                startActivity(intent)

                // stop resets to READY, removes the ongoing notification and saves that state, so
                // a later restore stops the service instead of resuming.
                stop()
            }
        }
    }

    /**
     * Nothing happens when no rest entry is current. Unlike the pomodoro path, the thread is shut
     * down and FINISH is set on every version before the version branch. Neither branch calls
     * stop, so the timer stays in FINISH with the foreground notification id still in use.
     */
    private fun finishRest() {
        serviceScope.launch {
            val restTimeInProgress = timeLogDao.getCurrentRestPomo() ?: return@launch

            restTimeInProgress.endTimeAt = DateUtil.getTimestampInSecond()
            restTimeInProgress.endTimeString = DateUtil.getCurrentTimeString()
            timeLogDao.update(restTimeInProgress)

            timerThread?.shutdown()
            timerThread = null

            timerInfo = TimerInfo.on(TimerState.FINISH)
            timerInfo.timerType = TimerType.REST

            notifyState(timerInfo.timerState)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                NotiPlayer.playFromFinishRest()

                NotificationManagerCompat.from(this@TimerService)
                    .notify(NOTIFICATION_ID, TimerNotifier.getFinishNotification(TimerType.REST))

            } else {
                val intent = Intent(this@TimerService, MainActivity::class.java)
                intent.putExtra("MainLayout.KEY_FROM_REST", true)
                // SINGLE_TOP delivers this intent to a MainActivity already on top instead of
                // creating a new one; NEW_TASK is needed from a service context.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                startActivity(intent)
            }
        }
    }

    /**
     * Run on the main thread from each notification tick past zero, since the state listeners
     * touch views. It posts the finish notification on every version and below Q also opens the
     * timer screen.
     */
    private fun finishTimer() {
        if (timerInfo.timerState == TimerState.FINISH) { // gating 하기 위한 장치 (타이머 종료 후 서비스가 종료될 때까지 계속해서 finish 함수가 booping 됨)
            return
        }

        // Changes the existing info in place and keeps its type, so later ticks see FINISH and
        // return at the check above.
        timerInfo.finish()

        notifyState(timerInfo.timerState)

        NotiPlayer.playFromFinishTimer()

        NotificationManagerCompat.from(this)
            .notify(NOTIFICATION_ID, TimerNotifier.getFinishNotification(TimerType.TIMER))

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val intent = Intent(this, TimerPlayerActivity::class.java)
            // The timer screen receives the current timer id from TimerInfo.currentTimerId under
            // this extra key.
            intent.putExtra("TimerPlayerFragment.KEY_TIMER_ID", TimerInfo.currentTimerId) // old ver. 에서 finishNoti. 을 띄우기 위함.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            startActivity(intent)
        }
    }



    /**
     * Null is ignored. Despite the stopwatch name, the listener gets state changes for every timer
     * type.
     */
    fun addOnStopwatchStateListener(onTimerStateListener: OnTimerStateListener?) {
        if (onTimerStateListener != null) {
            synchronized(onTimerStateListeners) {
                onTimerStateListeners.add(onTimerStateListener)
            }
        }
    }

    /**
     * Null is ignored; removal takes out one occurrence of an instance that was added more than
     * once.
     */
    fun removeOnStopwatchStateListener(onTimerStateListener: OnTimerStateListener?) {
        if (onTimerStateListener != null) {
            synchronized(onTimerStateListeners) {
                onTimerStateListeners.remove(onTimerStateListener)
            }
        }
    }

    /**
     * Null is ignored; the listener is called on every UI tick until it is removed.
     */
    fun addOnTimeUpdatedListener(onTimeUpdatedListener: OnTimeUpdatedListener?) {
        if (onTimeUpdatedListener != null) {
            synchronized(onTimeUpdatedListeners) {
                onTimeUpdatedListeners.add(onTimeUpdatedListener)
            }
        }
    }

    fun removeOnTimeUpdatedListener(onTimeUpdatedListener: OnTimeUpdatedListener?) {
        if (onTimeUpdatedListener != null) {
            synchronized(onTimeUpdatedListeners) {
                onTimeUpdatedListeners.remove(onTimeUpdatedListener)
            }
        }
    }





    companion object {

        /**
         * One id for both the ongoing and the finish notification, so each post replaces the
         * previous one.
         */
        private const val NOTIFICATION_ID = 1044481

        /**
         * Extras key read by onStartCommand; command values are matched by string equality.
         */
        const val KEY_COMMAND = "TimerService.KEY_COMMAND"
        const val COMMAND_START = "TimerService.COMMAND_START"
        const val COMMAND_PAUSE = "TimerService.COMMAND_PAUSE"
        const val COMMAND_RESTART = "TimerService.COMMAND_RESTART"
        const val COMMAND_STOP = "TimerService.COMMAND_STOP"
        const val COMMAND_DISMISS = "TimerService.COMMAND_DISMISS"

        /**
         * Carries the int that TimerType.get converts. Senders must use this constant rather than
         * a string built from its name, since the two differ.
         */
        const val KEY_TIMER_TYPE_INT = "TimerService.KEY_CONTENT_TYPE"

        /**
         * Long extra, read with a default of -1.
         */
        const val KEY_TOTAL_TIME_IN_MILLIS = "TimerService.KEY_TOTAL_TIME_IN_MILLIS"
    }
}
