/*
 * Drives a signed-in user through two purchases against SellingStore and checks each result in
 * three places: the local user table, the server's copy of the user, and the labels on the main
 * and premium screens. The first purchase must give an expiry 31 days from today and turn ads off.
 * The second must set premiumExpired to -1004 on the device and on the server, and switch both
 * labels to their own strings. The store is installed after sign-in and before the premium screen
 * opens.
 */
package io.torravex.pomodoro.app.premium

import android.view.View
import com.android.billingclient.api.BillingClient
import io.torravex.framework.util.DateUtil
import io.torravex.framework.util.MocaUtil
import io.torravex.pomodoro.R
import io.torravex.pomodoro.ServerTest
import io.torravex.pomodoro._component.AuthManager
import io.torravex.pomodoro._model._Database
import io.torravex.pomodoro.await
import io.torravex.pomodoro.launchMain
import io.torravex.pomodoro.serverUser
import io.torravex.pomodoro.signInFromDrawer
import io.torravex.pomodoro.signUpElsewhere
import io.torravex.pomodoro.started
import io.torravex.pomodoro.text
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PremiumPurchaseTest : ServerTest() {

    /** Premium (and the premium screen's states): one month, then lifetime, bought where the test's store sells. */
    @Test
    fun aSignedInUserBuysOneMonthThenLifetime() {
        signUpElsewhere("buyer@example.com", "password1")
        val main = signInFromDrawer(launchMain().get(), "buyer@example.com", "password1").get()
        // Ads are shown before any purchase, so the later assertFalse proves the purchase switched
        // them off.
        assertTrue(MocaUtil.isShowAd())
        val store = SellingStore().also { BillingClient.store = it }
        main.findViewById<View>(R.id.view_touchPleasePremium).performClick()
        val premium = started(PremiumLayout::class.java).get()
        val oneMonth = premium.findViewById<View>(R.id.textView_1monthTicketPurchase)
        await { oneMonth.isEnabled }

        oneMonth.performClick()
        // The expiry is an int in yyyyMMdd form, 31 days after today. The same value is formatted
        // as "yyyy. MM. dd" for the labels and compared raw with the stored and server values.
        val expiry = DateUtil.plusIntDate(DateUtil.todayInt_byReal_yyyyMMdd, 31)
        val date = DateUtil.formatIntDateToString_format(expiry, "yyyy. MM. dd")
        await { main.text(R.id.textView_premiumExpiredDate) == "${main.getString(R.string.drawer_menu_05)} : $date" }

        assertEquals(listOf("premium_1900"), store.bought)
        assertEquals(expiry, runBlocking { _Database.getInstance(main).userDao.getById(AuthManager.currentUid.toInt()) }!!.premiumExpired)
        assertEquals(expiry, (serverUser("buyer@example.com", "password1")["premiumExpired"] as Number).toInt())
        assertEquals(View.VISIBLE, premium.findViewById<View>(R.id.textView_premiumUser).visibility)
        // The premium screen adds the days left, D-31, which matches the 31 days added when the
        // expiry was computed.
        assertEquals("${premium.getString(R.string.premium_17)} : $date ( D-31 )", premium.text(R.id.textView_premiumExpiredDate))
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.group_premium).visibility)
        assertFalse(MocaUtil.isShowAd())

        premium.findViewById<View>(R.id.textView_1yearTicketPurchase).performClick()
        await { main.text(R.id.textView_premiumExpiredDate) == main.getString(R.string.drawer_menu_04) }
        assertEquals(-1004, AuthManager.currentUser.premiumExpired)
        assertEquals(-1004, (serverUser("buyer@example.com", "password1")["premiumExpired"] as Number).toInt())
        assertEquals(premium.getString(R.string.sponsing_01), premium.text(R.id.textView_premiumExpiredDate))
    }
}
