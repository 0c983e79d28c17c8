/*
 * Drives the countdown-timer player screen. It resolves a timer id from the launching intent, or
 * falls back to TimerInfo.currentTimerId, and loads that timer through TimerPlayerPresenter into
 * the inner ViewModel, whose property setters write straight into the views. The countdown itself
 * lives in TimerService: the fragment binds in onStart, unbinds in onStop, and on connect
 * registers itself as state and time listener and rebuilds the display from the service's current
 * state. Time ticks arrive in onUpdated and become remaining or over-goal time plus accumulated
 * focus time. The play button's label decides what a tap does, and back presses either finish with
 * a focus score or pause and ask for confirmation.
 */
package io.torravex.pomodoro.app.timer.player

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import android.view.animation.AnimationUtils
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import io.torravex.framework.base.BaseFragment
import io.torravex.framework.base.BaseViewModel
import io.torravex.framework.util.DateUtil
import io.torravex.framework.util.FontSizeCompat
import io.torravex.framework.util.StartActivityUtil
import io.torravex.framework.util.TestUtil
import io.torravex.framework.util.TextUtil
import io.torravex.framework.util.attr
import io.torravex.framework.util.combineWith
import io.torravex.framework.util.html_asSdk
import io.torravex.framework.util.isShowAd
import io.torravex.framework.util.MocaUtil.onClick
import io.torravex.framework.util.spannableText
import io.torravex.framework.widget.dialog.SimpleMessageDialog
import io.torravex.pomodoro.R
import io.torravex.pomodoro._component.AuthManager
import io.torravex.pomodoro._component.MokaPref
import io.torravex.pomodoro._component.NotiPlayer
import io.torravex.pomodoro._component.timer.TimerInfo
import io.torravex.pomodoro._component.timer.TimerService
import io.torravex.pomodoro._component.timer.TimerServiceHelper
import io.torravex.pomodoro._component.timer.TimerState
import io.torravex.pomodoro._component.timer.TimerType
import io.torravex.pomodoro._model.dao.UserDao
import io.torravex.pomodoro._model.domain.TimeLogType
import io.torravex.pomodoro._model.domain.Timer
import io.torravex.pomodoro.app.category.CategoryPickDialog
import io.torravex.pomodoro.app.lock.AllowAppSettingLayout
import io.torravex.pomodoro.app.lock.StartAllowAppsDialog
import io.torravex.pomodoro.app.main.MainActivity
import io.torravex.pomodoro.app.player.FocusScoreDialog
import io.torravex.pomodoro.app.player.PlayerViewModel
import io.torravex.pomodoro.app.setting.detailsetting.finish.FinishSettingLayout
import kotlinx.android.synthetic.main.fragment_timer_player.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import moka.land.adhelper.BannerAdView
import moka.land.base.statusBarSize
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.topPadding
import org.koin.android.ext.android.inject

/**
 * Receives binding, state and time callbacks from the timer service through timerServiceHelper;
 * the listeners are attached only once the service connects.
 */
