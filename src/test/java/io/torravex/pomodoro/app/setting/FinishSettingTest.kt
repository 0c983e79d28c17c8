/*
 * Checks the finish-alert settings screen in two ways: what each choice stores in MokaPref, and
 * what a later finish or a newly opened player does with it. A fake media provider gives
 * RingtoneManager a single sound, so the audio picker has exactly one row to choose.
 * openFinishSetting opens the screen from the main activity and is shared by both tests.
 */
package io.torravex.pomodoro.app.setting

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.MatrixCursor
import android.graphics.drawable.ColorDrawable
import android.media.AudioManager
import android.net.Uri
import android.os.Vibrator
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import io.torravex.pomodoro.R
import io.torravex.pomodoro.TestHost
import io.torravex.pomodoro._component.MokaPref
import io.torravex.pomodoro._component.NotiPlayer
import io.torravex.pomodoro._component.Theme
import io.torravex.pomodoro.app.main.MainActivity
import io.torravex.pomodoro.app.pomoplayer.PomoTimePlayerActivity
import io.torravex.pomodoro.app.setting.detailsetting.finish.FinishSettingLayout
import io.torravex.pomodoro.app.setting.detailsetting.finish.MokaAudioPicker
import io.torravex.pomodoro.app.setting.detailsetting.finish.VibratorPatternDialog
import io.torravex.pomodoro.app.setting.detailsetting.finish.VolumeDialog
import moka.land.permissionmanager.PermissionLayout
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** Settings -> finish-alert settings. */
@RunWith(RobolectricTestRunner::class)
class FinishSettingTest {

    /** The phone's sounds as MediaStore lists them to RingtoneManager: one, "Bell". */
    class Sounds : ContentProvider() {
        /**
         * Answers every query with the same single row, whatever the uri, projection or selection.
         * RingtoneManager asks for its quoted content uri as a column, which is why that string
         * appears as a column name. The sound's uri is that column's value plus "/" and the _id,
         * so this row with _id 7 becomes the ".../media/7" uri asserted in the test.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
            MatrixCursor(arrayOf("_id", "title", "\"content://media/internal/audio/media\"", "title_key"))
                .apply { addRow(arrayOf(7, "Bell", "content://media/internal/audio/media", "bell")) }

        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        /**
         * Writes are ignored: insert gives no uri, and delete and update report 0 rows.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /**
     * Returns the main activity too, because the theme test opens the player from it.
     */
    private fun openFinishSetting(): Pair<MainActivity, FinishSettingLayout> {
        val main = TestHost.launch()
        main.findViewById<View>(R.id.view_touchSetting).tap()
        val settings = main.opened(SettingLayout::class.java)
        settings.tapRow(settings.getString(R.string.finish_setting_17))
        return main to settings.opened(FinishSettingLayout::class.java)
    }

    @Test
    fun alertChoicesAreStoredAndPlayedAtTheNextFinish() {
        // Registering Sounds under the "media" authority makes MediaStore queries reach it.
        Robolectric.setupContentProvider(Sounds::class.java, "media")
        // The permission is granted up front, since the audio step passes through PermissionLayout
        // before the picker appears.
        shadowOf(TestHost.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val (_, finish) = openFinishSetting()

        finish.findViewById<View>(R.id.view_bound_both).tap()
        finish.findViewById<View>(R.id.view_bound_currentPhoneSetting).tap()
        finish.findViewById<View>(R.id.view_screen_dim).tap()

        finish.findViewById<View>(R.id.view_selectAudio).tap()
        finish.opened(PermissionLayout::class.java)
        val picker = finish.supportFragmentManager.fragments.filterIsInstance<MokaAudioPicker>().single()
        // Row 0 of the default list is the only sound Sounds provides, Bell.
        picker.requireView().findViewById<RecyclerView>(R.id.recyclerView_default).getChildAt(0).tap()
        picker.requireView().findViewById<View>(R.id.textView_ok).tap()

        finish.findViewById<View>(R.id.view_selectVolume).tap()
        finish.dialog<VolumeDialog>().apply { requireView().findViewById<SeekBar>(R.id.seekBar_alarm_vol).progress = 5 }.ok()

        finish.findViewById<View>(R.id.view_vibrator).tap()
        finish.dialog<VibratorPatternDialog>().apply {
            // Taps the second pattern row; its pattern is the one later asserted as 0, 2000, 2600.
            requireView().findViewById<RecyclerView>(R.id.recyclerView).getChildAt(1).findViewById<View>(R.id.view_back).tap()
        }.ok()

        val pattern = longArrayOf(0, 2000, 2600)
        // The expected pair, and ignorePhoneSetting on the next line, are the stored results of
        // the three taps at the top of the test.
        awaitStored(0 to false) { it.playerNotiType to it.screenDimMode }
        assertFalse(MokaPref.ignorePhoneSetting)
        // The title and the uri are stored in one string, separated by "@#$".
        val (title, uri) = MokaPref.alarmTitleUri.split("@#$")
        assertEquals("Bell" to "content://media/internal/audio/media/7", title to uri)
        assertEquals("Bell", finish.findViewById<TextView>(R.id.textView_song).text.toString())
        assertEquals(5f, MokaPref.alarmVolume)
        assertArrayEquals(pattern, MokaPref.vibratorPatternArray)

        // At the next finish NotiPlayer vibrates the pattern and plays the sound at the volume.
        val played = ArrayList<ShadowMediaPlayer>()
        ShadowMediaPlayer.setCreateListener { _, player -> played += player }
        // ShadowMediaPlayer needs media info registered for a data source before it can play it;
        // here it is 1000 ms long and prepared with no delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(uri), ShadowMediaPlayer.MediaInfo(1000, 0))
        NotiPlayer.playFromFinishTimer()
        val audio = TestHost.app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // The alarm volume of 5 is expected on STREAM_MUSIC.
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        assertArrayEquals(pattern, shadowOf(TestHost.app.getSystemService(Vibrator::class.java)).pattern)
        assertEquals(DataSource.toDataSource(uri), played.single().dataSource)
        assertTrue(played.single().isReallyPlaying)
    }

    @Test
    fun darkThemeIsStoredAndShownByThePlayerOpenedNext() {
        val (main, finish) = openFinishSetting()

        finish.findViewById<View>(R.id.view_screenTheme).tap()
        awaitStored(Theme.DARK.id) { it.appThemeId }

        main.findViewById<View>(R.id.cardView_pomo).tap()
        val player = main.opened(PomoTimePlayerActivity::class.java)
        // Once the dark theme is stored, the player's root background must be the playerBack
        // color.
        val background = player.findViewById<View>(R.id.rootView).background as ColorDrawable
        assertEquals(ContextCompat.getColor(player, R.color.playerBack), background.color)
    }
}
