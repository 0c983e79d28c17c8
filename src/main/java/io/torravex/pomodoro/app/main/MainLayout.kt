/*
 * Drives the main screen: a collapsing header with today's focus totals, dream text, D-day and
 * background image, a two-page pager of logs and timetable, a play controller for pomodoro,
 * stopwatch and timer, and an in-place rest timer. The fragment binds to the timer service in
 * onStart and unbinds in onStop. When the service connects, it restores any rest in progress and
 * handles intent extras left by a finished session. MainViewModel LiveData reaches the views
 * through observers registered once per created view. User actions open activities or edit
 * dialogs, or drive the rest timer through TimerServiceHelper.
 */
package io.torravex.pomodoro.app.main

import android.Manifest
import android.animation.ValueAnimator
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import io.torravex.framework.base.BaseFragment
import io.torravex.framework.module.load
import io.torravex.framework.util.DateUtil
import io.torravex.framework.util.FontSizeCompat
import io.torravex.framework.util.MocaUtil
import io.torravex.framework.util.MocaUtil.click
import io.torravex.framework.util.MocaUtil.onClick
import io.torravex.framework.util.StartActivityUtil
import io.torravex.framework.util.TestUtil
import io.torravex.framework.util.TextUtil
import io.torravex.framework.widget.dialog.SimpleMessageDialog
import io.torravex.framework.widget.dialog.TextInputDialog
import io.torravex.pomodoro.R
import io.torravex.pomodoro._component.AuthManager
import io.torravex.pomodoro._component.MokaPref
import io.torravex.pomodoro._component.NotiPlayer
import io.torravex.pomodoro._component.eventbus.RxBus
import io.torravex.pomodoro._component.timer.TimerService
import io.torravex.pomodoro._component.timer.TimerServiceHelper
import io.torravex.pomodoro._component.timer.TimerState
import io.torravex.pomodoro._component.timer.TimerType
import io.torravex.pomodoro._model.dao.UserDao
import io.torravex.pomodoro._model.domain.TimeLog
import io.torravex.pomodoro.app.ad.AdDialogFragment
import io.torravex.pomodoro.app.category.CategoryPickDialog
import io.torravex.pomodoro.app.dday.DDaySettingLayout
import io.torravex.pomodoro.app.main.adapter.LogAdapter
import io.torravex.pomodoro.app.main.adapter.MainPagerAdapter
import io.torravex.pomodoro.app.main.dialog.EditFocusTimeDialogFragment
import io.torravex.pomodoro.app.main.dialog.ImageEditDeleteDialog
import io.torravex.pomodoro.app.main.dialog.LogItemEditDialogFragment
import io.torravex.pomodoro.app.main.dialog.SetMainBackDialog
import io.torravex.pomodoro.app.player.FocusScoreDialog
import io.torravex.pomodoro.app.pomoplayer.PomoTimePlayerActivity
import io.torravex.pomodoro.app.premium.PremiumLayout
import io.torravex.pomodoro.app.statistics.StatisticsActivity
import io.torravex.pomodoro.app.stopwatch.StopwatchPlayerActivity
import io.torravex.pomodoro.app.timer.TimerListActivity
import io.torravex.pomodoro.databinding.FragmentMainBinding
import java.util.Random
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import moka.land.base.visibleOrGone
import moka.land.imagehelper.picker.builder.ImagePicker
import moka.land.permissionmanager.PermissionManager
import org.jetbrains.anko.dip
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as the binding, state and time listener of the timer service. Each of these callbacks that
 * touches views returns early unless the fragment is added, because service callbacks can arrive
 * while it is detached.
 */
