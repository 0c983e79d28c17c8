/*
 * Turns the end of a timer or rest period into an alarm: the user's playerNotiType picks
 * vibration, sound, both, or a blinking torch, and stop or clearFlashOrMusic undoes it. songPlay
 * saves the music-stream volume in currentVolume before raising it to the alarm volume, and only
 * stop passes that through setRollbackVol. The torch blinks in a coroutine kept in flashJob, which
 * turnOffFlash cancels. When ignorePhoneSetting is off, the ringer mode and any music already
 * playing decide what actually happens.
 */
package io.torravex.pomodoro._component

import android.content.Context
import android.content.pm.PackageManager
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import android.media.AudioManager
import android.os.Vibrator
import io.torravex.framework.util.MediaUtil
import io.torravex.framework.util.supVibrate
import io.torravex.pomodoro.app._Application
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object NotiPlayer {
    private var currentVolume: Int? = null
    private var flashJob: Job? = null


    // Main APIs
    fun playFromFinishTimer() {
        // Values other than 0, 1, 2 and 5 produce no alarm at all.
        when(AuthManager.currentUser.parsePreference().playerNotiType) {
            0 -> { vibratorPlay(); songPlay() }
            1 -> vibratorPlay()
            2 -> songPlay()
            5 -> turnOnFlash()
        }
    }

    /**
     * Makes the same choice as playFromFinishTimer, so both period ends alarm identically.
     */
    fun playFromFinishRest() {
        when(AuthManager.currentUser.parsePreference().playerNotiType) {
            0 -> { vibratorPlay(); songPlay() }
            1 -> vibratorPlay()
            2 -> songPlay()
            5 -> turnOnFlash()
        }
    }

    /**
     * Unlike clearFlashOrMusic, this also puts back the music volume saved by songPlay.
     */
    fun stop() {
        MediaUtil.abandonFocus()
        MediaUtil.stop()
        MediaUtil.release()
        turnOffFlash()
        setRollbackVol()
    }

    /**
     * Same teardown as stop but keeps currentVolume, so a later stop can still roll the volume
     * back.
     */
    fun clearFlashOrMusic() {
        MediaUtil.abandonFocus()
        MediaUtil.stop()
        MediaUtil.release()
        turnOffFlash()
    }

    // Restores the music volume saved before the alarm raised it
    private fun setRollbackVol() {
        // Nothing was saved when only vibration ran or when songPlay played over already active
        // music.
        if (currentVolume == null) return
        // If the stream already sits at the saved level (say saved 7, now 7), only the saved value
        // is cleared.
        if (MediaUtil.getCurrentVol(AudioManager.STREAM_MUSIC) == currentVolume) {
            currentVolume = null
            return
        }

        val audioManager = _Application.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Outside normal ringer mode the saved value is dropped and the volume is left as it is.
        if (audioManager.ringerMode != AudioManager.RINGER_MODE_NORMAL){
            currentVolume = null
            return
        }

        MediaUtil.setCurrentVol(currentVolume ?: 0, AudioManager.STREAM_MUSIC)
        currentVolume = null
    }


    // Private functions
    private fun turnOnFlash() {
        // Returns without blinking when no camera service is available.
        val cameraManager = _Application.context.getSystemService(Context.CAMERA_SERVICE) as? CameraManager ?: return

        try {
            val toggleFlash = { isOn: Boolean ->
                try {
                    // Uses the first camera id; any error, including an empty id list, is only
                    // logged, so the blink loop keeps going.
                    cameraManager.setTorchMode(cameraManager.cameraIdList[0], isOn)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Cycles on for 1000 ms and off for 200 ms until flashJob is cancelled; turnOffFlash
            // then sets the torch off, because cancellation can land while it is lit.
            flashJob = GlobalScope.launch {
                toggleFlash(true)
                delay(1000)
                while (true) {
                    toggleFlash(false)
                    delay(200)
                    toggleFlash(true)
                    delay(1000)
                }
            }
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
    }

    private fun turnOffFlash() {
        flashJob?.cancel()

        // The job is cancelled for every type, but the torch is forced off only while the
        // preference is still 5.
        if (AuthManager.currentUser.parsePreference().playerNotiType == 5) {
            if (_Application.context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
                val cameraManager = _Application.context.getSystemService(Context.CAMERA_SERVICE) as? CameraManager ?: return

                val cameraIdList = cameraManager.cameraIdList
                if (cameraIdList.isEmpty()) return

                try {
                    cameraManager.setTorchMode(cameraManager.cameraIdList[0], false)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun vibratorPlay() {
        // With ignorePhoneSetting the user's pattern runs in any ringer mode; otherwise only
        // vibrate or normal mode vibrates, so silent mode stays silent.
        if (MokaPref.ignorePhoneSetting) {
            val vibrator = _Application.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            vibrator.supVibrate(MokaPref.vibratorPatternArray, -1)
        }
        else {
            val audioManager = _Application.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            if (audioManager.ringerMode == AudioManager.RINGER_MODE_VIBRATE || audioManager.ringerMode == AudioManager.RINGER_MODE_NORMAL) {
                val vibrator = _Application.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                vibrator.supVibrate(MokaPref.vibratorPatternArray, -1)
            }
        }
    }

    private fun songPlay() {
        if (MokaPref.ignorePhoneSetting) {
            currentVolume = MediaUtil.getCurrentVol(AudioManager.STREAM_MUSIC)
            // The stored alarm entry holds the URI as its second "@#$"-separated part; with no
            // such part, uriPath is null.
            val uriPath = MokaPref.alarmTitleUri.split("@#\$").getOrNull(1)
            val currentVol = MokaPref.alarmVolume
            MediaUtil.setCurrentVol(currentVol.toInt(), AudioManager.STREAM_MUSIC)
            MediaUtil.requestFocus()
            MediaUtil.play(uriPath, streamType = AudioManager.STREAM_MUSIC, isLoop = AuthManager.currentUser.parsePreference().isLoopFinishAlarm)
        }
        else {
            val audioManager = _Application.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            // While other music plays, the alarm joins at the current volume, without looping and
            // without saving a volume to restore.
            if (audioManager.isMusicActive) {
                val uriPath = MokaPref.alarmTitleUri.split("@#\$").getOrNull(1)
                MediaUtil.requestFocus()
                MediaUtil.play(uriPath, streamType = AudioManager.STREAM_MUSIC)
            }
            else {
                when (audioManager.ringerMode) {
                    AudioManager.RINGER_MODE_VIBRATE -> {
                        val vibrator = _Application.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                        // Vibrate mode gets this fixed pattern in place of the sound, not the
                        // user's vibrator pattern.
                        vibrator.supVibrate(longArrayOf(0, 1500, 200, 0, 2400), -1)
                    }
                    AudioManager.RINGER_MODE_NORMAL -> {
                        // Saved before raising the stream to alarmVolume, so stop can restore it.
                        currentVolume = MediaUtil.getCurrentVol(AudioManager.STREAM_MUSIC)
                        val uriPath = MokaPref.alarmTitleUri.split("@#\$").getOrNull(1)
                        val currentVol = MokaPref.alarmVolume
                        MediaUtil.setCurrentVol(currentVol.toInt(), AudioManager.STREAM_MUSIC)
                        MediaUtil.requestFocus()
                        MediaUtil.play(uriPath, streamType = AudioManager.STREAM_MUSIC, isLoop = AuthManager.currentUser.parsePreference().isLoopFinishAlarm)
                    }
                }
            }
        }
    }
}
