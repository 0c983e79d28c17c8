package io.torravex.pomodoro._di

import com.apollographql.apollo.ApolloClient
import io.torravex.auth.module.AuthContract
import io.torravex.pomodoro._component.AuthManager
import io.torravex.pomodoro.app.main.MainViewModel
import io.torravex.pomodoro.app.player.PlayerViewModel
import io.torravex.pomodoro.app.profile.changepassword.ChangePasswordViewModel
import okhttp3.OkHttpClient
import org.koin.androidx.viewmodel.ext.koin.viewModel
import org.koin.dsl.module.module

val appModule = module {

    // The app's own client sends the stored token (AuthManager.authToken, renewed by refreshToken):
    // the auth module's Network sends AccountManager.auth's, which only a sign-up in this run sets.
    single {
        ApolloClient.builder().serverUrl(AuthContract.baseUrl).okHttpClient(OkHttpClient.Builder().addInterceptor {
            it.proceed(it.request().newBuilder().header("Authorization", "Bearer " + AuthManager.authToken).build())
        }.build()).build()
    }

    viewModel { MainViewModel(get(), get(), get(), get(), get()) }

    // Each player screen gets its own.
    factory { PlayerViewModel(get(), get()) }

    factory { ChangePasswordViewModel(get()) }
}
