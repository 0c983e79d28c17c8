/*
 * Binds the dialog_image_edit_delete layout: an edit TextView and a delete TextView with a divider
 * View, under a ConstraintLayout root. inflate builds the tree and passes it to bind, which
 * fetches each view by id and either returns the filled binding or throws naming the first absent
 * id.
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

public final class DialogImageEditDeleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewDelete;

  @NonNull
  public final TextView textViewEdit;

  /**
   * Typed as plain View, so any view class with the id view_divider01 satisfies bind.
   */
  @NonNull
  public final View viewDivider01;

  private DialogImageEditDeleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewDelete, @NonNull TextView textViewEdit,
      @NonNull View viewDivider01) {
    this.rootView = rootView;
    this.textViewDelete = textViewDelete;
    this.textViewEdit = textViewEdit;
    this.viewDivider01 = viewDivider01;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageEditDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageEditDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_image_edit_delete, parent, false);
    // attachToParent true needs a non-null parent; a null one throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageEditDeleteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.textView_delete;
      TextView textViewDelete = rootView.findViewById(id);
      if (textViewDelete == null) {
        break missingId;
      }

      id = R.id.textView_edit;
      TextView textViewEdit = rootView.findViewById(id);
      if (textViewEdit == null) {
        break missingId;
      }

      id = R.id.view_divider01;
      View viewDivider01 = rootView.findViewById(id);
      if (viewDivider01 == null) {
        break missingId;
      }

      // The cast comes after all three lookups, so a wrong root type shows up as
      // ClassCastException only when every id is present.
      return new DialogImageEditDeleteBinding((ConstraintLayout) rootView, textViewDelete,
          textViewEdit, viewDivider01);
    }
    // getResourceName turns the int id into its package:type/entry name; e.g. a missing divider
    // yields a message ending in id/view_divider01.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
