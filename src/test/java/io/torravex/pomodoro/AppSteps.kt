package io.torravex.pomodoro

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.startup.InitializationProvider
import com.google.gson.Gson
import io.torravex.auth.layout.sign.AccountIntroLayout
import io.torravex.graphqlserver.GraphQLServer
import io.torravex.pomodoro.app.SplashLayout
import io.torravex.pomodoro.app.main.MainActivity
import org.junit.AfterClass
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * Steps the account, sync and premium tests share: the GraphQL stand-in for the test class, requests to it
 * as the user's other phone would send them, and the user's own steps through the app's screens.
 */
abstract class ServerTest {
    companion object {
        lateinit var server: GraphQLServer

        @BeforeClass @JvmStatic
        fun startServer() {
            System.setProperty("http.agent", "Robolectric")
            server = GraphQLServer.start(0)
            System.setProperty("pomodoro.graphql.url", server.url())
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }
}

/** Sends one GraphQL operation to the stand-in as another phone of the user would; answers its data. */
fun graphql(query: String, token: String = ""): Map<*, *> {
    val connection = URL(ServerTest.server.url()).openConnection() as HttpURLConnection
    connection.requestMethod = "POST"
    connection.doOutput = true
    connection.setRequestProperty("Content-Type", "application/json")
    connection.setRequestProperty("Authorization", "Bearer $token")
    connection.outputStream.use { it.write(Gson().toJson(mapOf("query" to query)).toByteArray()) }
    val answer = connection.inputStream.reader().use { Gson().fromJson(it, Map::class.java) }
    check(answer["errors"] == null) { answer["errors"].toString() }
    return answer["data"] as Map<*, *>
}

/** Makes the account on the server, as its owner did on another phone; answers that phone's token. */
fun signUpElsewhere(email: String, password: String) =
    (graphql("""mutation { signUpByEmail(email: "$email", password: "$password", nickname: "other") { token } }""")
        ["signUpByEmail"] as Map<*, *>)["token"] as String

/** The account as the server keeps it (a sign-in answers it). */
fun serverUser(email: String, password: String) =
    ((graphql("""mutation { signInByEmail(email: "$email", password: "$password") { user { nickname premiumExpired } } }""")
        ["signInByEmail"] as Map<*, *>)["user"] as Map<*, *>)

/**
 * Runs the main looper, moving its clock on as time passes (TestHost.waitUntil leaves delayed posts
 * waiting), until the condition holds.
 */
fun await(timeoutMillis: Long = 20_000, condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + timeoutMillis
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        if (condition()) return
        check(System.currentTimeMillis() < deadline) { "timed out waiting" }
        Thread.sleep(10)
    }
}

/** The next intent the app started that matches (those before it are passed over). */
fun nextStarted(timeoutMillis: Long = 20_000, match: (Intent) -> Boolean): Intent {
    var found: Intent? = null
    await(timeoutMillis) {
        while (found == null) found = (shadowOf(TestHost.app).nextStartedActivity ?: break).takeIf(match)
        found != null
    }
    return found!!
}

/** Creates the activity the app started last of that class, from its intent, as Android would. */
fun <T : Activity> started(type: Class<T>, timeoutMillis: Long = 20_000): ActivityController<T> =
    Robolectric.buildActivity(type, nextStarted(timeoutMillis) { it.component?.className == type.name }).setup()

/**
 * Starts the app from its launcher as the phone does and returns the main screen's controller; the
 * launcher goes away. Robolectric creates no content provider by itself: the libraries' start-up
 * provider (WorkManager, the process lifecycle) is created here, as the phone does at process start.
 */
fun launchMain(): ActivityController<MainActivity> {
    Robolectric.buildContentProvider(InitializationProvider::class.java).create()
    TestHost.createTimerService()
    val splash = Robolectric.buildActivity(SplashLayout::class.java).setup()
    return started(MainActivity::class.java).also { splash.pause().stop().destroy() }
}

/** The dialog of that type the activity shows (the newest one). */
inline fun <reified T : DialogFragment> FragmentActivity.dialog(): T {
    var shown: T? = null
    await { shown = supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull { it.view != null }; shown != null }
    return shown!!
}

fun DialogFragment.click(id: Int) = requireView().findViewById<View>(id).performClick()

fun DialogFragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

/** Clicks the view and answers the toast the app shows for it. */
fun Activity.toastOnClick(id: Int): String {
    val count = ShadowToast.shownToastCount()
    findViewById<View>(id).performClick()
    await { ShadowToast.shownToastCount() > count }
    return ShadowToast.getTextOfLatestToast()
}

/**
 * A guest signs in from the drawer's profile area on AccountIntroLayout; answers the main screen the
 * app restarts into once the sync that follows has ended.
 */
fun signInFromDrawer(main: Activity, email: String, password: String): ActivityController<MainActivity> {
    main.findViewById<View>(R.id.viewArea_profile).performClick()
    val intro = started(AccountIntroLayout::class.java).get()
    intro.type(R.id.editTextEmail, email)
    intro.type(R.id.editTextPassword, password)
    intro.findViewById<View>(R.id.button_signIn).performClick()
    return started(MainActivity::class.java, 60_000)
}
