/*
 * Checks that a guest who taps the one-month purchase on the premium screen gets the sign-in-first
 * dialog. Confirming that dialog must leave the store's bought list empty, keep the user a guest
 * and keep premiumExpired at 0. SellingStore is set as BillingClient.store before the main screen
 * launches, so any purchase flow that reached it would show up in its bought list.
 */
package io.torravex.pomodoro.app.premium

import android.view.View
import com.android.billingclient.api.BillingClient
import io.torravex.framework.widget.dialog.SimpleMessageDialog
import io.torravex.pomodoro.R
import io.torravex.pomodoro._component.AuthManager
import io.torravex.pomodoro.await
import io.torravex.pomodoro.click
import io.torravex.pomodoro.dialog
import io.torravex.pomodoro.launchMain
import io.torravex.pomodoro.started
import io.torravex.pomodoro.text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PremiumGuestTest {

    /** A guest is asked to sign in first, even where the store would sell. */
    @Test
    fun aGuestIsAskedToSignInBeforeBuying() {
        val store = SellingStore().also { BillingClient.store = it }
        launchMain().get().findViewById<View>(R.id.view_touchPleasePremium).performClick()
        val premium = started(PremiumLayout::class.java).get()
        val oneMonth = premium.findViewById<View>(R.id.textView_1monthTicketPurchase)
        // Waits for the button to become enabled before clicking it, so the click is never made on
        // a disabled view.
        await { oneMonth.isEnabled }

        oneMonth.performClick()
        val dialog = premium.dialog<SimpleMessageDialog>()

        assertEquals(premium.getString(R.string.login_first_01) + premium.getString(R.string.login_first_02), dialog.text(R.id.textView_message))
        dialog.click(R.id.buttonPositive)
        assertTrue(store.bought.isEmpty())
        assertTrue(AuthManager.isGuest)
        assertEquals(0, AuthManager.currentUser.premiumExpired)
    }
}
