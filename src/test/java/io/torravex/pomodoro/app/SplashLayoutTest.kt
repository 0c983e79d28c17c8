package io.torravex.pomodoro.app

import android.widget.TextView
import io.torravex.pomodoro.R
import io.torravex.pomodoro.TestHost
import io.torravex.pomodoro._component.AuthManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class SplashLayoutTest {

    @Test
    fun launcherReachesTheMainScreenAsAGuestWithTodaysDate() {
        val main = TestHost.launch()

        assertTrue(AuthManager.isGuest)
        assertEquals(
            SimpleDateFormat("yyyy. MM. dd. (E)").format(Date()),
            main.findViewById<TextView>(R.id.textViewDate).text.toString()
        )
    }
}
