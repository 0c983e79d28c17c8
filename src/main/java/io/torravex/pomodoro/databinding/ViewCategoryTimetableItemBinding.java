/*
 * Gives typed access to the view_category_timetable_item layout: a ConstraintLayout root, also
 * exposed as constraintLayout, plus label, total time, back and color views. Inflation delegates
 * to bind, which finds each child by ID and throws on the first one not found. A returned binding
 * therefore has every child non-null. bind also works on a root inflated elsewhere.
 */
package io.torravex.pomodoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.torravex.pomodoro.R;

public final class ViewCategoryTimetableItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView textViewLabel;

  @NonNull
  public final TextView textViewTotalTime;

  @NonNull
  public final View viewBack;

  @NonNull
  public final CardView viewColor;

  private ViewCategoryTimetableItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView textViewLabel,
      @NonNull TextView textViewTotalTime, @NonNull View viewBack, @NonNull CardView viewColor) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.textViewLabel = textViewLabel;
    this.textViewTotalTime = textViewTotalTime;
    this.viewBack = viewBack;
    this.viewColor = viewColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCategoryTimetableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCategoryTimetableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so the parent only supplies layout parameters. addView
    // below attaches it once, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_category_timetable_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCategoryTimetableItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The root doubles as constraintLayout, so both fields hold the same object. A root that is
      // not a ConstraintLayout throws ClassCastException before any lookup.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.textViewLabel;
      TextView textViewLabel = rootView.findViewById(id);
      if (textViewLabel == null) {
        break missingId;
      }

      id = R.id.textViewTotalTime;
      TextView textViewTotalTime = rootView.findViewById(id);
      if (textViewTotalTime == null) {
        break missingId;
      }

      id = R.id.view_back;
      View viewBack = rootView.findViewById(id);
      if (viewBack == null) {
        break missingId;
      }

      id = R.id.viewColor;
      CardView viewColor = rootView.findViewById(id);
      if (viewColor == null) {
        break missingId;
      }

      return new ViewCategoryTimetableItemBinding((ConstraintLayout) rootView, constraintLayout,
          textViewLabel, textViewTotalTime, viewBack, viewColor);
    }
    // getResourceName turns the numeric ID held in id into its full resource name, so the message
    // identifies the view. For example, it names view_back when textViewLabel and
    // textViewTotalTime were found but view_back was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