class TimerPlayerFragment
    : BaseFragment(), TimerServiceHelper.OnBindingStateChangedListener,
        TimerService.OnTimerStateListener, TimerService.OnTimeUpdatedListener {
    // Intent extra holding the timer id; a missing extra reads as 0, which means use
    // TimerInfo.currentTimerId instead.
    companion object Factory {
        const val KEY_TIMER_ID = "TimerPlayerFragment.KEY_TIMER_ID"
    }

    // Injected through Koin; its isLock, isRunning and currentCategory LiveData drive the views
    // bound in bindViewModel.
    internal val playerViewModel: PlayerViewModel by inject()
    private val userDao: UserDao by inject()

    // The setters of ingTimeSecond, playerNotiType, screenDimMode and timerTitle touch views
    // without an isAdded check, so they must only be assigned while the view exists.
    internal val viewModel: ViewModel by lazy { ViewModel() }

    // Fills viewModel when loadData runs in onViewCreated.
    private val presenter: TimerPlayerPresenter by lazy {
        TimerPlayerPresenter(viewModel)
    }

    // Every timer action and state query in this class goes through this helper, and it holds the
    // service binding.
    internal val timerServiceHelper: TimerServiceHelper by lazy {
        TimerServiceHelper()
    }

    // Set only when showAd actually adds a banner; onDestroyView calls it so the banner is
    // destroyed with the view.
    private var destroyAd: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_timer_player, container, false)
    }

    override fun initToolbar() {
        // Portrait top padding; configurationChanged overwrites it on every resume depending on
        // orientation.
        rootView.topPadding = statusBarSize

        onClick(imageView_back) {
            requireActivity().onBackPressed()
        }
    }

    // The timer id must be on viewModel before loading starts, and the LiveData bindings are
    // attached before initView pushes the first isLock value.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showAd()

        var timerId = requireActivity().intent.getIntExtra(KEY_TIMER_ID, 0)
        if(timerId == 0){
            timerId = TimerInfo.currentTimerId
        }
        viewModel.timerId = timerId

        bindViewModel()

        initView()

        // loadData suspends, so the first-visit guide dialog opens only after the timer data has
        // been loaded.
        lifecycleScope.launch {
            presenter.loadData(timerId)
            showNotificationGuideDialog()
        }
    }

    override fun onStart() {
        super.onStart()

        // Binding here and unbinding in onStop means the service callbacks below only reach this
        // fragment while it is started.
        timerServiceHelper.bindStopwatchService(this)
    }

    // Runs each time the screen returns, so category and preference-driven labels picked up from
    // screens opened here, such as FinishSettingLayout, refresh on return.
    override fun onResume() {
        super.onResume()

        lifecycleScope.launch { playerViewModel.loadCategory() }

        showConfigure()

        refreshTheme()

        configurationChanged()
    }

    override fun onPause() {
        clearDisposable()
        super.onPause()
    }

    override fun onStop() {
        timerServiceHelper.unBindStopwatchService()
        super.onStop()
    }

    override fun onDestroyView() {
        destroyAd?.invoke()
        super.onDestroyView()
    }

    // While the service is unbound the press is swallowed; only the READY state returns false, and
    // every other path handles the press itself and returns true.
    override fun onBackPressed(): Boolean {
        if(!timerServiceHelper.isServiceBound()){
            return true
        }

        if(timerServiceHelper.isTimerStateIn(TimerState.READY)){
            return false
        } else if (timerServiceHelper.isTimerStateIn(TimerState.FINISH)) {
            // Read before stop() and captured for the coroutine or dialog callback that records
            // the session.
            val totalFocusTimeSeconds = viewModel.totalFocusTimeSeconds

            timerServiceHelper.stop()

            NotiPlayer.stop()

            val currentPreference = AuthManager.currentUser.parsePreference()
            // With focus scoring visible the user picks a score in a dialog; otherwise the fixed
            // score below is recorded.
            if(currentPreference.focusVisible) {
                FocusScoreDialog()
                        .apply {
                            title = this@TimerPlayerFragment.getString(R.string.main_input_score)
                            isPomoMode = false
                        }
                        .showDialog(requireActivity().supportFragmentManager) { _, score ->
                            lifecycleScope.launch {
                                // updateByStop suspends, so MainActivity is restarted only after
                                // the session has been written.
                                playerViewModel.updateByStop(TimeLogType.TIMER, score, totalFocusTimeSeconds)
                                StartActivityUtil.restartActivity(Intent(activity, MainActivity::class.java), MainActivity::class.java)
                            }
                        }
            } else {
                lifecycleScope.launch {
                    // 10 is the focus score used when scoring is turned off
                    playerViewModel.updateByStop(TimeLogType.TIMER, 10, totalFocusTimeSeconds)
                    StartActivityUtil.restartActivity(Intent(activity, MainActivity::class.java), MainActivity::class.java)
                }
            }

            return true
        }

        // Remembers whether the timer was running before the pause below; BackPressedTotalHandler
        // receives this flag and the fragment to act on the dialog's answer.
        val acquireWakeLock = timerServiceHelper.isTimerStateIn(TimerState.RUNNING)
        // The timer is paused first so it does not keep counting while the confirmation dialog is
        // open.
        timerServiceHelper.pause()
        SimpleMessageDialog()
                .setMessage(TextUtil.afterLight(
                        requireActivity(),
                        getString(R.string.player_timer_01),
                        getString(R.string.player_timer_02)))
                .setMessageAlign(Gravity.LEFT)
                .setDismissIsCancel()
                .setCancelText(getString(R.string.dialog_button_cancel))
                .setOkText(getString(R.string.dialog_button_ok))
                .showDialog(requireActivity().supportFragmentManager, BackPressedTotalHandler(acquireWakeLock, this))

        return true
    }

    override fun resizeFontSizeAndExt() {
        FontSizeCompat.size(13f,
                textView_play_button)
        FontSizeCompat.size(10f,
                textLabel_focusing_time,
                textLabel_focusing_score)
        FontSizeCompat.size(22f,
                textView_focusing_time,
                textView_focusing_score)
    }

    // toWhite selects the gradient background, otherwise the solid player colour; the isAdded
    // guard skips calls that arrive while detached.
    override fun refreshTheme(isInit: Boolean, toWhite: Boolean) {
        if(!isAdded){
            return
        }
        if(toWhite){
            rootView.backgroundResource = R.drawable.sp_main_background_gradation
        } else {
            rootView.backgroundResource = R.color.playerBack
        }
    }

    // Rebuilds the screen from the service's state after (re)binding; every non-READY state marks
    // isRunning true, so the lock views treat paused and finished timers as running, while READY
    // leaves the defaults.
    override fun onTimerServiceConnected() {
        timerServiceHelper.setOnStateListener(this)
        timerServiceHelper.setOnTimeUpdatedListener(this)

        val timerInfo = timerServiceHelper.getTimerInfo()
        when (timerServiceHelper.getTimerState()) {
            TimerState.FINISH -> {
                // Passing the total as cumulative time makes remaining time 0, e.g. 1,500,000 ms
                // minus 1,500,000 ms gives 0 seconds, which renders "00:00:00" with a "+ 00:00:00"
                // plus label.
                onUpdated(timerInfo.totalTimeInMillis)

                // This literal label is one of the strings onClickPlayButton compares against to
                // route the tap to back handling.
                textView_play_button.text = "끝내기"
                finishTimer()

                playerViewModel.isRunning.value = true
            }
            TimerState.RUNNING -> {
                onUpdated(timerInfo.cumulativeTimeInMillis)

                onTimerRunning()

                playerViewModel.isRunning.value = true
            }
            TimerState.PAUSED -> {
                onUpdated(timerInfo.cumulativeTimeInMillis)

                onTimerPaused()

                playerViewModel.isRunning.value = true
            }
            else -> {}
        }
    }

    override fun onTimerServiceDisconnected() {
    }

    // Worked example: total 1,500,000 ms and cumulative 600,000 ms give ingTimeSecond 900
    // ("00:15:00") and totalFocusTimeSeconds 600; cumulative 1,560,000 ms gives -60, shown as "+
    // 00:01:00".
    override fun onUpdated(cumulativeTimeInMillis: Long) {
        if(!isAdded){
            return
        }

        val timerInfo = timerServiceHelper.getTimerInfo()
        viewModel.ingTimeSecond = (timerInfo.totalTimeInMillis - cumulativeTimeInMillis) / 1000
        viewModel.totalFocusTimeSeconds = (cumulativeTimeInMillis / 1000).toInt()
    }

    override fun onTimerReadied() {
        if (!isAdded) {
            return
        }

        releaseScreenDimWakeLock()

        textView_play_button.text = getString(R.string.button_text_start)
    }

    override fun onTimerRunning() {
        if (!isAdded) {
            return
        }

        // The preference is read again on every state callback, so a changed dim setting applies
        // from the next callback.
        if(AuthManager.currentUser.parsePreference().screenDimMode){
            acquireScreenDimWakeLock()
        }

        textView_play_button.text = getString(R.string.button_text_pause)
    }

    override fun onTimerPaused() {
        if (!isAdded) {
            return
        }

        if(AuthManager.currentUser.parsePreference().screenDimMode){
            acquireScreenDimWakeLock()
        }

        textView_play_button.text = getString(R.string.button_text_restart)
    }

    override fun onTimerFinish() {
        if (!isAdded) {
            return
        }

        // Passes false so NotiPlayer keeps playing here; it is stopped later in the FINISH branch
        // of onBackPressed.
        finishTimer(false)

        textView_play_button.text = getString(R.string.button_text_finish)
    }

    internal var countDownForBlink: CountDownTimer? = null

    // Called from onResume; landscape swaps the status-bar padding for a fixed 13dp, while other
    // orientation values leave padding and window flags as they are.
    private fun configurationChanged() {
        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                rootView.topPadding = activity!!.dip(13)
                // immersive fullscreen while in landscape
                window!!.decorView.systemUiVisibility = 4098 or 4
            }
            Configuration.ORIENTATION_PORTRAIT -> {
                rootView.topPadding = statusBarSize
                window!!.decorView.systemUiVisibility = 256 or 1280 or 1024 or 512
            }
            else -> {
            }
        }
    }

    // The visibility work happens inside the combine lambda, and the observer attached below does
    // nothing itself. Nothing changes until both values are non-null. The locking icon shows
    // exactly when isLock is true, textView_allowApp only when locked and not running, and
    // textView_startAllowApp only when locked and running.
    private fun bindViewModel() {
        combineWith(playerViewModel.isLock, playerViewModel.isRunning) {
            isLock, isRunning ->

            if (isLock != null && isRunning != null) {
                if (isLock && isRunning) {
                    imageView_unlocking.visibility = View.GONE
                    imageView_locking.visibility = View.VISIBLE

                    textView_allowApp.visibility = View.GONE
                    textView_startAllowApp.visibility = View.VISIBLE
                } else if (isLock && !isRunning) {
                    imageView_unlocking.visibility = View.GONE
                    imageView_locking.visibility = View.VISIBLE

                    textView_allowApp.visibility = View.VISIBLE
                    textView_startAllowApp.visibility = View.GONE
                } else if (!isLock && isRunning) {
                    imageView_unlocking.visibility = View.VISIBLE
                    imageView_locking.visibility = View.GONE

                    textView_allowApp.visibility = View.GONE
                    textView_startAllowApp.visibility = View.GONE
                } else if (!isLock && !isRunning) {
                    imageView_unlocking.visibility = View.VISIBLE
                    imageView_locking.visibility = View.GONE

                    textView_allowApp.visibility = View.GONE
                    textView_startAllowApp.visibility = View.GONE
                }
            }
        }.observe(viewLifecycleOwner, Observer { })

        // A null category hides both fire views and shows the default label instead of a name.
        playerViewModel.currentCategory.observe(viewLifecycleOwner) {
            category ->

            textView_category.visibility = View.VISIBLE

            if (category != null) {
                textViewCategoryFire01.visibility = View.VISIBLE
                textViewCategoryFire02.visibility = View.VISIBLE

                textView_category.text = category.name.toString()
            } else {
                textViewCategoryFire01.visibility = View.GONE
                textViewCategoryFire02.visibility = View.GONE

                textView_category.text = getString(R.string.player_01)
            }
        }
    }

    private fun initView() {
        // A stored lock preference is honoured only while the accessibility service is enabled;
        // otherwise the preference is reset to false and lock mode starts off.
        if (playerViewModel.isAccessServiceEnabled(requireActivity())) {
            playerViewModel.isLock.value = MokaPref.isLockPhone
        } else {
            MokaPref.isLockPhone = false
            playerViewModel.isLock.value = false
        }

        onClick(textView_play_button) {
            textView_play_button.performHapticFeedback(3)
            onClickPlayButton()
        }

        onClick(imageView_setting) {
            StartActivityUtil.onAnim(requireActivity(), FinishSettingLayout::class.java)
        }

        onClick(textView_allowApp) {
            StartActivityUtil.onAnim(requireActivity(), AllowAppSettingLayout::class.java)
        }

        onClick(textView_startAllowApp) {
            StartAllowAppsDialog()
                    .showDialog(requireActivity().supportFragmentManager) { }
        }

        onClick(imageView_locking) {
            // Lock mode cannot be turned off while the timer is running or paused; a notice
            // explains this instead.
            if (timerServiceHelper.isTimerStateIn(TimerState.RUNNING) || timerServiceHelper.isTimerStateIn(TimerState.PAUSED)) {
                SimpleMessageDialog().apply {
                    message = this@TimerPlayerFragment.getString(R.string.player_03)
                    messageAlign = Gravity.LEFT
                    okText = this@TimerPlayerFragment.getString(R.string.dialog_button_ok)
                    cancelText = ""
                }.showDialog(requireActivity().supportFragmentManager) { }
            } else {
                MokaPref.isLockPhone = false

                playerViewModel.isLock.value = false

                val toast = Toast.makeText(activity!!, getString(R.string.player_04), Toast.LENGTH_SHORT)
                toast.show()
            }
        }

        onClick(imageView_unlocking) {
            // Without the accessibility service, lock mode cannot be enabled, so the user is sent
            // to the system accessibility settings instead of flipping the flag.
            if (!playerViewModel.isAccessServiceEnabled(requireActivity())) {
                val intent = Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
                startActivityForResult(intent, 1040)
            } else {
                MokaPref.isLockPhone = true

                playerViewModel.isLock.value = true

                if (isAdded) {
                    SimpleMessageDialog().apply {
                        message = TextUtil.afterLight(
                                this@TimerPlayerFragment.requireActivity(),
                                this@TimerPlayerFragment.getString(R.string.player_05),
                                this@TimerPlayerFragment.getString(R.string.player_06))
                        messageAlign = Gravity.LEFT
                        okText = this@TimerPlayerFragment.getString(R.string.dialog_button_ok)
                        cancelText = ""
                    }.showDialog(requireActivity().supportFragmentManager) { }
                }
            }
        }

        onClick(textView_category) {
            // showCategoryDialog is a suspend function, so this click lambda runs it as suspending
            // code.
            showCategoryDialog()
        }
    }

    // Suspends until the notice dialog is dismissed, so the picker never opens on top of it. Its
    // normal button sets ignoreCategoryNoticeInRunning, after which later calls go straight to the
    // picker. When the timer is ready or finished, the notice is skipped.
    internal suspend fun showCategoryDialog() {
        if (!MokaPref.ignoreCategoryNoticeInRunning &&
                (timerServiceHelper.isTimerStateIn(TimerState.RUNNING) || timerServiceHelper.isTimerStateIn(TimerState.PAUSED))) {
            // wait until the notice is dismissed before opening the picker
            suspendCancellableCoroutine<Unit> { coroutine ->
                val categoryNoticeDialog = SimpleMessageDialog()
                        .setMessage(getString(R.string.category_notice_01))
                        .setMessageAlign(Gravity.LEFT)
                        .setCancelText("")
                        .setNormalText(getString(R.string.category_notice_02))
                        .setNormalTextColor(R.color.red)
                        .setOkText(getString(R.string.dialog_button_ok))
                        .addOnDismiss { coroutine.resume(Unit) }
                        .addOnClickNormal { MokaPref.ignoreCategoryNoticeInRunning = true }

                categoryNoticeDialog.showDialog(
                        requireActivity().supportFragmentManager) { }
            }
        }

        CategoryPickDialog()
                .apply {
                    // The neutral button is handled by CategoryPickOpenSettings, which receives
                    // this dialog; a picked category goes to playerViewModel.setCategory.
                    setOnClickNeutral(CategoryPickOpenSettings(this))

                    onClickCategory = { category ->
                        this@TimerPlayerFragment.playerViewModel.setCategory(category)
                    }
                }.showDialog(requireActivity().supportFragmentManager)
    }

    // Assigning the two ViewModel properties refreshes their explanation labels. The bubble is
    // reset to visible on each resume, then after 6000 ms fades out with fillAfter set so it stays
    // hidden. The isAdded check guards against the view being gone after the delay.
    private fun showConfigure() {
        viewModel.playerNotiType = AuthManager.currentUser.parsePreference().playerNotiType
        viewModel.screenDimMode = AuthManager.currentUser.parsePreference().screenDimMode

        linearLayout_bubble.clearAnimation()
        linearLayout_bubble.alpha = 0.9F

        lifecycleScope.launch {
            delay(6000)
            if (isAdded) {
                val reducedFadeOut = AnimationUtils.loadAnimation(context, R.anim.fade_out_long)

                reducedFadeOut.fillAfter = true
                linearLayout_bubble.startAnimation(reducedFadeOut)
            }
        }
    }

    // Shown only on the first player visit. The flag is saved before the dialog opens. Because
    // canCancelable is false, the dialog closes only through its button.
    private suspend fun showNotificationGuideDialog() {
        if (AuthManager.currentUser.parsePreference().isFirstPlayer) {
            AuthManager.currentUser.savePreference(userDao, AuthManager.currentUser.parsePreference().apply { isFirstPlayer = false })

            SimpleMessageDialog().apply {
                messageAlign = Gravity.LEFT
                // Lines are built from styled runs; the bare newlines at scale 0.05 act as thin
                // vertical spacers between paragraphs.
                message = spannableText(
                        attr("📣 타이머 ", 1f, R.color.black_04),
                        attr("완료 알림", 1f, R.color.black_04),
                        attr("\n\n", 1f, R.color.black_04),
                        attr("휴대폰 설정이 ", 0.8f, R.color.black_04),
                        attr("진동 또는 무음 모드", 0.8f, R.color.red_03, isBold = true),
                        attr(" 이면,\n종료 소리가 나지 않습니다.\n", 0.8f, R.color.black_04),
                        attr("\n", 0.05f, R.color.black_04),
                        attr("\n", 0.05f, R.color.black_04),
                        attr("휴대폰 설정이 ", 0.8f, R.color.black_04),
                        attr("소리 모드", 0.8f, R.color.red_03, isBold = true),
                        attr(" 이면,\n볼륨이 '0' 이어도 소리가 날 수 있습니다.\n", 0.8f, R.color.black_04),
                        attr("\n", 0.05f, R.color.black_04),
                        attr("\n", 0.05f, R.color.black_04),
                        attr("\n", 0.05f, R.color.black_04),
                        attr("\n", 0.05f, R.color.black_04),
                        attr("오른쪽 위 또는 앱 환경설정을 통해 설정할 수 있습니다.", 0.8f, R.color.black_04))
                okText = "확인완료"
                cancelText = ""
                canCancelable = false
            }.showDialog(requireActivity().supportFragmentManager) { }
        }
    }

    // The container is emptied before adding, so repeated calls never stack banners, and destroyAd
    // keeps a reference to the latest one.
    private fun showAd() {
        if (isShowAd()) {
            val adView = BannerAdView(requireActivity())

            frameLayout_ad.removeAllViews()
            frameLayout_ad.addView(adView)

            adView.setOption { }
                    .show { }

            destroyAd = { adView.destroy() }
        }
    }

    // By default the notification sound is stopped; onTimerFinish calls this with false to keep it
    // playing.
    private fun finishTimer(stopNotiPlayer: Boolean = true) {
        if(stopNotiPlayer) {
            NotiPlayer.stop()
        } else {
            AuthManager.currentUser.parsePreference().playerNotiType
        }
    }

    // The action is chosen by matching the button's current text against literal strings, so the
    // labels set elsewhere decide the branch; any text not matched by the first three branches
    // restarts the timer.
    private fun onClickPlayButton() {
        if(!isAdded()){
            return
        }

        val buttonText = textView_play_button.text
        if (buttonText == "시작" || buttonText == "Start") {
            val timeSecond = viewModel.ingTimeSecond

            // Example: 3725 s gives hour 1, min (3725 - 3600) / 60 = 2, sec 5, logged as "1h 2m
            // 05s"; 905 s gives "15m 05s".
            val hour = timeSecond / 3600
            val min = (timeSecond - hour * 3600) / 60
            val sec = timeSecond % 60

            val comment = if (hour == 0L) {
                String.format("%dm %02ds", min, sec)
            } else {
                String.format("%dh %dm %02ds", hour, min, sec)
            }

            lifecycleScope.launch {
                // The log text is the timer title and the formatted duration joined by "^".
                playerViewModel.saveTimeLogByStart(TimeLogType.TIMER, viewModel.timerTitle + "^" + comment)
            }

            // The shared TimerInfo fields are set before the service starts. The goal time is now
            // plus the remaining seconds, formatted as "a hh:mm".
            TimerInfo.currentTimerId = viewModel.timerId
            TimerInfo.currentTimerGoalTime =
                    DateUtil.formatTimestampToString(DateUtil.getTimestampInSecond() + viewModel.ingTimeSecond, "a hh:mm")
            TimerInfo.currentTimerTitle = viewModel.timerTitle

            if (TestUtil.isReleaseMode()) {
                timerServiceHelper.start(viewModel.ingTimeSecond * 1000, TimerType.TIMER)
            } else {
                timerServiceHelper.start(viewModel.ingTimeSecond * 1000, TimerType.TIMER)
            }

            textView_play_button.text = getString(R.string.button_text_pause)

            playerViewModel.isRunning.value = true
        } else if (buttonText == "일시정지" || buttonText == "Pause") {
            // The label and dim-mode handling run here directly, then the service is paused.
            onTimerPaused()
            timerServiceHelper.pause()
        } else if (buttonText == "끝내기") {
            // The finish label goes through the activity's back handling.
            requireActivity().onBackPressed()
        } else {
            timerServiceHelper.restart()

            textView_play_button.text = getString(R.string.button_text_pause)

            playerViewModel.isRunning.value = true
        }
    }

    private fun blinkScreen() {
        if(!isAdded){
            return
        }

        requireActivity().window?.attributes?.let { layoutParams ->
            val brightness = layoutParams.screenBrightness

            val count = Ref.IntRef()

            countDownForBlink = object : CountDownTimer(25000L, 500L) {
                override fun onTick(millisUntilFinished: Long) {
                    if (!isAdded) {
                        cancel()
                        return
                    }
                    count.element++
                    layoutParams.screenBrightness = if (count.element % 2 == 0) 1f else 0.1f
                    requireActivity().window?.attributes = layoutParams
                }

                override fun onFinish() {
                    if (!isAdded) {
                        return
                    }
                    layoutParams.screenBrightness = brightness
                    requireActivity().window?.attributes = layoutParams
                }
            }.start()
        }
    }

    // Inner so its setters can reach the fragment's views and isAdded; most fields render
    // themselves as soon as they are assigned.
    inner class ViewModel : BaseViewModel {
        var timerId = 0

        var timer: Timer? = null

        /**
         * Baseline focus seconds; e.g. 5400 gives 1 hour and 30 minutes in textView_focusing_time.
         */
        var initTotalFocusTime: Int = 0
            set(value) {
                field = value
                if(!isAdded){
                    return
                }

                val timeH = field / 3600
                val timeM = (field % 3600) / 60

                textView_focusing_time.text = TextUtil.getDuringTimeString(timeH, timeM)
            }

        /**
         * Positive values show the remaining time, e.g. 3725 becomes "01:02:05". Zero or negative
         * values show "00:00:00" plus the overrun, e.g. -75 becomes "+ 00:01:15"; exactly 0
         * therefore shows "+ 00:00:00".
         */
        var ingTimeSecond: Long = 0
            set(value) {
                field = value

                if (field > 0) {
                    val hour = field / 3600
                    val min = (field - hour * 3600) / 60
                    val sec = field % 60

                    textView_ingTime.text = String.format("%02d:%02d:%02d", hour, min, sec)
                    textViewPlusTime.visibility = View.GONE
                } else {
                    textView_ingTime.text = "00:00:00"

                    // time past the goal is shown as plus time
                    val overTime = -field

                    val hour = overTime / 3600
                    val min = (overTime - hour * 3600) / 60
                    val sec = overTime % 60

                    textViewPlusTime.visibility = View.VISIBLE
                    textViewPlusTime.text = String.format("+ %02d:%02d:%02d", hour, min, sec)
                }
            }

        /**
         * Values 0 through 5 each set their own explanation text; any other value leaves the
         * previous text unchanged.
         */
        var playerNotiType: Int = 0
            set(value) {
                field = value

                when (field) {
                    0 -> textView_notiType.text = html_asSdk("<b><font color=#ff0000>'소리'</font></b> 가 나고, 진동이 울려요.")
                    1 -> textView_notiType.text = html_asSdk("진동만 울려요")
                    2 -> textView_notiType.text = html_asSdk("<b><font color=#ff0000>'소리'</font></b> 만 나요.")
                    3 -> textView_notiType.text = html_asSdk("무음 이고 진동 안 울려요.")
                    4 -> textView_notiType.text = html_asSdk("무음/진동x & <b><font color=#ff0000>화면 깜빡여요.</font>")
                    5 -> textView_notiType.text = html_asSdk("무음/진동x & <b><font color=#ff0000>후레쉬 깜빡여요.</font>")
                }
            }

        var screenDimMode: Boolean = false
            set(value) {
                field = value

                if (field) {
                    textView_screenDimMode.text = html_asSdk("집중 중 <b><font color=#ff0000>화면 켜짐</font></b>이 유지돼요.")
                } else {
                    textView_screenDimMode.text = html_asSdk("집중 중 <b><font color=#ff0000>화면 켜짐</font></b>이 유지 <b>안</b> 돼요.")
                }
            }

        /**
         * An empty title leaves whatever the title view already shows.
         */
        var timerTitle: String = ""
            set(value) {
                field = value

                if (field.isNotEmpty()) {
                    textView_timerTitle.text = field
                }
            }

        /**
         * Displayed as initTotalFocusTime plus this session's seconds, in hours and minutes only;
         * e.g. 5400 + 600 = 6000 gives 1 hour 40 minutes.
         */
        var totalFocusTimeSeconds: Int = 0
            set(value) {
                field = value
                if(!isAdded){
                    return
                }

                val timer = initTotalFocusTime + field

                val timeH = timer / 3600
                val timeM = (timer % 3600) / 60

                textView_focusing_time.text = TextUtil.getDuringTimeString(timeH, timeM)
            }

        /**
         * Rendered with two decimals, e.g. 7.5 becomes "7.50".
         */
        var initAvgFocusScore: Float = 0f
            set(value) {
                field = value
                if(!isAdded){
                    return
                }

                textView_focusing_score.text = String.format("%.2f", field)
            }
    }
}
