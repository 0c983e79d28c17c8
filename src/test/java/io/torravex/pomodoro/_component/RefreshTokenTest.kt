package io.torravex.pomodoro._component

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.CheckMyPresentsQuery
import io.torravex.auth.module.awaitEnqueue
import io.torravex.pomodoro.ServerTest
import io.torravex.pomodoro.launchMain
import io.torravex.pomodoro.signInFromDrawer
import io.torravex.pomodoro.signUpElsewhere
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.standalone.KoinComponent
import org.koin.standalone.get
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RefreshTokenTest : ServerTest(), KoinComponent {

    /** A refresh renews both tokens and the app's requests carry the new one; a revoked session answers true. */
    @Test
    fun refreshingRenewsTheTokens() {
        signUpElsewhere("fresh@example.com", "password1")
        signInFromDrawer(launchMain().get(), "fresh@example.com", "password1")
        val token = AuthManager.authToken
        val refresh = AuthManager.refreshToken

        // false here means the refresh went through.
        assertFalse(runBlocking { AuthManager.refreshToken() })
        assertNotEquals(token, AuthManager.authToken)
        assertNotEquals(refresh, AuthManager.refreshToken)
        // The app's ApolloClient from Koin now sends the new token; a fresh account has no
        // presents.
        assertEquals(0, runBlocking { get<ApolloClient>().query(CheckMyPresentsQuery("Pomodoro")).awaitEnqueue() }.checkMyPresents().size)

        AuthManager.authToken = "revoked"
        AuthManager.refreshToken = "revoked"
        assertTrue(runBlocking { AuthManager.refreshToken() })
        assertEquals("revoked", AuthManager.authToken)
    }
}
