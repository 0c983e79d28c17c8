/*
 * Opens rows of the Settings screen and of the communication list, and checks what each row
 * stores, what it labels and which screen or intent it leads to. Several tests follow a stored
 * value into another screen: the focus score, the main date, the weekly page and the date's text
 * size. detail finds the fragment a row opens, and webPage reads the url that an opened web page
 * loaded. The two ko-rKR tests run with Korean resources so the Korean texts match.
 */
package io.torravex.pomodoro.app.setting

import android.content.Intent
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import com.wdullaer.materialdatetimepicker.time.Timepoint
import io.torravex.pomodoro.R
import io.torravex.pomodoro.TestHost
import io.torravex.pomodoro._component.MokaPref
import io.torravex.pomodoro.app.main.adapter.LogAdapter
import io.torravex.pomodoro.app.setting.detailsetting.FocusScoreVisibleSettingFragment
import io.torravex.pomodoro.app.setting.detailsetting.FontSizeSettingFragment
import io.torravex.pomodoro.app.setting.detailsetting.StartingOfWeekSettingFragment
import io.torravex.pomodoro.app.setting.detailsetting.opensource.OpenSourceLicenseFragment
import io.torravex.pomodoro.app.statistics.StatisticsActivity
import io.torravex.pomodoro.app.statistics.weeklydetail.WeeklyDetailFragment
import moka.land.webview.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/** The rows of the Settings screen and the drawer's communication list. */
@RunWith(RobolectricTestRunner::class)
class SettingLayoutTest {

    /**
     * Taps the row titled with the string and returns the one attached fragment of type T;
     * single() fails the test if none or more than one is attached.
     */
    private inline fun <reified T> SettingLayout.detail(title: Int): T {
        tapRow(getString(title))
        return supportFragmentManager.fragments.filterIsInstance<T>().single()
    }

    @Test
    fun hiddenFocusScoreIsStoredAndLeavesTheMainScreen() {
        val settings = openSettings()
        val fragment = settings.detail<FocusScoreVisibleSettingFragment>(R.string.setting_item_03)
        fragment.requireView().findViewById<View>(R.id.option_focusInVisible).tap()

        awaitStored(false) { it.focusVisible }
        // A newly launched main screen must hide the total focus score.
        val score = TestHost.launch().findViewById<View>(R.id.constraintLayoutTotalFocusScore)
        until { score.visibility == View.GONE }
    }

    @Test
    fun dayEndTimeIsStoredAndShiftsTheDayOfTheMainScreen() {
        val settings = openSettings()
        settings.tapRow(settings.getString(R.string.setting_diary_day_end_time))
        // The time picker is found by its fragment tag, set to 23:59 directly on its radial layout
        // and confirmed with its ok button.
        val picker = settings.supportFragmentManager.findFragmentByTag("TimePickerDialog") as TimePickerDialog
        picker.requireView().findViewById<RadialPickerLayout>(R.id.mdtp_time_picker).setTime(Timepoint(23, 59))
        picker.requireView().findViewById<View>(R.id.mdtp_ok).tap()

        awaitStored("23:59") { it.todayEndTime }
        until { ShadowToast.getTextOfLatestToast() == settings.getString(R.string.setting_01) }
        assertTrue("23:59" in settings.rowTexts(settings.getString(R.string.setting_diary_day_end_time)))
        // Until 23:59 the moment belongs to the day before, which the main screen names.
        val userDay = SimpleDateFormat("yyyy. MM. dd. (E)").format(Date(System.currentTimeMillis() - (23 * 60 + 59) * 60_000L))
        assertTrue(TestHost.launch().findViewById<TextView>(R.id.textViewDateOfSetting).text.startsWith(userDay))
    }

    @Test
    fun mondayStartsTheWeekOfTheRowAndOfTheWeeklyPage() {
        val settings = openSettings()
        val fragment = settings.detail<StartingOfWeekSettingFragment>(R.string.setting_item_02)
        fragment.requireView().findViewById<View>(R.id.option_monday).tap()
        settings.onBackPressed()
        frame()

        awaitStored(1) { it.startingOfWeek }
        assertTrue(settings.getString(R.string.monday) in settings.rowTexts(settings.getString(R.string.setting_item_02)))

        val main = TestHost.launch()
        main.findViewById<View>(R.id.imageView_statistic).tap()
        val statistics = main.opened(StatisticsActivity::class.java)
        statistics.findViewById<View>(R.id.textView_weekly).tap()
        lateinit var week: TextView
        // Polls until the weekly fragment has a view, keeping its date label for the check below.
        until { statistics.supportFragmentManager.fragments.filterIsInstance<WeeklyDetailFragment>().singleOrNull()?.view?.also { week = it.findViewById(R.id.textView_date) } != null }
        // Walks back one day at a time from today to the latest Monday: zero steps on a Monday,
        // six on a Sunday.
        val monday = Calendar.getInstance().apply { while (get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) add(Calendar.DAY_OF_YEAR, -1) }
        assertTrue(week.text.toString(), week.text.startsWith(SimpleDateFormat("MM. dd (E)").format(monday.time)))
    }

