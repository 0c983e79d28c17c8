/*
 * Runs when a pomodoro ends. It wakes the device and shows over the lock screen, binds to the
 * timer service to stop it, loads the user's Preference, and then alerts the user by sound or
 * screen blinking. It counts today's non-archived pomodoro logs and shows one of three dialogs: an
 * auto-rest countdown, a focus score picker or a simple message. The answer is written into the
 * newest log, and then MainActivity is restarted. `preference` must be assigned before `start()`
 * runs, and the `showDialog` flag set by onStart/onStop decides whether a dialog appears at all.
 */
package io.torravex.pomodoro.app.pomoplayer.finish

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import io.torravex.framework.base.BaseActivity
import io.torravex.framework.util.DateUtil
import io.torravex.framework.util.StartActivityUtil
import io.torravex.framework.util.TextUtil
import io.torravex.framework.util.attr
import io.torravex.framework.util.isShowAd
import io.torravex.framework.util.spannableText
import io.torravex.framework.widget.dialog.SimpleMessageDialog
import io.torravex.pomodoro.R
import io.torravex.pomodoro._component.AuthManager
import io.torravex.pomodoro._component.MokaPref
import io.torravex.pomodoro._component.NotiPlayer
import io.torravex.pomodoro._component.timer.TimerServiceHelper
import io.torravex.pomodoro._model.dao.CategoryDao
import io.torravex.pomodoro._model.dao.TimeLogDao
import io.torravex.pomodoro._model.domain.Preference
import io.torravex.pomodoro._model.domain.TimeLog
import io.torravex.pomodoro.app.main.MainActivity
import io.torravex.pomodoro.app.player.FocusScoreDialog
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * 뽀모 완료 페이지
 */
class FinishPomoActivity : BaseActivity() {

    private val categoryDao by inject<CategoryDao>()
    private val timeLogDao by inject<TimeLogDao>()

    companion object {
        // Intent extra read by notifyFinish on Q and later: true keeps NotiPlayer running, and
        // false or absent stops it.
        const val KEY_KEEP_NOTIFY = "FinishPomoActivity.KEY_KEEP_NOTIFY"
    }

    /**
     * Assigned only inside the coroutine launched on service connection, so start, notifyFinish
     * and updateTimeLog must run after that assignment.
     */
    lateinit var preference: Preference
    val timerServiceHelper: TimerServiceHelper by lazy {
        TimerServiceHelper()
    }
    /**
     * Both timers are cancelled in onDestroy so that no tick touches the window or dialog after
     * the activity is gone.
     */
    private var countDownForBlink: CountDownTimer? = null
    private var countDownTimer: CountDownTimer? = null

    /**
     * True only between onStart and onStop; start() checks it so a dialog is shown only while the
     * activity is visible.
     */
    private var showDialog = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(layoutInflater.inflate(R.layout.activity_finish_player, null))

