/*
 * Binds the two RecyclerViews of R.layout.layout_timetable to fields. The inflate methods inflate
 * the layout and pass its root to bind. bind requires both ids to be present and the root to be a
 * ConstraintLayout.
 */
package io.torravex.pomodoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.torravex.pomodoro.R;

public final class LayoutTimetableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The two lists share a type and differ only by id, so swapping the ids in the layout would swap
   * these fields with no error.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewCategory;

  private LayoutTimetableBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewCategory) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.recyclerViewCategory = recyclerViewCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimetableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimetableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the inflated root, not the parent, reaches bind. A
    // null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.layout_timetable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimetableBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // recyclerView is checked first, so if both ids are missing the error names recyclerView.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewCategory;
      RecyclerView recyclerViewCategory = rootView.findViewById(id);
      if (recyclerViewCategory == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a root of the wrong class gives
      // ClassCastException rather than the missing-id error.
      return new LayoutTimetableBinding((ConstraintLayout) rootView, recyclerView,
          recyclerViewCategory);
    }
    // id still holds the id of the lookup that failed, and getResourceName turns it into
    // package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
