package io.torravex.pomodoro.app.pomoplayer

/**
 * One stateless instance is shared by every caller, since there is nothing to hold.
 */
internal object CategoryDialogFlagHandler : (Boolean) -> Unit {
    override fun invoke(flag: Boolean) {
        // The dialog's result flag is ignored.
    }
}
