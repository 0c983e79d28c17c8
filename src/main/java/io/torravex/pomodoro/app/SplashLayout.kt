package io.torravex.pomodoro.app

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import io.torravex.framework.base.BaseActivity
import io.torravex.framework.util.MarketVersionChecker
import io.torravex.pomodoro._component.AuthManager
import io.torravex.pomodoro._component.sync.SyncWorker
import io.torravex.pomodoro._component.timer.TimerState
import io.torravex.pomodoro._component.timer.TimerStatePreference
import io.torravex.pomodoro._component.timer.TimerType
import io.torravex.pomodoro.app.main.MainActivity
import io.torravex.pomodoro.app.pomoplayer.PomoTimePlayerActivity
import io.torravex.pomodoro.app.stopwatch.StopwatchPlayerActivity
import io.torravex.pomodoro.app.timer.player.TimerPlayerActivity
import io.torravex.pomodoro.app.timer.player.TimerPlayerFragment
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * The launcher: brings an older install's data forward, signs a new install in as a guest or loads
 * the known user (renewing a signed-in user's token and syncing), then opens the main screen, with
 * the player of a running or paused timer above it.
 */
class SplashLayout : BaseActivity() {
    private val updateChecker by inject<UpdateChecker>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A store version that must be installed first sends the user to the store.
        MarketVersionChecker.checkVersionForUpdate { forceUpdate ->
            if (forceUpdate) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
                finishAffinity()
            }
        }

        lifecycleScope.launch {
            updateChecker.start()
            // A session the server refuses is signed out, and the user starts as a guest.
            if (AuthManager.isLoggedIn && AuthManager.refreshToken()) AuthManager.signOut()
            if (AuthManager.authToken.isEmpty()) {
                AuthManager.signInGuest()
            } else {
                AuthManager.initUser()
                SyncWorker.start()
            }
            if (isFinishing) return@launch
            val main = Intent(this@SplashLayout, MainActivity::class.java).putExtras(intent)
            val player = runningPlayer()
            if (player == null) startActivity(main) else startActivities(arrayOf(main, player))
            finish()
        }
    }

    /** The player of the pomodoro, stopwatch or timer that runs or is paused; a rest stays on the main screen. */
    private fun runningPlayer(): Intent? {
        val saved = TimerStatePreference.from()
        if (saved.getTimerState() !in listOf(TimerState.RUNNING, TimerState.PAUSED)) return null
        return when (TimerType.get(saved.getTimerType())) {
            TimerType.POMODORO -> Intent(this, PomoTimePlayerActivity::class.java)
            TimerType.STOPWATCH -> Intent(this, StopwatchPlayerActivity::class.java)
            TimerType.TIMER -> Intent(this, TimerPlayerActivity::class.java)
                .putExtra(TimerPlayerFragment.KEY_TIMER_ID, saved.getCurrentTimerId())
            else -> null
        }
    }
}
