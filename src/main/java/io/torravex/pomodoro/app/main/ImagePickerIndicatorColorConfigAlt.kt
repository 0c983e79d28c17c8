/*
 * Applies the same black_02 indicator colour to an image-picker config as the non-Alt object.
 */
package io.torravex.pomodoro.app.main

import io.torravex.pomodoro.R
import moka.land.imagehelper.picker.builder.ImagePickerConfig

internal object ImagePickerIndicatorColorConfigAlt :
    (ImagePickerConfig) -> Unit by { it: ImagePickerConfig ->
        it.indicatorColorRes = R.color.black_02
    }
