/*
 * Shows a seek bar from 0 to the stream's maximum, and OK hands the chosen step to the listener.
 * While a preview plays, volumeBeforePlay holds the stream volume from before play, and dragging
 * the bar changes the real stream volume live. stop and onDestroyView both put the saved volume
 * back. The setters must be called before showDialog, since init reads streamType and volume once.
 */
package io.torravex.pomodoro.app.setting.detailsetting.finish

import android.media.AudioManager
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import androidx.fragment.app.FragmentManager
import io.torravex.framework.util.MediaUtil
import io.torravex.pomodoro.databinding.DialogVolumePickerBinding
import moka.land.dialog._BaseDialog

/**
 * Picks the alarm volume as a step of the stream's volume, the value NotiPlayer sets the stream to.
 * The play button plays the alarm sound at the chosen volume; the stream's own volume is put back
 * when the playing stops.
 */
class VolumeDialog : _BaseDialog() {

    private var streamType = AudioManager.STREAM_MUSIC
    /**
     * A step count kept as a float; init truncates it to an int, so 7.9 starts the bar at 7.
     */
    private var volume = 0f
    private var audioUri: Uri = Uri.EMPTY
    private var listener: ((Float) -> Unit)? = null
    /**
     * Non-null exactly while a preview plays, and acts as the play/stop switch for the button and
     * the seek bar.
     */
    private var volumeBeforePlay: Int? = null
    private lateinit var _view: DialogVolumePickerBinding

    override fun getWidthRatio(): Float? = 1f

    override fun getPositiveText(): CharSequence? = "확인"

    override fun getNegativeText(): CharSequence? = "취소"

    override fun getContentView(): View = DialogVolumePickerBinding.inflate(LayoutInflater.from(context)).also { _view = it }.root

    override fun init() {
        _view.seekBarAlarmVol.max = MediaUtil.getMaxVol(streamType)
        _view.seekBarAlarmVol.progress = volume.toInt()
        _view.seekBarAlarmVol.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only during a preview does dragging change the device stream, so choosing a
                // value without playing leaves the device volume untouched.
                if (volumeBeforePlay != null) MediaUtil.setCurrentVol(progress, streamType)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        _view.imageViewPlayPause.setOnClickListener { if (volumeBeforePlay == null) play() else stop() }
        // The listener gets the bar's step as a float, for example progress 5 of max 15 gives 5f.
        // Cancel has no callback and only dismisses.
        setOnClickPositive { listener?.invoke(_view.seekBarAlarmVol.progress.toFloat()) }
    }

    private fun play() {
        // Saved before the stream is changed, so that stop can restore it afterwards.
        volumeBeforePlay = MediaUtil.getCurrentVol(streamType)
        MediaUtil.setCurrentVol(_view.seekBarAlarmVol.progress, streamType)
        MediaUtil.play(audioUri.toString(), streamType)
        _view.imageViewPlayPause.isSelected = true
    }

    private fun stop() {
        MediaUtil.stop()
        MediaUtil.release()
        // Restored before the field is cleared; clearing it first would lose the value to restore.
        volumeBeforePlay?.let { MediaUtil.setCurrentVol(it, streamType) }
        volumeBeforePlay = null
        _view.imageViewPlayPause.isSelected = false
    }

    override fun onDestroyView() {
        // Closing the dialog in the middle of a preview still stops playback and restores the
        // volume.
        if (volumeBeforePlay != null) stop()
        super.onDestroyView()
    }

    fun setStreamType(streamType: Int): VolumeDialog {
        this.streamType = streamType
        return this
    }

    fun setVolume(volume: Float): VolumeDialog {
        this.volume = volume
        return this
    }

    fun setAudioUri(audioUri: Uri): VolumeDialog {
        this.audioUri = audioUri
        return this
    }

    fun showDialog(manager: FragmentManager, listener: (Float) -> Unit) {
        this.listener = listener
        show(manager, "VolumeDialog")
    }
}
