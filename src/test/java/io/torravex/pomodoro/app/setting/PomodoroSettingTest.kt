/*
 * Opens the Pomodoro detail of Settings and checks two behaviours. Values picked in its dialogs
 * must be stored in MokaPref and shown as labels. A free user past the trial must be refused both
 * auto-start options. openPomodoroSetting returns both the Settings activity, which shows the
 * dialogs, and the fragment, whose view holds the rows.
 */
package io.torravex.pomodoro.app.setting

import android.widget.CheckBox
import android.widget.NumberPicker
import android.widget.TextView
import io.torravex.framework.util.DateUtil
import io.torravex.framework.widget.dialog.SimpleMessageDialog
import io.torravex.pomodoro.R
import io.torravex.pomodoro._component.MokaPref
import io.torravex.pomodoro.app.setting.detailsetting.pomodoro.MinuteSecondPickerDialog
import io.torravex.pomodoro.app.setting.detailsetting.pomodoro.NumberPickerDialog
import io.torravex.pomodoro.app.setting.detailsetting.pomodoro.PomodoroSettingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Drawer -> Settings -> Pomodoro. */
@RunWith(RobolectricTestRunner::class)
class PomodoroSettingTest {

    private fun openPomodoroSetting(): Pair<SettingLayout, PomodoroSettingFragment> {
        val settings = openSettings()
        settings.tapRow(settings.getString(R.string.setting_item_05))
        // single() fails the test unless exactly one PomodoroSettingFragment is attached.
        return settings to settings.supportFragmentManager.fragments.filterIsInstance<PomodoroSettingFragment>().single()
    }

    @Test
    fun modeCountAndLengthsAreSavedInTheUsersPreferenceAndShown() {
        val (settings, fragment) = openPomodoroSetting()
        val view = fragment.requireView()

        view.findViewById<android.view.View>(R.id.viewPomo).tap()
        // Confirming this dialog is what gives isSetMode the false value checked among the stored
        // values below.
        settings.dialog<SimpleMessageDialog>().ok()

        // Taps a row, sets the NumberPickerDialog's picker to value and confirms with ok.
        fun pick(label: Int, value: Int) {
            view.findViewById<android.view.View>(label).tap()
            settings.dialog<NumberPickerDialog>().apply { requireView().findViewById<NumberPicker>(R.id.numberPicker).value = value }.ok()
        }
        pick(R.id.textViewSetPomoCount, 6)
        pick(R.id.textView_pomo_label, 30)
        pick(R.id.textView_big_rest_label, 15)

        // A rest of 0 minutes 0 seconds is answered with a toast and saved as 60 seconds.
        view.findViewById<android.view.View>(R.id.textView_rest_label).tap()
        settings.dialog<MinuteSecondPickerDialog>().apply {
            requireView().findViewById<NumberPicker>(R.id.numberPickerMinute).value = 0
            requireView().findViewById<NumberPicker>(R.id.numberPickerSecond).value = 0
        }.ok()
        // Expected in the order isSetMode, pomoCountOfSet, pomoMinute, restSecond, bigRestMinute.
        // The rest is stored in seconds, so the refused 0:00 becomes 60.
        awaitStored(listOf(false, 6, 30, 60, 15)) { it.run { listOf(isSetMode, pomoCountOfSet, pomoMinute, restSecond, bigRestMinute) } }
        until { ShadowToast.getTextOfLatestToast() == settings.getString(R.string.pomodoro_setting_25) }
        until { view.findViewById<TextView>(R.id.textView_rest).text == "1분 0초" } // shown once the save returns
        // The labels add units to the stored values: 6 as a count, 30 and 15 as minutes, and the
        // 60-second rest as 1 minute 0 seconds.
        assertEquals(
            listOf("6뽀모", "30분", "1분 0초", "15분"),
            listOf(R.id.textViewSetPomoCount, R.id.textView_pomo, R.id.textView_rest, R.id.textView_big_rest)
                .map { view.findViewById<TextView>(it).text.toString() }
        )
    }

    @Test
    fun autoStartIsRefusedToAFreeUserWithThePremiumDialog() {
        // A free user whose day of trial is over.
        MokaPref.isFirstRun = false
        MokaPref.freeTrialTimestampSec = DateUtil.getTimestampInSecond() - 60
        val (settings, fragment) = openPomodoroSetting()

        // Both auto-start boxes go through the same refusal. The tap opens the dialog with the two
        // joined strings, ok closes it, and the box must stay unchecked.
        for (id in listOf(R.id.check_autoPomoAfterRest, R.id.check_autoRestAfterPomo)) {
            val check = fragment.requireView().findViewById<CheckBox>(id)
            check.tap()
            val refusal = settings.dialog<SimpleMessageDialog>()
            assertEquals(
                settings.getString(R.string.pomodoro_setting_05) + settings.getString(R.string.pomodoro_setting_06),
                refusal.requireView().findViewById<TextView>(R.id.textView_message).text.toString()
            )
            refusal.ok()
            assertFalse(check.isChecked)
        }
        // Neither preference may have been stored as true by the refused taps.
        assertFalse(MokaPref.autoPomoAfterRest || MokaPref.autoRestAfterPomo)
    }
}
