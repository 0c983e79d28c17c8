/*
 * Registers a Koin module that builds one _Database from the Android application, exposes its DAOs
 * as singletons and injects them into a single UpdateChecker.
 */
package io.torravex.pomodoro._di

import io.torravex.pomodoro._model._Database
import io.torravex.pomodoro.app.UpdateChecker
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module.module

val roomModule = module {

    single {
        _Database.getInstance(androidApplication())
    }

    // Each DAO comes from the same shared _Database singleton.
    single { get<_Database>().dDayDao }

    single { get<_Database>().allowAppDao }

    single { get<_Database>().categoryDao }

    single { get<_Database>().timeLogDao }

    single { get<_Database>().userDao }

    single { get<_Database>().timerDao }

    single {
        // Each get() resolves by parameter type to a DAO singleton registered above.
        UpdateChecker(
            timeLogDao = get(),
            userDao = get(),
            timerDao = get(),
            categoryDao = get(),
            ddayDao = get(),
            allowAppDao = get()
        )
    }

}
