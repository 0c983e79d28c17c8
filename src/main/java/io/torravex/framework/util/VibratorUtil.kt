package io.torravex.framework.util

import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

/**
 * Vibrates with pattern (off/on durations in ms), repeating from index repeat, or once with -1.
 */
fun Vibrator.supVibrate(pattern: LongArray, repeat: Int) {
    if (Build.VERSION.SDK_INT >= 26) vibrate(VibrationEffect.createWaveform(pattern, repeat))
    else @Suppress("DEPRECATION") vibrate(pattern, repeat)
}

@JvmName("supVibrateWith")
fun supVibrate(vibrator: Vibrator, pattern: LongArray, repeat: Int) = vibrator.supVibrate(pattern, repeat)
