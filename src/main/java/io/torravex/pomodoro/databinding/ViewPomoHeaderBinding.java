/*
 * Binds the header layout R.layout.view_pomo_header, whose root must be a RelativeLayout, to its
 * two named children: a FrameLayout and a RecyclerView. inflate builds the tree and passes its
 * root to bind. bind finds each child by id and either returns the binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package io.torravex.pomodoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.torravex.pomodoro.R;

public final class ViewPomoHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout mokaAdViewContainer;

  @NonNull
  public final RecyclerView recyclerView;

  private ViewPomoHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout mokaAdViewContainer, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.mokaAdViewContainer = mokaAdViewContainer;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPomoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPomoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the result equal to the layout root, and the parent only supplies layout
    // params. addView does the attaching, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_pomo_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPomoHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // moka_ad_view_container is checked before recycler_view, so if both are absent the message
    // names moka_ad_view_container.
    missingId: {
      id = R.id.moka_ad_view_container;
      FrameLayout mokaAdViewContainer = rootView.findViewById(id);
      if (mokaAdViewContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a RelativeLayout, and only after both
      // lookups have passed.
      return new ViewPomoHeaderBinding((RelativeLayout) rootView, mokaAdViewContainer,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
