/*
 * Wraps the layout_right_ui_weekly layout and exposes its ConstraintLayout root and three
 * TextViews as fields. The inflate overloads inflate the layout and pass the root to bind. bind
 * looks up the three TextViews in order and builds the binding only if every one is present.
 * Otherwise it throws a NullPointerException that names the missing id.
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

public final class LayoutRightUiWeeklyBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final ConstraintLayout constraintLayoutContainer;

@NonNull
public final TextView textViewDatePeriod;

@NonNull
public final TextView textViewText;

@NonNull
public final TextView textViewYear;

private LayoutRightUiWeeklyBinding(@NonNull ConstraintLayout rootView,
    @NonNull ConstraintLayout constraintLayoutContainer, @NonNull TextView textViewDatePeriod,
    @NonNull TextView textViewText, @NonNull TextView textViewYear) {
  this.rootView = rootView;
  this.constraintLayoutContainer = constraintLayoutContainer;
  this.textViewDatePeriod = textViewDatePeriod;
  this.textViewText = textViewText;
  this.textViewYear = textViewYear;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static LayoutRightUiWeeklyBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static LayoutRightUiWeeklyBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflates without attaching, so bind gets the layout root. If attachToParent is true, parent
  // must not be null, or addView throws.
  View root = inflater.inflate(R.layout.layout_right_ui_weekly, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static LayoutRightUiWeeklyBinding bind(@NonNull View rootView) {
  // The body of this method is generated in a way you would not otherwise write.
  int id;
  missingId: {
    // The root doubles as constraintLayoutContainer, so this field is the same object getRoot
    // returns. A root of another class throws ClassCastException here.
    ConstraintLayout constraintLayoutContainer = (ConstraintLayout) rootView;

    id = R.id.textView_date_period;
    TextView textViewDatePeriod = rootView.findViewById(id);
    if (textViewDatePeriod == null) {
      break missingId;
    }

    id = R.id.textView_text;
    TextView textViewText = rootView.findViewById(id);
    if (textViewText == null) {
      break missingId;
    }

    id = R.id.textView_year;
    TextView textViewYear = rootView.findViewById(id);
    if (textViewYear == null) {
      break missingId;
    }

    // Reached only when the period, text and year views were all found.
    return new LayoutRightUiWeeklyBinding((ConstraintLayout) rootView, constraintLayoutContainer,
        textViewDatePeriod, textViewText, textViewYear);
  }
  // Names the first id that failed. For example, a layout without textView_year yields a message
  // ending in ":id/textView_year".
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
