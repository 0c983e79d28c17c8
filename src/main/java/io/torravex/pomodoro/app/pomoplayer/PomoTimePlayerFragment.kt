/*
 * Runs the countdown screen for one focus session and keeps it in step with a separately bound
 * timer service. The service is bound in onStart and unbound in onStop, and its state and time
 * callbacks come back through the listener methods. Those callbacks write into the inner
 * ViewModel, whose property setters format values and put them straight into text views. The play
 * button's label doubles as the state that chooses between start, pause and restart. The lock
 * toggle uses the shared isLock and isRunning LiveData, plus the persisted MokaPref.isLockPhone
 * flag. The category picker, guide dialog, banner ad and orientation handling are driven from the
 * lifecycle methods.
 */
package io.torravex.pomodoro.app.pomoplayer

import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Toast

import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope

import io.torravex.framework.base.BaseFragment
import io.torravex.framework.base.BaseViewModel
import io.torravex.framework.util.FontSizeCompat
import io.torravex.framework.util.StartActivityUtil
import io.torravex.framework.util.TestUtil
import io.torravex.framework.util.TextUtil
import io.torravex.framework.util.attr
import io.torravex.framework.util.combineWith
import io.torravex.framework.util.html_asSdk
import io.torravex.framework.util.isShowAd
import io.torravex.framework.util.onClick
import io.torravex.framework.util.spannableText
import io.torravex.framework.widget.dialog.SimpleMessageDialog
import io.torravex.pomodoro.R
import io.torravex.pomodoro._component.AuthManager
import io.torravex.pomodoro._component.MokaPref
import io.torravex.pomodoro._component.timer.TimerService
import io.torravex.pomodoro._component.timer.TimerServiceHelper
import io.torravex.pomodoro._component.timer.TimerState
import io.torravex.pomodoro._component.timer.TimerType
import io.torravex.pomodoro._model.dao.UserDao
import io.torravex.pomodoro._model.domain.TimeLogType
import io.torravex.pomodoro.app.category.CategoryPickDialog
import io.torravex.pomodoro.app.lock.AllowAppSettingLayout
import io.torravex.pomodoro.app.lock.StartAllowAppsDialog
import io.torravex.pomodoro.app.main.MainActivity
import io.torravex.pomodoro.app.player.PlayerViewModel
import io.torravex.pomodoro.app.pomoplayer.finish.FinishPomoActivity
import io.torravex.pomodoro.app.setting.detailsetting.finish.FinishSettingLayout

import kotlin.coroutines.resume

import kotlinx.android.synthetic.main.fragment_pomo_time_player.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

import moka.land.adhelper.BannerAdView
import moka.land.base.log
import moka.land.base.statusBarSize

import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.topPadding
import org.koin.android.ext.android.inject

/**
 * 집중 타이머를 재생하는 화면입니다.
 * 화면 잠금 버튼이 있습니다.
 */
