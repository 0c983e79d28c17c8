/*
 * Binds one entry of the layout R.layout.view_pomo_log_item, whose root must be a
 * ConstraintLayout, to its time container, five TextViews and a plain View. inflate builds the
 * entry and hands the root to bind. bind first takes the root itself as constraintLayoutContainer,
 * then looks up the other seven children by id. It either returns the binding or throws a
 * NullPointerException naming the first absent id. rootView and constraintLayoutContainer end up
 * referring to the same object.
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

public final class ViewPomoLogItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by id: bind assigns the root itself here, so this field and rootView are one
   * ConstraintLayout, and a change through either shows in both.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutContainer;

  @NonNull
  public final ConstraintLayout constraintLayoutTime;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewFocusTimeStringPomo;

  @NonNull
  public final TextView textViewPomo;

  @NonNull
  public final TextView textViewScore;

  @NonNull
  public final TextView textViewTimeLog;

  /**
   * Held as a plain View, giving only the base View API without a cast.
   */
  @NonNull
  public final View viewCategory;

  /**
   * The constructor is private, so instances come only from bind, after every child has been
   * found.
   */
  private ViewPomoLogItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutContainer,
      @NonNull ConstraintLayout constraintLayoutTime, @NonNull TextView textViewDescription,
      @NonNull TextView textViewFocusTimeStringPomo, @NonNull TextView textViewPomo,
      @NonNull TextView textViewScore, @NonNull TextView textViewTimeLog,
      @NonNull View viewCategory) {
    this.rootView = rootView;
    this.constraintLayoutContainer = constraintLayoutContainer;
    this.constraintLayoutTime = constraintLayoutTime;
    this.textViewDescription = textViewDescription;
    this.textViewFocusTimeStringPomo = textViewFocusTimeStringPomo;
    this.textViewPomo = textViewPomo;
    this.textViewScore = textViewScore;
    this.textViewTimeLog = textViewTimeLog;
    this.viewCategory = viewCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPomoLogItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params until it is attached somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPomoLogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value equal to the entry's root. The parent only shapes
    // layout params, and addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_pomo_log_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPomoLogItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type fails at once with a
      // ClassCastException. No id is set for this field, so it can never appear in the
      // missing-view message.
      ConstraintLayout constraintLayoutContainer = (ConstraintLayout) rootView;

      // Unlike the other ids, this one and viewCategory have no underscore; the fields follow the
      // ids as written.
      id = R.id.constraintLayoutTime;
      ConstraintLayout constraintLayoutTime = rootView.findViewById(id);
      if (constraintLayoutTime == null) {
        break missingId;
      }

      id = R.id.textView_description;
      TextView textViewDescription = rootView.findViewById(id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textView_focusTimeString_pomo;
      TextView textViewFocusTimeStringPomo = rootView.findViewById(id);
      if (textViewFocusTimeStringPomo == null) {
        break missingId;
      }

      id = R.id.textView_pomo;
      TextView textViewPomo = rootView.findViewById(id);
      if (textViewPomo == null) {
        break missingId;
      }

      id = R.id.textView_score;
      TextView textViewScore = rootView.findViewById(id);
      if (textViewScore == null) {
        break missingId;
      }

      // The checks run in field order. If textView_pomo and textView_timeLog are both absent, the
      // textView_pomo check breaks first, so only that id is named.
      id = R.id.textView_timeLog;
      TextView textViewTimeLog = rootView.findViewById(id);
      if (textViewTimeLog == null) {
        break missingId;
      }

      id = R.id.viewCategory;
      View viewCategory = rootView.findViewById(id);
      if (viewCategory == null) {
        break missingId;
      }

      // Repeats the cast already made for constraintLayoutContainer on the same object, so it
      // cannot fail once the first cast succeeded.
      return new ViewPomoLogItemBinding((ConstraintLayout) rootView, constraintLayoutContainer,
          constraintLayoutTime, textViewDescription, textViewFocusTimeStringPomo, textViewPomo,
          textViewScore, textViewTimeLog, viewCategory);
    }
    // Converts the failed id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
