/*
 * Responds to lifecycle events: each ON_START logs and launches AuthManager.initUser() in a
 * coroutine, while ON_STOP does nothing.
 */
package io.torravex.pomodoro.app

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import io.torravex.pomodoro._component.AuthManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import moka.land.base.log

/**
 * App lifecycle event observer
 */
class AppLifecycleObserver : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onForeground() {
        log("AppLifecycleObserver.onForeground is called")
        // GlobalScope ties this coroutine to no lifecycle, so a later ON_STOP does not cancel it.
        GlobalScope.launch {
            AuthManager.initUser()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onBackground() {
        // Unused now
    }
}
