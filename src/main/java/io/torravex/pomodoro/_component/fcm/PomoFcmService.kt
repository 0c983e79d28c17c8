package io.torravex.pomodoro._component.fcm

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import io.torravex.pomodoro._component.notification.NotifyUtil
import moka.land.base.log

class PomoFcmService : FirebaseMessagingService() {

    /**
     * [onNewToken] Called if the FCM registration token is updated.
     * This may occur if the security of the previous token had been
     * compromised. Note that this is called when the FCM
     * registration token is initially generated so this is where you would
     * retrieve the token.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)

        log("Refreshed token")
        sendRegistrationToServer(token)
    }

    /**
     * [onMessageReceived] Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Logging only; handleMessage below runs whether or not either payload is present.
        log("From: ${remoteMessage.from}")

        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            log("Message data payload: " + remoteMessage.data)
        }

        // Check if message contains a notification payload.
        if (remoteMessage.notification != null) {
            log("Message Notification Body: ${remoteMessage.notification!!.body}")
        }

        // A notice is posted even without a notification payload; then title and body are null,
        // and passing null explicitly skips the default text of notifyNotice.
        handleMessage(remoteMessage)
    }

    private fun handleMessage(remoteMessage: RemoteMessage) {
        // Null-aware calls because notification is null for data-only messages.
        NotifyUtil.notifyNotice(remoteMessage.notification?.title, remoteMessage.notification?.body)
    }

    private fun sendRegistrationToServer(refreshedToken: String) {
        // TODO: Implement this method to send token to your app server.


    }
}
