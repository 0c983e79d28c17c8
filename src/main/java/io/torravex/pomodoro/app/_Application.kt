/*
 * Sets up the process on start. context is assigned first so that setupKoin can bind Koin to it.
 * After that come the auth endpoint, the Room and app Koin modules, the Realm helper,
 * notifications and the saved font size. Last, an observer is added to the whole process's
 * lifecycle.
 */
package io.torravex.pomodoro.app

import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import io.torravex.auth.module.AuthContract
import io.torravex.framework.base.BaseApplication
import io.torravex.framework.util.FontSizeCompat
import io.torravex.pomodoro._component.MokaPref
import io.torravex.pomodoro._component.notification.NotifyUtil
import io.torravex.pomodoro._di.appModule
import io.torravex.pomodoro._di.roomModule
import io.torravex.pomodoro._model.__deprecated.RealmHelper
import io.torravex.pomodoro.server.ServerInfo
import org.koin.android.ext.koin.with
import org.koin.standalone.StandAloneContext

class _Application : BaseApplication() {

    companion object {
        /**
         * Holds the application itself and is set in onCreate; because it is lateinit, reading it
         * before then throws.
         */
        lateinit var context: Context

        /**
         * Reads context, so it must be called after onCreate has assigned it.
         */
        fun setupKoin() {
            StandAloneContext.startKoin(listOf(roomModule, appModule)).with(context)
        }
    }

    override fun onCreate() {
        super.onCreate()
        context = this
        AuthContract.baseUrl = ServerInfo.getEndPointGraph()
        setupKoin()
        RealmHelper.init(this)
        NotifyUtil.init()
        FontSizeCompat.set(MokaPref.fontSizeFlag)
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver())
    }
}
