package io.torravex.pomodoro._di

import io.torravex.auth.module.Network
import io.torravex.pomodoro.app.main.MainViewModel
import io.torravex.pomodoro.app.player.PlayerViewModel
import io.torravex.pomodoro.app.profile.changepassword.ChangePasswordViewModel
import org.koin.androidx.viewmodel.ext.koin.viewModel
import org.koin.dsl.module.module

val appModule = module {

    single { Network.apolloClient }

    viewModel { MainViewModel(get(), get(), get(), get(), get()) }

    // Each player screen gets its own.
    factory { PlayerViewModel(get(), get()) }

    factory { ChangePasswordViewModel(get()) }
}
