/*
 * Drives the navigation drawer's view model, filling in premium status, the free-trial countdown
 * and the profile fields, and handles a guest signing in. loadData works out premium state first;
 * only for non-premium users does it compute the remaining trial seconds and run a one-second
 * CountDownTimer that keeps the view model current. The timer is shared across calls, and every
 * branch cancels the old one so that only one ticks at a time. signInOrUpFromGuest starts a sync
 * after a successful sign-in and restarts the main activity once that sync is no longer queued or
 * running.
 */
package io.torravex.pomodoro.app.drawer

import android.app.Activity
import android.os.CountDownTimer
import androidx.work.WorkInfo
import androidx.work.WorkManager
import io.torravex.framework.util.DateUtil
import io.torravex.framework.util.StartActivityUtil
import io.torravex.pomodoro._component.AuthManager
import io.torravex.pomodoro._component.MokaPref
import io.torravex.pomodoro._component.sync.SyncWorker
import io.torravex.pomodoro.app._Application

/**
 * Keeps the countdown between calls, so calling loadData again replaces the timer instead of
 * stacking a second one.
 */
class DrawerPresenter(var view: DrawerLayout) {
    private var countDownTimer : CountDownTimer? = null

    fun loadData() {
        val view = this.view
        val currentUser = AuthManager.currentUser

        // 프리미엄
        val premiumDday = DateUtil.getDiffDayCount(DateUtil.getTodayInt_byReal_yyyyMMdd(), currentUser.premiumExpired)
        // A day difference of zero or more from today to the expiry counts as premium, and so does
        // the exact value -1004.
        val isPremium = premiumDday >= 0 || currentUser.premiumExpired == -1004
        view.viewModel.run {
            this.isPremium = isPremium
            expiredDate = currentUser.premiumExpired
        }

        // 프리미엄이 아닐 때만 계산
        if (!view.viewModel.isPremium) {
            val current = DateUtil.timestampInSecond
            val trialDate = MokaPref.freeTrialTimestampSec

            // 무료 체험 얼마나 남았는지 갱신
            view.viewModel.freeTrialTimeSecond = (trialDate - current).toInt()
            // 먼저 타이머 종료
            if (view.viewModel.freeTrialTimeSecond > 0) {
                countDownTimer?.cancel()

                // 카운트 다운 스타트
                countDownTimer = object : CountDownTimer(view.viewModel.freeTrialTimeSecond * 1000L, 1000L) {
                    override fun onTick(millisUntilFinished: Long) {
                        view.viewModel.apply {
                            // 밀리세컨드 -> 초로 변환
                            freeTrialTimeSecond = (millisUntilFinished / 1000).toInt()
                        }
                    }

                    override fun onFinish() {
                        view.viewModel.apply {
                            // -1 marks the trial as finished, which differs from the zero or
                            // negative value computed at load time.
                            freeTrialTimeSecond = -1
                        }
                    }
                }.start()
            } else {
                // The trial is over, so stop any earlier countdown before it writes a stale value
                // back.
                countDownTimer?.cancel()
            }
        } else {
            countDownTimer?.cancel()
        }

        currentUser.apply {
            view.viewModel.apply {
                profileEmail = email
                profileName = name
            }
        }
    }

    suspend fun signInOrUpFromGuest() {
        val result = AuthManager.requestSignIn(view.activity as Activity)
        // The fragment may have been detached while sign-in was suspended; returning here avoids
        // calling requireActivity on a detached view.
        if (!view.isAdded) return

        if (result) {
            SyncWorker.start()

            // Looks up work by this literal unique name. If no work is found under it, the
            // observer sees an empty list and restarts straight away.
            val workInfoList = WorkManager.getInstance(_Application.context).getWorkInfosForUniqueWorkLiveData("NAME.SyncWorker")
            // Sync 작업 동안 대기 하도록 Observer 등록
            workInfoList.observe(view, { infoList ->
                if (infoList.isEmpty()) {
                    StartActivityUtil.restartMainActivity(view.requireActivity() as Activity)
                    workInfoList.removeObservers(view)
                } else if (infoList[0].state == WorkInfo.State.RUNNING || infoList[0].state == WorkInfo.State.ENQUEUED) {
                    // 동기화 동안 대기 하도록 함
                } else {
                    StartActivityUtil.restartMainActivity(view.requireActivity() as Activity)
                    workInfoList.removeObservers(view)
                }
            })
        }
    }
}
