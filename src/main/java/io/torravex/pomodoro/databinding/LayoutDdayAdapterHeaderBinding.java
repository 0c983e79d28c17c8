/*
 * Binds the two text views of the dday adapter header layout, with no data expressions. inflate
 * builds the layout's view tree, and bind looks up each required view by id, returning a binding
 * only when both are found. getRoot hands back the top ConstraintLayout.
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

/**
 * A view binding for a layout file.
 */
public final class LayoutDdayAdapterHeaderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewDes;

  @NonNull
  public final TextView textViewTitle;

  private LayoutDdayAdapterHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewDes, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.textViewDes = textViewDes;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDdayAdapterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDdayAdapterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params and the inflater never attaches, so the view is
    // added once, below. attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_dday_adapter_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDdayAdapterHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends every failed lookup to one error path. id keeps the lookup that
    // failed, so the message names the first absent view.
    missingId: {
      id = R.id.textView_des;
      TextView textViewDes = rootView.findViewById(R.id.textView_des);
      if (textViewDes == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = rootView.findViewById(R.id.textViewTitle);
      if (textViewTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new LayoutDdayAdapterHeaderBinding((ConstraintLayout) rootView, textViewDes,
          textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
