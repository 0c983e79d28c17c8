/*
 * Sets up a gift code that one account has already redeemed, then tries it from another signed-in
 * account through the premium screen. The refusal text must come back. The late account must keep
 * premiumExpired at 0 both locally and on the server, and ads must still be shown.
 */
package io.torravex.pomodoro.app.premium

import android.view.View
import io.torravex.framework.util.MocaUtil
import io.torravex.pomodoro.R
import io.torravex.pomodoro.ServerTest
import io.torravex.pomodoro._component.AuthManager
import io.torravex.pomodoro.graphql
import io.torravex.pomodoro.launchMain
import io.torravex.pomodoro.serverUser
import io.torravex.pomodoro.signInFromDrawer
import io.torravex.pomodoro.signUpElsewhere
import io.torravex.pomodoro.started
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UsedGiftCodeTest : ServerTest() {

    /** A code someone already redeemed is refused with its dialog and gives nothing. */
    @Test
    fun aUsedGiftCodeIsRefused() {
        // The code is made from the friend's sign-up, then redeemed through the usePresent
        // mutation with the first account's sign-up result. That makes it already used before the
        // late account signs in.
        val code = makePresent(signUpElsewhere("friend@example.com", "password1"))
        graphql("""mutation { usePresent(appId: "Pomodoro", code: "$code") }""", signUpElsewhere("first@example.com", "password1"))
        signUpElsewhere("late@example.com", "password1")
        val main = signInFromDrawer(launchMain().get(), "late@example.com", "password1").get()
        main.findViewById<View>(R.id.view_touchPleasePremium).performClick()
        val premium = started(PremiumLayout::class.java).get()

        assertTrue(premium.redeem(code).contains("이미 사용한 코드 입니다"))
        assertEquals(0, AuthManager.currentUser.premiumExpired)
        assertEquals(0, (serverUser("late@example.com", "password1")["premiumExpired"] as Number).toInt())
        assertTrue(MocaUtil.isShowAd())
    }
}
