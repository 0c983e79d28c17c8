/*
 * Wraps the layout_right_ui layout, a ConstraintLayout root holding three TextViews, and exposes
 * them as fields. The inflate overloads inflate the layout and pass the root to bind. bind looks
 * each TextView up by id and builds the binding only if all three are found. Otherwise it throws a
 * NullPointerException that names the missing id.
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

public final class LayoutRightUiBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final ConstraintLayout constraintLayoutContainer;

@NonNull
public final TextView textViewDateDay;

@NonNull
public final TextView textViewDateYearMonth;

@NonNull
public final TextView textViewDayOfWeek;

private LayoutRightUiBinding(@NonNull ConstraintLayout rootView,
    @NonNull ConstraintLayout constraintLayoutContainer, @NonNull TextView textViewDateDay,
    @NonNull TextView textViewDateYearMonth, @NonNull TextView textViewDayOfWeek) {
  this.rootView = rootView;
  this.constraintLayoutContainer = constraintLayoutContainer;
  this.textViewDateDay = textViewDateDay;
  this.textViewDateYearMonth = textViewDateYearMonth;
  this.textViewDayOfWeek = textViewDayOfWeek;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static LayoutRightUiBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static LayoutRightUiBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflates without attaching, so the root is what bind receives. A true attachToParent with a
  // null parent throws at addView.
  View root = inflater.inflate(R.layout.layout_right_ui, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static LayoutRightUiBinding bind(@NonNull View rootView) {
  // The body of this method is generated in a way you would not otherwise write.
  int id;
  missingId: {
    // The root itself fills constraintLayoutContainer, so that field and getRoot return the same
    // object. A root of any other class fails this cast.
    ConstraintLayout constraintLayoutContainer = (ConstraintLayout) rootView;

    id = R.id.textView_date_day;
    TextView textViewDateDay = rootView.findViewById(id);
    if (textViewDateDay == null) {
      break missingId;
    }

    id = R.id.textView_date_yearMonth;
    TextView textViewDateYearMonth = rootView.findViewById(id);
    if (textViewDateYearMonth == null) {
      break missingId;
    }

    id = R.id.textView_dayOfWeek;
    TextView textViewDayOfWeek = rootView.findViewById(id);
    if (textViewDayOfWeek == null) {
      break missingId;
    }

    // Reached only when all three lookups succeeded.
    return new LayoutRightUiBinding((ConstraintLayout) rootView, constraintLayoutContainer,
        textViewDateDay, textViewDateYearMonth, textViewDayOfWeek);
  }
  // Reports the first missing id in lookup order. For example, if textView_date_day is absent, the
  // message ends with ":id/textView_date_day".
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
