/*
 * Stores the picked image URI as a string preference, then publishes it to the view model.
 */
package io.torravex.pomodoro.app.main

import android.net.Uri
import io.torravex.pomodoro._component.MokaPref

internal class PickedBackImageUriHandler(
    private val layout: MainLayout
) : (Uri) -> Unit {

    override fun invoke(uri: Uri) {
        MokaPref.mainBackImageUriString = uri.toString()
        layout.viewModel.mainBackImageUri.value = uri
    }
}
