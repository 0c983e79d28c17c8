/*
 * Gives typed access to the view_daily_detail_header layout: its ConstraintLayout root and ten
 * required children, eight TextViews and two plain Views. The inflate overloads build the layout
 * and delegate to bind. bind looks up all ten by ID in field order and returns a binding only when
 * every one is found; otherwise it throws, naming the first ID not found. The root is cast to
 * ConstraintLayout only after every lookup succeeds. As a result, a root of another type that has
 * all its children present throws ClassCastException rather than the missing-view error.
 */
package io.torravex.pomodoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.torravex.pomodoro.R;

/**
 * A view containing daily detail statistics.
 */
public final class ViewDailyDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Score label.
   */
  @NonNull
  public final TextView labelFocusingScore;

  /**
   * Focusing time label.
   */
  @NonNull
  public final TextView labelFocusingTime;

  /**
   * Focusing score.
   */
  @NonNull
  public final TextView textViewFocusingScore;

  /**
   * Focusing time.
   */
  @NonNull
  public final TextView textViewFocusingTime;

  /**
   * Pomodoro progress statistics.
   */
  @NonNull
  public final TextView textViewPomoProgress;

  /**
   * This view is required like the others: bind throws if no view with ID textView_set is found
   * under the root.
   */
  @NonNull
  public final TextView textViewSet;

  /**
   * Stopwatch progress statistics.
   */
  @NonNull
  public final TextView textViewStopwatchProgress;

  /**
   * Timer progress statistics.
   */
  @NonNull
  public final TextView textViewTimerProgress;

  /**
   * Center position view.
   */
  @NonNull
  public final View viewCenter;

  /**
   * Divider line.
   */
  @NonNull
  public final View viewLine;

  /**
   * The constructor takes the views in the same order bind finds them, which is alphabetical by
   * field name. Keep this parameter list and the constructor call in bind aligned, since adjacent
   * parameters share types and a swap would still compile.
   */
  private ViewDailyDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView labelFocusingScore, @NonNull TextView labelFocusingTime,
      @NonNull TextView textViewFocusingScore, @NonNull TextView textViewFocusingTime,
      @NonNull TextView textViewPomoProgress, @NonNull TextView textViewSet,
      @NonNull TextView textViewStopwatchProgress, @NonNull TextView textViewTimerProgress,
      @NonNull View viewCenter, @NonNull View viewLine) {
    this.rootView = rootView;
    this.labelFocusingScore = labelFocusingScore;
    this.labelFocusingTime = labelFocusingTime;
    this.textViewFocusingScore = textViewFocusingScore;
    this.textViewFocusingTime = textViewFocusingTime;
    this.textViewPomoProgress = textViewPomoProgress;
    this.textViewSet = textViewSet;
    this.textViewStopwatchProgress = textViewStopwatchProgress;
    this.textViewTimerProgress = textViewTimerProgress;
    this.viewCenter = viewCenter;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDailyDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDailyDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so the parent only supplies layout parameters. addView
    // below attaches it once, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_daily_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDailyDetailHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Ten lookups follow, each setting id before its null check. With a layout that lacks both
      // textView_set and view_line, the chain breaks at textView_set, the sixth lookup, and only
      // that ID is reported.
      id = R.id.label_focusing_score;
      TextView labelFocusingScore = rootView.findViewById(id);
      if (labelFocusingScore == null) {
        break missingId;
      }

      id = R.id.label_focusing_time;
      TextView labelFocusingTime = rootView.findViewById(id);
      if (labelFocusingTime == null) {
        break missingId;
      }

      id = R.id.textView_focusingScore;
      TextView textViewFocusingScore = rootView.findViewById(id);
      if (textViewFocusingScore == null) {
        break missingId;
      }

      id = R.id.textView_focusingTime;
      TextView textViewFocusingTime = rootView.findViewById(id);
      if (textViewFocusingTime == null) {
        break missingId;
      }

      id = R.id.textView_pomoProgress;
      TextView textViewPomoProgress = rootView.findViewById(id);
      if (textViewPomoProgress == null) {
        break missingId;
      }

      id = R.id.textView_set;
      TextView textViewSet = rootView.findViewById(id);
      if (textViewSet == null) {
        break missingId;
      }

      id = R.id.textView_stopwatchProgress;
      TextView textViewStopwatchProgress = rootView.findViewById(id);
      if (textViewStopwatchProgress == null) {
        break missingId;
      }

      id = R.id.textView_timerProgress;
      TextView textViewTimerProgress = rootView.findViewById(id);
      if (textViewTimerProgress == null) {
        break missingId;
      }

      id = R.id.view_center;
      View viewCenter = rootView.findViewById(id);
      if (viewCenter == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast is deferred until every child is found; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ViewDailyDetailHeaderBinding((ConstraintLayout) rootView, labelFocusingScore,
          labelFocusingTime, textViewFocusingScore, textViewFocusingTime, textViewPomoProgress,
          textViewSet, textViewStopwatchProgress, textViewTimerProgress, viewCenter, viewLine);
    }
    // This point is reached only through a break, so id always holds the ID that failed.
    // getResourceName expands it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
