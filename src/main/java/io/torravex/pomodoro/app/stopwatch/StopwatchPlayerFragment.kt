package io.torravex.pomodoro.app.stopwatch

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import io.torravex.framework.base.BaseFragment
import io.torravex.framework.base.BaseViewModel
import io.torravex.framework.util.FontSizeCompat
import io.torravex.framework.util.StartActivityUtil
import io.torravex.framework.util.TestUtil
import io.torravex.framework.util.TextUtil
import io.torravex.framework.util.combineWith
import io.torravex.framework.util.html_asSdk
import io.torravex.framework.util.isShowAd
import io.torravex.framework.util.onClick
import io.torravex.framework.widget.dialog.SimpleMessageDialog
import io.torravex.pomodoro.R
import io.torravex.pomodoro._component.AuthManager
import io.torravex.pomodoro._component.MokaPref
import io.torravex.pomodoro._component.timer.TimerService
import io.torravex.pomodoro._component.timer.TimerServiceHelper
import io.torravex.pomodoro._component.timer.TimerState
import io.torravex.pomodoro._component.timer.TimerType
import io.torravex.pomodoro._model.domain.TimeLogType
import io.torravex.pomodoro.app.category.CategoryPickDialog
import io.torravex.pomodoro.app.lock.AllowAppSettingLayout
import io.torravex.pomodoro.app.lock.StartAllowAppsDialog
import io.torravex.pomodoro.app.main.MainActivity
import io.torravex.pomodoro.app.player.PlayerViewModel
import io.torravex.pomodoro.app.setting.detailsetting.finish.FinishSettingLayout

import kotlin.coroutines.resume

import kotlinx.android.synthetic.main.fragment_stopwatch_player.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

import moka.land.adhelper.BannerAdView
import moka.land.base.log
import moka.land.base.statusBarSize

import org.jetbrains.anko.dip
import org.jetbrains.anko.topPadding
import org.koin.android.ext.android.inject

