/*
 * Gives typed access to the view_category_pick_item layout: its ConstraintLayout root and four
 * required children. The inflate overloads build the layout and delegate to bind. bind resolves
 * the children by ID in a fixed order and throws on the first one that is absent. It can also wrap
 * a root inflated elsewhere.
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

public final class ViewCategoryPickItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView; bind assigns the root to both rather than looking this
   * view up.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutStringItem;

  @NonNull
  public final TextView textViewLabel;

  @NonNull
  public final TextView textViewSelected;

  @NonNull
  public final View viewBack;

  @NonNull
  public final CardView viewColor;

  private ViewCategoryPickItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutStringItem, @NonNull TextView textViewLabel,
      @NonNull TextView textViewSelected, @NonNull View viewBack, @NonNull CardView viewColor) {
    this.rootView = rootView;
    this.constraintLayoutStringItem = constraintLayoutStringItem;
    this.textViewLabel = textViewLabel;
    this.textViewSelected = textViewSelected;
    this.viewBack = viewBack;
    this.viewColor = viewColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCategoryPickItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCategoryPickItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so the parent only supplies layout parameters. addView
    // below attaches it once, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_category_pick_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCategoryPickItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // This cast throws ClassCastException if the root is not a ConstraintLayout, before any
      // child lookup runs.
      ConstraintLayout constraintLayoutStringItem = (ConstraintLayout) rootView;

      // Lookups run in the order textViewLabel, textViewSelected, view_back, viewColor, and
      // findViewById searches the root and its descendants. id keeps the ID of the view being
      // checked, so a break reports the first absent one, for example viewColor when only that
      // view is not found.
      id = R.id.textViewLabel;
      TextView textViewLabel = rootView.findViewById(id);
      if (textViewLabel == null) {
        break missingId;
      }

      id = R.id.textViewSelected;
      TextView textViewSelected = rootView.findViewById(id);
      if (textViewSelected == null) {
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

      return new ViewCategoryPickItemBinding((ConstraintLayout) rootView,
          constraintLayoutStringItem, textViewLabel, textViewSelected, viewBack, viewColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
