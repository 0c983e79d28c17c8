/*
 * Stores chart points as parallel lists of x-axis labels and float values, and derives a padded
 * maximum for the value axis. Value strings go through the optional formatter, falling back to
 * String.valueOf when none is set.
 */
package io.torravex.framework.widget.chart.model;

import io.torravex.framework.widget.chart.SeriesValueFormatter;

import java.util.ArrayList;

public class Series implements ISeries {
    private ArrayList<CharSequence> xAxisLabels;
    private ArrayList<Float> values;
    private SeriesValueFormatter seriesValueFormatter;

    public Series() {
        this.xAxisLabels = new ArrayList<>();
        this.values = new ArrayList<>();
    }

    /**
     * Null labels are not stored, so label indexes match value indexes only when every call
     * supplies a label; size() counts values.
     */
    public void addData(CharSequence xAxisLabel, float value) {
        if (xAxisLabel != null) {
            xAxisLabels.add(xAxisLabel);
        }
        values.add(value);
    }

    @Override
    public int size() {
        return values.size();
    }

    @Override
    public CharSequence getXAxisLabelAt(int index) {
        return xAxisLabels.get(index);
    }

    @Override
    public float getValueAt(int index) {
        return values.get(index);
    }

    @Override
    public float getMaxValue() {

        if (values.size() > 0) {
            float max = values.get(0);
            for (Float d : values) {
                if (max < d) max = d;
            }
            // Pads the largest value by 20%, with a floor of 3.0 before padding: values [2, 5]
            // give 6.0, values [1, 2] give 3.6.
            return 3.0f < max ? max * 1.2f : 3.0f * 1.2f;
        }

        // An empty series still returns a nonzero maximum of 1.2.
        return 1.0f + 0.2f;
    }

    @Override
    public SeriesValueFormatter getSeriesValueFormatter() {
        return seriesValueFormatter;
    }

    @Override
    public void setSeriesValueFormatter(SeriesValueFormatter seriesValueFormatter) {
        this.seriesValueFormatter = seriesValueFormatter;
    }

    @Override
    public String getFormatValueStringAt(int index) {
        if (seriesValueFormatter == null) {
            return String.valueOf(getValueAt(index));
        }
        return seriesValueFormatter.format(getValueAt(index));
    }

    @Override
    public String getFormatMaxValueString() {
        if (seriesValueFormatter == null) {
            return String.valueOf(getMaxValue());
        }
        return seriesValueFormatter.format(getMaxValue());
    }
}
