/*
 * Renders a single-series chart with x-axis labels, y-axis value labels and horizontal grid lines,
 * and leaves the plot itself to subclasses through drawChartArea. calculateViewSize runs whenever
 * the size, series, units or y-line setting changes. It splits the padded view into an x-axis
 * strip along the bottom, a y-axis strip starting at the left padding, and the chart area above
 * the strip. setSeries turns each series value into a Dynamics point and hands that list, plus one
 * point tracking the series maximum, to two ChartAnimator instances. onDraw reads the animated
 * maximum and draws each region on a canvas translated to that region, so subclasses draw in
 * chart-local coordinates scaled against that maximum.
 */
package io.torravex.framework.widget.chart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.core.content.ContextCompat;

import io.torravex.framework.widget.chart.ChartAnimator;
import io.torravex.framework.widget.chart.Dynamics;
import io.torravex.framework.widget.chart.SeriesValueFormatter;
import io.torravex.framework.widget.chart.model.ISeries;

import java.util.ArrayList;

import moka.land.base.R;
import moka.land.base.SizeExtKt;

public abstract class ChartView<SERIES extends ISeries> extends View {

    /**
     * getLineDistance accepts a grid spacing only if it yields between these many lines,
     * inclusive.
     */
    private static final int MIN_GRID_LINES = 3;
    private static final int MAX_GRID_LINES = 8;
    /**
     * Candidate grid spacings are these multipliers times powers of ten: 1, 2, 5, 10, 20, 50, 100
     * and so on.
     */
    private static final int[] DISTANCES = { 1, 2, 5 };
    private Paint axisPaint;
    private Paint gridLinePaint;
    private TextPaint xUnitTextPaint;
    private TextPaint yUnitTextPaint;
    private TextPaint yAxisLabelsTextPaint;
    private TextPaint xAxisLabelsTextPaint;

    private boolean yLineVisible = true;

    // The series that is rendered in this view
    private SERIES series;
    /**
     * Units are shown wrapped in parentheses; null hides the y unit and shows an empty pair on the
     * x side.
     */
    private String xUnit, yUnit;

    /**
     * Regions in view pixels, recomputed by calculateViewSize; onDraw translates to each one's
     * top-left corner before drawing into it.
     */
    private RectF xAxisArea, chartArea, yAxisArea;
    /**
     * One animated point per series value, in series order; reused across setSeries calls when the
     * value count does not change.
     */
    private ArrayList<Dynamics> datapoints = new ArrayList<>();
    private ArrayList<Dynamics> maxValuePoints = new ArrayList<>();

    /**
     * Animated y-axis maximum; onDraw reads its current position so the grid and plot rescale
     * smoothly when the series maximum changes.
     */
    private Dynamics maxValuePoint = new Dynamics(50, 0.7f);

    private ChartAnimator maxValueAnimator = new ChartAnimator(this);

    /**
     * Shared scratch rectangle, overwritten by every getTextWidth and getTextHeight call.
     */
    private Rect textBoundRect;
    private int paddingChart = SizeExtKt.dip(8);
    private float labelTextSize = SizeExtKt.dip(10);
    private float unitTextSize = SizeExtKt.dip(8);

    private ChartAnimator chartAnimator = new ChartAnimator(this);

    public ChartView(final Context context) {
        this(context, null);
    }

