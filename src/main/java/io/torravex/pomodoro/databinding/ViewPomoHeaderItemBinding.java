/*
 * Binds the layout R.layout.view_pomo_header_item, rooted at a RelativeLayout, to a TextView and a
 * plain View found by id. inflate builds the tree and defers to bind, which throws a
 * NullPointerException naming the first missing id, so any binding it returns has both fields set.
 */
package io.torravex.pomodoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.torravex.pomodoro.R;

public final class ViewPomoHeaderItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textViewSet;

  /**
   * Held as a plain View, so only the base View API is available without a cast.
   */
  @NonNull
  public final View viewLine;

  private ViewPomoHeaderItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textViewSet, @NonNull View viewLine) {
    this.rootView = rootView;
    this.textViewSet = textViewSet;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPomoHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params; whoever attaches it later decides
    // its layout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPomoHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here, and attaching happens through addView
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_pomo_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPomoHeaderItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // textView_set is checked before view_line, so with both absent the error names textView_set.
    missingId: {
      id = R.id.textView_set;
      TextView textViewSet = rootView.findViewById(id);
      if (textViewSet == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast runs only once both views are found, so a root of another type ends in a
      // ClassCastException rather than the missing-view error.
      return new ViewPomoHeaderItemBinding((RelativeLayout) rootView, textViewSet, viewLine);
    }
    // Builds the message from the resource name of the failed id, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
