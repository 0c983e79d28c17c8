/*
 * Binds the timer log item layout: inflate builds the view tree from R.layout.view_timer_log_item
 * and hands it to bind. bind looks up each required child by id and packs the root plus seven
 * child views into one holder with final fields. The root doubles as constraintLayoutContainer, so
 * getRoot() and that field return the same object. Callers read the public fields instead of
 * repeating findViewById, and instances share no state.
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

public final class ViewTimerLogItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind casts the root itself rather than searching for a child with
   * this name.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutContainer;

  @NonNull
  public final ConstraintLayout constraintLayoutTime;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewScore;

  @NonNull
  public final TextView textViewTimeLogTimer;

  @NonNull
  public final TextView textViewTimerTimeString;

  @NonNull
  public final TextView textViewTimerTitle;

  @NonNull
  public final View viewCategory;

  private ViewTimerLogItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutContainer,
      @NonNull ConstraintLayout constraintLayoutTime, @NonNull TextView textViewDescription,
      @NonNull TextView textViewScore, @NonNull TextView textViewTimeLogTimer,
      @NonNull TextView textViewTimerTimeString, @NonNull TextView textViewTimerTitle,
      @NonNull View viewCategory) {
    this.rootView = rootView;
    this.constraintLayoutContainer = constraintLayoutContainer;
    this.constraintLayoutTime = constraintLayoutTime;
    this.textViewDescription = textViewDescription;
    this.textViewScore = textViewScore;
    this.textViewTimeLogTimer = textViewTimeLogTimer;
    this.textViewTimerTimeString = textViewTimerTimeString;
    this.textViewTimerTitle = textViewTimerTitle;
    this.viewCategory = viewCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimerLogItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params are built for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTimerLogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent only supplies layout params and the
    // item root is returned; attaching is done below by addView. If attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_timer_log_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTimerLogItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id naming the absent
    // view. For example, a layout lacking textViewScore exits after the third lookup with id equal
    // to R.id.textViewScore, and the later views are never searched.
    missingId: {
      // Throws ClassCastException before any lookup if the layout's root is not a
      // ConstraintLayout.
      ConstraintLayout constraintLayoutContainer = (ConstraintLayout) rootView;

      id = R.id.constraintLayoutTime;
      ConstraintLayout constraintLayoutTime = rootView.findViewById(id);
      if (constraintLayoutTime == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = rootView.findViewById(id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewScore;
      TextView textViewScore = rootView.findViewById(id);
      if (textViewScore == null) {
        break missingId;
      }

      id = R.id.textView_timeLog_timer;
      TextView textViewTimeLogTimer = rootView.findViewById(id);
      if (textViewTimeLogTimer == null) {
        break missingId;
      }

      id = R.id.textView_timerTimeString;
      TextView textViewTimerTimeString = rootView.findViewById(id);
      if (textViewTimerTimeString == null) {
        break missingId;
      }

      id = R.id.textView_timerTitle;
      TextView textViewTimerTitle = rootView.findViewById(id);
      if (textViewTimerTitle == null) {
        break missingId;
      }

      id = R.id.viewCategory;
      View viewCategory = rootView.findViewById(id);
      if (viewCategory == null) {
        break missingId;
      }

      return new ViewTimerLogItemBinding((ConstraintLayout) rootView, constraintLayoutContainer,
          constraintLayoutTime, textViewDescription, textViewScore, textViewTimeLogTimer,
          textViewTimerTimeString, textViewTimerTitle, viewCategory);
    }
    // Reached only through a break; it converts the int id into its resource name so the exception
    // message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
