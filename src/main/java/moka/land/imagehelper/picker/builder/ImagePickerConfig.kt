package moka.land.imagehelper.picker.builder

import androidx.annotation.ColorRes

class ImagePickerConfig {
    /**
     * Colour of the album drop-down arrow; 0 keeps the layout's.
     */
    @ColorRes
    var indicatorColorRes: Int = 0
}
