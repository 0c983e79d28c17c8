/*
 * Exercises two-way sync between this app and a test server. The other phone is simulated by an
 * account made with signUpElsewhere, whose token drives raw GraphQL strings through graphql. Each
 * test signs in through the drawer and then checks three things: the local DAO rows, the main
 * screen's D-day header, and what the server reports back. postDDays writes D-days to the server
 * the way a second device would. serverDDays reads back the names the server reports as changed
 * after a given syncAt, by casting into the untyped response maps.
 */
package io.torravex.pomodoro._component.sync

import io.torravex.framework.util.DateUtil
import io.torravex.pomodoro.R
import io.torravex.pomodoro.ServerTest
import io.torravex.pomodoro._component.AuthManager
import io.torravex.pomodoro._model._Database
import io.torravex.pomodoro._model.domain.DDay
import io.torravex.pomodoro._model.domain.TimeLog
import io.torravex.pomodoro._model.domain.TimeLogType
import io.torravex.pomodoro.app.SplashLayout
import io.torravex.pomodoro.app.main.MainActivity
import io.torravex.pomodoro.await
import io.torravex.pomodoro.graphql
import io.torravex.pomodoro.launchMain
import io.torravex.pomodoro.signInFromDrawer
import io.torravex.pomodoro.signUpElsewhere
import io.torravex.pomodoro.started
import io.torravex.pomodoro.text
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SyncWorkerTest : ServerTest() {

    /**
     * Today as a yyyyMMdd int; DateUtil.plusIntDate offsets from it to date every D-day the tests
     * post or insert.
     */
    private val today = DateUtil.todayInt_byReal_yyyyMMdd

    /** The other phone posts D-days as the app's SyncServerMutation does. */
    private fun postDDays(token: String, vararg days: Pair<String, Int>) = graphql("""mutation { pomodoroSyncServer(input: {post: {
        category: [], pomo: [], timer: [], dday: [${days.mapIndexed { i, (name, date) -> """{localId: $i, name: "$name", dateInt: $date}""" }.joinToString()}]}})
        { postDDay { serverId } } }""", token)

    /** The D-day names the server keeps for the account, changed after that revision. */
    private fun serverDDays(token: String, after: Long) = ((graphql("""mutation { pomodoroSyncLocal(syncAt: $after, categoryEndCursor: "",
        pomoEndCursor: "", ddayEndCursor: "", timerEndCursor: "") { dday { nodes { name } } } }""", token)
        ["pomodoroSyncLocal"] as Map<*, *>)["dday"] as Map<*, *>)["nodes"] as List<*>

    /** Signing in pulls the other phone's data page by page and posts the guest's; later changes go both ways. */
    @Test
    fun theSyncBringsTheOtherPhonesDataAndSendsThisPhones() {
        // The account exists only on the server at this point; phone holds its token for the
        // server-side helpers.
        val phone = signUpElsewhere("two@example.com", "password1")
        // Exam 1 is dated tomorrow and Exam 55 is dated 55 days out, so after sign-in Exam 1 is
        // the nearest.
        postDDays(phone, *Array(55) { "Exam ${it + 1}" to DateUtil.plusIntDate(today, it + 1) })
        // Launched before sign-in, so the app is still a guest and the Trip inserted next belongs
        // to the guest.
        val guest = launchMain().get()
        val days = _Database.getInstance(guest).dDayDao
        // Trip is dated 100 days out, later than every Exam, so it never becomes the header's
        // D-day.
        runBlocking { days.insert(DDay(name = "Trip", dateInt = DateUtil.plusIntDate(today, 100))) }

        // Signing in is what starts the first sync, so the checks below run only after this
        // returns the main activity.
        val main = signInFromDrawer(guest, "two@example.com", "password1").get()

        val synced = runBlocking { days.findByUserId(AuthManager.currentUid) }
        // 55 Exams pulled from the server plus the guest's Trip.
        assertEquals(56, synced.size)
        // A server id on every row and no dirty flag left shows that both the pull and the upload
        // finished.
        assertTrue(synced.all { it.serverId.isNotEmpty() && !it.dirtyFlag })
        // syncAt is the revision this phone has reached; serverDDays asks for what changed after
        // it.
        val syncAt = AuthManager.currentUser.syncAt
        assertTrue(syncAt > 0)
        // Exam 1 is one day away, so the header reads D-1.
        assertEquals("Exam 1 D-1", main.text(R.id.textViewDday))
        // The server is expected to report only Trip as newer than syncAt, so the pulled Exams do
        // not come back as changes.
        assertEquals(listOf("Trip"), serverDDays(phone, syncAt).map { (it as Map<*, *>)["name"] })

        // Then the other phone adds a D-day for today, and this one renames its trip.
        postDDays(phone, "Today" to today)
        // Mutates the row already loaded, so update writes the renamed object under the same id.
        val trip = synced.single { it.name == "Trip" }.apply { name = "Holiday" }
        runBlocking { days.update(trip) }

        // A D-day dated today outranks Exam 1, so the header changes only once a later sync has
        // pulled it; hence the longer timeout.
        await(60_000) { main.text(R.id.textViewDday) == "Today D-day" }
        // The dirty flag clearing is the sign that the rename was pushed.
        await { !runBlocking { days.getById(trip.id) }!!.dirtyFlag }
        // containsAll rather than equality, because the server may also report the earlier Trip
        // change.
        assertTrue(serverDDays(phone, syncAt).map { (it as Map<*, *>)["name"] }.containsAll(listOf("Holiday", "Today")))
        // 56 plus the one D-day dated today; the rename changes a row but does not add one.
        assertEquals(57, runBlocking { days.findByUserId(AuthManager.currentUid) }.size)
    }

    /** Opening the app again brings down what the other phone put on the server since. */
    @Test
    fun theLauncherSyncsASignedInUser() {
        val phone = signUpElsewhere("again@example.com", "password1")
        signInFromDrawer(launchMain().get(), "again@example.com", "password1")
        // Posted after the sign-in's sync, so only the launcher's sync can bring it down.
        postDDays(phone, "Exam" to DateUtil.plusIntDate(today, 3))

        // The launcher activity is set up, and started then returns the MainActivity it opened.
        Robolectric.buildActivity(SplashLayout::class.java).setup()
        val main = started(MainActivity::class.java).get()

        // The Exam is three days out, hence D-3.
        await(60_000) { main.text(R.id.textViewDday) == "Exam D-3" }
    }

    /** A session the server refuses is signed out by the launcher, and the app starts as a guest. */
    @Test
    fun theLauncherSignsARefusedSessionOut() {
        signUpElsewhere("refused@example.com", "password1")
        signInFromDrawer(launchMain().get(), "refused@example.com", "password1")
        // Both tokens are replaced, so neither a request nor a refresh with them can be accepted.
        AuthManager.authToken = "revoked"
        AuthManager.refreshToken = "revoked"

        Robolectric.buildActivity(SplashLayout::class.java).setup()
        val main = started(MainActivity::class.java).get()

        // The launcher has signed the user out, and the drawer's profile label falls back to the
        // guest string.
        assertTrue(AuthManager.isGuest)
        assertEquals(main.getString(R.string.drawer_menu_01), main.text(R.id.textView_profileLabel))
    }

    /** A log deleted on this phone is deleted on the server too. */
    @Test
    fun aDeletedLogReachesTheServer() {
        val phone = signUpElsewhere("logs@example.com", "password1")
        val main = signInFromDrawer(launchMain().get(), "logs@example.com", "password1").get()
        val logs = _Database.getInstance(main).timeLogDao
        // insert returns the new row id as a Long; getById and delete take an Int.
        val id = runBlocking { logs.insert(TimeLog(type = TimeLogType.POMODORO.type, date = today, focusTimeSecond = 1500)) }.toInt()
        // Waits for the first upload, so the log exists on the server before it is deleted here.
        await { !runBlocking { logs.getById(id) }!!.dirtyFlag }

        runBlocking { logs.delete(id) }

        await(60_000) {
            // syncAt 0 asks for all of the account's rows, not only recent ones.
            val nodes = ((graphql("""mutation { pomodoroSyncLocal(syncAt: 0, categoryEndCursor: "", pomoEndCursor: "",
                ddayEndCursor: "", timerEndCursor: "") { pomo { nodes { archived } } } }""", phone)
                ["pomodoroSyncLocal"] as Map<*, *>)["pomo"] as Map<*, *>)["nodes"] as List<*>
            // The deleted log is expected to stay on the server as its only pomo node, marked
            // archived.
            nodes.map { (it as Map<*, *>)["archived"] } == listOf(true)
        }
    }
}