    @Test
    fun fontSizeAppliesFromTheStartIsLabelledAndResizesTheOpenMainScreen() {
        val main = TestHost.launch()
        // The same TextView is kept throughout, so every size below is measured on the main screen
        // opened before the setting changed.
        val date = main.findViewById<TextView>(R.id.textViewDate)
        // Converts sp to pixels with this screen's metrics, since textSize is reported in pixels.
        fun sp(size: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, main.resources.displayMetrics)
        main.findViewById<View>(R.id.view_touchSetting).tap()
        val settings = main.opened(SettingLayout::class.java)
        val title = settings.getString(R.string.setting_font_set)
        // The stored flag (0, normal, until a size is chosen) is what the row names and the screens use.
        assertTrue(settings.getString(R.string.setting_font_big) in settings.rowTexts(title))
        // Before any choice the date is 13.6 sp, the size that goes with the setting_font_big
        // label.
        assertEquals(sp(12f + 1.6f), date.textSize, 0.01f)

        // Each case is an option id, the flag it must store, the label the row must then show and
        // the date's expected size: 14.5 sp for the larger option, 12 sp for small.
        for ((option, flag, label, size) in listOf(
            Quad(R.id.option_more_large, 2, R.string.setting_font_more_big, 12f + 2.5f),
            Quad(R.id.option_small, 1, R.string.setting_font_small, 12f)
        )) {
            // The detail is reopened on each pass because back closes it.
            settings.detail<FontSizeSettingFragment>(R.string.setting_font_set).requireView().findViewById<View>(option).tap()
            settings.onBackPressed()
            frame()
            assertEquals(flag, MokaPref.fontSizeFlag)
            assertTrue(settings.getString(label) in settings.rowTexts(title))
            assertEquals(sp(size), date.textSize, 0.01f)
        }
    }

    /**
     * Holds one font case; as a data class it has the componentN functions the for loop
     * destructures.
     */
    private data class Quad(val option: Int, val flag: Int, val label: Int, val size: Float)

    @Test
    fun licenceListShowsTheLicences() {
        val settings = openSettings()
        val fragment = settings.detail<OpenSourceLicenseFragment>(R.string.setting_opensource)
        frame()
        /**
         * Only the first title of the license_title array is looked for among the list's texts.
         */
        val firstTitle = settings.resources.getStringArray(R.array.license_title)[0]
        assertTrue(firstTitle in fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView).texts())
    }

    @Test
    fun versionRowTellsTheInstalledVersionIsTheLatestAndOpensTheStore() {
        val settings = openSettings()
        val title = settings.getString(R.string.setting_version)
        val version = settings.packageManager.getPackageInfo(settings.packageName, 0).versionName!!
        // Waits for the row to say the installed version is the latest before checking that it
        // also shows versionName.
        until { settings.getString(R.string.setting_version_txt_recently) in settings.rowTexts(title) }
        assertTrue(version in settings.rowTexts(title))

        settings.tapRow(title)
        val store = settings.startedIntent()!!
        // Tapping the row must start a view intent for the market details page of this package.
        assertEquals(Intent.ACTION_VIEW to "market://details?id=${settings.packageName}", store.action to store.dataString)
    }

    @Test
    @Config(qualifiers = "ko-rKR")
    fun inviteSendsTheRecommendationThroughKakaoLink() {
        val settings = openSettings()
        settings.tapRow(settings.getString(R.string.setting_invite_friend))

        val share = settings.startedIntent()!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("나를 위한 하루, 하루하루-시간관리(뽀모도로) 어플 핵 추천 !!"))
    }

    @Test
    @Config(qualifiers = "ko-rKR")
    fun communicationListAndSurveyFooterOpenTheirPages() {
        val main = TestHost.launch()
        main.findViewById<View>(R.id.view_touchCommunication).tap()
        val list = main.opened(CommunicationListActivity::class.java)

        // Each row is tapped in turn. The first two leave an intent whose data is checked; the
        // last two open the web view, and its loaded url is checked.
        list.tapRow(list.getString(R.string.setting_kakao_talk))
        assertTrue(list.startedIntent()!!.dataString!!.startsWith("kakaoplus://plusfriend/friend/@sample-channel"))
        list.tapRow(list.getString(R.string.setting_review))
        assertEquals("market://details?id=${list.packageName}", list.startedIntent()!!.dataString)
        list.tapRow(list.getString(R.string.setting_insta))
        assertEquals("https://social.example/sample_account/", list.webPage())
        list.tapRow(list.getString(R.string.setting_send_feedback))
        assertEquals("https://forms.example/survey-ko", list.webPage())

        // The survey footer is tapped only after the main screen's log list, the one RecyclerView
        // with a LogAdapter, has been scrolled to its last item.
        val logs = main.window.decorView.all().filterIsInstance<RecyclerView>().single { it.adapter is LogAdapter }
        logs.scrollToPosition(logs.adapter!!.itemCount - 1)
        frame()
        main.findViewById<View>(R.id.textView_survey).tap()
        assertEquals("https://survey.example/ko", main.webPage())
    }

    /**
     * Finds the WebViewActivity this activity opened and returns the url its WebView last loaded,
     * taking the WebView as the first child of the content view.
     */
    private fun android.app.Activity.webPage(): String? {
        val page = opened(WebViewActivity::class.java)
        return shadowOf(page.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as WebView).lastLoadedUrl
    }
}
