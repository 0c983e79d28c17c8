/*
 * Binds the fragment_focus_score_visible layout, whose root is a ConstraintLayout, to six typed
 * child fields: two radio buttons, a text view for each, a mode description text and an inner
 * ConstraintLayout. Both inflate overloads end in bind, which finds each child by id and throws on
 * the first one missing. An instance therefore only exists with every field set, and it never
 * changes afterwards.
 */
package io.torravex.pomodoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.torravex.pomodoro.R;

/**
 * The private constructor means bind is the only way to get an instance.
 */
public final class FragmentFocusScoreVisibleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutMode;

  @NonNull
  public final RadioButton optionFocusInVisible;

  @NonNull
  public final RadioButton optionFocusVisible;

  @NonNull
  public final TextView textViewDesMode;

  @NonNull
  public final TextView textViewFocusInVisibleDes;

  @NonNull
  public final TextView textViewFocusVisibleDes;

  private FragmentFocusScoreVisibleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutMode, @NonNull RadioButton optionFocusInVisible,
      @NonNull RadioButton optionFocusVisible, @NonNull TextView textViewDesMode,
      @NonNull TextView textViewFocusInVisibleDes, @NonNull TextView textViewFocusVisibleDes) {
    this.rootView = rootView;
    this.constraintLayoutMode = constraintLayoutMode;
    this.optionFocusInVisible = optionFocusInVisible;
    this.optionFocusVisible = optionFocusVisible;
    this.textViewDesMode = textViewDesMode;
    this.textViewFocusInVisibleDes = textViewFocusInVisibleDes;
    this.textViewFocusVisibleDes = textViewFocusVisibleDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFocusScoreVisibleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes are not applied, and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFocusScoreVisibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the return value is the layout root and not the parent. The
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_focus_score_visible, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFocusScoreVisibleBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      // Views are checked in this order, so when several are missing only the first one here is
      // reported.
      id = R.id.constraintLayout_mode;
      ConstraintLayout constraintLayoutMode = rootView.findViewById(id);
      if (constraintLayoutMode == null) {
        break missingId;
      }

      id = R.id.optionFocusInVisible;
      RadioButton optionFocusInVisible = rootView.findViewById(id);
      if (optionFocusInVisible == null) {
        break missingId;
      }

      id = R.id.optionFocusVisible;
      RadioButton optionFocusVisible = rootView.findViewById(id);
      if (optionFocusVisible == null) {
        break missingId;
      }

      id = R.id.textView_des_mode;
      TextView textViewDesMode = rootView.findViewById(id);
      if (textViewDesMode == null) {
        break missingId;
      }

      id = R.id.textView_focusInVisible_des;
      TextView textViewFocusInVisibleDes = rootView.findViewById(id);
      if (textViewFocusInVisibleDes == null) {
        break missingId;
      }

      id = R.id.textView_focusVisible_des;
      TextView textViewFocusVisibleDes = rootView.findViewById(id);
      if (textViewFocusVisibleDes == null) {
        break missingId;
      }

      // The root is cast, so a root that is not a ConstraintLayout throws ClassCastException even
      // when every child was found.
      return new FragmentFocusScoreVisibleBinding((ConstraintLayout) rootView, constraintLayoutMode,
          optionFocusInVisible, optionFocusVisible, textViewDesMode, textViewFocusInVisibleDes,
          textViewFocusVisibleDes);
    }
    // Reached only after a break, with id still set to the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