class StopwatchPlayerFragment: BaseFragment(),
    TimerServiceHelper.OnBindingStateChangedListener,
    TimerService.OnTimerStateListener,
    TimerService.OnTimeUpdatedListener {

    internal val playerViewModel: PlayerViewModel by inject()
    internal val viewModel: ViewModel by lazy { ViewModel() }
    private val presenter: StopwatchPlayerPresenter by lazy {
        StopwatchPlayerPresenter(viewModel)
    }

    internal val timerServiceHelper by lazy { TimerServiceHelper() }

    private var destroyAd: (() -> Unit)? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        return inflater.inflate(R.layout.fragment_stopwatch_player, container, false)
    }

    override fun initToolbar() {
        rootView.topPadding = statusBarSize

        imageView_back.onClick { requireActivity().onBackPressed() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showBannerAd()
        bindViewModel()
        initView()

        lifecycleScope.launch { presenter.loadTotalStatistic() }
    }

    override fun onStart() {
        super.onStart()

        // Bound in onStart and unbound in onStop, so timer callbacks arrive only while the
        // fragment is started.
        timerServiceHelper.bindStopwatchService(this)
    }

    override fun onResume() {
        super.onResume()

        lifecycleScope.launch { playerViewModel.loadCategory() }
        showConfigure()

        refreshTheme()
        configurationChanged()
    }

    override fun onPause() {
        // Disposables are cleared before super.onPause.
        this.clearDisposable()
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

    /**
     * Returns true to consume the back press. It is consumed while unbound, and also while running
     * or paused, where the timer is paused and a dialog is shown. It is left to default handling
     * only in READY.
     */
    override fun onBackPressed(): Boolean {
        // 서비스와 바인딩 되어 있지 않은 상태인 경우
        if(!timerServiceHelper.isServiceBound()) return true

        // 타이머 준비 상태에서 백버튼을 누른 경우
        if(timerServiceHelper.isTimerStateIn(TimerState.READY)) {
            return false
        }
        // 타이머 진행 중에서 백버튼을 누른 경우
        else {
            // 백버튼을 누를 당시에 타이머 상태를 저장
            val isTimerRunning = timerServiceHelper.isTimerStateIn(TimerState.RUNNING)

            // 타이머 상태를 '일시정지'로 바꾸고 팝업을 띄움
            timerServiceHelper.pause()

            SimpleMessageDialog()
                .setMessage(TextUtil.afterLight(requireActivity(),getString(R.string.player_13),
                    getString(R.string.player_12)))
                .setDismissIsCancel()
                .setMessageAlign(3)
                .setNormalTextColor(R.color.black_08)
                .apply { okText = this@StopwatchPlayerFragment.getString(R.string.player_14) }
                .apply { cancelText = this@StopwatchPlayerFragment.getString(R.string.player_15) }
                .apply { normalText = this@StopwatchPlayerFragment.getString(R.string.player_16) }
                .apply {
                    onClickNormal = {
                        this@StopwatchPlayerFragment.lifecycleScope.launch { restartMainActivity() }
                    }
                }
                .showDialog(requireActivity().supportFragmentManager) {
                    // Resumes only if the timer was running when back was pressed. A timer that
                    // was already paused stays paused.
                    if(isTimerRunning) timerServiceHelper.restart()
                }

            return true
        }
    }

    internal fun restartMainActivity() {
        val intent = Intent(requireActivity(), MainActivity::class.java)
        // The flag is passed to MainActivity as an extra. The fade transition is then applied on
        // the current activity.
        intent.putExtra("MainLayout.KEY_FROM_FINISH_STOPWATCH", true)
        StartActivityUtil.restartActivity(intent, MainActivity::class.java)
        requireActivity().overridePendingTransition(R.anim.fade_in_short, R.anim.fade_out_short)
    }

    override fun resizeFontSizeAndExt() {
        FontSizeCompat.size(13f, textView_play_button)
        FontSizeCompat.size(10f, textLabel_focusing_time, textLabel_focusing_score)
        FontSizeCompat.size(22f, textView_focusing_time, textView_focusing_score)
    }

    override fun refreshTheme(isInit: Boolean, toWhite: Boolean) {
        // Skipped when the fragment is not attached, since rootView may not exist yet.
        if(!isAdded) return

        when {
            toWhite -> rootView.setBackgroundResource(R.drawable.sp_stopwatch_player_background_gradation)
            else -> rootView.setBackgroundResource(R.color.playerBack)
        }
    }

    /**
     * Listeners are registered before the current state is replayed, because callbacks sent while
     * unbound never reached this fragment.
     */
    override fun onTimerServiceConnected() {
        timerServiceHelper.setOnStateListener(this)
        timerServiceHelper.setOnTimeUpdatedListener(this)

        if(timerServiceHelper.isTimerStateIn(TimerState.READY))
            onUpdated(0)

        else {
            onUpdated(timerServiceHelper.getTimerInfo().cumulativeTimeInMillis)

            if(timerServiceHelper.isTimerStateIn(TimerState.RUNNING)) onTimerRunning()
            if(timerServiceHelper.isTimerStateIn(TimerState.PAUSED)) onTimerPaused()

            // Any state other than READY counts as running for the lock and category UI.
            playerViewModel.isRunning.value = true
        }
    }

    override fun onTimerServiceDisconnected() {

    }

    override fun onUpdated(cumulativeTimeInMillis: Long) {
        if(!isAdded) return

        // Whole seconds, truncated: 59_999 ms gives 59. Values under one second, including the
        // onUpdated(0) sent in READY, leave both fields at their previous values.
        val second = (cumulativeTimeInMillis / 1000)
        if(second > 0)
        {
            viewModel.ingTimeSecond = second
            viewModel.focusTimeSecondsThis = second.toInt()
        }
    }

    override fun onTimerFinish() {

    }

    override fun onTimerReadied() {
        log("onTimer Readied is called ..........");
        if(!isAdded) return

        releaseScreenDimWakeLock()
        textView_play_button.text = getString(R.string.button_text_start)
    }

    override fun onTimerRunning() {
        log("onTimer Running is called ..........");
        if(!isAdded) return

        // The wake lock is held while running or paused when screenDimMode is on, and it is
        // released only in onTimerReadied.
        if(AuthManager.currentUser.parsePreference().screenDimMode) acquireScreenDimWakeLock()
        textView_play_button.text = getString(R.string.button_text_pause)
    }

    override fun onTimerPaused() {
        log("onTimer Paused is called ..........");
        if(!isAdded) return

        if(AuthManager.currentUser.parsePreference().screenDimMode) acquireScreenDimWakeLock()
        textView_play_button.text = getString(R.string.button_text_restart)
    }

    private fun bindViewModel() {
        // The visibility changes run inside the combine lambda. The empty observer below only
        // keeps the combined source observed.
        combineWith(playerViewModel.isLock,
            playerViewModel.isRunning) { _lock, _run ->

            if(_lock == null || _run == null) return@combineWith

            if(_lock && _run) {
                imageView_unlocking.visibility = View.GONE
                imageView_locking.visibility = View.VISIBLE
                textView_allowApp.visibility = View.GONE
                textView_startAllowApp.visibility = View.VISIBLE
            }

            else if(_lock && !_run) {
                imageView_unlocking.visibility = View.GONE
                imageView_locking.visibility = View.VISIBLE
                textView_allowApp.visibility = View.VISIBLE
                textView_startAllowApp.visibility = View.GONE
            }

            else if(!_lock && _run) {
                imageView_unlocking.visibility = View.VISIBLE
                imageView_locking.visibility = View.GONE
                textView_allowApp.visibility = View.GONE
                textView_startAllowApp.visibility = View.GONE
            }

            else if(!_lock && !_run) {
                imageView_unlocking.visibility = View.VISIBLE
                imageView_locking.visibility = View.GONE
                textView_allowApp.visibility = View.GONE
                textView_startAllowApp.visibility = View.GONE
            }

        }.observe(viewLifecycleOwner, Observer { })

        // A null category shows the default label and hides both fire views.
        playerViewModel.currentCategory.observe(viewLifecycleOwner, Observer {
            textView_category.visibility = View.VISIBLE

            if(it != null) {
                textViewCategoryFire01.visibility = View.VISIBLE
                textViewCategoryFire02.visibility = View.VISIBLE
                textView_category.text = it.name.toString()
            }
            else {
                textViewCategoryFire01.visibility = View.GONE
                textViewCategoryFire02.visibility = View.GONE
                textView_category.text = getString(R.string.player_01)
            }
        })
    }

    /**
     * While the accessibility service is off, the stored lock flag is forced to false, so the lock
     * is never shown as on without that service.
     */
    private fun initView() {
        when {
            playerViewModel.isAccessServiceEnabled(requireActivity()) -> {
                playerViewModel.isLock.value = MokaPref.isLockPhone
            }
            else -> {
                MokaPref.isLockPhone = false
                playerViewModel.isLock.value = false
            }
        }

        // The action is picked by comparing the button's current text against the literal labels
        // in the branches below, so the button_text_start and button_text_pause strings must equal
        // one of those literals. Any other text, including a start label in another language,
        // falls into the last branch and calls restart.
        textView_play_button.onClick {
            textView_play_button.performHapticFeedback(3)

            // 버튼에 표시된 문구로 현재 동작을 판단
            when (textView_play_button.text) {

                "시작", "Start" -> {
                    // The start log is saved before the timer starts.
                    playerViewModel.saveTimeLogByStart(TimeLogType.STOPWATCH)

                    when {
                        TestUtil.isReleaseMode() -> timerServiceHelper.start(0L, TimerType.STOPWATCH)

                        else -> timerServiceHelper.start(0L, TimerType.STOPWATCH)
                    }

                    textView_play_button.text = getString(R.string.button_text_pause)
                    playerViewModel.isRunning.value = true
                }

                "일시정지", "Pause" -> {
                    // Updates the label and wake lock at once, before the service reports the
                    // pause.
                    onTimerPaused()
                    timerServiceHelper.pause()
                }

                else -> {
                    timerServiceHelper.restart()
                    textView_play_button.text = getString(R.string.button_text_pause)
                    playerViewModel.isRunning.value = true
                }
            }
        }


        imageView_setting.onClick {
            StartActivityUtil.onAnim(requireActivity(), FinishSettingLayout::class.java)
        }

        textView_allowApp.onClick {
            StartActivityUtil.onAnim(requireActivity(), AllowAppSettingLayout::class.java)
        }

        textView_startAllowApp.onClick {
            StartAllowAppsDialog()
                .showDialog(requireActivity().supportFragmentManager) { }
        }

        // Unlocking is refused while running or paused, so it is possible only in READY.
        imageView_locking.onClick {
            // 타이머가 실행되고 있는 경우(잠금 설정 X)
            if(timerServiceHelper.isTimerStateIn(TimerState.RUNNING)
                || timerServiceHelper.isTimerStateIn(TimerState.PAUSED)) {

                SimpleMessageDialog()
                    .apply {
                        message = this@StopwatchPlayerFragment.getString(R.string.player_03)
                        messageAlign = 3
                        okText = this@StopwatchPlayerFragment.getString(R.string.dialog_button_ok)
                        cancelText = ""
                    }
                    .showDialog(requireActivity().supportFragmentManager) { }

                return@onClick
            }

            // 잠금 설정 가능한 경우(잠금 해제)
            MokaPref.isLockPhone = false
            playerViewModel.isLock.value = false

            Toast.makeText(activity!!, getString(R.string.player_04), Toast.LENGTH_SHORT).show()
        }

        imageView_unlocking.onClick {
            // 접근성 서비스를 꺼놨을 때
            if (!playerViewModel.isAccessServiceEnabled(requireActivity())) {
                val intent = Intent("android.settings.ACCESSIBILITY_SETTINGS")
                startActivityForResult(intent,1040)
            }

            // 접근성 서비스를 켜놨을 때
            else {
                // The preference and the lock state are updated before the isAdded check, so they
                // change even when the dialog cannot be shown.
                MokaPref.isLockPhone = true
                playerViewModel.isLock.value = true

                if(!isAdded) return@onClick

                SimpleMessageDialog()
                    .apply {
                        message = TextUtil.afterLight(this@StopwatchPlayerFragment.requireActivity(),
                            this@StopwatchPlayerFragment.getString(R.string.player_05),
                            this@StopwatchPlayerFragment.getString(R.string.player_06))
                        messageAlign = 3
                        okText = this@StopwatchPlayerFragment.getString(R.string.dialog_button_ok)
                        cancelText = ""
                    }
                    .showDialog(requireActivity().supportFragmentManager) { }
            }
        }

        textView_category.onClick { showCategoryDialog() }
    }

    private suspend fun showCategoryDialog() {
        // 타이머가 실행 중이거나 일시정지 중인지 확인
        val isRunning = timerServiceHelper.isTimerStateIn(TimerState.RUNNING) ||
                timerServiceHelper.isTimerStateIn(TimerState.PAUSED)


        when {
            MokaPref.ignoreCategoryNoticeInRunning || !isRunning -> Unit

            // 진행 중에는 안내 팝업을 먼저 띄우고 닫힐 때까지 기다림
            else -> {
                // Suspends until the notice is dismissed, so the category picker opens only
                // afterwards. If the dialog is never dismissed, this waits until the scope is
                // cancelled.
                suspendCancellableCoroutine<Unit> { continuation ->
                    SimpleMessageDialog()
                        .setMessage(getString(R.string.category_notice_01))
                        .setMessageAlign(3)
                        .setCancelText("").setNormalText(getString(R.string.category_notice_02))
                        .setNormalTextColor(R.color.red).setOkText(getString(R.string.dialog_button_ok))
                            .addOnDismiss { continuation.resume(Unit) }
                            .addOnClickNormal { MokaPref.ignoreCategoryNoticeInRunning = true }
                        .showDialog(requireActivity().supportFragmentManager) { }
                }
            }
        }

        CategoryPickDialog()
            .apply {
                onClickNeutral = OpenCategorySettingAction(this)
                onClickCategory = CategorySelectedListener(this@StopwatchPlayerFragment)
            }
            .showDialog(requireActivity().supportFragmentManager)
    }

    /**
     * Called on every resume. The bubble is reset to visible and then fades out after 6 s.
     * fillAfter keeps it hidden once the fade ends.
     */
    private fun showConfigure() {
        viewModel.playerNotiType = AuthManager.currentUser.parsePreference().playerNotiType
        viewModel.screenDimMode = AuthManager.currentUser.parsePreference().screenDimMode

        linearLayout_bubble.clearAnimation()

        linearLayout_bubble.alpha = 0.9f

        lifecycleScope.launch {
            delay(6000)
            if(isAdded) {
                val outAni = AnimationUtils.loadAnimation(context, R.anim.fade_out_long)
                outAni.fillAfter = true
                linearLayout_bubble.startAnimation(outAni)
            }
        }
    }

    /**
     * The ad is added after 500 ms. destroyAd is set only once the ad exists, so a view destroyed
     * before then has nothing to destroy.
     */
    private fun showBannerAd() {
        if(!isAdded) return
        if(!isShowAd()) return

        lifecycleScope.launch {
            delay(500)
            val ad = BannerAdView(requireActivity())
            frameLayout_ad.removeAllViews()
            frameLayout_ad.addView(ad)
            ad.setOption {  }.show {  }

            destroyAd = { ad.destroy() }
        }
    }

    inner class ViewModel: BaseViewModel {
        var playerNotiType: Int = 0
            set(value) {
                field = value

                when (field) {
                    // Only values 0 to 3 change the text. Any other value keeps the previous text.
                    0 -> textView_notiType.text = html_asSdk("<b><font color=#ff0000>'소리'</font></b> 가 나고, 진동이 울려요")
                    1 -> textView_notiType.text = html_asSdk("진동만 울려요")
                    2 -> textView_notiType.text = html_asSdk("<b><font color=#ff0000>'소리'</font></b> 만 나요")
                    3 -> textView_notiType.text = html_asSdk("무음 이고 진동 안 울려요")
                }
            }

        var screenDimMode: Boolean = false
            set(value) {
                field = value

                when {
                    field -> textView_screenDimMode.text = html_asSdk("집중 중 <b><font color=#ff0000>화면 켜짐</font></b>이 유지돼요.")
                    else -> textView_screenDimMode.text = html_asSdk("집중 중 <b><font color=#ff0000>화면 켜짐</font></b>이 유지 <b>안</b> 돼요.")
                }
            }

        var ingTimeSecond: Long = 0L
            set(value) {
                field = value
                // Formats as hh:mm:ss, for example 3725 gives 01:02:05. Hours are not capped, so
                // 100 hours or more widens the first field.
                textView_ingTime.text =  String.format("%02d:%02d:%02d", value / 3600, (value - ((value / 3600) * 3600)) / 60, value % 60)
            }
        
        
        /**
         * The value is stored even when the fragment is detached. Only the view update is skipped.
         */
        var focusTimeSecondsThis: Int = 0
            set(value) {
                field = value

                if(!isAdded) return

                // The shown total is the loaded total plus this session's seconds. For example,
                // 3000 + 725 = 3725 gives 1 hour and 2 minutes, because leftover seconds are
                // dropped.
                when(initTotalFocusTime + field) {
                    in 0 .. 3599 -> {
                        textView_focusing_time.text =
                            TextUtil.getDuringTimeString((initTotalFocusTime + field) / 3600, ((initTotalFocusTime + field) % 3600) / 60)
                    }
                    else -> {
                        textView_focusing_time.text =
                            TextUtil.getDuringTimeString((initTotalFocusTime + field) / 3600, ((initTotalFocusTime + field) % 3600) / 60)
                    }
                }
            }

        /**
         * Uses the same hour/minute split as focusTimeSecondsThis, but without the session
         * seconds.
         */
        var initTotalFocusTime: Int = 0
            set(value) {
                field = value
                
                if(!isAdded) return
                
                when (field) {
                    in 0..3599 -> textView_focusing_time.text = TextUtil.getDuringTimeString(field / 3600, (field % 3600) / 60)
                    else -> textView_focusing_time.text = TextUtil.getDuringTimeString(field / 3600, (field % 3600) / 60)
                }
            }

        var initAvgFocusScore: Float = 0f
            set(value) {
                field = value

                if(!isAdded) return

                textView_focusing_score.text = String.format("%.2f", field)
            }

    }
    
    private fun configurationChanged() {
        when(resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                rootView.topPadding = statusBarSize
                val decorView = window!!.decorView
                decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            }
            
            Configuration.ORIENTATION_LANDSCAPE -> {
                // Landscape uses a fixed 8dp top padding instead of the status bar height,
                // together with immersive fullscreen flags.
                rootView.topPadding = activity!!.dip(8)
                val decorView = window!!.decorView
                decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                        View.SYSTEM_UI_FLAG_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
            }
        }
    }
}
