/*
 * Simulates an install left by version 80 and checks that the next start upgrades it. The test
 * writes version-80 settings into MokaPref and the account preferences, then fills a schema-3
 * Realm through the Old classes, whose RealmClass names match the old tables. After launching, it
 * expects the stored version code to change, the old log, timer and settings to appear on the new
 * screens, and the stored settings to hold converted values.
 */
package io.torravex.pomodoro.app

import android.content.Context
import android.view.View
import android.widget.TextView
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import io.torravex.framework.util.DateUtil
import io.torravex.pomodoro.R
import io.torravex.pomodoro.TestHost
import io.torravex.pomodoro._component.MokaPref
import io.torravex.pomodoro.app.setting.SettingLayout
import io.torravex.pomodoro.app.setting.opened
import io.torravex.pomodoro.app.setting.rowTexts
import io.torravex.pomodoro.app.setting.awaitStored
import io.torravex.pomodoro.app.setting.tap
import io.torravex.pomodoro.app.setting.texts
import io.torravex.pomodoro.app.setting.until
import io.torravex.pomodoro.app.timer.TimerListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An install of version 80, its Realm database at schema 3, is upgraded at the next start. */
@RunWith(RobolectricTestRunner::class)
class UpdateCheckerTest {

    // The Realm classes as schema 3 had them: no preference on User, serverId still a long.
    @RealmClass(name = "User")
    open class OldUser(@PrimaryKey var id: Long = 0, var email: String = "", var name: String = "", var premiumExpired: Int = 0,
                       var syncAt: Long = 0, var dirtyFlag: Boolean = true, var createdAt: Long = 0, var updatedAt: Long = 0) : RealmObject()

    /**
     * Schema-3 Timer; its serverId is a Long, and the test expects the Tea timer to show in the
     * new timer list.
     */
    @RealmClass(name = "Timer")
    open class OldTimer(@PrimaryKey var id: Long = 0, var serverId: Long = 0, var userId: Long = 0, var title: String = "",
                        var description: String = "", var timeSecond: Long = 0, var dirtyFlag: Boolean = true, var archived: Boolean = false,
                        var createdAt: Long = 0, var updatedAt: Long = 0) : RealmObject()

    /**
     * Schema-3 Pomo; the row written from it must appear on the main screen as today's log, with
     * its memo, focus time and score.
     */
    @RealmClass(name = "Pomo")
    open class OldPomo(@PrimaryKey var id: Long = 0, var userId: Long = 0, var serverId: Long = 0, var date: Int = 0, var set: Int = 0,
                       var pomo: Int = 0, var status: Int = 0, var description: String = "", var startTimeAt: Long = 0,
                       var startTimeString: String = "", var endTimeAt: Long = 0, var endTimeString: String = "",
                       var focusTimeSecond: Int = 0, var focusScore: Int = 0, var flexString: String? = "", var flexLong: Long = 0,
                       var dirtyFlag: Boolean = true, var archived: Boolean = false, var createdAt: Long = 0, var updatedAt: Long = 0) : RealmObject()

    @Test
    fun oldLogsTimersAndSettingsShowInTheNewScreens() {
        // What version 80 left: its version code, its settings in MokaPref, its guest account and its Realm.
        MokaPref.lastAppVersionCode = 80
        /**
         * Not a first run, so no first-run flow stands between the launch and the checks.
         */
        MokaPref.isFirstRun = false
        /**
         * The old rest setting under its raw key, in minutes; the upgrade is expected to store it
         * as 600 seconds.
         */
        MokaPref.setExtraInt("Moka.INT_REST_MINUTE", 10)
        /**
         * Stored as 1; the settings screen is expected to show it as Monday.
         */
        MokaPref.setExtraInt(MokaPref.KEY_STARTING_OF_WEEK, 1)
        /**
         * 40 pomodoro minutes, expected to be kept as 40.
         */
        MokaPref.setExtraInt(MokaPref.INT_POMO_MINUTE, 40)
        /**
         * The guest account as version 80 kept it: uid 7, which owns every Realm row below.
         */
        TestHost.app.getSharedPreferences("pomodoro_account_pref", Context.MODE_PRIVATE).edit()
            .putLong("Moka.CurrentUid", 7).putString("Moka.KEY_AUTHENTICATION_TOKEN", "guest").commit()
        val now = DateUtil.getTimestampInSecond()
        /**
         * Opens default.realm at schema version 3, so the app finds an old-schema file to upgrade.
         */
        Realm.getInstance(RealmConfiguration.Builder().name("default.realm").schemaVersion(3).build()).apply {
            executeTransaction {
                it.copyToRealm(OldUser(id = 7, name = "old"))
                it.copyToRealm(OldTimer(id = 1, serverId = 31, userId = 7, title = "Tea", timeSecond = 180))
                it.copyToRealm(OldPomo(id = 1, userId = 7, serverId = 32, date = DateUtil.getTodayInt_byReal_yyyyMMdd(), pomo = 1,
                    status = 1, description = "old memo", startTimeAt = now - 1500, startTimeString = "09:00", endTimeAt = now,
                    endTimeString = "09:25", focusTimeSecond = 1500, focusScore = 8))
            }
            // Closed before launch, so the app can open the file itself.
            close()
        }

        val main = TestHost.launch()

        /**
         * After the upgrade, the stored version code is the current one.
         */
        assertEquals(125, MokaPref.lastAppVersionCode)
        until { "old memo" in main.window.decorView.texts() }
        /**
         * 1500 focus seconds show as 25 minutes, next to the old focus score of 8.
         */
        assertEquals("25" to "8", main.findViewById<TextView>(R.id.textViewFocusingTimeMinute).text.toString() to main.findViewById<TextView>(R.id.textViewFocusingScore1).text.toString())
        /**
         * 10 rest minutes become 600 seconds; the week start and pomodoro minutes stay the same.
         */
        awaitStored(listOf(600, 1, 40)) { listOf(it.restSecond, it.startingOfWeek, it.pomoMinute) }

        main.findViewById<View>(R.id.view_touchSetting).tap()
        val settings = main.opened(SettingLayout::class.java)
        assertTrue(settings.getString(R.string.monday) in settings.rowTexts(settings.getString(R.string.setting_item_02)))

        /**
         * The timer list is expected to be open once the timer card has been tapped twice.
         */
        repeat(2) { main.findViewById<View>(R.id.cardView_timer).tap() }
        val timers = main.opened(TimerListActivity::class.java)
        /**
         * The migrated timer owned by uid 7 appears by its title.
         */
        until { "Tea" in timers.window.decorView.texts() }
    }
}
