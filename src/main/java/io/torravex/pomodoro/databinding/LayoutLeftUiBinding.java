/*
 * Binds the layout_left_ui layout to typed fields holding three text views and the container
 * itself, so callers can fill them in without lookups. inflate builds the tree and bind checks
 * each child by ID, throwing if one is absent, before the private constructor stores the
 * references.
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

public final class LayoutLeftUiBinding implements ViewBinding {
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

  private LayoutLeftUiBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutLeftUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLeftUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attaching gives the root LayoutParams suited to that
    // parent. Attachment then happens only when requested, and a null parent with attachToParent
    // true throws.
    View root = inflater.inflate(R.layout.layout_left_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLeftUiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is rootView itself, not a child, so it is the same object getRoot returns.
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException ahead of any missing-ID error.
      ConstraintLayout constraintLayoutContainer = (ConstraintLayout) rootView;

      id = R.id.textView_dateDay;
      TextView textViewDateDay = rootView.findViewById(id);
      if (textViewDateDay == null) {
        break missingId;
      }

      id = R.id.textView_dateYearMonth;
      TextView textViewDateYearMonth = rootView.findViewById(id);
      if (textViewDateYearMonth == null) {
        break missingId;
      }

      id = R.id.textView_dayOfWeek;
      TextView textViewDayOfWeek = rootView.findViewById(id);
      if (textViewDayOfWeek == null) {
        break missingId;
      }

      return new LayoutLeftUiBinding((ConstraintLayout) rootView, constraintLayoutContainer,
          textViewDateDay, textViewDateYearMonth, textViewDayOfWeek);
    }
    // id still holds the lookup that failed; for example, a layout lacking textView_dateYearMonth
    // yields a resource name ending in id/textView_dateYearMonth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
