/*
 * Buys a gift on the premium screen with BillingClient.store set to a SellingStore, which records
 * the bought product ids. It then fetches the gift's code with the server's checkMyPresents query
 * and opens the my-presents dialog to find that code listed once and unused. Sharing that row must
 * start an ACTION_SEND intent whose text carries the code. Buying a gift leaves the buyer's own
 * premiumExpired at 0.
 */
package io.torravex.pomodoro.app.premium

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import io.torravex.framework.widget.dialog.SimpleMessageDialog
import io.torravex.pomodoro.R
import io.torravex.pomodoro.ServerTest
import io.torravex.pomodoro._component.AuthManager
import io.torravex.pomodoro.await
import io.torravex.pomodoro.click
import io.torravex.pomodoro.dialog
import io.torravex.pomodoro.graphql
import io.torravex.pomodoro.launchMain
import io.torravex.pomodoro.nextStarted
import io.torravex.pomodoro.signInFromDrawer
import io.torravex.pomodoro.signUpElsewhere
import io.torravex.pomodoro.started
import io.torravex.pomodoro.text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * ServerTest supplies the server that the sign-up and GraphQL calls reach.
 */
@RunWith(RobolectricTestRunner::class)
class GiftPurchaseTest : ServerTest() {

    /** Buys a gift, then lists it under my gifts and shares its code. */
    @Test
    fun aBoughtGiftIsListedAndItsCodeShared() {
        signUpElsewhere("giver@example.com", "password1")
        val main = signInFromDrawer(launchMain().get(), "giver@example.com", "password1").get()
        // Set before the premium screen opens so the purchase goes to this store.
        val store = SellingStore().also { BillingClient.store = it }
        main.findViewById<View>(R.id.view_touchPleasePremium).performClick()
        val premium = started(PremiumLayout::class.java).get()
        val gift = premium.findViewById<View>(R.id.textView_presentButton)
        // Waits for the gift button to become enabled before clicking it.
        await { gift.isEnabled }

        gift.performClick()
        val thanks = premium.dialog<SimpleMessageDialog>()
        assertEquals(premium.getString(R.string.premium_present_01) + premium.getString(R.string.premium_present_02), thanks.text(R.id.textView_message))
        thanks.click(R.id.buttonPositive)
        // Exactly one purchase, of the product premium_3900, and the buyer does not become
        // premium.
        assertEquals(listOf("premium_3900"), store.bought)
        assertEquals(0, AuthManager.currentUser.premiumExpired)
        val codes = graphql("""query { checkMyPresents(appType: "Pomodoro") { code } }""", AuthManager.authToken)["checkMyPresents"] as List<*>
        // single() fails unless the server lists exactly one code for this user.
        val code = (codes.single() as Map<*, *>)["code"] as String

        premium.findViewById<View>(R.id.textView_presentLogShow).performClick()
        val presents = premium.dialog<MyPresentsDialog>()
        val list = presents.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Waits for the list to lay out its one row.
        await { list.childCount == 1 }
        assertEquals("\uD83C\uDF81 $code", list.getChildAt(0).findViewById<TextView>(R.id.textView_code).text.toString())
        // The used marker stays hidden because no one has redeemed the code yet.
        assertEquals(View.GONE, list.getChildAt(0).findViewById<View>(R.id.textView_isUse).visibility)

        list.getChildAt(0).findViewById<View>(R.id.imageView_sendPresent).performClick()
        // Takes the first started intent whose action is ACTION_SEND.
        val share = nextStarted { it.action == Intent.ACTION_SEND }
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("선물코드 : [$code]"))
    }
}
