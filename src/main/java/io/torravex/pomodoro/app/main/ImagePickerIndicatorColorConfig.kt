/*
 * Supplies an image-picker config step that sets the indicator colour to black_02.
 */
package io.torravex.pomodoro.app.main

import io.torravex.pomodoro.R
import moka.land.imagehelper.picker.builder.ImagePickerConfig

internal object ImagePickerIndicatorColorConfig :
    (ImagePickerConfig) -> Unit by { it: ImagePickerConfig ->
        it.indicatorColorRes = R.color.black_02
    }
