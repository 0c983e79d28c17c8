/*
 * Shows and edits the settings for how the end of a timer session is signalled: notification mode,
 * alarm sound and volume, vibration pattern, screen dimming, app theme, and whether the phone's
 * ringer mode is ignored. Values are read from MokaPref and from the current user's parsed
 * preference in initView, and each backing property's setter updates its views when assigned.
 * Click handlers bound in bindEvent write new values back, to MokaPref directly or through
 * savePreference with userDao inside lifecycleScope, and then assign the property so the screen
 * follows. The sound and vibration areas expand or collapse according to the chosen notification
 * mode.
 */
package io.torravex.pomodoro.app.setting.detailsetting.finish

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.view.Gravity
import android.view.View
import android.view.animation.AnimationUtils

import androidx.lifecycle.lifecycleScope

import io.torravex.framework.base.BaseActivity
import io.torravex.framework.util.MediaUtil
import io.torravex.framework.util.MocaUtil
import io.torravex.framework.util.VisibilityHandler
import io.torravex.framework.util.collapse
import io.torravex.framework.util.expand
import io.torravex.framework.util.supVibrate
import io.torravex.framework.widget.dialog.SimpleMessageDialog
import io.torravex.pomodoro.R
import io.torravex.pomodoro._component.APP_THEME
import io.torravex.pomodoro._component.AuthManager
import io.torravex.pomodoro._component.MokaPref
import io.torravex.pomodoro._component.Theme
import io.torravex.pomodoro._component.setAppTheme
import io.torravex.pomodoro._model.dao.UserDao
import io.torravex.pomodoro.app._Application

import kotlinx.android.synthetic.main.layout_finish_setting.*
import kotlinx.coroutines.launch

import kotlin.properties.Delegates

import moka.land.permissionmanager.PermissionManager

import org.jetbrains.anko.dip
import org.jetbrains.anko.textColorResource
import org.koin.android.ext.android.inject

class FinishSettingLayout : BaseActivity() {

    /**
     * Koin-injected DAO, passed to every savePreference call and to setAppTheme.
     */
    private val userDao: UserDao by inject()

    private var isDarkTheme: Boolean = false
        set(value) {
            // The check image is hidden with INVISIBLE rather than GONE, so the row keeps its
            // layout space.
            field = value
            if (value) imageView_screenTheme.visibility = View.VISIBLE
            else imageView_screenTheme.visibility = View.INVISIBLE
        }

    /**
     0. 둘다 (소리, 진동)
     1. 진동만
     2. 소리만
     3. 무음
     4. 화면 깜빡임
     5. 후레쉬
     */
    var playerNotiType: Int = 0
        set(value) {
            field = value
            // Each mode marks its own check image and shows or hides the two option areas: 0 shows
            // sound and vibration, 1 vibration only, 2 sound only, and 3, 4 and 5 hide both. A
            // value outside 0..5 is stored but changes no view.
            when (value) {
                0 -> {
                    visibilityHandler.setVisible(imageView_check_both)
                    visibleSongVolumeArea()
                    visibleVibratorArea()
                }
                1 -> {
                    visibilityHandler.setVisible(imageView_check_only_vibration)
                    goneSongVolumeArea()
                    visibleVibratorArea()
                }
                2 -> {
                    visibilityHandler.setVisible(imageView_check_only_ring)
                    visibleSongVolumeArea()
                    goneVibratorArea()
                }
                3 -> {
                    visibilityHandler.setVisible(imageView_check_no)
                    goneSongVolumeArea()
                    goneVibratorArea()
                }
                4 -> {
                    visibilityHandler.setVisible(imageView_check_blink)
                    goneSongVolumeArea()
                    goneVibratorArea()
                }
                5 -> {
                    visibilityHandler.setVisible(imageView_check_flash)
                    goneSongVolumeArea()
                    goneVibratorArea()
                }
            }
        }

    private var screenDimModel: Boolean = false
        set(value) {
            // Only the check image changes here; saving the flag is left to onClickScreenDim.
            field = value
            if (value) imageView_screen_dim.visibility = View.VISIBLE
            else imageView_screen_dim.visibility = View.INVISIBLE
        }

