// Stand-in for the QuadFlask colorpicker's ColorPickerView (com.github.QuadFlask:colorpicker, served
// only from JitPack), written from this project's caller: a palette of swatches built in code
// (density hues in four shades, plus a row of greys); a tap selects a swatch.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;

public class ColorPickerView extends LinearLayout {

    /**
     * Only FLOWER is declared here; the library also has CIRCLE.
     */
    public enum WHEEL_TYPE { FLOWER }

    private static final float[][] SHADES = {{0.35f, 1f}, {0.6f, 0.95f}, {0.85f, 0.85f}, {1f, 0.6f}};

    private int selectedColor;
    private View selectedSwatch;

    /**
     * In place of the library's wheel, this draws four rows of density hues (at density 10, steps
     * of 36 degrees) and a grey row from 255 down to 0; an initial colour not among them is still
     * returned but left unmarked.
     */
    public ColorPickerView(Context context, int density, int initialColor) {
        super(context);
        setOrientation(VERTICAL);
        int pad = dp(16);
        setPadding(pad, pad, pad, 0);
        selectedColor = initialColor;
        for (float[] shade : SHADES) {
            LinearLayout row = addRow();
            for (int i = 0; i < density; i++)
                addSwatch(row, Color.HSVToColor(new float[]{360f * i / density, shade[0], shade[1]}));
        }
        LinearLayout greys = addRow();
        for (int i = 0; i < density; i++) {
            int v = density == 1 ? 0 : 255 - 255 * i / (density - 1);
            addSwatch(greys, Color.rgb(v, v, v));
        }
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    private LinearLayout addRow() {
        LinearLayout row = new LinearLayout(getContext());
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, dp(32)));
        return row;
    }

    private void addSwatch(LinearLayout row, int color) {
        View swatch = new View(getContext());
        swatch.setBackground(swatchDrawable(color, false));
        swatch.setOnClickListener(v -> select(v, color));
        LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
        params.setMargins(dp(2), dp(2), dp(2), dp(2));
        row.addView(swatch, params);
        if (color == selectedColor && selectedSwatch == null) select(swatch, color);
    }

    private void select(View swatch, int color) {
        if (selectedSwatch != null) selectedSwatch.setBackground(swatchDrawable(selectedColor, false));
        selectedColor = color;
        selectedSwatch = swatch;
        swatch.setBackground(swatchDrawable(color, true));
    }

    private GradientDrawable swatchDrawable(int color, boolean selected) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(dp(4));
        if (selected) drawable.setStroke(dp(3), Color.BLACK);
        return drawable;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
