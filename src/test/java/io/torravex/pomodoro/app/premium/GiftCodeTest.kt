/*
 * Drives the premium screen's gift-code redemption against the test server from ServerTest. Users
 * are signed up through the server, and codes come from the makePresent mutation. redeem fills in
 * the input dialog, reads the answer dialog's message and closes it, so several codes can be tried
 * one after another on the same screen. The test checks that refused codes leave premiumExpired at
 * 0, and that a friend's code writes -1004 to both the local user row and the server, with ads
 * turned off.
 */
package io.torravex.pomodoro.app.premium

import android.view.View
import android.widget.EditText
import io.torravex.framework.util.MocaUtil
import io.torravex.framework.widget.dialog.SimpleMessageDialog
import io.torravex.framework.widget.dialog.TextInputDialog
import io.torravex.pomodoro.R
import io.torravex.pomodoro.ServerTest
import io.torravex.pomodoro._component.AuthManager
import io.torravex.pomodoro._model._Database
import io.torravex.pomodoro.await
import io.torravex.pomodoro.click
import io.torravex.pomodoro.dialog
import io.torravex.pomodoro.graphql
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

/** Redeems a code on the premium screen; answers the message of the dialog that follows. */
fun PremiumLayout.redeem(code: String): String {
    // Opens the code input, types the code and confirms; the SimpleMessageDialog that follows
    // carries the answer.
    findViewById<View>(R.id.textView_usePresent).performClick()
    val input = dialog<TextInputDialog>()
    input.requireView().findViewById<EditText>(R.id.editText_text).setText(code)
    input.click(R.id.buttonPositive)
    val answer = dialog<SimpleMessageDialog>()
    return answer.text(R.id.textView_message).also { answer.click(R.id.buttonPositive) }
}

/**
 * Makes a new gift code for the user the token belongs to; anything but a string in the reply
 * fails at the cast.
 */
fun makePresent(token: String) = graphql("""mutation { makePresent(app: "Pomodoro") }""", token)["makePresent"] as String

@RunWith(RobolectricTestRunner::class)
class GiftCodeTest : ServerTest() {

    /** Unknown and own codes are refused with their dialogs; a friend's code gives lifetime premium. */
    @Test
    fun aFriendsGiftCodeGivesLifetimePremium() {
        // The friend exists only on the server to own a code, while the test user signs in inside
        // the app.
        val friendsCode = makePresent(signUpElsewhere("friend@example.com", "password1"))
        signUpElsewhere("me@example.com", "password1")
        val main = signInFromDrawer(launchMain().get(), "me@example.com", "password1").get()
        // The test user's own code, made with the token the app holds after sign-in.
        val ownCode = makePresent(AuthManager.authToken)
        main.findViewById<View>(R.id.view_touchPleasePremium).performClick()
        val premium = started(PremiumLayout::class.java).get()

        assertTrue(premium.redeem("NOCODE42").contains("코드를 다시 확인해주세요"))
        assertTrue(premium.redeem(ownCode).contains("본인 선물은 사용할수 없어요"))
        // Neither refusal grants premium.
        assertEquals(0, AuthManager.currentUser.premiumExpired)

        assertTrue(premium.redeem(friendsCode).startsWith("프리미엄 적용 완료!"))
        // The drawer switches to the lifetime label once the grant is applied.
        await { main.text(R.id.textView_premiumExpiredDate) == main.getString(R.string.drawer_menu_04) }
        // The local user row and the server record must both hold -1004.
        assertEquals(-1004, runBlocking { _Database.getInstance(main).userDao.getById(AuthManager.currentUid.toInt()) }!!.premiumExpired)
        await { (serverUser("me@example.com", "password1")["premiumExpired"] as Number).toInt() == -1004 }
        assertFalse(MocaUtil.isShowAd())
    }
}
