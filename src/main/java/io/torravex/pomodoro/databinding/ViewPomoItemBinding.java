/*
 * Binds one row of the layout R.layout.view_pomo_item, whose root must be a RelativeLayout, to
 * five TextViews and one plain View. inflate builds the row and passes it to bind. bind looks up
 * the six views in field order and builds the binding only when all are present; otherwise it
 * throws a NullPointerException naming the first absent id. Each view is looked up once, so later
 * reads of the fields cost no tree search.
 */
package io.torravex.pomodoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.torravex.pomodoro.R;

public final class ViewPomoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up by the id label_pomo; its field name follows that id, like every other field here.
   */
  @NonNull
  public final TextView labelPomo;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewDuringTime;

  @NonNull
  public final TextView textViewScore;

  @NonNull
  public final TextView textViewStartTime;

  /**
   * Held as a plain View, so callers get only the base View API unless they cast.
   */
  @NonNull
  public final View viewCheck;

  /**
   * The constructor is private, so every instance passes through bind's checks; each argument is
   * known to be non-null.
   */
  private ViewPomoItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView labelPomo,
      @NonNull TextView textViewDescription, @NonNull TextView textViewDuringTime,
      @NonNull TextView textViewScore, @NonNull TextView textViewStartTime,
      @NonNull View viewCheck) {
    this.rootView = rootView;
    this.labelPomo = labelPomo;
    this.textViewDescription = textViewDescription;
    this.textViewDuringTime = textViewDuringTime;
    this.textViewScore = textViewScore;
    this.textViewStartTime = textViewStartTime;
    this.viewCheck = viewCheck;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPomoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root without container layout params until something
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPomoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view equal to the row's own root. If attachToParent is
    // true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.view_pomo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPomoItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order of checks decides the error. For example, if textView_score and view_check are
    // both absent, the textView_score check breaks first, so only that id is reported.
    missingId: {
      id = R.id.label_pomo;
      TextView labelPomo = rootView.findViewById(id);
      if (labelPomo == null) {
        break missingId;
      }

      id = R.id.textView_description;
      TextView textViewDescription = rootView.findViewById(id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textView_duringTime;
      TextView textViewDuringTime = rootView.findViewById(id);
      if (textViewDuringTime == null) {
        break missingId;
      }

      id = R.id.textView_score;
      TextView textViewScore = rootView.findViewById(id);
      if (textViewScore == null) {
        break missingId;
      }

      id = R.id.textView_startTime;
      TextView textViewStartTime = rootView.findViewById(id);
      if (textViewStartTime == null) {
        break missingId;
      }

      id = R.id.view_check;
      View viewCheck = rootView.findViewById(id);
      if (viewCheck == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all six lookups pass, so a wrongly typed root
      // gives a ClassCastException here instead of the missing-view message.
      return new ViewPomoItemBinding((RelativeLayout) rootView, labelPomo, textViewDescription,
          textViewDuringTime, textViewScore, textViewStartTime, viewCheck);
    }
    // getResourceName turns the failed numeric id into its package:type/entry name, so the message
    // names the view, for example ending in id/view_check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
