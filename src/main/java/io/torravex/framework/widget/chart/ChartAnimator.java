/*
 * Runs a frame loop for a chart view: each frame advances every Dynamics point to the current
 * animation time, invalidates the view, and reposts itself after 20 ms while any point is not at
 * rest.
 */
package io.torravex.framework.widget.chart;

import android.view.View;
import android.view.animation.AnimationUtils;

import java.util.ArrayList;

public class ChartAnimator {
    private ArrayList<Dynamics> datapoints;
    private Runnable animator = new Runnable() {
        @Override
        public void run() {
            long now = AnimationUtils.currentAnimationTimeMillis();

            boolean needsUpdate = false;
            for (Dynamics point : datapoints) {
                point.update(now);
                needsUpdate = needsUpdate || !point.isAtRest();
            }
            if (needsUpdate) {
                // next animation frame
                chartView.postDelayed(this, 20);
            }
            chartView.invalidate();
        }
    };
    private View chartView;

    public ChartAnimator(View chartView) {
        this.chartView = chartView;
    }

    public void startAnimation(ArrayList<Dynamics> datapoints) {
        this.datapoints = datapoints;
        // Cancelling a pending frame first keeps only one repost chain alive per view.
        chartView.removeCallbacks(animator);
        chartView.post(animator);
    }
}
