/*
 * Indexed chart data: x-axis labels and values by position, a maximum for axis scaling, and a
 * settable formatter that turns values and the maximum into strings.
 */
package io.torravex.framework.widget.chart.model;

import io.torravex.framework.widget.chart.SeriesValueFormatter;

public interface ISeries {
    int size();

    CharSequence getXAxisLabelAt(int index);

    float getValueAt(int index);

    float getMaxValue();

    SeriesValueFormatter getSeriesValueFormatter();

    void setSeriesValueFormatter(SeriesValueFormatter seriesValueFormatter);

    String getFormatValueStringAt(int index);

    String getFormatMaxValueString();
}
