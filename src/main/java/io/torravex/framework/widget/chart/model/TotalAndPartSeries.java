/*
 * Pairs each part value with a total value at the same index; part data, labels and formatting are
 * delegated to an inner Series, while totals live in a parallel list. getMaxValue widens the inner
 * maximum so the total bars fit too.
 */
package io.torravex.framework.widget.chart.model;

import io.torravex.framework.widget.chart.SeriesValueFormatter;

import java.util.ArrayList;

public class TotalAndPartSeries implements ISeries {
    private Series series;
    private ArrayList<Float> totalValues;

    public TotalAndPartSeries() {
        this.series = new Series();
        this.totalValues = new ArrayList<>();
    }

    public void addData(CharSequence xAxisLabel, float value, float totalValue) {
        series.addData(xAxisLabel, value);
        totalValues.add(totalValue);
    }

    @Override
    public int size() {
        return series.size();
    }

    @Override
    public CharSequence getXAxisLabelAt(int index) {
        return series.getXAxisLabelAt(index);
    }

    @Override
    public float getValueAt(int index) {
        return series.getValueAt(index);
    }

    @Override
    public float getMaxValue() {
        // Example: parts [4] and totals [10] give an inner maximum of 4.8, then the padded total
        // 12.0 wins.
        float max = series.getMaxValue();
        for (Float d : totalValues) {
            // Scales only the loop's local copy; the stored totals stay unchanged.
            d *= 1.2f;
            if (max < d) {
                max = d;
            }

        }
        return max;
    }

    public float getTotalValueAt(int index) {
        return totalValues.get(index);
    }

    @Override
    public SeriesValueFormatter getSeriesValueFormatter() {
        return series.getSeriesValueFormatter();
    }

    @Override
    public void setSeriesValueFormatter(SeriesValueFormatter seriesValueFormatter) {
        series.setSeriesValueFormatter(seriesValueFormatter);
    }

    @Override
    public String getFormatValueStringAt(int index) {
        return series.getFormatValueStringAt(index);
    }

    /**
     * Formats the inner Series maximum, which is computed from part values alone.
     */
    @Override
    public String getFormatMaxValueString() {
        return series.getFormatMaxValueString();
    }
}