    public ChartView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initRects();
        initPaints();
    }

    private void initRects() {
        xAxisArea = new RectF();
        yAxisArea = new RectF();
        chartArea = new RectF();
        textBoundRect = new Rect();
    }

    private void initPaints() {

        final int triColor = ContextCompat.getColor(getContext(), R.color.black_06);
        xUnitTextPaint = new TextPaint();
        xUnitTextPaint.setAntiAlias(true);
        xUnitTextPaint.setColor( ContextCompat.getColor(getContext(), R.color.black_06) );
        xUnitTextPaint.setTextSize(unitTextSize);

        yUnitTextPaint = new TextPaint();
        yUnitTextPaint.setAntiAlias(true);
        yUnitTextPaint.setColor( ContextCompat.getColor(getContext(), R.color.black_06) );
        yUnitTextPaint.setTextSize(unitTextSize);

        xAxisLabelsTextPaint = new TextPaint();
        xAxisLabelsTextPaint.setTextAlign(Paint.Align.CENTER);
        xAxisLabelsTextPaint.setAntiAlias(true);
        xAxisLabelsTextPaint.setColor(0xFF9B3131);
        xAxisLabelsTextPaint.setTextSize(labelTextSize);
        xAxisLabelsTextPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));

        yAxisLabelsTextPaint = new TextPaint();
        yAxisLabelsTextPaint.setAntiAlias(true);
        yAxisLabelsTextPaint.setColor(triColor);
        yAxisLabelsTextPaint.setTextSize(labelTextSize);

        (axisPaint = new Paint()).setColor(triColor);
        (gridLinePaint = new Paint()).setColor( ContextCompat.getColor(getContext(), R.color.black_06) );
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        calculateViewSize(w, h);
    }

    private void calculateViewSize(int w, int h) {
        final int paddingLeft = getPaddingLeft();
        final int paddingRight = getPaddingRight();
        final int paddingTop = getPaddingTop();
        final int paddingBottom = getPaddingBottom();

        // Right and bottom limits of the content, i.e. the view size minus the right and bottom
        // padding.
        final int width = w - paddingRight;
        final int height = h - paddingBottom;

        // The returned width is not used; the y-axis strip's right edge is set to its left edge
        // below.
        getYAxisLabelWidth();
        final int xAxisLabelHeight = getXAxisLabelHeight();

        // The x-axis strip spans from the left padding to the right limit and sits at the bottom.
        // The chart area fills the space above it, from the y-axis strip's right edge to the same
        // right limit.
        yAxisArea.left = xAxisArea.left = paddingLeft ;
        yAxisArea.right = xAxisArea.left;
        xAxisArea.right = width;
        yAxisArea.top = chartArea.top = paddingTop;
        xAxisArea.top = yAxisArea.bottom = height - xAxisLabelHeight;
        xAxisArea.bottom = height;
        chartArea.left = yAxisArea.right;
        chartArea.right = xAxisArea.right;
        chartArea.bottom = xAxisArea.top;
    }

    /**
     * Returns zero without a series; otherwise the wider of the "(unit)" text and a four-digit
     * sample label, plus paddingChart.
     */
    private int getYAxisLabelWidth() {
        if (series == null) {
            return 0;
        }

        final String label = yUnit != null ? String.format("(%s)", yUnit) : "";
        int width = (int) getTextWidth(label, yUnitTextPaint);
        final int w = (int) getTextWidth("0000", yAxisLabelsTextPaint);

        if (width <= w)
            width = w;

        return width + paddingChart;
    }

    /**
     * Measures the ink bounds reported by getTextBounds, not the advance width, so leading and
     * trailing spacing is not counted.
     */
    protected float getTextWidth(String text, TextPaint paint) {
        if (text == null) return 0;
        paint.getTextBounds(text, 0, text.length(), this.textBoundRect);
        return textBoundRect.width();
    }


    /**
     * Reserves the taller of the "(unit)" text and the first x label, plus paddingChart. An empty
     * series measures "0" instead of a label, and no series reserves zero height.
     */
    private int getXAxisLabelHeight() {
        if (series == null) {
            return 0;
        }

        final String label = xUnit != null ? String.format("(%s)", xUnit) : "()";
        int height = (int) getTextHeight(label, xUnitTextPaint);
        final CharSequence seriesLabel = series != null && series.size() > 0
                ? series.getXAxisLabelAt(0) : "0";
        final int h = (int) getTextHeight(seriesLabel, xAxisLabelsTextPaint);

        if (height <= h)
            height = h;

        return height + paddingChart;
    }

    protected float getTextHeight(CharSequence text, TextPaint paint) {
        if (text == null) return 0;
        paint.getTextBounds(text.toString(), 0, text.length(), textBoundRect);
        return textBoundRect.height();
    }


    @SuppressWarnings("SuspiciousNameCombination")
    @Override
    protected void onDraw(Canvas canvas) {

        // Do nothing if we don't have a series
        if (series == null)
            return;

        // animated max value
        final float maxLine = maxValuePoint.getPosition();

        // Save the canvas and offset it, so we are inside the x axis area
        canvas.save();
        // Labels are drawn from the strip's top edge, so the x-axis labels sit directly below the
        // chart area.
        canvas.translate(xAxisArea.left, xAxisArea.top);
        drawXAxisLabel(canvas, xAxisArea.width(), xAxisArea.height());
        canvas.restore();

        canvas.save();
        canvas.translate(yAxisArea.left, yAxisArea.top);
        drawYAxisLabel(canvas, yAxisArea.width(), yAxisArea.height(), maxLine);
        drawYAxisUnit(canvas, yAxisArea.width(), yAxisArea.height());
        canvas.restore();

        // Save the canvas and offset it, so we are inside the chart area
        canvas.save();
        canvas.translate(chartArea.left, chartArea.top);
        // Subclasses receive the chart area's size and the animated maximum, not the series
        // maximum, so values must be scaled against maxLine.
        drawChartArea(canvas, chartArea.width(), chartArea.height(), datapoints, maxLine);
        canvas.restore();
    }

    private void drawXAxis(Canvas canvas, float width, float height) {
        canvas.drawLine(0,  0, width, 0, axisPaint);
    }

    private void drawXAxisLabel(Canvas canvas, float width, float height) {
        if (series == null)
            return;

        final int pointCount = series.size();

        if (pointCount <= 0)
            return;

        // The baseline sits 1.5 label heights below the strip's top, which leaves half a label
        // height of gap under the chart.
        float y = getTextHeight("0", xAxisLabelsTextPaint) * 1.5f;

        final int MAX_LABELS = 7;
        int tickPosition = 1;

        // Up to seven points get a label each; beyond that a step is chosen so labels do not
        // overlap.
        if (MAX_LABELS < pointCount) {
            tickPosition = getXAxisLabelStep(width, pointCount);
        }

        // Labels are drawn at every tickPosition-th index starting at 0, centred at the same x
        // positions the points use.
        for (int i = 0; i < pointCount; i += tickPosition) {
            final CharSequence label = series.getXAxisLabelAt(i);
            float x = getXCoordinate(i);

            canvas.drawText(label, 0, label.length(), x, y, xAxisLabelsTextPaint);
        }
    }

    /**
     * Increases the step until the space per shown label exceeds 1.5 times the width of a fixed
     * three-character sample. For example, width 700, 20 points and a 60 px sample: 35 px is too
     * small, step 2 gives 700 / 10 = 70 px, so the step is 2.
     */
    private int getXAxisLabelStep(float width, int pointCount) {
        // check which step size doesn't overlap
        int tickPosition = 1;
        float charSequenceLength = getTextWidth("\ubc08\ubc08\ubc08", xAxisLabelsTextPaint) * 1.5f;
        float labelSpace = width / pointCount;
        while (charSequenceLength > labelSpace) {
            tickPosition++;
            // Integer division: the shown label count is pointCount / tickPosition, rounded down.
            labelSpace = width / (pointCount / tickPosition);
        }

        return tickPosition;
    }

    private float getXCoordinate(float i) {
        if (series == null)
            return 0;

        final int pointCount = series.size();

        if (pointCount <= 0) return 0;

        // Each point gets an equal slot of width / pointCount and sits at its slot's centre. For
        // example, width 300 and 3 points give x = 50, 150 and 250.
        float xStep = xAxisArea.width() / pointCount;
        return i * xStep + xStep / 2;
    }


    private void drawYAxis(Canvas canvas, float width, float height) {
        canvas.drawLine(width,  0, width, height, axisPaint);
    }

    private void drawYAxisLabel(Canvas canvas, float width, float height, float maxLine) {

        // Grid values step by this spacing from 0 up to, but not including, maxLine.
        int lineValueDistance = getLineDistance(maxLine);

        // Labels whose y would fall within this height of the top are skipped, leaving room for
        // the y unit text drawn there.
        float unit = getTextHeight("()", yUnitTextPaint) ;
        float yTextOffset = getTextHeight("0", yAxisLabelsTextPaint) / 2;
        // Without a series formatter, values are printed with String.valueOf, e.g. "10.0".
        SeriesValueFormatter formatter = series.getSeriesValueFormatter();

        if (formatter == null) {
            formatter = new SeriesValueFormatter() {
                @Override
                public String format(float value) {
                    return String.valueOf(value);
                }
            };
        }

        if (yLineVisible) {
            int i = 0;

            while (i < maxLine) {
                final float y = getYCoordinate(i, maxLine);

                // The zero line gets a label but no grid line, since it coincides with the chart's
                // bottom edge.
                if (unit <= y) {
                    if (i > 0) {
                        canvas.drawLine(width, y, width + chartArea.width(), y, gridLinePaint);
                    }

                    final String label = formatter.format(i);
                    final float labelWidth = getTextWidth(label, yAxisLabelsTextPaint);

                    // Labels are right-aligned to paddingChart left of the strip's right edge and
                    // vertically centred on their grid line.
                    canvas.drawText(label, width - paddingChart - labelWidth, y + yTextOffset, yAxisLabelsTextPaint);
                }

                i += lineValueDistance;
            }
        }
    }

    private void drawYAxisUnit(Canvas canvas, float width, float height) {
        if (yUnit == null)
            return;

        final String label = String.format("(%s)", yUnit);
        final float unitWidth = getTextWidth(label, yUnitTextPaint);
        final float unitHeight = getTextHeight(label, yUnitTextPaint);
        canvas.drawText(label, width - paddingChart - unitWidth, unitHeight, yUnitTextPaint);
    }

    /**
     * Tries spacings 1, 2, 5, 10, 20, 50 and so on until the line count ceil(maxLine / spacing)
     * falls within 3 to 8. For example, maxLine 47 gives 47, 24, then 10 lines for 1, 2 and 5,
     * then 5 lines for spacing 10, so it returns 10. A maximum below 3 is treated as 3, which
     * gives spacing 1.
     */
    private int getLineDistance(float maxLine) {
        maxLine = maxLine < MIN_GRID_LINES ? MIN_GRID_LINES : maxLine;
        long steps = 1;
        int count = 0;

        do {
            final long lineEvery = DISTANCES[count] * steps;
            final int numLines = (int) Math.ceil(maxLine / lineEvery);

            if (numLines < MIN_GRID_LINES || numLines > MAX_GRID_LINES) {
                count++;

                if (count == DISTANCES.length) {
                    steps *= 10;
                    count = 0;
                }
            } else {
                return (int) lineEvery;
            }
        } while (true);
    }

    private float getYCoordinate(float value, float maxValue) {
        // Maps 0 to the chart bottom and maxValue to its top; with height 200 and max 10, value 5
        // lands at y 100.
        return chartArea.height() - ((value / maxValue) * chartArea.height());
    }


    /**
     * Draws the plot with the canvas already translated to the chart area's top-left corner;
     * datapoints is this view's live animated list.
     */
    protected abstract void drawChartArea(final Canvas canvas, final float width, final float height, final ArrayList<Dynamics> datapoints, final float maxValue);


    /**
     * Returns the series.
     *
     * @return The series that this view is rendering.
     */
    public SERIES getSeries() {
        return series;
    }

    /**
     * Sets series for this view.
     *
     * @param series The series that this view will render.
     */
    public void setSeries(final SERIES series) {
        this.series = series;
        // Layout is recomputed first because the axis strip heights depend on whether a series is
        // set and on its first x label.
        calculateViewSize(getWidth(), getHeight());

        // If series is null, just invalidate and return
        if (series == null) {
            invalidate();
            return;
        }

        // Otherwise create new datapoint list
        long now = AnimationUtils.currentAnimationTimeMillis();

        // if series points == datapoints => just updates targets
        if (datapoints.size() == this.series.size()) {
            // With the same value count, existing points are retargeted, so each one animates from
            // its current position to the new value.
            for (int i=0; i < datapoints.size(); i++) {
                final Dynamics point = datapoints.get(i);
                point.setTargetPosition(this.series.getValueAt(i ), now);
            }

            // start animation
            chartAnimator.startAnimation(datapoints);

        } else {
            // otherwise recreate dynamics points
            datapoints.clear();
            // With a different count, all points are rebuilt and start at 0, so the plot grows up
            // from the bottom.
            for (int i=0; i < this.series.size(); i++) {
                // add dynamics
                final Dynamics point = new Dynamics(50f, 0.7f);

                // set current position
                point.setPosition(0, now);
                // set target position
                point.setTargetPosition(series.getValueAt(i), now);

                datapoints.add(point);
            }

            // start animation
            chartAnimator.startAnimation(datapoints);
        }

        // On the first series the maximum point is placed directly at the series maximum, so the
        // axis does not animate up from its initial value; later series animate toward the new
        // maximum.
        if (this.maxValuePoints.size() == 0) {
            maxValuePoint.setPosition(this.series.getMaxValue(), now);
            maxValuePoints.add(maxValuePoint);
        }

        // start to animate Max value
        maxValuePoint.setTargetPosition(this.series.getMaxValue(), now);
        maxValueAnimator.startAnimation(maxValuePoints);
    }

    /**
     * Gets the x axis unit value.
     *
     * @return The x axis unit value
     */
    public String getXUnit() {
        return xUnit;
    }

    /**
     * Sets a unit value for x axis.
     *
     * @param xUnit
     */
    public void setXUnit(String xUnit) {
        this.xUnit = xUnit;
        // Layout is recomputed because the x unit text height can change the x-axis strip height.
        calculateViewSize(getWidth(), getHeight());
        invalidate();
    }

    /**
     * Gets the y axis unit value.
     *
     * @return The y axis unit value
     */
    public String getYUnit() {
        return yUnit;
    }

    /**
     * Sets a unit value for y axis.
     *
     * @param yUnit
     */
    public void setYUnit(String yUnit) {
        this.yUnit = yUnit;
        calculateViewSize(getWidth(), getHeight());
        invalidate();
    }

    /**
     * Set whether y line should be displayed.
     *
     * @param visible true if y line should be displayed
     */
    public void setYLine(boolean visible) {
        yLineVisible = visible;
        // Layout is recomputed here as with the unit setters; the flag itself is only read when
        // drawing y-axis labels.
        calculateViewSize(getWidth(), getHeight());
        invalidate();
    }

    /**
     * Returns whether y line should be displayed.
     *
     * @return true if y line should be displayed
     */
    public boolean getYline() {
        return yLineVisible;
    }

}
