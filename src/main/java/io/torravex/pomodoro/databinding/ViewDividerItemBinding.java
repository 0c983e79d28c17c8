/*
 * Wraps the view_divider_item layout, whose only exposed view is its ConstraintLayout root, as a
 * binding. inflate builds the layout, and bind wraps it without any child lookup.
 */
package io.torravex.pomodoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.torravex.pomodoro.R;

/**
 * A divider item.
 */
public final class ViewDividerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, assigned from the root in bind.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutContainer;

  private ViewDividerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutContainer) {
    this.rootView = rootView;
    this.constraintLayoutContainer = constraintLayoutContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDividerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDividerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_divider_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDividerItemBinding bind(@NonNull View rootView) {
    // With no findViewById call, nothing else would dereference rootView. A null root would
    // otherwise pass the cast and yield a binding holding nulls, so this check rejects it first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException for a root that is not a ConstraintLayout.
    ConstraintLayout constraintLayoutContainer = (ConstraintLayout) rootView;

    return new ViewDividerItemBinding((ConstraintLayout) rootView, constraintLayoutContainer);
  }
}
