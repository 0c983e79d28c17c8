/*
 * Binds the weekly chart layout, R.layout.view_weekly_chart, to a holder exposing a BarChartView,
 * a LineChartView and two SpreadTextView children. inflate produces the tree and delegates to
 * bind, which finds the four children by id and fails at the first missing id. Unlike the item
 * bindings here, this one exposes the root only through getRoot().
 */
package io.torravex.pomodoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.torravex.framework.widget.chart.view.BarChartView;
import io.torravex.framework.widget.chart.view.LineChartView;
import io.torravex.framework.widget.etc.SpreadTextView;
import io.torravex.pomodoro.R;

public final class ViewWeeklyChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BarChartView barChartViewFocusTime;

  @NonNull
  public final LineChartView lineChartViewAvgFocusScore;

  @NonNull
  public final SpreadTextView spreadTextViewDate;

  @NonNull
  public final SpreadTextView spreadTextViewDay;

  private ViewWeeklyChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull BarChartView barChartViewFocusTime,
      @NonNull LineChartView lineChartViewAvgFocusScore, @NonNull SpreadTextView spreadTextViewDate,
      @NonNull SpreadTextView spreadTextViewDay) {
    this.rootView = rootView;
    this.barChartViewFocusTime = barChartViewFocusTime;
    this.lineChartViewAvgFocusScore = lineChartViewAvgFocusScore;
    this.spreadTextViewDate = spreadTextViewDate;
    this.spreadTextViewDay = spreadTextViewDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWeeklyChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWeeklyChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the chart root itself, which bind needs. Attaching
    // to the parent happens afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_weekly_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWeeklyChartBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order bar chart, line chart, date text, day text. id is assigned before
    // each search, so a break carries the failing id out of the block.
    missingId: {
      id = R.id.barChartView_focusTime;
      BarChartView barChartViewFocusTime = rootView.findViewById(id);
      if (barChartViewFocusTime == null) {
        break missingId;
      }

      id = R.id.lineChartView_avgFocusScore;
      LineChartView lineChartViewAvgFocusScore = rootView.findViewById(id);
      if (lineChartViewAvgFocusScore == null) {
        break missingId;
      }

      id = R.id.spreadTextView_date;
      SpreadTextView spreadTextViewDate = rootView.findViewById(id);
      if (spreadTextViewDate == null) {
        break missingId;
      }

      id = R.id.spreadTextView_day;
      SpreadTextView spreadTextViewDay = rootView.findViewById(id);
      if (spreadTextViewDay == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups succeed. A root that is not a
      // ConstraintLayout therefore throws ClassCastException rather than the missing-view
      // exception.
      return new ViewWeeklyChartBinding((ConstraintLayout) rootView, barChartViewFocusTime,
          lineChartViewAvgFocusScore, spreadTextViewDate, spreadTextViewDay);
    }
    // Maps the int id to its resource name; for example, a missing day label gives a message
    // naming the spreadTextView_day entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