        // These window flags wake the screen and let this page appear over the keyguard.
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
            addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
            addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
        }

        // From O_MR1 the Activity methods are also called for the same show-when-locked and
        // turn-screen-on behaviour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        }

        timerServiceHelper.bindStopwatchService(object : TimerServiceHelper.OnBindingStateChangedListener {

            override fun onTimerServiceConnected() {
                // Only on first creation; a recreated activity has a saved state, so it neither
                // stops the timer again nor reruns start().
                if (savedInstanceState == null) {
                    timerServiceHelper.stop()
                    timerServiceHelper.unBindStopwatchService()

                    // initUser is awaited in lifecycleScope so that preference is set before
                    // start() reads it.
                    lifecycleScope.launch {
                        preference = AuthManager.initUser().parsePreference()
                        start()
                    }
                }
            }

            override fun onTimerServiceDisconnected() {
            }
        })

    }

    override fun onStart() {
        super.onStart()
        showDialog = true
    }

    override fun onStop() {
        super.onStop()
        showDialog = false
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.fade_in_short, R.anim.fade_out_short)
    }

    /**
     * Cancelling here stops blink brightness changes and countdown dialog updates after
     * destruction.
     */
    override fun onDestroy() {
        countDownTimer?.cancel()
        countDownForBlink?.cancel()
        super.onDestroy()
    }


    /**
     * Alerts the user, then picks the newest of today's pomodoro logs as the one just finished and
     * chooses a dialog, or returns to MainActivity directly.
     */
    private suspend fun start() {
        notifyFinish()

        // Archived logs are excluded, so pomodoroCounts is the number of live pomodoros for
        // today's settings-based date.
        val pomodoroLog = timeLogDao.find_pomodoroTypeOf(DateUtil.getTodayInt_bySetting_yyyyMMdd()).filterNot { it.archived }
        val pomodoroCounts = pomodoroLog.size
        // The highest id is treated as the just-finished log; with no logs the run block stops
        // sound and goes home.
        pomodoroLog.maxByOrNull { it.id }?.let { timeLog ->
            if (showDialog) {
                // Auto rest is offered only when the preference is on and isShowAd() is false;
                // otherwise the focus-score or plain dialog is used.
                if (MokaPref.autoRestAfterPomo && !isShowAd()) {
                    showAutoRestDialog(timeLog, pomodoroCounts)
                } else {
                    if (preference.focusVisible) {
                        FocusScoreDialog().apply {
                            pomo = pomodoroCounts
                        }.showDialog(supportFragmentManager) { _, focusScore ->
                            updateTimeLog(timeLog, focusScore)
                        }
                    } else {
                        val pomoCount = preference.pomoCountOfSet

                        val message = if (preference.isSetMode) {
                            // With pomoCountOfSet 4 and 6 pomodoros, setCount = 5/4+1 = 2 and
                            // pomoInSet = 5%4+1 = 2; with 4 pomodoros it gives set 1, pomo 4, so
                            // the last pomo of a set is never shown as 0.
                            val setCount = (pomodoroCounts - 1) / pomoCount + 1
                            val pomoInSet = (pomodoroCounts - 1) % pomoCount + 1

                            "${setCount}세트 ${pomoInSet}뽀모 완료!"
                        } else {
                            "${pomodoroLog.size}뽀모 완료!"
                        }
                        // Plain message with no cancel button; confirming records a fixed focus
                        // score of 10.
                        SimpleMessageDialog()
                            .setMessageAlign(3)
                            .setMessage(
                                TextUtil.afterLight(
                                    this,
                                    message, "\n이번 뽀모도로는 집중 잘 하셨나요 ??"
                                )
                            )
                            .setCancelText(null)
                            .showDialog(supportFragmentManager) {
                                updateTimeLog(timeLog, 10)
                            }
                    }
                }
            } else {
                // When the activity is not visible, no dialog is shown and no log is updated;
                // sound stops and MainActivity is restarted.
                NotiPlayer.stop()
                restartMainActivity()
            }
        } ?: kotlin.run {
            NotiPlayer.stop()
            restartMainActivity()
        }

    }

    /**
     * Sets the category from MokaPref.currentCategoryId only if that category exists, and keeps
     * the existing one otherwise. Focus time is pomoMinute*60 (25 minutes gives 1500 seconds). The
     * end time is set to now, then the log is saved and MainActivity is restarted.
     */
    private fun updateTimeLog(timeLog: TimeLog, focusScore: Int) {
        lifecycleScope.launch {
            categoryDao.findOne(MokaPref.currentCategoryId)?.let {
                timeLog.categoryId = it.id
                timeLog.categoryServerId = it.serverId
            }

            timeLog.focusTimeSecond = preference.pomoMinute * 60
            timeLog.focusScore = focusScore
            timeLog.endTimeAt = DateUtil.getTimestampInSecond()
            timeLog.endTimeString = DateUtil.getCurrentTimeString()

            timeLogDao.update(timeLog)

            restartMainActivity()
        }

        // Runs right away, before the launched coroutine finishes its database update.
        NotiPlayer.stop()
    }


    /**
     * On Q and later this method only keeps or stops NotiPlayer depending on KEY_KEEP_NOTIFY;
     * below Q it starts playback itself. In both branches, playerNotiType 4 also blinks the
     * screen.
     */
    private fun notifyFinish() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (intent.getBooleanExtra(KEY_KEEP_NOTIFY, false)) {
                if (preference.playerNotiType == 4) {
                    blinkScreen()
                }
            } else {
                NotiPlayer.stop()
            }
        } else {
            NotiPlayer.playFromFinishTimer()

            if (preference.playerNotiType == 4) {
                blinkScreen()
            }
        }
    }

    /**
     * Shows the set/pomo message with a 5-second countdown. Either confirming or letting the
     * countdown finish records focus score 8 and leads to updateTimeLog.
     */
    private fun showAutoRestDialog(timeLog: TimeLog, pomodoroCounts: Int) {
        val pomoCount = preference.pomoCountOfSet

        val message = if (preference.isSetMode) {
            val setCount = (pomodoroCounts - 1) / pomoCount + 1
            val pomoInSet = (pomodoroCounts - 1) % pomoCount + 1

            "${setCount}세트 ${pomoInSet}뽀모 완료!"
        } else {
            "${pomodoroCounts}뽀모 완료"
        }

        var message2 = spannableText(
            attr(
                message,
                1f,
                colorRes = R.color.black_06
            ),
            attr(
                "\n5초",
                1f,
                colorRes = R.color.red_02,
                isBold = true
            ),
            attr(" 후 자동으로 휴식이 시작 됩니다!", 1f, colorRes = R.color.black_04, isBold = true)
        )

        SimpleMessageDialog()
            .setMessage(message2)
            .setMessageAlign(3)
            .setCancelText(null)
            .also { dialog ->
                dialog.showDialog(supportFragmentManager) {
                    // Cancelling the countdown first prevents onFinish from calling updateTimeLog
                    // a second time.
                    countDownTimer?.cancel()
                    updateTimeLog(timeLog, 8)
                }

                // 5000 ms with a 1000 ms interval; integer division makes a tick at 4999 ms show
                // 4, so the text counts down by whole seconds.
                countDownTimer = object : CountDownTimer(5000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        dialog.changeMessage(
                            spannableText(
                                attr(
                                    message,
                                    1f,
                                    colorRes = R.color.black_06
                                ),
                                attr(
                                    "\n${millisUntilFinished / 1000}초",
                                    1f,
                                    colorRes = R.color.red_02,
                                    isBold = true
                                ),
                                attr(" 후 자동으로 휴식이 시작 됩니다!", 1f, colorRes = R.color.black_04, isBold = true)
                            )
                        )
                    }

                    override fun onFinish() {
                        updateTimeLog(timeLog, 8)
                    }

                }.start()
            }
    }

    /**
     * Alternates brightness every 600 ms for 60 seconds. The first tick has an odd count and sets
     * 0.1, the next sets 0.8, and onFinish restores the brightness saved here.
     */
    private fun blinkScreen() {
        // Without a window there is nothing to blink, so the method returns without starting the
        // timer.
        val params = window?.attributes ?: return
        val currentBrightness = params.screenBrightness

        var count = 0
        countDownForBlink = object : CountDownTimer(60000, 600) {
            override fun onTick(millisUntilFinished: Long) {
                count++
                if (count % 2 == 0) {
                    params.screenBrightness = 0.8.toFloat()
                    window?.attributes = params
                } else {
                    params.screenBrightness = 0.1.toFloat()
                    window?.attributes = params
                }
            }

            override fun onFinish() {
                params.screenBrightness = currentBrightness
                window?.attributes = params
            }


        }.start()
    }

    private fun restartMainActivity() {
        val intent = Intent(
            this,
            MainActivity::class.java
        )

        // Extra that tells MainActivity this start comes from the finish page.
        intent.putExtra("MainLayout.KEY_FROM_FINISH_POMO", true)

        StartActivityUtil.restartActivity(
            intent,
            MainActivity::class.java
        )

        // Fade transition to match the one used on back press.
        overridePendingTransition(R.anim.fade_in_short, R.anim.fade_out_short)
    }

}