class MainLayout : BaseFragment(),
    TimerServiceHelper.OnBindingStateChangedListener,
    TimerService.OnTimerStateListener,
    TimerService.OnTimeUpdatedListener {

    /**
     * Intent extra keys. finishTimer reads and then removes KEY_FROM_REST and
     * KEY_FROM_FINISH_POMO, so each finished session is handled once even if the service
     * reconnects.
     */
    companion object {
        const val KEY_FROM_REST = "MainLayout.KEY_FROM_REST"
        const val KEY_FROM_FINISH_POMO = "MainLayout.KEY_FROM_FINISH_POMO"
        const val KEY_FROM_FINISH_STOPWATCH = "MainLayout.KEY_FROM_FINISH_STOPWATCH"
        const val KEY_FROM_FINISH_TIMER = "MainLayout.KEY_FROM_FINISH_TIMER"
    }

    /**
     * Five-second countdown that starts the next pomodoro after a rest; cancelled when the user
     * answers the dialog or the view is destroyed.
     */
    private var countDownForAutomatic: CountDownTimer? = null
    /**
     * Brightness blinking started by blinkScreen. Callers cancel it and then call onFinish by
     * hand, because cancel alone does not run onFinish and the original brightness would stay
     * lost.
     */
    private var countDownForBlink: CountDownTimer? = null

    /**
     * The binding is created lazily from layoutInflater and kept by the fragment object, so every
     * later access returns the same views that onCreateView returned.
     */
    internal val _view: FragmentMainBinding by lazy { FragmentMainBinding.inflate(layoutInflater) }
    internal val viewModel: MainViewModel by viewModel()
    internal val userDao by inject<UserDao>()

    /**
     * Pager adapter built on first use; initView fills it with the two pages before bindEvents
     * attaches the tab mediator.
     */
    private val adapter by lazy {
        requireActivity().let { MainPagerAdapter(it) }
    }
    internal val logLayout by lazy {
        LogLayout()
    }
    private val timetableLayout by lazy {
        TimetableLayout()
    }

    /**
     * Latest status bar color animation, kept so a new transition can start from the color a
     * running one has reached.
     */
    var animator: ValueAnimator? = null

    /**
     * Set from outside; while it is null the logo click opens nothing.
     */
    var drawerLayout: DrawerLayout? = null
    internal val timerServiceHelper = TimerServiceHelper()

    // ------------------------------------------------------------------
    // Fragment Lifecycle

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Setup order matters. initView gives the ViewPager2 its adapter before bindEvents
        // attaches TabLayoutMediator, which fails on a pager without an adapter. bindEvents then
        // resets isRunningRest before bindViewModel starts observing it.
        super.onCreateView(inflater, container, savedInstanceState)

        configurationChanged()
        initView()
        bindEvents()
        bindViewModel()


        // Starts in the darkened state; setStatusColor returns at once when there is no window.
        setStatusColor(true)

        // Shows the first-run welcome dialog only while MokaPref.isFirstRun is set.
        checkWhichDialogShow()

        // Loads the stored background image and the timetable off the creation path; the
        // mainBackImageUri observer then shows or hides the image.
        lifecycleScope.launch {
            viewModel.mainBackImageUri.value = Uri.parse(MokaPref.mainBackImageUriString)
            viewModel.initTimetable()
        }

        return _view.root
    }

    override fun onStart() {
        super.onStart()

        // Binding here pairs with the unbind in onStop, so listeners are attached only while the
        // fragment is visible; onTimerServiceConnected runs once the binding completes.
        timerServiceHelper.bindStopwatchService(this)
    }

    override fun onResume() {
        super.onResume()

        // Reloads data each time the screen comes back. onTimerFinish and the rest stop dialog
        // also call onResume directly to get the same refresh.
        lifecycleScope.launch {
            viewModel.loadData()
            // Needs loadData to have filled preference, or the non-null assertion throws.
            val focusVisible = viewModel.preference.value!!.focusVisible
            _view.labelFocusingScore.visibleOrGone(focusVisible)
            _view.constraintLayoutTotalFocusScore.visibleOrGone(focusVisible)
        }
    }

    override fun onStop() {
        // Unbinding before super.onStop keeps service callbacks from reaching a stopped fragment.
        timerServiceHelper.unBindStopwatchService()

        super.onStop()
    }

    override fun onDestroyView() {
        // Stops both countdowns so their onFinish cannot dismiss dialogs or change the window
        // after the view is gone; cancel does not restore the blinked brightness.
        countDownForBlink?.cancel()
        countDownForAutomatic?.cancel()

        // Ends the END_SYNC subscription made in bindEvents.
        RxBus.unregister(this)
        super.onDestroyView()
    }

    /**
     * Passes base sizes to FontSizeCompat in three groups: 12 for the small header texts, 50 for
     * the large score and time digits, and 44 for the divider and the score dot.
     */
    override fun resizeFontSizeAndExt() {
        FontSizeCompat.size(
            12.0F,
            _view.textViewDate,
            _view.textViewDream,
            _view.textViewDday
        )
        FontSizeCompat.size(
            50.0F,
            _view.textViewFocusingScore1,
            _view.textViewFocusingScore2,
            _view.textViewFocusingTimeHour,
            _view.textViewFocusingTimeMinute
        )
        FontSizeCompat.size(
            44.0F,
            _view.textViewDivider,
            _view.textViewFocusingScoreDot
        )
    }

    /**
     * Also resizes the play controller, which keeps its own text views.
     */
    override fun onFontSizeChange() {
        resizeFontSizeAndExt()
        _view.playControllerView.resizeFontSizeAndExt()
    }

    override fun onTimerServiceConnected() {
        if (!isAdded) return

        timerServiceHelper.setOnStateListener(this)
        timerServiceHelper.setOnTimeUpdatedListener(this)

        // Both values are read once here and drive the restoration below.
        val info = timerServiceHelper.getTimerInfo()
        val state = timerServiceHelper.getTimerState()

        // With no timer active, shows zero, resets all three players' data and clears pending
        // flash or music. finishTimer still runs, because a finished pomodoro or rest can leave
        // its extra on the intent after the service has gone back to READY.
        if (state == TimerState.READY) {
            onUpdated(0L)
            viewModel.initPomoData()
            viewModel.initStopwatchData()
            viewModel.initTimerData()
            NotiPlayer.clearFlashOrMusic()
            finishTimer()
        }
        // restore the current state when the service connects
        else if (state == TimerState.FINISH) {
            // A finished pomodoro is handled through the intent extras; a finished rest goes
            // through the same path as a live finish event.
            if (info.timerType == TimerType.POMODORO) {
                finishTimer()
            }
            if (info.timerType == TimerType.REST) {
                onTimerFinish()
            }
        } else if (state == TimerState.RUNNING) {
            if (info.timerType == TimerType.REST) {
                viewModel.isRunningRest.value = true
                onUpdated(info.cumulativeTimeInMillis)
                onTimerRunning()
            }
        } else if (state == TimerState.PAUSED) {
            if (info.timerType == TimerType.REST) {
                viewModel.isRunningRest.value = true
                onUpdated(info.cumulativeTimeInMillis)
                onTimerPaused()
            }
        }
    }

    override fun onTimerServiceDisconnected() {
    }

    /**
     * Returns false when the back press was used to collapse the rest controller, and true when
     * nothing was consumed here.
     */
    override fun onBackPressed(): Boolean {
        var flag = true

        // collapse the expanded rest timer controller instead of leaving
        if (_view.motionLayoutRestTimerController.currentState == R.id.end) {
            _view.motionLayoutRestTimerController.transitionToStart()
            flag = false
        }

        return flag
    }

    // ------------------------------------------------------------------
    // Methods

    private fun goPlayStore() {
        // Opens the store page of this package through the market scheme; if no app handles it,
        // the exception is swallowed and nothing happens.
        try {
            requireActivity().startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=${requireActivity().packageName}")
                )
            )
        } catch (ex: ActivityNotFoundException) {
        }
    }

    // adjusts the top icon paddings to the screen orientation
    private fun configurationChanged() {
        // Runs only from onCreateView, so the paddings follow the orientation at view creation.
        // Each orientation gets one padding size per icon: 16 and 20 dp in portrait, 12 and 15 dp
        // in landscape.
        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                // logoTop
                val dp16 = requireActivity().dip(16)
                _view.imageViewLogoTop.setPadding(dp16, dp16, dp16, dp16)

                // statistic
                val dp20 = requireActivity().dip(20)
                _view.imageViewStatistic.setPadding(dp20, dp20, dp20, dp20)
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                // logoTop
                val dp12 = requireActivity().dip(12)
                _view.imageViewLogoTop.setPadding(dp12, dp12, dp12, dp12)

                // statistic
                val dp15 = requireActivity().dip(15)
                _view.imageViewStatistic.setPadding(dp15, dp15, dp15, dp15)
            }
        }
    }

    /**
     * Animates the status bar between "#FFD8D8D8" and "#FF515151", with the direction chosen by
     * darken. The appbar offset listener calls it on every scroll step, so it avoids starting the
     * same transition twice.
     */
    private fun setStatusColor(darken: Boolean) {
        if (window == null) return

        // With no earlier animation, a transition starts right away; this is the path taken on
        // first creation.
        if (darken) {
            if (animator != null) {
                // The running animation's current color takes the place of the second color
                // argument, so the bar does not jump when the direction reverses mid-animation.
                if (animator!!.isRunning) {
                    // continue from the color the running animation has reached
                    val temp = animator!!.animatedValue as Int
                    animator!!.cancel()
                    animator = MocaUtil.transitionStatusColor(
                        window!!,
                        Color.parseColor("#FFD8D8D8"),
                        temp, darken
                    )
                } else {
                    // When idle, a darken transition starts only if the bar still shows
                    // "#FF515151". In any other case nothing happens, so repeated scroll callbacks
                    // do not restart the animation.
                    if (window!!.statusBarColor == Color.parseColor("#FF515151")) {
                        animator = MocaUtil.transitionStatusColor(
                            window!!,
                            Color.parseColor("#FFD8D8D8"),
                            Color.parseColor("#FF515151"), darken
                        )
                    }
                }
            } else {
                animator = MocaUtil.transitionStatusColor(
                    window!!,
                    Color.parseColor("#FFD8D8D8"),
                    Color.parseColor("#FF515151"), darken
                )
            }
        } else {
            // Mirror of the darken branch: here the current animated color replaces the first
            // color argument.
            if (animator != null) {
                if (animator!!.isRunning) {
                    // continue from the color the running animation has reached
                    val temp = animator!!.animatedValue as Int
                    animator!!.cancel()

                    animator = MocaUtil.transitionStatusColor(
                        window!!,
                        temp,
                        Color.parseColor("#FF515151"), darken
                    )
                } else {
                    // When idle, a transition starts only if the bar currently shows "#FFD8D8D8".
                    if (window!!.statusBarColor == Color.parseColor("#FFD8D8D8")) {
                        animator = MocaUtil.transitionStatusColor(
                            window!!,
                            Color.parseColor("#FFD8D8D8"),
                            Color.parseColor("#FF515151"), darken
                        )
                    }
                }
            } else {
                animator = MocaUtil.transitionStatusColor(
                    window!!,
                    Color.parseColor("#FFD8D8D8"),
                    Color.parseColor("#FF515151"), darken
                )
            }
        }
    }

    /**
     * Handles the extras left on the activity intent by a finished session. It runs from
     * onTimerServiceConnected when the service is in READY, or in FINISH for a pomodoro.
     */
    private fun finishTimer() {
        // the rest timer has finished
        if (intent?.getBooleanExtra(KEY_FROM_REST, false) == true) {
            // The wake lock taken for screen dim mode when the rest started is released before the
            // finish dialog.
            val pref = AuthManager.currentUser.parsePreference()
            if (pref.screenDimMode) {
                releaseScreenDimWakeLock()
            }

            // The extra is removed before finishRest, so a later service reconnection does not
            // show the finish flow twice.
            intent?.removeExtra(KEY_FROM_REST)
            finishRest()
        }
        // the pomodoro has finished
        val fromFinishPomo = intent?.getBooleanExtra(KEY_FROM_FINISH_POMO, false)
        // A null intent gives null here, which skips both this branch and the ad check below.
        if (fromFinishPomo == true) {
            intent?.removeExtra(KEY_FROM_FINISH_POMO)
            // Stops the service so it returns to READY before a rest can be started.
            timerServiceHelper.stop()

            NotiPlayer.stop()

            // The rest is started 1000 ms later through onClickStartPomoTimer, which starts a rest
            // only while the status is TURN_TO_REST; as on the finish screen, only when no ads show.
            if (MokaPref.autoRestAfterPomo && !MocaUtil.isShowAd()) {
                // A loading dialog covers the 1000 ms wait, so the user cannot start anything else
                // in between.
                showLoadingDialog()
                MocaUtil.postMainDelay({
                    dismissLoadingDialog()
                    onClickStartPomoTimer()
                }, 1000L)
            }
        }

        // Ads are shown only when the intent exists but did not come from a finished pomodoro.
        // Example: an intent with no KEY_FROM_FINISH_POMO extra gives false; with isFirstRun
        // cleared and isShowAd(2) true, the ad dialog appears and its callback opens
        // PremiumLayout.
        if (fromFinishPomo == false
            && !MokaPref.isFirstRun
            && MocaUtil.isShowAd(2)
        ) {
            AdDialogFragment().show(requireActivity().supportFragmentManager) {
                StartActivityUtil.onAnim(
                    requireActivity(),
                    PremiumLayout::class.java
                )
            }
        }
    }

    /**
     * Shows the end of a rest. stopNotiPlayer is true when reached from the intent extras and
     * false when reached from the live finish callback, where the finish notification has to be
     * dealt with here.
     */
    private fun finishRest(stopNotiPlayer: Boolean = true) {
        // Lets the finish dialog appear over the lock screen and wake the display;
        // clearFinishRestWindowFlags undoes each of these flags.
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        window?.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
        window?.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
        window?.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
        // From API 27 the activity methods are used alongside the window flags.
        if (Build.VERSION.SDK_INT >= 27) {
            requireActivity().setShowWhenLocked(true)
            requireActivity().setTurnScreenOn(true)
        }

        // Stops the service before any dialog, so the rest timer cannot fire a second finish.
        timerServiceHelper.stop()
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            if (stopNotiPlayer) {
                NotiPlayer.stop()
            } else {
                // On API 29 and later the live finish path cancels the posted notification after
                // 500 ms and keeps the player going, blinking the screen when playerNotiType is 4.
                lifecycleScope.launch {
                    delay(500L)
                    NotificationManagerCompat.from(requireActivity())
                        .cancel(1044481)
                }

                if (viewModel.preference.value!!.playerNotiType == 4) {
                    blinkScreen()
                }
            }
        } else {
            // Below API 29 the finish sound or flash is always started here, whatever
            // stopNotiPlayer says.
            NotiPlayer.playFromFinishRest()
            if (viewModel.preference.value!!.playerNotiType == 4) {
                blinkScreen()
            }
        }

        // start the next pomodoro automatically after a countdown
        if (MokaPref.autoPomoAfterRest && !MocaUtil.isShowAd()) {
            // Automatic start silences the player and ends any blinking at once; calling onFinish
            // after cancel puts the saved brightness back.
            NotiPlayer.stop()

            countDownForBlink?.cancel()
            countDownForBlink?.onFinish()

            val dialog = SimpleMessageDialog()
                .setMessage(
                    MocaUtil.spannableText(
                        MocaUtil.attr(
                            "\ud734\uc2dd\uc774 \ub05d\ub0ac\uc5b4\uc694 :)",
                            1f,
                            R.color.black_06
                        ),
                        MocaUtil.attr(
                            "\n5\ucd08",
                            1f,
                            R.color.red_02,
                            isBold = true
                        ),
                        MocaUtil.attr(
                            " \ud6c4 \uc790\ub3d9\uc73c\ub85c \ubf40\ubaa8\ub3c4\ub85c\uac00 \uc2dc\uc791 \ub429\ub2c8\ub2e4!",
                            1f,
                            R.color.black_04,
                            isBold = true
                        )
                    )
                )
                .setMessageAlign(Gravity.LEFT)
                .setCancelText(null)

            // Tapping the dialog cancels the countdown and starts the pomodoro at once, so the
            // countdown's onFinish never runs a second start.
            dialog.showDialog(requireActivity().supportFragmentManager) {
                countDownForAutomatic?.cancel()
                clearFinishRestWindowFlags()
                goPomoFocusRightNow()
            }
            // After 5000 ms the pomodoro starts even if the user did nothing. The dialog is
            // dismissed only if still added, because the user may already have closed it.
            countDownForAutomatic = object : CountDownTimer(5000L, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                }

                override fun onFinish() {
                    // Without this check, dismissing a dialog that was never added or already
                    // closed would fail.
                    if (dialog.isAdded) {
                        dialog.dismiss()
                    }
                    clearFinishRestWindowFlags()
                    goPomoFocusRightNow()
                }
            }.start()
        } else {
            // Without automatic start, the user chooses. A true answer starts the next pomodoro,
            // and every answer stops blinking and sound and clears the lock-screen flags.
            val dialog = SimpleMessageDialog.makeFinishRestDialog(requireActivity())
            dialog.showDialog(requireActivity().supportFragmentManager) {
                if (it) {
                    goPomoFocusRightNow()
                }
                // stop the screen blinking
                countDownForBlink?.cancel()
                countDownForBlink?.onFinish()
                NotiPlayer.stop()
                clearFinishRestWindowFlags()
            }
        }
    }

    /**
     * Reverses every flag and activity setting that finishRest added, so the screen can sleep and
     * lock again.
     */
    private fun clearFinishRestWindowFlags() {
        window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        window?.clearFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
        window?.clearFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
        window?.clearFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
        if (Build.VERSION.SDK_INT >= 27) {
            activity?.setShowWhenLocked(false)
            activity?.setTurnScreenOn(false)
        }
    }

    /**
     * Blinks for 25 s, toggling every 500 ms between full and 0.1 brightness, and then restores
     * the value read at the start. Without window attributes there is nothing to change, so it
     * returns.
     */
    private fun blinkScreen() {
        val params: WindowManager.LayoutParams = activity?.window?.attributes ?: return

        // The brightness before blinking, put back by onFinish; callers that cancel early call
        // onFinish themselves to restore it.
        val value = params.screenBrightness

        var count = 0
        countDownForBlink = object : CountDownTimer(25000L, 500L) {
            override fun onTick(millisUntilFinished: Long) {
                // count starts at 0, so the first tick gives 1f, the second 0.1f, and so on.
                params.screenBrightness = if (count++ % 2 == 0) 1f else 0.1f
                activity?.window?.attributes = params
            }

            override fun onFinish() {
                params.screenBrightness = value
                activity?.window?.attributes = params
            }
        }.start()
    }

    // timer
    override fun onTimerReadied() {
        // Each state callback only switches the rest play/pause icon. Other timer types have their
        // own player screens and are ignored.
        if (!isAdded) return

        val info = timerServiceHelper.getTimerInfo()
        if (info.timerType == TimerType.REST) {
            _view.imageViewRestPlayPause.setImageResource(R.drawable.vc_play_arrow_white)
        }
    }

    override fun onTimerRunning() {
        if (!isAdded) return

        val info = timerServiceHelper.getTimerInfo()
        if (info.timerType == TimerType.REST) {
            _view.imageViewRestPlayPause.setImageResource(R.drawable.vc_pause_white)
        }
    }

    override fun onTimerPaused() {
        if (!isAdded) return

        val info = timerServiceHelper.getTimerInfo()
        if (info.timerType == TimerType.REST) {
            _view.imageViewRestPlayPause.setImageResource(R.drawable.vc_play_arrow_white)
        }
    }

    /**
     * The live end of a rest: the wake lock is released, the rest controller hidden, data
     * reloaded, and finishRest(false) leaves the notification handling to the API-dependent
     * branch.
     */
    override fun onTimerFinish() {
        if (!isAdded) return

        val info = timerServiceHelper.getTimerInfo()
        if (info.timerType == TimerType.REST) {
            Log.wtf("TAG", "onTimerFinish is called")
            if (AuthManager.currentUser.parsePreference().screenDimMode) {
                releaseScreenDimWakeLock()
            }
            viewModel.isRunningRest.value = false
            onResume()
            finishRest(false)
        }
    }

    /**
     * Shows the remaining rest time as minutes within the hour and seconds. Example: total
     * 1,500,000 ms and 200,000 ms elapsed give restTimer 1300 s, rHour 0, rMinute 21, rSecond 40,
     * shown as "21:40".
     */
    override fun onUpdated(cumulativeTimeInMillis: Long) {
        if (!isAdded) return

        val info = timerServiceHelper.getTimerInfo()
        val restTimer =
            (info.totalTimeInMillis - cumulativeTimeInMillis) / 1000
        // rHour holds whole hours as seconds; 3700 s gives rHour 3600, rMinute 1 and rSecond 40,
        // shown as "01:40".
        val rHour = restTimer / 3600 * 3600
        val rMinute = (restTimer - rHour) / 60
        val rSecond = restTimer % 60

        // Once elapsed time exceeds the total, the difference is negative and the last shown value
        // stays.
        if (restTimer >= 0L) {
            _view.textViewRestTime.text = String.format("%02d:%02d", rMinute, rSecond)
        }
    }

    // ------------------------------------------------------------------
    // init methods

    private fun initView() {
        // Page order fixes the tab titles in bindEvents: position 0 is the log page and position 1
        // the timetable.
        adapter.addItems(
            logLayout,
            timetableLayout
        )
        _view.viewPager.adapter = this.adapter
        // Keeps one page on each side alive, so both pages keep their state while the user
        // switches tabs.
        _view.viewPager.offscreenPageLimit = 1


        // subtitle for a configured date that differs from today
        val dateInt = DateUtil.todayInt_bySetting_yyyyMMdd
        // The setting date can differ from the real one; then the subtitle shows the setting date
        // with the main_top_02 text, while textViewDate always shows the real date.
        if (dateInt != DateUtil.todayInt_byReal_yyyyMMdd) {
            _view.textViewDateOfSetting.visibility = View.VISIBLE
            _view.textViewDateOfSetting.text =
                DateUtil.formatIntDateToString_format(dateInt, "yyyy. MM. dd. (E)") + " " + getString(R.string.main_top_02)
        } else {
            _view.textViewDateOfSetting.visibility = View.GONE
        }
        _view.textViewDate.text =
            DateUtil.getTodayString_byReal_format("yyyy. MM. dd. (E)")
    }

    private fun bindEvents() {
        // Resets the rest flag before bindViewModel observes it, so a new view starts with the
        // rest controller hidden until the service reports a running rest.
        viewModel.isRunningRest.value = false

        // Attaching requires the adapter that initView has already set; the titles get a trailing
        // space.
        TabLayoutMediator(_view.tabLayout, _view.viewPager)
        { tab, position ->
            val title = if (position == 0) R.string.main_bottom_01 else R.string.main_bottom_02
            tab.text = "${(getString(title))} "
        }.attach()

        // Measured once on the first offset callback, when the appbar height is known, minus 100
        // dp.
        var maxHeight = 0
        // The offset i is 0 when the appbar is fully expanded and grows more negative as it
        // collapses. It drives both the fading of the header texts and the status bar color.
        _view.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, i ->
            if (!isAdded) return@OnOffsetChangedListener

            // alpha
            val views = arrayOf(
                _view.labelFocusingTime,
                _view.constraintLayoutTotalFocusTime,
                _view.labelFocusingScore,
                _view.constraintLayoutTotalFocusScore,
                _view.playControllerView,
                _view.textViewState
            )
            // Alpha is 1 + i / totalScrollRange. Example: a range of 400 and i of -100 give 0.75;
            // fully collapsed gives 0.
            for (i1 in views.indices) {
                views[i1].alpha = 1 - i.toFloat() / appBarLayout.totalScrollRange * -1
            }

            // height
            if (maxHeight == 0) {
                // A collapse within 2 px of maxHeight darkens the status bar, and a collapse under
                // 500 px lightens it. setStatusColor ignores repeated calls that ask for the state
                // already reached.
                maxHeight = appBarLayout.height - requireActivity().dip(100)
            }

            // darken the status bar when scrolled to the top, lighten it otherwise
            if (maxHeight - -i < 2) {
                setStatusColor(true)
            }
            if (-i < 500) {
                setStatusColor(false)
            }
        })

        // The header icons, background and texts set up navigation here. The dream text, the D-day
        // text and the background all open the same choice dialog.
        _view.imageViewLogoTop.click(this) {
            drawerLayout?.openDrawer(Gravity.LEFT)
        }
        _view.imageViewStatistic.click(this) {
            StartActivityUtil.onAnim(requireActivity(), StatisticsActivity::class.java)
        }
        _view.imageViewRestPlayPause.click(this) {
            onClickRestPlayPause()
        }
        _view.imageViewRestStop.click(this) {
            onClickRestStop()
        }
        _view.viewBack.click(this) {
            onClickMainBack()
        }
        _view.textViewDream.click(this) {
            onClickMainBack()
        }
        _view.textViewDday.click(this) {
            onClickMainBack()
        }


        // Play controller buttons are routed to this fragment. The selected button index is kept
        // in the view model so the state text can follow it.
        _view.playControllerView.onChangeActive = {
            onChangeActiveButton(it)
        }
        _view.playControllerView.onClickPomoPlayer = {
            onClickStartPomoTimer()
        }
        _view.playControllerView.onClickStopwatchPlayer = {
            onClickStartStopwatch()
        }
        _view.playControllerView.onClickTimerPlayer = {
            onClickStartTimer()
        }

        // Tapping the date runs the view model's test routine, and only in debug mode.
        _view.constraintLayoutTitleDate.onClick {
            if (TestUtil.isDebugMode) {
                viewModel.test()
            }
        }

        // Opens the rest controller from its collapsed start state; onBackPressed collapses it
        // again.
        _view.textViewRestTitle.onClick {
            if (_view.motionLayoutRestTimerController.currentState == R.id.start) {
                (_view.motionLayoutRestTimerController).transitionToEnd()
            }
        }

        _view.motionLayoutRestTimerController.setTransitionListener(object :
            MotionLayout.TransitionListener{
            override fun onTransitionTrigger(
                p0: MotionLayout?,
                p1: Int,
                p2: Boolean,
                p3: Float
            ) {
            }

            override fun onTransitionStarted(motionLayout: MotionLayout?, p1: Int, p2: Int) {
            }

            override fun onTransitionChange(
                motionLayout: MotionLayout?,
                p1: Int,
                p2: Int,
                progress: Float
            ) {
                // Only the progress matters here; the motionProgress observer turns it into the
                // dim overlay.
                viewModel.motionProgress.value = progress
            }

            override fun onTransitionCompleted(motionLayout: MotionLayout?, p1: Int) {
            }
        })

        // Both callbacks of the log page end in this fragment's dialogs, so log editing stays on
        // this screen.
        logLayout.onClickLogItem = {
            onClickItem(it)
        }
        logLayout.onRemoveLogItem = {
            removeLogItem(it)
        }
        // Reloads after a sync has ended; the subscription is removed in onDestroyView.
        RxBus.subscribe(RxBus.END_SYNC, this@MainLayout) {
            lifecycleScope.launch {
                viewModel.loadData()
            }
        }
    }

    private fun bindViewModel() {
        // The overlay is hidden at progress 0, and its alpha trails progress by 0.3. Example:
        // progress 0.8 gives alpha 0.5.
        viewModel.motionProgress.observe(viewLifecycleOwner) {
            _view.frameLayoutDim.visibleOrGone(it != 0f)
            _view.frameLayoutDim.alpha = it - 0.3f
        }
        // A running rest shows the dim overlay and the rest controller, swaps the play icon for a
        // stop icon and reloads data. When the rest ends, only the overlay and the controller are
        // hidden, and the icon is left to the pomodoro status observer.
        viewModel.isRunningRest.observe(viewLifecycleOwner) {
            if (!isAdded) return@observe

            if (it) {
                _view.frameLayoutDim.visibility = View.VISIBLE
                _view.motionLayoutRestTimerController.visibility = View.VISIBLE

                // the play button becomes the rest stop button
                _view.playControllerView.setPlayIconRes(R.drawable.vc_player_stop)
                lifecycleScope.launch {
                    viewModel.loadData()
                }
            } else {
                _view.frameLayoutDim.visibility = View.GONE
                _view.motionLayoutRestTimerController.visibility = View.GONE
            }
        }

        // Splits the average score into its ones digit and first decimal. Example: 7.46 shows "7"
        // and "4"; a value of 10 or more shows only its ones digit.
        viewModel.avgOfScore.observe(viewLifecycleOwner) {
            _view.textViewFocusingScore1.text = (it % 10).toInt().toString()
            _view.textViewFocusingScore2.text = ((it * 10) % 10).toInt().toString()
        }
        // Example: 5430 seconds shows "01" hours and "30" minutes; seconds are not shown.
        viewModel.totalFocusTimeSecond.observe(viewLifecycleOwner) {
            _view.textViewFocusingTimeHour.text = String.format("%02d", it / 3600)
            _view.textViewFocusingTimeMinute.text = String.format("%02d", it % 3600 / 60)
        }

        viewModel.totalStopwatchSecond.observe(viewLifecycleOwner) {
            _view.playControllerView.setTotalStopwatchSecond(it)
        }
        viewModel.totalTimerSecond.observe(viewLifecycleOwner) {
            _view.playControllerView.setTotalTimerSecond(it)
        }

        // The dream text comes straight from the view model, and changeDreamText writes it back
        // through saveDream.
        viewModel.dream.observe(viewLifecycleOwner) {
            _view.textViewDream.text = it
        }
        viewModel.mainBackImageUri.observe(viewLifecycleOwner) {
            // Uri.EMPTY hides the image and makes the cover view fully opaque. Any other URI is
            // loaded, and the cover at 0.55 alpha keeps the header texts readable over the
            // picture.
            if (it == Uri.EMPTY) {
                _view.imageViewBack.visibility = View.GONE
                _view.viewBack.alpha = 1f
            } else {
                _view.imageViewBack.visibility = View.VISIBLE
                _view.imageViewBack.load(requireActivity(), it)
                _view.viewBack.alpha = 0.55f
            }
        }
        // A positive difference is shown as D-n and zero as D-day. A negative one is shown with
        // the sign flipped, so -2 becomes "D+2". With none the header is empty.
        viewModel.dday.observe(viewLifecycleOwner) {
            _view.textViewDday.text = ""
            if (it == null) return@observe

            // The difference is counted from the real date, not the setting date shown in the
            // subtitle.
            val calc = DateUtil.getDiffDayCount(
                DateUtil.todayInt_byReal_yyyyMMdd, it.dateInt
            )
            if (calc > 0) {
                _view.textViewDday.text = "${it.name} D-${calc}"
            } else if (calc == 0) {
                _view.textViewDday.text = "${it.name} D-day"
            } else {
                _view.textViewDday.text = "${it.name} D+${-calc}"
            }
        }

        // Timetable items and categories arrive separately and are handed to the timetable page as
        // they come.
        viewModel.timetableDataToInit.observe(viewLifecycleOwner) {
            timetableLayout.setTimetableItems(it)
        }
        viewModel.timetableCategoryDataToInit.observe(viewLifecycleOwner) {
            timetableLayout.setTimetableCategoryItems(it)
        }
        // An empty list gets one item of view type ViewType_Empty, so the log page always has an item to show.
        // The list is changed in place, so the posted value must be mutable.
        viewModel.logDataToInit.observe(viewLifecycleOwner) {
            if (it.isEmpty()) {
                it.add(LogAdapter.Data(viewType = LogAdapter.ViewType_Empty))
            }
            logLayout.setItems(it)
        }
        // Index 0 shows the stopwatch total, 2 the timer total and 1 the pomodoro count, each in
        // its own color; any other index leaves the text as it is.
        viewModel.activeButton.observe(viewLifecycleOwner) {
            // Read before the branch and needed only by index 1; a null preference throws here for
            // any index.
            val pomoCountOfSet = viewModel.preference.value!!.pomoCountOfSet
            when (it) {
                0 -> {
                    _view.textViewState.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.mainPlay
                        )
                    )
                    val totalStopwatchSecond = viewModel.totalStopwatchSecond.value
                    // Example: 3725 seconds give 1, 2 and 5 for hours, minutes and seconds.
                    _view.textViewState.text = String.format(
                        "%01dh %01dm %01ds",
                        totalStopwatchSecond / 3600,
                        totalStopwatchSecond % 3600 / 60,
                        totalStopwatchSecond % 60
                    )
                }
                2 -> {
                    _view.textViewState.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.black_06
                        )
                    )
                    val totalTimerSecond = viewModel.totalTimerSecond.value
                    _view.textViewState.text = String.format(
                        "%01dh %01dm %01ds",
                        totalTimerSecond / 3600, totalTimerSecond % 3600 / 60, totalTimerSecond % 60
                    )
                }
                1 -> {
                    _view.textViewState.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.baseAppColor
                        )
                    )
                    // In set mode the count is split into completed sets and pomodoros. Example:
                    // with 4 per set and currentPomo 6, the arguments are 1 and 2.
                    if (viewModel.preference.value!!.isSetMode) {
                        val currentPomo = viewModel.currentPomo.value

                        _view.textViewState.text = String.format(
                            "%01d\uc138\ud2b8 %01d\ubf40\ubaa8 \uc644\ub8cc",
                            (currentPomo - 1) / pomoCountOfSet,
                            (currentPomo - 1) % pomoCountOfSet + 1
                        )
                    } else {
                        _view.textViewState.text =
                            String.format("%01d\ubf40\ubaa8 \uc644\ub8cc", viewModel.currentPomo.value)
                    }
                }
                else -> {
                }
            }
        }

        // Runs again when either the pomodoro count or the status changes, and sets the play icon
        // and description. The UI updates happen inside the combine lambda; the empty observer
        // only subscribes to the combined value for the life of the view.
        MocaUtil.combineWith(
            viewModel.currentPomo,
            viewModel.currentPomodoroStatus
        ) { _, status: PomodoroStatus? ->
            val pomoCountOfSet = viewModel.preference.value!!.pomoCountOfSet

            when (status) {
                PomodoroStatus.START_YET -> {
                    _view.playControllerView.setPlayIconRes(R.drawable.vc_start_btn)
                    if (viewModel.preference.value!!.isSetMode) {
                        _view.playControllerView.setPlayDescription(getString(R.string.start_player_pomo_01))
                    } else {
                        _view.playControllerView.setPlayDescription(getString(R.string.start_player_pomo_02))
                    }
                }
                // A rest can be started or, while running, stopped; the description then names the
                // set and pomodoro just finished.
                PomodoroStatus.TURN_TO_REST -> {
                    val currentPomo = viewModel.currentPomo.value
                    if (viewModel.isRunningRest.value) {
                        _view.playControllerView.setPlayIconRes(R.drawable.vc_player_stop)
                    } else {
                        _view.playControllerView.setPlayIconRes(R.drawable.vc_rest_btn)
                    }

                    if (viewModel.preference.value!!.isSetMode) {
                        // Example: with 4 per set, currentPomo 8 gives set 2 and pomo 4. Because 8
                        // % 4 is 0, player_pomo_01 marks the end of a set. currentPomo 5 gives set
                        // 2 and pomo 1 with player_pomo_02.
                        val set = (currentPomo - 1) / pomoCountOfSet + 1
                        val pomo = (currentPomo - 1) % pomoCountOfSet + 1
                        if (currentPomo % pomoCountOfSet == 0) {
                            _view.playControllerView.setPlayDescription(
                                String.format(
                                    getString(R.string.player_pomo_01),
                                    set,
                                    pomo
                                )
                            )
                        } else {
                            _view.playControllerView.setPlayDescription(
                                String.format(
                                    getString(R.string.player_pomo_02),
                                    set,
                                    pomo
                                )
                            )
                        }
                    } else {
                        _view.playControllerView.setPlayDescription(
                            String.format(
                                getString(R.string.player_pomo_03),
                                viewModel.currentPomo.value
                            )
                        )
                    }
                }
                // Describes the next pomodoro. In set mode both branches give set currentPomo / n
                // + 1: with 4 per set, currentPomo 4 gives set 2, pomo 1, and currentPomo 6 gives
                // set 2, pomo 3. Outside set mode it gives currentPomo + 1.
                PomodoroStatus.TURN_TO_PLAY -> {
                    val currentPomo = viewModel.currentPomo.value
                    _view.playControllerView.setPlayIconRes(R.drawable.vc_start_btn)
                    if (currentPomo % pomoCountOfSet == 0) {
                        if (viewModel.preference.value!!.isSetMode) {
                            _view.playControllerView.setPlayDescription(
                                String.format(
                                    getString(R.string.player_pomo_04),
                                    (currentPomo / pomoCountOfSet) + 1,
                                    1
                                )
                            )
                        } else {
                            _view.playControllerView.setPlayDescription(
                                String.format(
                                    getString(R.string.player_pomo_05),
                                    currentPomo + 1
                                )
                            )
                        }
                    } else {
                        if (viewModel.preference.value!!.isSetMode) {
                            _view.playControllerView.setPlayDescription(
                                String.format(
                                    getString(R.string.player_pomo_04),
                                    (currentPomo / pomoCountOfSet) + 1,
                                    (currentPomo % pomoCountOfSet) + 1
                                )
                            )
                        } else {
                            _view.playControllerView.setPlayDescription(
                                String.format(
                                    getString(R.string.player_pomo_05),
                                    currentPomo + 1
                                )
                            )
                        }
                    }
                }
                else -> {
                    // nothing
                }
            }
        }.observe(viewLifecycleOwner, Observer { })
    }

    private fun checkWhichDialogShow() {
        if (!isAdded) return

        // welcome dialog on the first run
        if (MokaPref.isFirstRun) {
            // The welcome dialog cannot be dismissed by tapping outside, so one of its buttons
            // always runs the callback below.
            val dialog = SimpleMessageDialog()
            dialog.setMessage(
                MocaUtil.spannableText(
                    MocaUtil.attr("\ud83c\udf89 \ud658\uc601\ud574\uc694 \ud83c\udf89\n", 1f, R.color.black_04),
                    MocaUtil.attr(
                        "\ud504\ub9ac\ubbf8\uc5c4 \uc774\uc6a9", 1f, R.color.red_03,
                        isBold = true
                    ),
                    MocaUtil.attr("\uc774 \ud558\ub8e8 \uc801\uc6a9\n\n", 1f, R.color.black_04),
                    MocaUtil.attr(
                        "\ud504\ub9ac\ubbf8\uc5c4 \uad6c\ub9e4\ud558\uc5ec \uad11\uace0\uc81c\uac70 \ud558\uc2e4 \uc218 \uc788\uc5b4\uc694.\n( ",
                        0.8f,
                        R.color.black_06
                    ),
                    MocaUtil.attr("\ubaa8\ub4e0 \uc774\uc6a9\uc740 \ubb34\ub8cc", 0.8f, R.color.red_03, isBold = true),
                    MocaUtil.attr("\uc774\uba70 \ud504\ub9ac\ubbf8\uc5c4\uc740 \uad11\uace0\uc81c\uac70 \uc785\ub2c8\ub2e4. )", 0.8f, R.color.black_06)
                ))
            dialog.setOkText(requireActivity().getString(R.string.dialog_button_ok))
            dialog.setCancelText("\ud504\ub9ac\ubbf8\uc5c4 \ubcf4\uae30")
            dialog.canCancelable = false
            dialog.showDialog(requireActivity().supportFragmentManager) {
                // Grants a free trial of 24 * 60 * 60 = 86,400 seconds from now, announces it with
                // RxBus.publish(0) and clears isFirstRun, so this dialog never appears again. The
                // cancel button also opens PremiumLayout.
                MokaPref.freeTrialTimestampSec = DateUtil.getTimestampInSecond() + (24 * 60 * 60)
                RxBus.publish(0)
                MokaPref.isFirstRun = false
                if (!it) {
                    StartActivityUtil.onAnim(requireActivity(), PremiumLayout::class.java)
                }
            }
        }
    }

    /**
     * In TURN_TO_REST the button starts or stops a rest; in any other status it opens the pomodoro
     * player, and goFocusRightNow asks that player to start at once.
     */
    private fun onClickStartPomoTimer(goFocusRightNow: Boolean = false) {
        if (viewModel.currentPomodoroStatus.value == PomodoroStatus.TURN_TO_REST) {
            // A second press during a running rest goes to the stop confirmation instead of
            // starting another rest.
            if (!viewModel.isRunningRest.value) {
                viewModel.isRunningRest.value = true
                // This start log is closed by saveRestTimeLogToEnd in onClickRestStop. The
                // screen-dim wake lock taken below in set mode is released once the rest finishes
                // or is stopped.
                viewModel.saveRestTimeLogToStart()

                // Only set mode takes the screen-dim wake lock and chooses between a big and a
                // normal rest.
                if (viewModel.preference.value!!.isSetMode) {
                    val pref = AuthManager.currentUser.parsePreference()
                    if(pref.screenDimMode) {
                        acquireScreenDimWakeLock()
                    }

                    // The pomodoro that completes a set gets the big rest. Example: with
                    // pomoCountOfSet 4, currentPomo 8 gives 8 % 4 = 0, so bigRestMinute 15 becomes
                    // 15 * 60 * 1000 = 900,000 ms.
                    if (viewModel.currentPomo.value % (viewModel.preference.value!!.pomoCountOfSet) == 0) {
                        _view.textViewRestTitle.text = getString(R.string.player_pomo_06)
                        val second = viewModel.preference.value!!.bigRestMinute.toLong()
                        // Debug mode shortens the big rest to 22 s.
                        if (TestUtil.isDebugMode) {
                            timerServiceHelper.start(
                                22000L,
                                TimerType.REST
                            )
                        } else {
                            timerServiceHelper.start(
                                second * 60 * 1000,
                                TimerType.REST
                            )
                        }
                    } else {
                        _view.textViewRestTitle.text = getString(R.string.player_pomo_07)
                        // A normal rest is given in seconds, so restSecond 300 becomes 300,000 ms
                        // in both modes.
                        val second =
                            viewModel.preference.value!!.restSecond.toLong()
                        if (TestUtil.isDebugMode) {
                            timerServiceHelper.start(
                                second * 1000,
                                TimerType.REST
                            )
                        } else {
                            timerServiceHelper.start(
                                second * 1000,
                                TimerType.REST
                            )
                        }
                    }
                } else {
                    // Outside set mode every rest uses restSecond; debug mode shortens it to 10 s.
                    val second =
                        viewModel.preference.value!!.restSecond.toLong()
                    if (TestUtil.isDebugMode) {
                        timerServiceHelper.start(10000L, TimerType.REST)
                    } else {
                        timerServiceHelper.start(second * 1000, TimerType.REST)
                    }

                }

                // The review prompt appears once, after the ninth pomodoro. The flag is set in
                // memory and saved in the background before the dialog shows, so a fast second
                // start does not prompt again.
                if (viewModel.currentPomo.value == 9 &&
                    !viewModel.preference.value!!.isShowProposeReview
                ) {
                    viewModel.preference.value!!.isShowProposeReview = true
                    lifecycleScope.launch {
                        val currentUser = AuthManager.currentUser
                        currentUser.savePreference(userDao, viewModel.preference.value!!)
                    }

                    val dialog = SimpleMessageDialog()
                    dialog.setMessage(
                        MocaUtil.spannableText(
                            MocaUtil.attr(
                                "\uc548\ub155\ud558\uc138\uc694 :D\n\n",
                                1f,
                                R.color.black_06,
                            ),
                            MocaUtil.attr(
                                "\uc9d1\uc911, \ubf40\ubaa8\ub3c4\ub85c\uac00 \uc720\uc6a9\ud55c\uac00\uc694?\n",
                                0.8f,
                                R.color.black_04
                            ),
                            MocaUtil.attr(
                                "\uac1c\uc120\uc810\uc774\ub098 \uc88b\uc740 \uc810\uc744 \uc54c\ub824\uc8fc\uc138\uc694!\n",
                                0.8f,
                                R.color.black_04
                            )
                        )
                    )
                    dialog.setMessageAlign(Gravity.LEFT)
                    dialog.setOkText("\ub9ac\ubdf0 \ub0a8\uae30\uae30")
                    dialog.setCancelText("\ucde8\uc18c")
                    dialog.canCancelable = false
                    // Only the OK answer opens the store page.
                    dialog.showDialog(requireActivity().supportFragmentManager) {
                        if (it) {
                            goPlayStore()
                        }
                    }
                } else {
                    // Without a review prompt, an ad may follow 200 ms after the rest starts. It
                    // is shown unless the random draw equals 1, and its callback opens
                    // PremiumLayout.
                    if (MocaUtil.isShowAd()) {
                        lifecycleScope.launch {
                            delay(200L)
                            if (Random(3).nextInt() != 1) {
                                AdDialogFragment().show(requireActivity().supportFragmentManager) {
                                    StartActivityUtil.onAnim(
                                        requireActivity(),
                                        PremiumLayout::class.java
                                    )
                                }
                            }
                        }
                    }
                }
            } else {
                onClickRestStop()
            }
        } else {
            // The player activity reads the auto-start flag under this key.
            val intent = Intent(activity, PomoTimePlayerActivity::class.java)
            intent.putExtra("PomoTimePlayerFragment.KEY_AUTO_START", goFocusRightNow)
            StartActivityUtil.onAnim(requireActivity(), intent)
        }
    }

    private fun onClickStartStopwatch() {
        // The stopwatch opens only while the service is neither running nor paused, for example
        // during a rest; otherwise a short toast explains why.
        if (!timerServiceHelper.isTimerStateIn(TimerState.RUNNING) &&
            !timerServiceHelper.isTimerStateIn(TimerState.PAUSED)
        ) {
            StartActivityUtil.onAnim(requireActivity(), StopwatchPlayerActivity::class.java)
        } else {
            requireActivity().let {
                Toast.makeText(it, getString(R.string.main_rest_01), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * The timer list follows the same rule as the stopwatch: blocked with a toast while the
     * service runs or is paused.
     */
    private fun onClickStartTimer() {
        if (!timerServiceHelper.isTimerStateIn(TimerState.RUNNING) &&
            !timerServiceHelper.isTimerStateIn(TimerState.PAUSED)
        ) {
            StartActivityUtil.onAnim(requireActivity(), TimerListActivity::class.java)
        } else {
            requireActivity().let {
                Toast.makeText(it, getString(R.string.main_rest_01), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Storing the index triggers the activeButton observer, which redraws the state text.
     */
    private fun onChangeActiveButton(activeButton: Int) {
        viewModel.activeButton.value = activeButton
    }

    private fun onClickItem(data: LogAdapter.Data) {
        if (!isAdded) return
        // Items without a time log cannot be edited, so taps on them do nothing.
        if (data.timeLog == null) return

        // dialog
        LogItemEditDialogFragment().showDialog(requireActivity().supportFragmentManager) {
            // The dialog answers 1 to 5 for memo, score, focus time, category and removal; any
            // other answer is ignored.
            when (it) {
                1 -> editDescription(data.timeLog!!)
                2 -> editScore(data.timeLog!!)
                3 -> editFocusTime(data.timeLog!!)
                4 -> editCategory(data.timeLog!!)
                5 -> removeLogItem(data)
                else -> {
                    // nothing
                }
            }
        }
    }

    /**
     * Opens a memo editor prefilled with the current description and limited to 6 lines; the
     * result is saved in a lifecycleScope coroutine.
     */
    private fun editDescription(timeLog: TimeLog) {
        TextInputDialog()
            .setOkText(getString(R.string.dialog_button_ok))
            .setCancelText(getString(R.string.dialog_button_cancel))
            .setTitle(getString(R.string.dialog_title_memo))
            .setMessageAlign(Gravity.LEFT)
            .setText(timeLog.description)
            .setTextHint(getString(R.string.dialog_hint_please_write))
            .setTextLimitLine(6)
            .showDialog(requireActivity().supportFragmentManager) {
                lifecycleScope.launch {
                    updateTimeLogMemo(timeLog, it)
                }
            }
    }

    /**
     * Reuses the focus score dialog outside pomodoro mode, prefilled with the current score; the
     * chosen score is saved in a coroutine.
     */
    private fun editScore(timeLog: TimeLog) {
        FocusScoreDialog().also {
            it.isPomoMode = false
            it.title = getString(R.string.main_edit_score)
            it.focusScoreString = timeLog.focusScore.toString()
            it.isActiveBackButton = true
        }.showDialog(requireActivity().supportFragmentManager) { _, i ->
            lifecycleScope.launch {
                updateEditedScore(timeLog, i)
            }
        }
    }

    /**
     * Splits the stored seconds for the editor. Example: 3725 gives 1 h, 2 m and 5 s; the edited
     * parts are saved together.
     */
    private fun editFocusTime(timeLog: TimeLog) {
        val value = timeLog.focusTimeSecond
        EditFocusTimeDialogFragment().also {
            it.hour = value / 3600
            it.minute = value % 3600 / 60
            it.second = value % 60
        }.showDialog(requireActivity().supportFragmentManager) { hour, minute, second ->
            lifecycleScope.launch {
                updateTimeLogFocusTime(timeLog, hour, minute, second)
            }
        }
    }

    private fun editCategory(timeLog: TimeLog) {
        CategoryPickDialog().also {
            it.selectedCategoryId = timeLog.categoryId
            // The neutral button opens category settings from the picker; picking a category saves
            // it for the log at once.
            it.setOnClickNeutral(OpenCategorySettings(it))
            it.onClickCategory = { category ->
                lifecycleScope.launch {
                    updateTimeLogCategory(timeLog, category)
                }
            }
        }.showDialog(requireActivity().supportFragmentManager)

    }

    /**
     * Asks for confirmation before deleting a log. While the service is running, it shows a notice
     * and keeps the item instead of deleting it.
     */
    private fun removeLogItem(data: LogAdapter.Data) {
        requireActivity().let { context ->
            SimpleMessageDialog().also { dialog ->
                dialog.setMessage(
                    TextUtil.afterLight(
                        context,
                        context.getString(R.string.remove_dialog_01),
                        context.getString(R.string.remove_dialog_02)
                    )
                )
                dialog.setCancelText(context.getString(R.string.dialog_button_cancel))
                dialog.setOkText(context.getString(R.string.dialog_button_remove))
                dialog.cancelTextColorResId = R.color.black_04
                dialog.okTextColorResId = R.color.red
                dialog.setMessageAlign(Gravity.LEFT)
            }.showDialog(requireActivity().supportFragmentManager) {
                if (it) {
                    if (this.timerServiceHelper.isTimerStateIn(TimerState.RUNNING)) {
                        SimpleMessageDialog().also { dialog ->
                            dialog.setMessage(
                                TextUtil.afterLight(
                                    context,
                                    context.getString(R.string.remove_dialog_03),
                                    context.getString(R.string.remove_dialog_04)
                                )
                            )
                            dialog.setMessageAlign(Gravity.LEFT)
                        }.showDialog(requireActivity().supportFragmentManager) {
                        }
                    } else {
                        lifecycleScope.launch {
                            deleteLogItem(data)
                        }
                    }
                }
            }
        }
    }

    /**
     * A three-button dialog confirms stopping the rest. Its callback stops the service, releases
     * the dim wake lock, closes the rest log opened in onClickStartPomoTimer, hides the controller
     * and reloads. A false answer also starts the next pomodoro.
     */
    private fun onClickRestStop() {
        if (!isAdded) return

        requireActivity().let { context ->
            SimpleMessageDialog().also { dialog ->
                dialog.setMessage(
                    TextUtil.afterLight(
                        context,
                        context.getString(R.string.rest_dialog_01),
                        context.getString(R.string.rest_dialog_02)
                    )
                )
                dialog.setMessageAlign(Gravity.LEFT)
                dialog.setCancelText(context.getString(R.string.rest_dialog_03))
                dialog.setOkText(context.getString(R.string.rest_dialog_04))
                dialog.setNormalText(context.getString(R.string.dialog_button_cancel))

            }.showDialog(requireActivity().supportFragmentManager) {
                // the rest log is saved with the time the rest was stopped
                timerServiceHelper.stop()
                if (AuthManager.currentUser.parsePreference().screenDimMode) {
                    releaseScreenDimWakeLock()
                }
                viewModel.saveRestTimeLogToEnd()
                viewModel.isRunningRest.value = false
                // Calls onResume directly to reuse its reload and visibility update.
                onResume()
                if (!it) {
                    goPomoFocusRightNow()
                }
            }
        }
    }

    /**
     * Starts the next pomodoro after 1000 ms behind a loading dialog. The start is skipped if the
     * fragment is no longer added. It goes through onClickStartPomoTimer(true), so the player
     * opens with auto start only if the status is not TURN_TO_REST at that moment.
     */
    internal fun goPomoFocusRightNow() {
        showLoadingDialog()

        NotiPlayer.stop()

        MocaUtil.postMainDelay(
            r = {
                dismissLoadingDialog()

                onClickStartPomoTimer(true)
            },
            delay = 1000L,
            onPostConditionCheck = { isAdded })
    }

    /**
     * A running rest is paused; in any other state the service is told to restart.
     */
    private fun onClickRestPlayPause() {
        if (timerServiceHelper.isTimerStateIn(TimerState.RUNNING)) {
            timerServiceHelper.pause()
        } else {
            timerServiceHelper.restart()
        }
    }

    /**
     * One dialog serves three settings: dream text, background image and D-day; other answers do
     * nothing.
     */
    private fun onClickMainBack() {
        SetMainBackDialog().showDialog(requireActivity().supportFragmentManager) {
            when (it) {
                SetMainBackDialog.ID.DREAM -> {
                    changeDreamText()
                }
                SetMainBackDialog.ID.BACK_IMAGE -> {
                    changeMainBackImage()
                }
                SetMainBackDialog.ID.DDAY -> {
                    StartActivityUtil.onAnim(requireActivity(), DDaySettingLayout::class.java)
                }
                else -> {

                }
            }
        }
    }

    /**
     * The editor is prefilled with the current dream and limited to 4 lines; the text is saved in
     * a coroutine.
     */
    private fun changeDreamText() {
        val dialog = TextInputDialog()
            .setOkText(getString(R.string.dialog_button_ok))
            .setCancelText(getString(R.string.dialog_button_cancel))
            .setTitle(MocaUtil.spannableText(
                MocaUtil.attr(
                    getString(R.string.diary_goal_dialog_title),
                    1.1f,
                    R.color.black_06,
                    isBold = true
                ),
                MocaUtil.attr(
                    getString(R.string.dream_01),
                    0.9f,
                    R.color.black_08
                )
            ))
            .setMessageAlign(Gravity.LEFT)
            .setText(viewModel.dream.value)
            .setTextHint(getString(R.string.diary_goal_dialog_hint))
            .setTextLimitLine(4)
        dialog.showDialog(requireActivity().supportFragmentManager) {
            lifecycleScope.launch {
                saveDream(it)
            }
        }
    }

    // change the main background image
    private fun changeMainBackImage() {
        // The picker opens only after the storage read permission is granted; a denial does
        // nothing.
        PermissionManager
            .with(requireActivity())
            .setPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
            .check { isGranted, _ ->
                if (isGranted) {
                    showImagePicker()
                }
            }
    }

    /**
     * A stored image first offers edit or delete. Each outcome writes both MokaPref and
     * mainBackImageUri, so the stored string and the header stay in step.
     */
    private fun showImagePicker() {
        if (!isAdded) return
        // edit or delete the current image
        if (MokaPref.mainBackImageUriString.isNotEmpty()) {
            ImageEditDeleteDialog().showDialog(requireActivity().supportFragmentManager) {
                when (it) {
                    ImageEditDeleteDialog.ID.EDIT -> ImagePicker.with(requireActivity())
                        .setConfig { }
                        .showSingle { uri ->
                            MokaPref.mainBackImageUriString = uri.toString()
                            viewModel.mainBackImageUri.value = uri
                        }
                    // Deleting stores an empty string and posts Uri.EMPTY, which the observer
                    // turns into a hidden image and an opaque cover.
                    ImageEditDeleteDialog.ID.DELETE -> {
                        MokaPref.mainBackImageUriString = ""
                        viewModel.mainBackImageUri.value = Uri.EMPTY
                    }
                    else -> {
                    }
                }
            }
        } else {
            // pick a new image
            ImagePicker.with(requireActivity())
                .setConfig { }
                .showSingle { uri ->
                    MokaPref.mainBackImageUriString = uri.toString()
                    viewModel.mainBackImageUri.value = uri
                }
        }
    }

    /**
     * Expands the header and scrolls both pager pages to their start.
     */
    private fun scrollToTop() {
        _view.appBarLayout.setExpanded(true)
        logLayout.scrollToTop()
        timetableLayout.scrollToTop()
    }
}
