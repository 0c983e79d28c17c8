/*
 * Draws the series as a smooth stroked curve, placing a formatted value label above each point.
 * ChartView supplies the animated points and maximum through drawChartArea. createSmoothPath turns
 * each pair of neighbouring points into a cubic segment and draws the point labels while it walks
 * them. setSeries keeps the concrete Series, because the labels come from its
 * getFormatValueStringAt.
 */
package io.torravex.framework.widget.chart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import io.torravex.framework.util.FontSizeCompat;
import io.torravex.framework.widget.chart.Dynamics;
import io.torravex.framework.widget.chart.model.Series;

import java.util.ArrayList;

import moka.land.base.R;
import moka.land.base.SizeExtKt;

public class LineChartView extends ChartView<Series> {

    /**
     * Same object as the parent's series, kept with its concrete type for getFormatValueStringAt.
     */
    private Series thisSeries;
    /**
     * Separate from ChartView's own label size, and scaled through FontSizeCompat before dip
     * conversion.
     */
    private float labelTextSize = SizeExtKt.dip(FontSizeCompat.INSTANCE.adjustedSize(10f));
    private int lineColor = 0xFF009688;
    private TextPaint chartLabelTextPaint;
    private Paint paint;

    private static final float GRAPH_SMOOTHNES = .15f;

    public LineChartView(final Context context) {
        this(context, null);
    }

    public LineChartView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    private void initPaint() {
        (paint = new Paint()).setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(5f);
        paint.setAntiAlias(true);

        (chartLabelTextPaint = new TextPaint()).setTextAlign(Paint.Align.CENTER);
        chartLabelTextPaint.setAntiAlias(true);
        chartLabelTextPaint.setColor(ContextCompat.getColor( getContext(), R.color.black_06 ));
        chartLabelTextPaint.setTextSize(labelTextSize);
        chartLabelTextPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
    }

    @Override
    protected void drawChartArea(final Canvas canvas, final float width, final float height, final ArrayList<Dynamics> datapoints, final float maxValue) {
        final Path path = createSmoothPath(canvas, width, height, datapoints, maxValue);
        canvas.save();
        // Shifts the path by half of the 5 px stroke width set in initPaint.
        canvas.translate(2.5f, 2.5f);
        paint.setColor(lineColor);
        canvas.drawPath(path, paint);
        canvas.restore();

        // remove shadow effect
        paint.setShadowLayer(0, 0, 0, 0);
    }


    /**
     * Create smooth line path follow values.
     */
    private Path createSmoothPath(final Canvas canvas, final float width, final float height, final ArrayList<Dynamics> datapoints, final float maxValue) {
        final int pointCount = datapoints.size();
        final Path path = new Path();

        if (pointCount <= 0)
            return path;

        float firstY = getYCoordinate(datapoints.get(0).getPosition(), maxValue, height);
        path.moveTo(getXCoordinate(0, pointCount, width), firstY);

        for (int i = 0; i < pointCount; i++) {
            // The last point clamps its "next" index to itself, so the final segment has zero
            // length and the loop still labels that point.
            int nextIndex = clampIndex(i + 1, pointCount);
            final Dynamics point1 = datapoints.get(i);
            final Dynamics point2 = datapoints.get(nextIndex);

            final float x1 = getXCoordinate(i, pointCount, width);
            final float y1 = getYCoordinate(point1.getPosition(), maxValue, height);
            final float x2 = getXCoordinate(nextIndex, pointCount, width);
            final float y2 = getYCoordinate(point2.getPosition(), maxValue, height);

            final PointF point0 = new PointF();
            point0.set((x1 + x2) / 2f, (y1 + y2) / 2f);

            // Both control points use the horizontal midpoint, one at each end's height. This
            // gives a flat tangent at every point and an S-shaped transition between them.
            path.cubicTo(point0.x, y1, point0.x, y2, x2, y2);
            drawChartLabel(canvas, x1, y1, thisSeries.getFormatValueStringAt(i));
        }

        return path;
    }

    /**
     * Same slot-centre layout as ChartView's x labels, so curve points line up with their axis
     * labels.
     */
    private float getXCoordinate(final int i, final int pointCount, final float width) {
        float xStep = width / pointCount;
        return i * xStep + xStep / 2;
    }


    private float getYCoordinate(final float value, final float maxValue, final float height) {
        // Clamped to the bottom edge, so negative values draw on the baseline; values above
        // maxValue go above the top.
        float y = height - ((value / maxValue) * height);
        return Math.min(y, height);
    }

    private void drawChartLabel(Canvas canvas, float x, float y, String value) {
        // The text baseline is raised by half the label's height above the point, so the text sits
        // over the curve; the paint centres it horizontally.
        canvas.drawText(value, x, y - getTextHeight(value, chartLabelTextPaint) / 2, chartLabelTextPaint);
    }

    @Override
    public void setSeries(final Series series) {
        this.thisSeries = series;
        // thisSeries is set before the parent starts animating, so the next draw can label every
        // point.
        super.setSeries(series);
    }

    public int getLineColor() {
        return lineColor;
    }

    public void setLineColor(final int color) {
        // No invalidate here; the new colour appears on the next redraw.
        this.lineColor = color;
    }

    /**
     * Limits an index to the range 0 to pointCount - 1.
     */
    private int clampIndex(final int index, final int pointCount) {
        if (index > pointCount - 1) {
            return pointCount - 1;
        } else if (index < 0) {
            return 0;
        } else {
            return index;
        }
    }

}
