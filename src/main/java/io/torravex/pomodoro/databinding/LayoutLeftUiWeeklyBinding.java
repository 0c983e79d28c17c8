/*
 * Binds the layout_left_ui_weekly layout to typed fields for its container and three text views.
 * inflate builds the tree and hands it to bind, which finds each text view by ID. bind throws on
 * the first missing view, so the private constructor only ever receives non-null references.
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

public final class LayoutLeftUiWeeklyBinding implements ViewBinding {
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

  private LayoutLeftUiWeeklyBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutLeftUiWeeklyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLeftUiWeeklyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so the root gets LayoutParams suited to that
    // parent. It is added to the parent afterwards only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_left_ui_weekly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLeftUiWeeklyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root cast to ConstraintLayout, the same object as getRoot. The cast
      // comes before the lookups, so a wrong root type throws ClassCastException before any ID
      // check.
      ConstraintLayout constraintLayoutContainer = (ConstraintLayout) rootView;

      id = R.id.textView_datePeriod;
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

      return new LayoutLeftUiWeeklyBinding((ConstraintLayout) rootView, constraintLayoutContainer,
          textViewDatePeriod, textViewText, textViewYear);
    }
    // Reached only after a break; id names the view that was not found, and getResourceName turns
    // it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
