package io.torravex.framework.util

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import io.torravex.pomodoro.app._Application

/**
 * Stream volumes, audio focus, and one sound at a time played with a MediaPlayer.
 */
object MediaUtil {
    private val audioManager get() = _Application.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private val focusListener = AudioManager.OnAudioFocusChangeListener { }
    private var mediaPlayer: MediaPlayer? = null

    fun getMaxVol(streamType: Int) = audioManager.getStreamMaxVolume(streamType)
    fun getCurrentVol(streamType: Int) = audioManager.getStreamVolume(streamType)
    fun setCurrentVol(vol: Int, streamType: Int) = audioManager.setStreamVolume(streamType, vol, 0)

    fun requestFocus() {
        audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
    }

    fun abandonFocus() {
        audioManager.abandonAudioFocus(focusListener)
    }

    /**
     * Plays the sound at uriPath, or the default alarm sound when it is null or empty. A sound that
     * cannot be played is logged and nothing plays.
     */
    fun play(uriPath: String?, streamType: Int = AudioManager.STREAM_MUSIC, isLoop: Boolean = false) {
        stop()
        release()
        val uri = if (uriPath.isNullOrEmpty()) RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM) else Uri.parse(uriPath)
        val player = MediaPlayer().also { mediaPlayer = it }
        try {
            player.setAudioStreamType(streamType)
            player.setDataSource(_Application.context, uri)
            player.isLooping = isLoop
            player.prepare()
            player.start()
        } catch (e: Exception) {
            e.printStackTrace()
            release()
        }
    }

    fun stop() {
        mediaPlayer?.let { if (it.isPlaying) it.stop() }
    }

    fun release() {
        mediaPlayer?.release()
        mediaPlayer = null
    }
}
