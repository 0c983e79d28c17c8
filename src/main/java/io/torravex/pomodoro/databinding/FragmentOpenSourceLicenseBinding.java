/*
 * Gives typed access to the open-source license screen, whose layout root is itself a
 * RecyclerView. inflate creates the layout and passes it to bind, which only casts the root and
 * looks up no children.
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

public final class FragmentOpenSourceLicenseBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentOpenSourceLicenseBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpenSourceLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpenSourceLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_open_source_license, parent, false);
    // When attachToParent is true, parent must be non-null, because it receives the inflated view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpenSourceLicenseBinding bind(@NonNull View rootView) {
    // No findViewById call happens here, so this check is the only guard against a null root, and
    // it fails with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the list itself, so recyclerView and getRoot return the same object; a root of
    // any other type throws ClassCastException.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new FragmentOpenSourceLicenseBinding((RecyclerView) rootView, recyclerView);
  }
}
