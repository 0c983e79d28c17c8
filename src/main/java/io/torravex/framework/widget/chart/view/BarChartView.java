/*
 * Draws one slot per entry: a background bar for the total value with a colored part bar over it,
 * labeled with the formatted part value. Total heights animate here through a ChartAnimator on
 * totalDatapoints; part datapoints and the vertical scale come in through drawChartArea. Both bar
 * passes draw nothing until a non-null series is set.
 */
package io.torravex.framework.widget.chart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.animation.AnimationUtils;

import io.torravex.framework.util.FontSizeCompat;
import io.torravex.framework.widget.chart.ChartAnimator;
import io.torravex.framework.widget.chart.Dynamics;
import io.torravex.framework.widget.chart.model.TotalAndPartSeries;

import java.util.ArrayList;

import moka.land.base.SizeExtKt;

public class BarChartView extends ChartView<TotalAndPartSeries> {
    /**
     * One Dynamics per total value, rebuilt when the series size changes and retargeted otherwise.
     */
    private ArrayList<Dynamics> totalDatapoints = new ArrayList<>();
    private Paint totalBarPaint, partBarPaint;
    private TextPaint chartLabelTextPaint;
    private float barWidth;

    /**
     * Default ARGB fills: part below, above, or equal to its total, then the total background bar.
     */
    private int inProgressColor = -44951;
    private int doneColor = -12464471;
    private int overColor = -11107870;
    private int backColor = -1644826;

    private TotalAndPartSeries totalAndPartSeries;
    private float labelTextSize = SizeExtKt.dip(FontSizeCompat.INSTANCE.adjustedSize(10.0f));
    private ChartAnimator chartAnimator;

    public BarChartView(Context context) {
        this(context, null);
    }

