/*
 * Gives typed access to the five child views of dialog_set_main_back: three TextViews and two
 * plain View dividers under a ConstraintLayout root. inflate builds the tree, optionally adds it
 * to a parent and hands it to bind. bind checks the children in field order and returns only when
 * all five resolve. Each instance refers to exactly one inflated tree through its final fields.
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

public final class DialogSetMainBackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewBackImage;

  @NonNull
  public final TextView textViewDday;

  @NonNull
  public final TextView textViewDream;

  /**
   * Typed only as View, so a widget of any class under this id passes the lookup.
   */
  @NonNull
  public final View viewDivider01;

  @NonNull
  public final View viewDivider02;

  private DialogSetMainBackBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewBackImage, @NonNull TextView textViewDday,
      @NonNull TextView textViewDream, @NonNull View viewDivider01, @NonNull View viewDivider02) {
    this.rootView = rootView;
    this.textViewBackImage = textViewBackImage;
    this.textViewDday = textViewDday;
    this.textViewDream = textViewDream;
    this.viewDivider01 = viewDivider01;
    this.viewDivider02 = viewDivider02;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetMainBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetMainBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout_ attributes resolve against it even when nothing is
    // attached.
    View root = inflater.inflate(R.layout.dialog_set_main_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetMainBackBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing the error names the first
      // one: textView_back_image before textView_dday, and so on.
      id = R.id.textView_back_image;
      TextView textViewBackImage = rootView.findViewById(id);
      if (textViewBackImage == null) {
        break missingId;
      }

      id = R.id.textView_dday;
      TextView textViewDday = rootView.findViewById(id);
      if (textViewDday == null) {
        break missingId;
      }

      id = R.id.textView_dream;
      TextView textViewDream = rootView.findViewById(id);
      if (textViewDream == null) {
        break missingId;
      }

      id = R.id.view_divider01;
      View viewDivider01 = rootView.findViewById(id);
      if (viewDivider01 == null) {
        break missingId;
      }

      id = R.id.view_divider02;
      View viewDivider02 = rootView.findViewById(id);
      if (viewDivider02 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if bind is given a root of another
      // class.
      return new DialogSetMainBackBinding((ConstraintLayout) rootView, textViewBackImage,
          textViewDday, textViewDream, viewDivider01, viewDivider02);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
