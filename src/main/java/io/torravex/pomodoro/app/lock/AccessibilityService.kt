/*
 * Blocks switching to other apps during a focus session by putting the splash screen over them. On
 * every window-state change it checks three things: the lock preference is on, TimerService is
 * running in the foreground, and the bound timer is not a rest period. Packages that match a
 * built-in pattern of system, launcher and keyboard names pass through, as do the user's allowed
 * apps. Any other package gets the splash activity after a short delay. The timer binding made in
 * onServiceConnected is what makes the timer type readable.
 */
package io.torravex.pomodoro.app.lock

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.view.accessibility.AccessibilityEvent
import io.torravex.pomodoro._component.AuthManager
import io.torravex.pomodoro._component.MokaPref
import io.torravex.pomodoro._component.timer.TimerService
import io.torravex.pomodoro._component.timer.TimerServiceHelper
import io.torravex.pomodoro._component.timer.TimerType
import io.torravex.pomodoro._model.dao.AllowAppDao
import io.torravex.pomodoro._model.domain.AllowApp
import io.torravex.pomodoro.app.SplashLayout
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import moka.land.base.log
import org.koin.android.ext.android.inject

/**
 * 앱의 실행을 방해하는 클래스
 */
class AccessibilityService : android.accessibilityservice.AccessibilityService(), TimerServiceHelper.OnBindingStateChangedListener {
    /**
     * Holds the latest pending lock attempt; each new qualifying event cancels the previous one.
     */
    private var job : Job? = null
    private val allowAppDao by inject<AllowAppDao>()

    override fun onInterrupt() {
        log("onInterrupt is called")
    }

    /**
     * 서비스 실행시 호출, 첫 설정을 한다.
     */
    override fun onServiceConnected() {
        super.onServiceConnected()
        // Binding here gives isRunningTimer a connected helper to read the timer type from.
        timerServiceHelper.bindStopwatchService(this)
    }

    private val timerServiceHelper: TimerServiceHelper by lazy { TimerServiceHelper() }

    /**
     * 이벤트 발생시 호출, Splash Activity를 띄어 실행을 방해한다.
     * IF. (현재 실행 중인 앱이 실행하고자 만든 패키지네임과 다를 경우)
     */
    override fun onAccessibilityEvent(event: AccessibilityEvent?) {
        // 이벤트가 Window State Changed이고, 뽀모도로가 실행 중이고, 집중 타이머일 경우에만 제재를 가함
        if (event?.eventType == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED && isRunningTimer() && MokaPref.isLockPhone) {
            val packageName = event?.packageName?.toString() ?: ""

            // API 별 모든 패키지명 적용
            val isOurScreen = Regex(
                this.packageName +
                    "|spen" +
                    "|service.aircommand" +
                    "|sec.android.inputmethod" +
                    "|cocktailbarservice" +
                    "|inputmethod" +
                    "|launcher" +
                    "|googlequicksearchbox" +
                    "|com.android.systemui" +
                    "|keyboard" +
                    "|smartboard" +
                    "|OpQ2keyboard" +
                    "|notakeyboard" +
                    "|playkeyboard" +
                    "|com.sec.android"
            ).containsMatchIn(packageName)

            if (!isOurScreen) {
                job?.cancel()
                // Runs in a coroutine because reading the allow list suspends.
                job = GlobalScope.launch {
                        // 허용된 앱에 있으면 무시
                        var hasAllowApp = 0
                        // Counts entries whose package equals the foreground package exactly; one
                        // or more means the app is allowed.
                        getAllowAppList().forEach {
                            if (it.appPackageName == packageName) {
                                hasAllowApp += 1
                            }
                        }

                        // 허용된 앱에 있으면 리턴
                        if (hasAllowApp > 0) {
                            return@launch
                        }

                        // Waits before locking. A further window change in this gap cancels the
                        // job, so quick switches produce a single splash for the last app.
                        delay(555)
                        val lockApp = Intent(this@AccessibilityService, SplashLayout::class.java)
                        lockApp.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                        lockApp.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        // NEW_TASK is needed to start an activity from a service context, and
                        // SINGLE_TOP reuses the splash if it is already on top.
                        lockApp.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(lockApp)
                }
            }
        }
    }

    suspend fun getAllowAppList(): Array<AllowApp> {
        // Guests read the list without a uid, while signed-in users get only the entries for their
        // uid. A null result becomes an empty array, so nothing counts as allowed.
        return (if (!AuthManager.isLoggedIn) {
            allowAppDao.getAll()
        } else {
            allowAppDao.getAll(AuthManager.currentUid)
        }) ?: emptyArray()
    }

    override fun onTimerServiceConnected() {

    }

    override fun onTimerServiceDisconnected() {

    }

    /**
     * 뽀모도로 실행 여부 체크
     */
    private fun isRunningTimer(): Boolean {
        // Scans the running services for TimerService. Only a foreground instance counts, and a
        // REST timer never locks.
        val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Int.MAX_VALUE)) {
            if (TimerService::class.java.name == service.service.className) {
                if (service.foreground) {
                    return timerServiceHelper.getTimerInfo().timerType != TimerType.REST
                }
            }
        }
        return false
    }
}
