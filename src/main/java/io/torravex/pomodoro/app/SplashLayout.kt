package io.torravex.pomodoro.app

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import io.torravex.framework.base.BaseActivity
import io.torravex.framework.util.MarketVersionChecker
import io.torravex.pomodoro._component.AuthManager
import io.torravex.pomodoro.app.main.MainActivity
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * The launcher: brings an older install's data forward, signs a new install in as a guest or loads
 * the known user, then opens the main screen.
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
            if (AuthManager.authToken.isEmpty()) {
                AuthManager.signInGuest()
            } else {
                AuthManager.initUser()
            }
            if (isFinishing) return@launch
            startActivity(Intent(this@SplashLayout, MainActivity::class.java).putExtras(intent))
            finish()
        }
    }
}
