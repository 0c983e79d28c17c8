package io.torravex.pomodoro.app.pomoplayer

/**
 * One shared stateless instance; the notification guide's result needs no handling here.
 */
internal object NotificationGuideFlagHandler : (Boolean) -> Unit {
    override fun invoke(flag: Boolean) {
        // The dialog's result flag is ignored.
    }
}
