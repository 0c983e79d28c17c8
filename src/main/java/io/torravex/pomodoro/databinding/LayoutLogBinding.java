/*
 * Binds the layout_log layout, whose root is itself a RecyclerView, so there are no child lookups
 * and no missing-ID path. bind checks for a null view and casts it; a root of any other type
 * throws ClassCastException.
 */
package io.torravex.pomodoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.torravex.pomodoro.R;

public final class LayoutLogBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private LayoutLogBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLogBinding bind(@NonNull View rootView) {
    // An explicit check, because with no findViewById call a null root would otherwise first fail
    // at a later use rather than here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // recyclerView and rootView refer to the same object, so getRoot and the public field are
    // interchangeable.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new LayoutLogBinding((RecyclerView) rootView, recyclerView);
  }
}
