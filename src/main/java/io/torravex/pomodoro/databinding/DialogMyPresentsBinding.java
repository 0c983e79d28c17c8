/*
 * Binds the dialog_my_presents layout: a ProgressBar, a RecyclerView, description, empty and title
 * TextViews, and a divider View, under a ConstraintLayout root. Unlike the other views, the
 * ProgressBar is found by an id from io.torravex.auth's R class, so this layout depends on that
 * module's resources. Both inflate methods end in bind, which returns the binding only when all
 * six views exist.
 */
package io.torravex.pomodoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.torravex.pomodoro.R;

public final class DialogMyPresentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Its id comes from the io.torravex.auth module's R class, not this package's. The layout must
   * use that id.
   */
  @NonNull
  public final ProgressBar loading;

  /**
   * bind gives it no adapter or layout manager; it only fetches the view.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewEmpty;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Typed as plain View; its id is viewDivider, not the view_divider01 form used by the
   * edit-delete binding.
   */
  @NonNull
  public final View viewDivider;

  private DialogMyPresentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar loading, @NonNull RecyclerView recyclerView,
      @NonNull TextView textViewDescription, @NonNull TextView textViewEmpty,
      @NonNull TextView textViewTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.loading = loading;
    this.recyclerView = recyclerView;
    this.textViewDescription = textViewDescription;
    this.textViewEmpty = textViewEmpty;
    this.textViewTitle = textViewTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMyPresentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMyPresentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root, not the parent, for bind.
    View root = inflater.inflate(R.layout.dialog_my_presents, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMyPresentsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Checked first, so if the layout lacks this auth-module id the message names it even when
      // other views are also missing.
      id = io.torravex.auth.R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView_description;
      TextView textViewDescription = rootView.findViewById(id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textView_empty;
      TextView textViewEmpty = rootView.findViewById(id);
      if (textViewEmpty == null) {
        break missingId;
      }

      id = R.id.textView_title;
      TextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; another root type throws ClassCastException only after
      // all six lookups succeed.
      return new DialogMyPresentsBinding((ConstraintLayout) rootView, loading, recyclerView,
          textViewDescription, textViewEmpty, textViewTitle, viewDivider);
    }
    // E.g. if every view but textView_empty is found, id is R.id.textView_empty and the message
    // carries its package:id/textView_empty name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