    var songTitle: String = ""
        set(value) {
            field = value
            textView_song.text = value
            // The loop flag is re-read from the parsed preference on every assignment, so the
            // label ends in " o)" when looping is on and " x)" when it is off.
            if (AuthManager.currentUser.parsePreference().isLoopFinishAlarm) {
                textView_songLabel.text = getString(R.string.finish_setting_02) + " (" + getString(R.string.finish_setting_03) + " o)"
            } else {
                textView_songLabel.text = getString(R.string.finish_setting_02) + " (" + getString(R.string.finish_setting_03) + " x)"
            }
        }

    var songVolume: Float = 0f
        set(value) {
            field = value
            // The float volume is truncated to the seek bar's integer scale, so 7.9 shows as 7.
            seekBar_vol.setProgress(value.toInt(), true)
        }

    /**
     * 진동 패턴
     */
    var vibratorPattern = longArrayOf()
        set(value) {
            field = value
            // Reassigning the array is what redraws the pattern view; changing elements of the
            // current array in place does not.
            snakeView_vibrator.setPattern(field)
        }

    /**
     * The cases follow AudioManager ringer modes (0 silent, 1 vibrate, 2 normal). The initial
     * value 1 does not run this callback, so the text stays unset until setCurrentPhoneSetting
     * assigns a mode, and any other value leaves it unchanged.
     */
    private var currentRingMode: Int by Delegates.observable(1) { _, _, newValue ->
        when (newValue) {
            0 -> textView_currentPhoneSetting.text = getString(R.string.phone_setting_01)
            1 -> textView_currentPhoneSetting.text = getString(R.string.phone_setting_03)
            2 -> textView_currentPhoneSetting.text = getString(R.string.phone_setting_02)
        }
    }

    /**
     * When ignoring is on, the current ringer-mode text is greyed out with the lighter colour.
     */
    private var ignorePhoneSetting: Boolean by Delegates.observable(false) { _, _, newValue ->
        if (newValue) {
            imageView_checkIgnorePhoneSetting.visibility = View.VISIBLE
            textView_currentPhoneOnOff.textColorResource = R.color.black_04
        } else {
            imageView_checkIgnorePhoneSetting.visibility = View.INVISIBLE
            textView_currentPhoneOnOff.textColorResource = R.color.black_09
        }
    }