    public BarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.barWidth = SizeExtKt.dip(16);
        this.chartAnimator = new ChartAnimator(this);
        this.initPaint();
    }

    private void initPaint() {
        totalBarPaint = new Paint();
        totalBarPaint.setStyle(Paint.Style.FILL);

        partBarPaint = new Paint();
        partBarPaint.setStyle(Paint.Style.FILL);

        chartLabelTextPaint = new TextPaint();
        chartLabelTextPaint.setTextAlign(Paint.Align.CENTER);
        chartLabelTextPaint.setAntiAlias(true);
        chartLabelTextPaint.setColor(0xFF999999);
        chartLabelTextPaint.setTextSize(labelTextSize);
    }

    @Override
    protected void drawChartArea(Canvas canvas, float width, float height,
                                 ArrayList<Dynamics> datapoints, float minValue) {
        // Totals are drawn first so each part bar paints over its background bar.
        drawTotalBar(canvas, width, height, totalDatapoints, minValue);
        drawPartBar(canvas, width, height, datapoints, minValue);
    }

    private void drawTotalBar(Canvas canvas, float width, float height,
                              ArrayList<Dynamics> datapoints, float minValue) {
        if (totalAndPartSeries == null) return;

        for (int i = 0; i < datapoints.size(); i++) {
            float halfBarWidth = barWidth / 2;
            float x = getXCoordinate(i, datapoints.size(), width);
            float value = datapoints.get(i).getPosition();
            float bottom = height;
            // The top follows the animated total position, so it moves during an animation.
            float top = getYCoordinate(value, minValue, height);
            totalBarPaint.setColor(backColor);
            // The float drawRoundRect overload needs API 21, so older devices get square corners;
            // the corner radius is 10 px.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                canvas.drawRoundRect(x - halfBarWidth, top, x + halfBarWidth, bottom, 10f, 10f,
                        totalBarPaint);
            } else {
                canvas.drawRect(x - halfBarWidth, top, x + halfBarWidth, bottom, totalBarPaint);
            }
        }
    }

    private float getYCoordinate(float value, float minValue, float height) {
        // Linear map with minValue at the top and zero at the bottom: height 200, value 30,
        // minValue 120 gives 150. Negative values clamp to the bottom.
        return Math.min(height - (value / minValue) * height, height);
    }

    private void drawPartBar(Canvas canvas, float width, float height,
                             ArrayList<Dynamics> datapoints, float minValue) {
        if (totalAndPartSeries == null) {
            return;
        }
        // Indexes the series by part datapoint position, so the part datapoints must not outnumber
        // the series entries.
        for (int i = 0; i < datapoints.size(); i++) {
            float halfBarWidth = barWidth / 2;
            float x = getXCoordinate(i, datapoints.size(), width);
            float value = datapoints.get(i).getPosition();
            float bottom = height;
            float top = getYCoordinate(value, minValue, height);

            float totalValue = totalAndPartSeries.getTotalValueAt(i);
            float partValue = totalAndPartSeries.getValueAt(i);
            // Color comes from comparing part to total: part 3 of total 5 is in progress, 5 of 5
            // is done, 6 of 5 is over.
            if (totalValue > partValue) {
                partBarPaint.setColor(inProgressColor);
            } else if (totalValue < partValue) {
                partBarPaint.setColor(overColor);
            } else {
                partBarPaint.setColor(doneColor);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                canvas.drawRoundRect(x - halfBarWidth, top, x + halfBarWidth, bottom, 10f, 10f, partBarPaint);
            } else {
                canvas.drawRect(x - halfBarWidth, top, x + halfBarWidth, bottom, partBarPaint);
            }

            // Skips the label only when both values are zero.
            if (0f != totalValue || 0f != partValue) {
                drawChartLabel(canvas, x, top, totalAndPartSeries.getFormatValueStringAt(i));
            }
        }
    }

    private void drawChartLabel(Canvas canvas, float x, float y, String label) {
        // The baseline sits half the text height above the bar top, so the centered label clears
        // the bar.
        canvas.drawText(label, x, y - getTextHeight(label, chartLabelTextPaint) / 2f,
                chartLabelTextPaint);
    }

    @Override
    public void setSeries(TotalAndPartSeries totalAndPartSeries) {
        this.totalAndPartSeries = totalAndPartSeries;
        // A null series only triggers a redraw; the base setSeries is not called and
        // totalDatapoints are kept.
        if (totalAndPartSeries == null) {
            invalidate();
            return;
        }
        long startTimeMillis = AnimationUtils.currentAnimationTimeMillis();
        // A change in bar count rebuilds totals at their final heights with no animation; an equal
        // count keeps the old points and animates them toward the new totals.
        boolean fastStart = this.totalDatapoints.size() != this.totalAndPartSeries.size();
        if (fastStart) {
            this.totalDatapoints.clear();
            for (int i = 0; i < this.totalAndPartSeries.size(); i++) {
                Dynamics dynamics = new Dynamics(50, 0.7f);
                dynamics.setPosition(this.totalAndPartSeries.getTotalValueAt(i), startTimeMillis);
                dynamics.setTargetPosition(this.totalAndPartSeries.getTotalValueAt(i), startTimeMillis);
                this.totalDatapoints.add(dynamics);
            }
            invalidate();
        } else {
            for (int i = 0; i < totalDatapoints.size(); i++) {
                totalDatapoints.get(i).setTargetPosition(this.totalAndPartSeries.getTotalValueAt(i),
                        startTimeMillis);
            }
            this.chartAnimator.startAnimation(totalDatapoints);
        }
        super.setSeries(totalAndPartSeries);
    }

    private float getXCoordinate(int index, int length, float width) {
        // Splits width into equal slots and centers each bar in its slot: width 300 with 3 bars
        // gives slots of 100 and x = 150 for index 1.
        float groupWidth = width / length;
        return index * groupWidth + groupWidth / 2f;
    }

    public void setInProgressColor(int inProgressColor) {
        this.inProgressColor = inProgressColor;
    }

    public int getInProgressColor() {
        return inProgressColor;
    }

    public void setDoneColor(int doneColor) {
        this.doneColor = doneColor;
    }

    public int getDoneColor() {
        return doneColor;
    }

    public void setOverColor(int overColor) {
        this.overColor = overColor;
    }

    public int getOverColor() {
        return overColor;
    }

    public void setBackColor(int backColor) {
        this.backColor = backColor;
    }

    public int getBackColor() {
        return backColor;
    }
}