class PomoTimePlayerFragment : BaseFragment(),
    TimerServiceHelper.OnBindingStateChangedListener,
    TimerService.OnTimerStateListener,
    TimerService.OnTimeUpdatedListener {

    companion object Factory {
        /**
         * Intent extra read in onTimerServiceConnected; when it is true and the service reports
         * READY, the screen presses play by itself as soon as the binding completes.
         */
        const val KEY_AUTO_START = "PomoTimePlayerFragment.KEY_AUTO_START"
    }

    internal val playerViewModel: PlayerViewModel by inject()
    private val userDao: UserDao by inject()

    /**
     * Stays null until the delayed coroutine in showBannerAd has created a banner, so
     * onDestroyView only tears down a banner that really exists.
     */
    private var destroyAd: (() -> Unit)? = null

    /**
     * The setters of this inner ViewModel write to views without checking they exist, so it must
     * only be touched after onViewCreated has inflated the layout.
     */
    internal val viewModel = lazy { ViewModel() }
    /**
     * Built from viewModel.value, so the first access to the presenter also creates the view-state
     * holder.
     */
    private val presenter = lazy { PomoTimePlayerPresenter(viewModel.value) }
    /**
     * One helper instance serves every onStart/onStop bind cycle of this fragment, and the
     * listener registrations are renewed on each connect.
     */
    internal val timerServiceHelper = lazy { TimerServiceHelper() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_pomo_time_player, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Called before initView; it returns at once when ads are off, and otherwise places the
        // banner after a short delay.
        showBannerAd()
        bindViewModel()
        // initView seeds isLock and the full-session countdown, so the screen shows sensible
        // values before the service connection (which arrives later, after onStart) supplies real
        // ones.
        initView()

        // loadData and the first-run guide run one after the other in a single coroutine, so the
        // guide dialog only appears after the presenter's data has loaded.
        lifecycleScope.launch {
            presenter.value.loadData()
            showNotificationGuideDialog()
        }
    }

    override fun onStart() {
        super.onStart()
        // Binding is asynchronous, and all timer-dependent UI is applied later in
        // onTimerServiceConnected; the matching unbind is in onStop.
        timerServiceHelper.value.bindStopwatchService(this)
    }

    override fun onResume() {
        super.onResume()
        // The category, the notification and dim settings, the theme and the orientation layout
        // are re-applied on every resume, because the settings and category screens opened from
        // here can change them.
        lifecycleScope.launch {
            playerViewModel.loadCategory()
        }
        showConfigure()
        refreshTheme()
        configurationChanged()
    }

    override fun onPause() {
        clearDisposable()
        super.onPause()
    }

    override fun onStop() {
        // Unbinding on stop keeps the bind/unbind calls paired one to one with onStart.
        timerServiceHelper.value.unBindStopwatchService()
        super.onStop()
    }

    override fun onDestroyView() {
        destroyAd?.invoke()
        super.onDestroyView()
    }

    /**
     * ---------------------------------------------------------------------------------------------
     *
     *   뒤로가기 처리입니다.
     *
     * ---------------------------------------------------------------------------------------------
     **/
    override fun onBackPressed(): Boolean {
        // Until the service connects the timer state is unknown, so the back press is consumed and
        // nothing else happens.
        if (!timerServiceHelper.value.isServiceBound()) {
            return true
        }

        return when {
            // With no session started, returning false lets the host handle back normally.
            timerServiceHelper.value.isTimerStateIn(TimerState.READY) -> {
                false
            }
            else -> {
                // The running flag is captured before pausing, because pause() changes the state;
                // the dialog's result handler receives the state from before the back press.
                val isRunning = timerServiceHelper.value.isTimerStateIn(TimerState.RUNNING)
                timerServiceHelper.value.pause()
                // The timer stays paused while this confirmation is shown;
                // BackPressedResultHandler gets both the earlier running flag and this fragment.
                SimpleMessageDialog()
                    .setMessage(TextUtil.afterLight(requireActivity(), getString(R.string.player_11), getString(R.string.player_12)))
                    .setDismissIsCancel()
                    .setMessageAlign(Gravity.LEFT)
                    .setCancelText(getString(R.string.dialog_button_cancel))
                    .setOkText(getString(R.string.dialog_button_ok))
                    .showDialog(requireActivity().supportFragmentManager, BackPressedResultHandler(isRunning, this))
                true
            }
        }
    }

    /**
     * ---------------------------------------------------------------------------------------------
     *
     *   모카 프레임워크에서 가지고 있는 클래스를 이용해 TextView들의 글씨 크기 등을 조정합니다.
     *
     * ---------------------------------------------------------------------------------------------
     **/
    override fun resizeFontSizeAndExt() {
        FontSizeCompat.size(13f, textView_play_button!!)
        FontSizeCompat.size(10f, textLabel_focusing_time!!, textLabel_focusing_score!!)
        FontSizeCompat.size(22f, textView_focusing_time!!, textView_focusing_score!!)
    }

    /**
     * ---------------------------------------------------------------------------------------------
     *
     *   테마에 맞춰서 루트 뷰의 배경을 변경합니다.
     *
     * ---------------------------------------------------------------------------------------------
     **/
    override fun refreshTheme(isInit: Boolean, toWhite: Boolean) {
        // Guarded because the base class and onResume may call this while the fragment is detached
        // and rootView is unavailable.
        if (!isAdded) return

        if (toWhite) {
            rootView.backgroundResource = R.drawable.sp_pomo_player_background_gradation
        } else {
            rootView.backgroundResource = R.color.playerBack
        }
    }

    /**
     * ---------------------------------------------------------------------------------------------
     *
     *   TimerService 가 바인딩 됐을 때, 뭘 할지 정의합니다.
     *
     * ---------------------------------------------------------------------------------------------
     **/
    override fun onTimerServiceConnected() {
        // Listeners are attached on every connect, because a fresh binding happens on each
        // onStart.
        timerServiceHelper.value.setOnStateListener(this)
        timerServiceHelper.value.setOnTimeUpdatedListener(this)

        // A READY service has no elapsed time, so zero is reported and the remaining time is
        // computed from the service's total.
        if (timerServiceHelper.value.isTimerStateIn(TimerState.READY)) {
            onUpdated(0)
            if (intent?.getBooleanExtra(KEY_AUTO_START, false) == true) {
                onClickPlayButton()
            }
        } else {
            // For an existing session the elapsed time is pushed first, and then whichever state
            // callback matches is replayed, so the button label and wake lock agree with the
            // service after rebinding.
            onUpdated(timerServiceHelper.value.getTimerInfo().cumulativeTimeInMillis)
            if (timerServiceHelper.value.isTimerStateIn(TimerState.RUNNING)) onTimerRunning()
            if (timerServiceHelper.value.isTimerStateIn(TimerState.PAUSED)) onTimerPaused()
            if (timerServiceHelper.value.isTimerStateIn(TimerState.FINISH)) onTimerFinish()

            // Set for every non-READY state, including PAUSED and FINISH, so the lock-icon
            // observer treats any started session as running.
            playerViewModel.isRunning.value = true
        }
    }

    /**
     * ---------------------------------------------------------------------------------------------
     *
     *   TimerService 가 바인딩 해제됐을 때, 뭘 할지 정의합니다.
     *
     * ---------------------------------------------------------------------------------------------
     **/
    override fun onTimerServiceDisconnected() {
    }

    /**
     * ---------------------------------------------------------------------------------------------
     *
     *   TimerService의 시간 업데이트가 있을 때, 이를 어떻게 받을 지 정의합니다.
     *
     * ---------------------------------------------------------------------------------------------
     **/
    override fun onUpdated(cumulativeTimeInMillis: Long) {
        if (!isAdded) return

        // Remaining time is total minus elapsed. Example: total 1,500,000 ms and elapsed 61,500 ms
        // give 1,438,500 ms, which is 1438 s, shown as 23:58, with 61 s counted as focus time.
        val ingTime = timerServiceHelper.value.getTimerInfo().totalTimeInMillis - cumulativeTimeInMillis
        // Integer division makes the last sub-second of a session give 0, so neither value is
        // updated and the display keeps its last whole second until the finish callback takes
        // over.
        if (ingTime / 1000 > 0) {
            viewModel.value.ingTimeSecond = ingTime / 1000
            val focusTimeSeconds = (cumulativeTimeInMillis / 1000).toInt()
            viewModel.value.focusTimeSecondsThis = focusTimeSeconds
        }
    }

    /**
     * ---------------------------------------------------------------------------------------------
     *
     *   TimerService의 상태 변화에 대응합니다.
     *
     * ---------------------------------------------------------------------------------------------
     **/
    override fun onTimerReadied() {
        log("onTimer Readied is called ..........")
        if (!isAdded) return
        // The screen-dim wake lock is released only here; RUNNING and PAUSED both (re)acquire it
        // when screenDimMode is on, so it lasts for the whole started session.
        releaseScreenDimWakeLock()
        textView_play_button!!.text = getString(R.string.button_text_start)
    }

    override fun onTimerRunning() {
        log("onTimer Running is called ..........")
        if (!isAdded) return
        if (AuthManager.currentUser.parsePreference().screenDimMode) {
            acquireScreenDimWakeLock()
        }
        // Setting the label here matters beyond display, because onClickPlayButton reads this text
        // to decide what the next tap does.
        textView_play_button!!.text = getString(R.string.button_text_pause)
    }

    override fun onTimerPaused() {
        log("onTimer Paused is called ..........")
        if (!isAdded) return
        if (AuthManager.currentUser.parsePreference().screenDimMode) {
            acquireScreenDimWakeLock()
        }
        // The restart label falls into the else branch of onClickPlayButton, so the next tap
        // resumes the timer.
        textView_play_button!!.text = getString(R.string.button_text_restart)
    }

    override fun onTimerFinish() {
        log("onTimer Finish is called ..........")
        if (!isAdded) return
        val intent = Intent(requireActivity(), FinishPomoActivity::class.java)
        // NEW_TASK together with CLEAR_TASK replaces the whole task with the finish screen, so
        // this player's activity does not stay underneath it; the extra is read by
        // FinishPomoActivity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION)
        intent.putExtra("FinishPomoActivity.KEY_KEEP_NOTIFY", true)
        startActivity(intent)
    }

    /**
     * ---------------------------------------------------------------------------------------------
     *
     *     뷰모델을 바인딩합니다.
     *
     * ---------------------------------------------------------------------------------------------
     **/
    private fun bindViewModel() {
        // The combining lambda skips until both sources have a value. After that, the lock icons
        // follow isLock alone. The allow-app settings entry shows only when locked and idle, and
        // the start-allow-app entry only when locked and running; when unlocked both are hidden.
        combineWith(playerViewModel.isLock, playerViewModel.isRunning) { isLock, isRunning ->
            if (isLock == null || isRunning == null) return@combineWith

            when {
                isLock && isRunning -> {
                    imageView_unlocking.visibility = View.GONE
                    imageView_locking.visibility = View.VISIBLE
                    textView_allowApp.visibility = View.GONE
                    textView_startAllowApp.visibility = View.VISIBLE
                }
                isLock && !isRunning -> {
                    imageView_unlocking.visibility = View.GONE
                    imageView_locking.visibility = View.VISIBLE
                    textView_allowApp.visibility = View.VISIBLE
                    textView_startAllowApp.visibility = View.GONE
                }
                !isLock && isRunning -> {
                    imageView_unlocking.visibility = View.VISIBLE
                    imageView_locking.visibility = View.GONE
                    textView_allowApp.visibility = View.GONE
                    textView_startAllowApp.visibility = View.GONE
                }
                !isLock && !isRunning -> {
                    imageView_unlocking.visibility = View.VISIBLE
                    imageView_locking.visibility = View.GONE
                    textView_allowApp.visibility = View.GONE
                    textView_startAllowApp.visibility = View.GONE
                }
            }
        }.observe(viewLifecycleOwner) {
            // Do Nothing
        }

        // A null category shows the default label and hides both flame decorations; any category
        // shows its name and the decorations.
        playerViewModel.currentCategory.observe(viewLifecycleOwner) {
            textView_category.visibility = View.VISIBLE
            if (it != null) {
                textViewCategoryFire01.visibility = View.VISIBLE
                textViewCategoryFire02.visibility = View.VISIBLE
                textView_category.text = it.name.toString()
            } else {
                textViewCategoryFire01.visibility = View.GONE
                textViewCategoryFire02.visibility = View.GONE
                textView_category.text = getString(R.string.player_01)
            }
        } // 혹시 변경된 카테고리가 있으면 적용
    }

    /**
     * ---------------------------------------------------------------------------------------------
     *
     *     View 들을 초기화합니다.
     *
     * ---------------------------------------------------------------------------------------------
     **/
    private fun initView() {
        // 루트 뷰에 StatusBar 사이즈만큼 padding 을 줍니다.
        rootView.topPadding = statusBarSize

        // Shows the full configured session before the service reports. Example: pomoMinute 25
        // gives 1500 s, which displays as 25:00.
        viewModel.value.ingTimeSecond = AuthManager.currentUser.parsePreference().pomoMinute.toLong() * 60

        // The stored lock preference is honoured only while the accessibility service is enabled;
        // otherwise the flag is reset to false, so the lock UI never claims a lock that cannot be
        // enforced.
        if (playerViewModel.isAccessServiceEnabled(requireActivity())) {
            val lockPhone = MokaPref.isLockPhone
            playerViewModel.isLock.value = lockPhone
        } else {
            MokaPref.isLockPhone = false
            playerViewModel.isLock.value = false
        }

        imageView_back.onClick {
            requireActivity().onBackPressed()
        }

        textView_play_button.onClick {
            textView_play_button.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            onClickPlayButton()
        }

        imageView_setting.onClick {
            StartActivityUtil.onAnim(requireActivity(), FinishSettingLayout::class.java)
        }

        textView_allowApp.onClick {
            StartActivityUtil.onAnim(requireActivity(), AllowAppSettingLayout::class.java)
        }

        textView_startAllowApp.onClick {
            StartAllowAppsDialog().showDialog(requireActivity().supportFragmentManager) {}
        }

        // This icon is visible while locked. During a running or paused session it only explains
        // that the lock stays on; while idle it turns the lock off and persists that.
        imageView_locking.onClick {
            if (timerServiceHelper.value.isTimerStateIn(TimerState.RUNNING) ||
                timerServiceHelper.value.isTimerStateIn(TimerState.PAUSED)) {
                SimpleMessageDialog().apply {
                    message = this@PomoTimePlayerFragment.getString(R.string.player_03)
                    messageAlign = Gravity.LEFT
                    okText = this@PomoTimePlayerFragment.getString(R.string.dialog_button_ok)
                    cancelText = ""
                }.showDialog(this@PomoTimePlayerFragment.requireActivity().supportFragmentManager) {}
            } else {
                MokaPref.isLockPhone = false
                playerViewModel.isLock.value = false
                val message = getString(R.string.player_04)
                Toast.makeText(activity!!, message, Toast.LENGTH_SHORT).show()
            }
        }

        imageView_unlocking.onClick {
            // Without the accessibility service the lock cannot be turned on, so the system
            // settings screen is opened instead and the lock state is left unchanged.
            if (!playerViewModel.isAccessServiceEnabled(requireActivity())) {
                val intent = Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
                startActivityForResult(intent, 1040)
            } else {
                // The persisted flag and the LiveData are updated together, so the icons switch at
                // once and the choice survives the next initView.
                MokaPref.isLockPhone = true
                playerViewModel.isLock.value = true

                if (isAdded) {
                    SimpleMessageDialog().apply {
                        message = TextUtil.afterLight(
                            this@PomoTimePlayerFragment.requireActivity(),
                            this@PomoTimePlayerFragment.getString(R.string.player_05),
                            this@PomoTimePlayerFragment.getString(R.string.player_06)
                        )
                        messageAlign = Gravity.LEFT
                        okText = this@PomoTimePlayerFragment.getString(R.string.dialog_button_ok)
                        cancelText = ""
                    }.showDialog(this@PomoTimePlayerFragment.requireActivity().supportFragmentManager) {}
                }
            }
        }

        textView_category.onClick {
            // showCategoryDialog suspends, so this click handler has to run it as a coroutine.
            showCategoryDialog()
        }
    }

    private suspend fun showCategoryDialog() {
        // Only a started session (running or paused) needs the warning; READY and FINISH go
        // straight to the picker.
        val isRunningOrPaused = timerServiceHelper.value.isTimerStateIn(TimerState.RUNNING) ||
            timerServiceHelper.value.isTimerStateIn(TimerState.PAUSED)

        // 집중 중에는 안내 다이얼로그가 닫힌 뒤에 카테고리를 고르게 합니다.
        if (!MokaPref.ignoreCategoryNoticeInRunning && isRunningOrPaused) {
            // The coroutine waits here until the notice is dismissed, so the picker never opens on
            // top of it.
            suspendCancellableCoroutine<Unit> { coroutine ->
                SimpleMessageDialog()
                    .setMessage(getString(R.string.category_notice_01))
                    .setMessageAlign(Gravity.LEFT)
                    .setCancelText("")
                    .setNormalText(getString(R.string.category_notice_02))
                    .setNormalTextColor(R.color.red)
                    .setOkText(getString(R.string.dialog_button_ok))
                    .addOnDismiss {
                        // The isActive check stops a second resume when the dismiss callback fires
                        // after the coroutine was cancelled or already resumed.
                        if (coroutine.isActive) coroutine.resume(Unit)
                    }
                    .addOnClickNormal {
                        // Pressing the normal button only stores the opt-out for later sessions;
                        // the picker still opens after this dismissal.
                        MokaPref.ignoreCategoryNoticeInRunning = true
                    }
                    .showDialog(requireActivity().supportFragmentManager) {}
            }
        }

        // The neutral action opens category settings through a helper that holds the dialog; a
        // chosen category is handed to CategoryPickHandler with a reference back to this fragment.
        CategoryPickDialog().apply {
            setOnClickNeutral(CategorySettingOpener(this))
            onClickCategory = CategoryPickHandler(this@PomoTimePlayerFragment)
        }.showDialog(requireActivity().supportFragmentManager)
    }

    /**
     * ---------------------------------------------------------------------------------------------
     *
     *     사용자의 설정 기능에 따른 Configure 를 보여줍니다.
     *
     * ---------------------------------------------------------------------------------------------
     **/
    private fun showConfigure() {
        // Both preferences are re-read on every resume, and their setters rewrite the two
        // description texts.
        viewModel.value.playerNotiType = AuthManager.currentUser.parsePreference().playerNotiType
        viewModel.value.screenDimMode = AuthManager.currentUser.parsePreference().screenDimMode

        // clearAnimation drops the previous fade, which had fillAfter set, so the bubble becomes
        // visible again at 0.9 alpha.
        linearLayout_bubble.clearAnimation()
        linearLayout_bubble.alpha = 0.9f
        lifecycleScope.launch {
            // The bubble stays for six seconds; fillAfter then keeps it faded out until the next
            // resume resets it.
            delay(6000)
            // Guarded because the fragment may have left its host during the six-second wait.
            if (isAdded) {
                val fade_out = AnimationUtils.loadAnimation(context, R.anim.fade_out_long)
                fade_out.fillAfter = true
                linearLayout_bubble.startAnimation(fade_out)
            }
        }
    }

    /**
     * ---------------------------------------------------------------------------------------------
     *
     *     배너 광고를 보여줍니다.
     *
     * ---------------------------------------------------------------------------------------------
     **/
    private fun showBannerAd() {
        if (!isAdded) return
        if (!isShowAd()) return

        lifecycleScope.launch {
            // The banner is only created after a half-second pause.
            delay(500)

            val bannerAdView = BannerAdView(requireActivity())
            // Clearing the container first keeps repeated calls from stacking several banners.
            frameLayout_ad!!.removeAllViews()
            frameLayout_ad!!.addView(bannerAdView)
            bannerAdView
                .setOption {}
                .show {}

            destroyAd = { bannerAdView.destroy() }
        }
    }

    /**
     * ---------------------------------------------------------------------------------------------
     *
     *     알림 가이드 다이얼로그를 보여줍니다.
     *
     * ---------------------------------------------------------------------------------------------
     **/
    private suspend fun showNotificationGuideDialog() {
        // Shown only once per user: the flag is cleared and saved before the dialog appears, so it
        // will not show again even if this dialog is never confirmed.
        if (!AuthManager.currentUser.parsePreference().isFirstPlayer) return

        val userPref = AuthManager.currentUser.parsePreference().apply {
            isFirstPlayer = false
        }
        AuthManager.currentUser.savePreference(userDao, userPref)

        SimpleMessageDialog().apply {
            messageAlign = Gravity.LEFT
            message = spannableText(
                attr("📣 타이머 ", 1f, colorRes = R.color.black_04),
                attr("완료 알림", 1f, colorRes = R.color.black_04),
                attr("\n\n", 1f, colorRes = R.color.black_04),
                attr("휴대폰 설정이 ", 0.8f, colorRes = R.color.black_04),
                attr("진동 또는 무음 모드", 0.8f, colorRes = R.color.red_03, isBold = true),
                attr(" 이면,\n종료 소리가 나지 않습니다.\n", 0.8f, colorRes = R.color.black_04),

                attr("\n", 0.05f, colorRes = R.color.black_04),
                attr("\n", 0.05f, colorRes = R.color.black_04),

                attr("휴대폰 설정이 ", 0.8f, colorRes = R.color.black_04),
                attr("소리 모드", 0.8f, colorRes = R.color.red_03, isBold = true),
                attr(" 이면,\n볼륨이 '0' 이어도 소리가 날 수 있습니다.\n", 0.8f, colorRes = R.color.black_04),

                attr("\n", 0.05f, colorRes = R.color.black_04),
                attr("\n", 0.05f, colorRes = R.color.black_04),
                attr("\n", 0.05f, colorRes = R.color.black_04),
                attr("\n", 0.05f, colorRes = R.color.black_04),
                attr("오른쪽 위 또는 앱 환경설정을 통해 설정할 수 있습니다.", 0.8f, colorRes = R.color.black_04)
            )
            okText = "확인완료"
            cancelText = ""
            // Not cancelable, so only the OK button closes it.
            canCancelable = false
        }.showDialog(requireActivity().supportFragmentManager) {}
    }

    /**
     * ---------------------------------------------------------------------------------------------
     *
     *     orientation 이 변경된 경우에 대한 대응을 합니다.
     *
     * ---------------------------------------------------------------------------------------------
     **/
    private fun configurationChanged() {
        // Only portrait and landscape are handled; any other orientation value leaves the padding
        // and the system bars as they are.
        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                // In portrait the top padding matches the status bar height, because the root view
                // lays out beneath it.
                rootView.topPadding = statusBarSize
                // API 30 and above use the inset controller; older releases fall back to the
                // systemUiVisibility flags.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    showSystemUI()
                } else {
                    window!!.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                }
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                // In landscape the status bar is hidden, so only a small 8 dp top margin is kept.
                rootView.topPadding = activity!!.dip(8)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    hideSystemUI()
                } else {
                    // Sticky immersive mode lets the user swipe the hidden bars back briefly,
                    // after which they hide again.
                    window!!.decorView.systemUiVisibility = (
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                            or View.SYSTEM_UI_FLAG_FULLSCREEN
                        )
                }
            }
        }
    }

    /**
     * ---------------------------------------------------------------------------------------------
     *
     * 가로화면에 들어간 경우, SystemUI를 숨깁니다.
     *
     * ---------------------------------------------------------------------------------------------
     **/
    private fun hideSystemUI() {
        if (!isAdded) return

        // Turning off decor fitting lets the content draw where the hidden bars were.
        WindowCompat.setDecorFitsSystemWindows(activity!!.window, false)
        val windowInsetsController = WindowInsetsControllerCompat(activity!!.window, rootView)
        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
        windowInsetsController.hide(WindowInsetsCompat.Type.statusBars())
        // Swiping shows the bars only for a moment instead of bringing them back for good.
        windowInsetsController.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }

    /**
     * ---------------------------------------------------------------------------------------------
     *
     * 세로화면에 들어간 경우, SystemUI를 보여줍니다.
     *
     * ---------------------------------------------------------------------------------------------
     **/
    private fun showSystemUI() {
        if (!isAdded) return

        // Decor fitting is turned back on before the bars are shown, so content no longer sits
        // underneath them.
        WindowCompat.setDecorFitsSystemWindows(activity!!.window, true)
        WindowInsetsControllerCompat(activity!!.window, rootView)
            .show(WindowInsetsCompat.Type.systemBars())
        WindowInsetsControllerCompat(activity!!.window, rootView)
            .show(WindowInsetsCompat.Type.statusBars())
    }

    /**
     * ---------------------------------------------------------------------------------------------
     *
     *     OnClick
     *
     * ---------------------------------------------------------------------------------------------
     **/
    private fun onClickPlayButton() {
        if (!isAdded) return

        // The label set by the state callbacks selects the action: a start label begins a new
        // session, a pause label pauses it, and any other label, such as restart, resumes.
        val buttonText = textView_play_button!!.text

        if (buttonText == "시작" || buttonText == "Start") {
            lifecycleScope.launch {
                // The time log is written in its own coroutine; the timer starts without waiting
                // for the write to finish.
                playerViewModel.saveTimeLogByStart(TimeLogType.POMODORO)
            }

            val pref = AuthManager.currentUser.parsePreference()
            // Minutes become milliseconds. Example: 25 becomes 25 × 60 × 1000 = 1,500,000 ms, the
            // total that onUpdated later counts down from.
            val min = (pref.pomoMinute).toLong()
            if (TestUtil.isReleaseMode()) {
                timerServiceHelper.value.start(min * 60 * 1000, TimerType.POMODORO)
            } else {
                timerServiceHelper.value.start(min * 60 * 1000, TimerType.POMODORO)
            }

            textView_play_button!!.text = getString(R.string.button_text_pause)
            // Marks the session as running at once, without waiting for the RUNNING callback, so
            // the lock icons update immediately.
            playerViewModel.isRunning.value = true
        } else if (buttonText == "일시정지" || buttonText == "Pause") {
            // The label is switched to restart before the service call, so a quick second tap
            // already takes the restart branch.
            onTimerPaused()
            timerServiceHelper.value.pause()
        } else {
            timerServiceHelper.value.restart()
            textView_play_button!!.text = getString(R.string.button_text_pause)
            playerViewModel.isRunning.value = true
        }
    }

    internal fun restartMainActivity() {
        val intent = Intent(requireActivity(), MainActivity::class.java)
        // This extra tells MainActivity that the user is coming back from a finished session.
        intent.putExtra("MainLayout.KEY_FROM_FINISH_POMO", true)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        StartActivityUtil.restartActivity(intent, MainActivity::class.java)
        // Replaces the default window transition with a short fade.
        requireActivity().overridePendingTransition(R.anim.fade_in_short, R.anim.fade_out_short)
    }

    /**
     * ---------------------------------------------------------------------------------------------
     *
     *     ViewModel - 화면에 표시되는 값들을 관리합니다.
     *
     * ---------------------------------------------------------------------------------------------
     **/
    inner class ViewModel : BaseViewModel {

        /**
         * ---------------------------------------------------------------------------------------------
         *
         *     UI
         *
         * ---------------------------------------------------------------------------------------------
         **/

        // 남은 집중 시간(초)
        var ingTimeSecond: Long = 0
            set(ingTimeSecond) {
                // The stored value is whole seconds remaining, and this setter has no isAdded
                // check, so it must not run once the view is gone.
                field = ingTimeSecond

                // The format depends on the value. Example: 3725 s gives 1 h, 2 min and 5 s, shown
                // as 1:02:05; 1438 s has no hours and is shown as 23:58.
                val hour = ingTimeSecond / 3600
                val min = (ingTimeSecond - hour * 3600) / 60
                val sec = ingTimeSecond % 60

                if (hour > 0) {
                    textView_ingTime!!.text = String.format("%01d:%02d:%02d", hour, min, sec)
                } else {
                    textView_ingTime!!.text = String.format("%02d:%02d", min, sec)
                }
            }

        // 첫 접속 시점의 집중 평점
        var initAvgFocusScore: Float = 0.toFloat()
            set(initAvgFocusScore) {
                field = initAvgFocusScore
                if (!isAdded) return
                // The average is shown with two decimals, so 3.456 becomes 3.46.
                textView_focusing_score!!.text = String.format("%.2f", initAvgFocusScore)
            }

        // 해당 세션에서 누적된 집중 시간, 화면에는 첫 접속 시점의 총 집중 시간과 합쳐서 보여줍니다.
        var focusTimeSecondsThis: Int = 0
            set(focusTimeSecondsThis) {
                field = focusTimeSecondsThis

                if (!isAdded) return

                // The session's seconds are added to the total from first load. Example: 7200 +
                // 1500 = 8700 s, which is 2 h 25 min; seconds below a minute are dropped.
                val totalSecond = initTotalFocusTime + focusTimeSecondsThis

                val allHour = totalSecond / 3600
                val allMin = totalSecond % 3600 / 60

                textView_focusing_time!!.text = TextUtil.getDuringTimeString(allHour, allMin)
            }

        // 첫 접속 시점의 총 집중 시간
        var initTotalFocusTime: Int = 0
            set(focusTimeSeconds) {
                // The baseline that later focusTimeSecondsThis updates build on; setting it also
                // shows the baseline total on its own.
                field = focusTimeSeconds
                if (!isAdded) return
                val hour = focusTimeSeconds / 3600
                val min = focusTimeSeconds % 3600 / 60

                textView_focusing_time!!.text = TextUtil.getDuringTimeString(hour, min)
            }

        var playerNotiType: Int = 0
            set(playerNotiType) {
                field = playerNotiType
                // Only values 0 to 5 have a description; any other value leaves the previous text
                // in place.
                when (playerNotiType) {
                    0 -> textView_notiType!!.text = html_asSdk("<b><font color=#ff0000>'소리'</font></b> 가 나고, 진동이 울려요.")
                    1 -> textView_notiType!!.text = html_asSdk("진동만 울려요.")
                    2 -> textView_notiType!!.text = html_asSdk("<b><font color=#ff0000>'소리'</font></b> 만 나요.")
                    3 -> textView_notiType!!.text = html_asSdk("무음 이고 진동 안 울려요.")
                    4 -> textView_notiType!!.text = html_asSdk("무음/진동x & <b><font color=#ff0000>화면 깜빡여요.</font>")
                    5 -> textView_notiType!!.text = html_asSdk("무음/진동x & <b><font color=#ff0000>후레쉬 깜빡여요.</font>")
                }
            }

        var screenDimMode: Boolean = false
            set(screenDimMode) {
                field = screenDimMode
                // Only the description changes here; the wake lock itself is handled in the timer
                // state callbacks.
                if (screenDimMode) {
                    textView_screenDimMode!!.text = html_asSdk("집중 중 <b><font color=#ff0000>화면 켜짐</font></b>이 유지돼요.")
                } else {
                    textView_screenDimMode!!.text = html_asSdk("집중 중 <b><font color=#ff0000>화면 켜짐</font></b>이 유지 <b>안</b> 돼요.")
                }
            }

        // 집중 회차 셋팅 (1-1)
        var currentPomo = 1
            set(currentPomo) {
                field = currentPomo
                // A pomoCountOfSet of zero would make the divisions below throw
                // ArithmeticException.
                val pomoCountOfSet = presenter.value.pref.pomoCountOfSet

                // currentPomo counts from 1. In set mode it becomes set number and position in
                // that set. Example: with 4 per set, 6 gives (5 / 4) + 1 = set 2 and (5 % 4) + 1 =
                // position 2, while 5 gives set 2, position 1.
                textView_nextPlay!!.text = if ((currentPomo - 1) % pomoCountOfSet == 0) {
                    if (presenter.value.pref.isSetMode) {
                        String.format(getString(R.string.player_07), (currentPomo - 1) / pomoCountOfSet + 1, 1)
                    } else {
                        // Outside set mode only the running count is shown; currentPomo - 1 + 1 is
                        // simply currentPomo.
                        String.format(getString(R.string.player_08), currentPomo - 1 + 1)
                    }
                } else {
                    if (presenter.value.pref.isSetMode) {
                        String.format(getString(R.string.player_07), (currentPomo - 1) / pomoCountOfSet + 1, (currentPomo - 1) % pomoCountOfSet + 1)
                    } else {
                        String.format(getString(R.string.player_08), currentPomo - 1 + 1)
                    }
                }
            }
    } /* End of ViewModel */
} /* End of Class */