    /**
     * Holds the six notification-mode check images registered in initView; playerNotiType selects
     * among them with setVisible.
     */
    private val visibilityHandler by lazy { VisibilityHandler() }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must exist before initView, because every property setter it triggers
        // touches the synthetic views.
        setContentView(layoutInflater.inflate(R.layout.layout_finish_setting, null))
        bindEvent()
        // initView runs after bindEvent, so the handlers are in place once the stored values are
        // shown.
        initView()
        onChangeOrientation(resources.configuration.orientation)
    }

    public override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        onChangeOrientation(newConfig.orientation)
    }

    public override fun onBackPressed() {
        super.onBackPressed()
        MocaUtil.hideSoftKey(this)
        // Called after super.onBackPressed has finished the activity, so the fade-in and
        // slide-right pair applies to this exit.
        overridePendingTransition(R.anim.fade_in_short, R.anim.slide_out_right)
    }

    override fun onDestroy() {
        // Stops the looping blink animation started in initView before the activity is torn down.
        textView_blink.clearAnimation()
        super.onDestroy()
    }


    /**
     * bind event
     */
    private fun bindEvent() {

        MocaUtil.onClick(imageView_back) {
            onBackPressed()
        }

        // The ringer mode is re-read on each tap, so the label reflects changes made outside the
        // app since the screen opened.
        MocaUtil.onClick(view_bound_currentPhoneSetting) {
            setCurrentPhoneSetting()
            // The preference is written with the negation of the old value before the property
            // flips, so both end up holding the same new value.
            MokaPref.ignorePhoneSetting = !ignorePhoneSetting
            ignorePhoneSetting = !ignorePhoneSetting
        }


        //진동 알림 설정변경
        MocaUtil.onClick(view_bound_both) {
            switchAlarmVibrator(0)
        }
        MocaUtil.onClick(view_bound_only_vibration) {
            switchAlarmVibrator(1)
        }
        MocaUtil.onClick(view_bound_only_ring) {
            switchAlarmVibrator(2)
        }
        MocaUtil.onClick(view_bound_no) {
            switchAlarmVibrator(3)
        }
        MocaUtil.onClick(view_bound_blink) {
            switchAlarmVibrator(4)
        }
        MocaUtil.onClick(view_bound_flash) {
            switchAlarmVibrator(5)
        }
        //휴식 중 화면 밝기 조절
        MocaUtil.onClick(view_screen_dim) {
            onClickScreenDim()
        }
        //앱 테마 변경
        MocaUtil.onClick(view_screenTheme) {
            onClickToDarkTheme()
        }
        //알람음 선택
        MocaUtil.onClick(view_selectAudio) {
            onClickSelectAudio()
        }
        //음량 설정
        MocaUtil.onClick(view_selectVolume) {
            onClickSelectVolume()
        }
        MocaUtil.onClick(view_vibrator) {
            //진동설정
            onClickToSetVibrator()
        }


    }

    /**
     * init view setting
     */
    private fun initView() {
        //padding 조절
        imageView_back.setPadding(
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) dip(16) else dip(20),
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) dip(16) else dip(20),
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) dip(16) else dip(20),
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) dip(16) else dip(20)
        )
        textView_blink.startAnimation(AnimationUtils.loadAnimation(this, R.anim.blink))
        textView_flash.startAnimation(AnimationUtils.loadAnimation(this, R.anim.blink))

        // The seek bar uses the music stream's maximum, matching the stream VolumeDialog is opened
        // with.
        seekBar_vol.max = MediaUtil.getMaxVol(AudioManager.STREAM_MUSIC)
        // The bar only displays the volume; changes go through VolumeDialog via view_selectVolume.
        seekBar_vol.isEnabled = false

        // All six mode check images must be registered here before playerNotiType is assigned
        // further down.
        visibilityHandler.addView(imageView_check_both)
        visibilityHandler.addView(imageView_check_only_vibration)
        visibilityHandler.addView(imageView_check_only_ring)
        visibilityHandler.addView(imageView_check_no)
        visibilityHandler.addView(imageView_check_blink)
        visibilityHandler.addView(imageView_check_flash)

        //알림음 제목
        val split = MokaPref.alarmTitleUri.split("@#\$")
        // The stored value is title and audio id joined by "@#$", so "Bell@#$42" yields the title
        // "Bell".
        songTitle = split.getOrNull(0) ?: "알림음악 선택"
        // An empty stored value splits into a single empty string, so getOrNull alone never falls
        // back and this check supplies the default title.
        if (songTitle.isEmpty()) {
            songTitle = "알림음악 선택"
        }
        songVolume = MokaPref.alarmVolume
        //진동 패턴
        vibratorPattern = MokaPref.vibratorPatternArray

        //알림 설정
        playerNotiType = AuthManager.currentUser.parsePreference().playerNotiType
        //화면 어둡게 설정
        screenDimModel = AuthManager.currentUser.parsePreference().screenDimMode
        //앱 테마 설정
        isDarkTheme = (APP_THEME == Theme.DARK)
        //setting 설정
        setCurrentPhoneSetting()
        //무시설정
        ignorePhoneSetting = MokaPref.ignorePhoneSetting

    }

    /**
     * Reads the system ringer mode each time; assigning it runs the observable that updates the
     * label.
     */
    private fun setCurrentPhoneSetting() {
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        currentRingMode = audioManager.ringerMode
    }

    /**
     * Runs in lifecycleScope so savePreference is called from a coroutine tied to this activity.
     * In every applying branch the view-side property is set first and a copy of the parsed
     * preference is then saved with the new mode.
     */
    private fun switchAlarmVibrator(playerNoti: Int) {
        lifecycleScope.launch {
            // The warning is shown only when switching into mode 4, so tapping blink while it is
            // already selected falls through to the plain branch with no dialog; either way the
            // mode is still applied.
            if (playerNotiType != 4 && playerNoti == 4) {
                // 알림설정 - 화면 깜빡임 효과 설정
                val message = MocaUtil.spannableText(
                        MocaUtil.attr(
                                "화면 깜빡임이 동작 하지 않을 수 있어요",
                                colorRes = R.color.black_03,
                                isBold = true
                        ),
                        MocaUtil.attr(
                                "\n앱을 실행하고 있지 않으면 동작 안해요!",
                                ratio = 0.8f,
                                colorRes = R.color.black_06
                        )
                )
                SimpleMessageDialog()
                        .setMessage(message)
                        .setMessageAlign(Gravity.LEFT)
                        .setCancelText(null)
                        .showDialog(supportFragmentManager) {

                        }
                playerNotiType = playerNoti
                AuthManager.currentUser.parsePreference()
                        .apply {
                            playerNotiType = playerNoti
                        }
                        .let {
                            AuthManager.currentUser.savePreference(userDao, it)
                        }
            } else if (playerNotiType != 5 && playerNoti == 5) {
                // 알림설정 - 후레쉬 효과 설정
                if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
                    && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Flash mode needs a camera flash and API 23 (M) or newer; otherwise the
                    // dialog below is shown and the mode stays as it was.
                    playerNotiType = playerNoti
                    AuthManager.currentUser.parsePreference()
                            .apply {
                                playerNotiType = playerNoti
                            }
                            .let {
                                AuthManager.currentUser.savePreference(userDao, it)
                            }
                } else {
                    val message = MocaUtil.spannableText(
                            MocaUtil.attr(
                                    "후면 후레쉬 기능을 지원하지 않습니다.",
                                    colorRes = R.color.black_03,
                                    isBold = true
                            ),
                            MocaUtil.attr(
                                    "\n다른 방법을 선택해 주세요!",
                                    ratio = 0.8f,
                                    colorRes = R.color.black_06
                            )
                    )
                    SimpleMessageDialog()
                            .setMessage(message)
                            .setMessageAlign(Gravity.LEFT)
                            .setCancelText(null)
                            .showDialog(supportFragmentManager) {

                            }
                }
            } else {
                // Covers switching to modes 0-3 and re-selecting mode 4 or 5. For example, going
                // from 1 to 2 collapses the vibration area and expands the sound area.
                playerNotiType = playerNoti
                AuthManager.currentUser.parsePreference()
                        .apply {
                            playerNotiType = playerNoti
                        }
                        .let {
                            AuthManager.currentUser.savePreference(userDao, it)
                        }
            }

        }
    }

    /**
     * The field flips first so the check image responds at once; saving happens afterwards inside
     * the coroutine.
     */
    private fun onClickScreenDim() {
        screenDimModel = !screenDimModel
        lifecycleScope.launch {
            AuthManager.currentUser.parsePreference()
                    .apply {
                        screenDimMode = screenDimModel
                    }
                    .let {
                        AuthManager.currentUser.savePreference(userDao, it)
                    }
        }
    }

    /**
     * Flips the flag, then applies and saves DARK or WHITE through setAppTheme with userDao.
     */
    private suspend fun onClickToDarkTheme() {
        isDarkTheme = !isDarkTheme
        if (isDarkTheme) setAppTheme(userDao, Theme.DARK) else setAppTheme(userDao, Theme.WHITE)
    }

    private fun onClickSelectAudio() {
        // The picker opens only when READ_EXTERNAL_STORAGE is granted; a denial leaves the screen
        // unchanged.
        PermissionManager.with(this)
                .setPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .check { granted, _ ->
                    if (granted) {

                        // The picker is opened through postMain from the permission callback,
                        // which puts the dialog onto the main thread.
                        MocaUtil.postMain {
                            MokaAudioPicker()
                                    .setAudioTitle(MokaPref.alarmTitleUri.split("@#\$").getOrNull(0) ?: "")
                                    .setSelectableColor(MocaUtil.color(R.color.baseAppColor))
                                    .showDialog(supportFragmentManager) { _, title, id ->
                                        MokaPref.alarmTitleUri = title + "@#\$" + id
                                        // The title is stored together with the picked id using
                                        // the same separator initView and onClickSelectVolume
                                        // split on; songTitle then refreshes the text and loop
                                        // label.
                                        songTitle = title
                                    }
                        }
                    }
                }

    }

    private fun onClickSelectVolume() {
        // The dialog gets the saved volume and the second part of the stored value parsed as a
        // Uri. With no separator present, for example before any sound was chosen, Uri.EMPTY is
        // passed instead.
        VolumeDialog()
                .setStreamType(AudioManager.STREAM_MUSIC)
                .setVolume(MokaPref.alarmVolume)
                .setAudioUri(MokaPref.alarmTitleUri.split("@#\$").getOrNull(1)?.let { Uri.parse(it) } ?: Uri.EMPTY)
                .showDialog(supportFragmentManager) { volume ->
                    MokaPref.alarmVolume = volume
                    // The saved preference and the seek bar both take the volume returned by the
                    // dialog.
                    songVolume = volume
                }
    }

    private fun onClickToSetVibrator() {
        // The dialog is seeded with the current pattern so the existing choice starts out
        // selected.
        VibratorPatternDialog()
                .setSelected(vibratorPattern)
                .showDialog(supportFragmentManager) {
                    // Persist first, then assign the property, whose setter redraws
                    // snakeView_vibrator.
                    MokaPref.vibratorPatternArray = it
                    vibratorPattern = it
                }
    }

    private fun onClickPlayVibrator() {
        val vibrator = _Application.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        vibrator.supVibrate(vibratorPattern, -1)
    }


    //뷰 visible and gone 작업
    private fun visibleSongVolumeArea() {
        // The early return keeps a repeated mode change from expanding the area again. Visibility
        // of textView_songLabel serves as the state flag, so it must change together with the
        // other views.
        if (isVisibleSongVolumeArea()) return
        view_audioAndVolumeArea.expand(400, 1, dip(58))
        guide_for_volume_song.visibility = View.VISIBLE
        textView_songLabel.visibility = View.VISIBLE
        textView_song.visibility = View.VISIBLE
        textView_volumeLabel.visibility = View.VISIBLE
        seekBar_vol.visibility = View.VISIBLE

        // One Animation instance is started on all five views, so they fade in together.
        val anim = AnimationUtils.loadAnimation(this, R.anim.fade_in_short)
        guide_for_volume_song.startAnimation(anim)
        textView_songLabel.startAnimation(anim)
        textView_song.startAnimation(anim)
        textView_volumeLabel.startAnimation(anim)
        seekBar_vol.startAnimation(anim)
    }

    private fun visibleVibratorArea() {
        if (isVisibleVibratorArea()) return
        view_vibrator.expand(400, 1, dip(58))
        textView_vibratorLabel.visibility = View.VISIBLE
        snakeView_vibrator.visibility = View.VISIBLE

        val anim = AnimationUtils.loadAnimation(this, R.anim.fade_in_short)
        textView_vibratorLabel.startAnimation(anim)
        snakeView_vibrator.startAnimation(anim)
    }

    /**
     * Uses the same label-based state check, so collapsing an already hidden area does nothing.
     */
    private fun goneSongVolumeArea() {
        if (isGoneSongVolumeArea()) return
        // Collapses from the container's current measured height.
        view_audioAndVolumeArea.collapse(400, view_audioAndVolumeArea.height, 1)

        val anim = AnimationUtils.loadAnimation(this, R.anim.fade_out_short)
        guide_for_volume_song.startAnimation(anim)
        textView_songLabel.startAnimation(anim)
        textView_song.startAnimation(anim)
        textView_volumeLabel.startAnimation(anim)
        seekBar_vol.startAnimation(anim)

        // Visibility is set to GONE right after the fade-out is started on each view.
        guide_for_volume_song.visibility = View.GONE
        textView_songLabel.visibility = View.GONE
        textView_song.visibility = View.GONE
        textView_volumeLabel.visibility = View.GONE
        seekBar_vol.visibility = View.GONE
    }

    /**
     * The vibration area counterpart of goneSongVolumeArea, keyed on textView_vibratorLabel's
     * visibility.
     */
    private fun goneVibratorArea() {
        if (isGoneVibratorArea()) return
        view_vibrator.collapse(400, view_vibrator.height, 1)

        val anim = AnimationUtils.loadAnimation(this, R.anim.fade_out_short)
        textView_vibratorLabel.startAnimation(anim)
        snakeView_vibrator.startAnimation(anim)

        textView_vibratorLabel.visibility = View.GONE
        snakeView_vibrator.visibility = View.GONE
    }


    //현재 표시 여부
    private fun isVisibleSongVolumeArea() = (textView_songLabel.visibility == View.VISIBLE)

    /**
     * An area counts as gone whenever its label is not VISIBLE, so INVISIBLE counts as gone too.
     */
    private fun isGoneSongVolumeArea() = !isVisibleSongVolumeArea()

    /**
     * Vibration area state is tracked through textView_vibratorLabel alone, which
     * visibleVibratorArea and goneVibratorArea both switch.
     */
    private fun isVisibleVibratorArea() = (textView_vibratorLabel.visibility == View.VISIBLE)

    private fun isGoneVibratorArea() = !isVisibleVibratorArea()


    private fun onChangeOrientation(orientation: Int) {

    }
}
