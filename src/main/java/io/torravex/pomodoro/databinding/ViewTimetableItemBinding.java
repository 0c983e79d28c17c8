/*
 * Binds the timetable item layout, R.layout.view_timetable_item. inflate creates the view tree,
 * and bind resolves one TextView and two TimeLineView children by id and stores them with the root
 * in final fields. The root ConstraintLayout is stored twice, as rootView and as
 * constraintLayoutContainer.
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

import io.torravex.framework.widget.snake.TimeLineView;
import io.torravex.pomodoro.R;

public final class ViewTimetableItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutContainer;

  @NonNull
  public final TextView textViewHourAt;

  @NonNull
  public final TimeLineView timelineView;

  /**
   * Has the same type as timelineView, so only the id used in bind tells the two apart.
   */
  @NonNull
  public final TimeLineView timelineViewPause;

  private ViewTimetableItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutContainer, @NonNull TextView textViewHourAt,
      @NonNull TimeLineView timelineView, @NonNull TimeLineView timelineViewPause) {
    this.rootView = rootView;
    this.constraintLayoutContainer = constraintLayoutContainer;
    this.textViewHourAt = textViewHourAt;
    this.timelineView = timelineView;
    this.timelineViewPause = timelineViewPause;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimetableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTimetableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done by hand so that inflate
    // returns the inflated item root, not the parent, for bind to use.
    View root = inflater.inflate(R.layout.view_timetable_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTimetableItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks run in the order textViewHourAt, timelineView, timelineViewPause. A failed lookup
    // breaks out with id still holding that lookup's resource id, so only the first missing view
    // is reported.
    missingId: {
      // Throws ClassCastException before any lookup if the root is not a ConstraintLayout.
      ConstraintLayout constraintLayoutContainer = (ConstraintLayout) rootView;

      id = R.id.textViewHourAt;
      TextView textViewHourAt = rootView.findViewById(id);
      if (textViewHourAt == null) {
        break missingId;
      }

      id = R.id.timelineView;
      TimeLineView timelineView = rootView.findViewById(id);
      if (timelineView == null) {
        break missingId;
      }

      id = R.id.timelineViewPause;
      TimeLineView timelineViewPause = rootView.findViewById(id);
      if (timelineViewPause == null) {
        break missingId;
      }

      return new ViewTimetableItemBinding((ConstraintLayout) rootView, constraintLayoutContainer,
          textViewHourAt, timelineView, timelineViewPause);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
