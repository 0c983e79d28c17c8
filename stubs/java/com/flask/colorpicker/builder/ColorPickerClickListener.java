// Stand-in for the QuadFlask colorpicker's ColorPickerClickListener (JitPack only): the OK button's
// listener, given the selected colour.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    void onClick(DialogInterface d, int lastSelectedColor, Integer[] allColors);
}
