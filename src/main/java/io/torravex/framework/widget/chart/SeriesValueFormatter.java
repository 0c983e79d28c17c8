/*
 * Converts a float series value into the text shown in chart labels.
 */
package io.torravex.framework.widget.chart;

public interface SeriesValueFormatter {
    String format(float value);
}
