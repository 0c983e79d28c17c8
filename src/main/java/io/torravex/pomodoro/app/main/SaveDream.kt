/*
 * Puts the dream text into the preference and saves it for the current user. It then publishes the
 * new dream.
 */
package io.torravex.pomodoro.app.main

import io.torravex.pomodoro._component.AuthManager

internal suspend inline fun MainLayout.saveDream(dream: String) {
    // Both !! calls throw if the preference has no value.
    viewModel.preference.value!!.dream = dream
    AuthManager
            .currentUser
            .savePreference(userDao, viewModel.preference.value!!)

    viewModel.dream.value = dream
}
