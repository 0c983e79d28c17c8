/*
 * Binds R.layout.view_log_header. bind finds four required children by id in a given view tree and
 * keeps them, with the ConstraintLayout root, in final fields. Both inflate overloads end in bind,
 * which returns a fully filled instance or throws naming the first id it could not find.
 */
package io.torravex.pomodoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.torravex.pomodoro.R;

public final class ViewLogHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout mokaAdViewContainer;

  @NonNull
  public final TextView textViewSet;

  @NonNull
  public final TextView textViewTitleBack;

  @NonNull
  public final View viewLine;

  private ViewLogHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout mokaAdViewContainer, @NonNull TextView textViewSet,
      @NonNull TextView textViewTitleBack, @NonNull View viewLine) {
    this.rootView = rootView;
    this.mokaAdViewContainer = mokaAdViewContainer;
    this.textViewSet = textViewSet;
    this.textViewTitleBack = textViewTitleBack;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLogHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Calling without a parent leaves the inflated root detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLogHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root, which bind needs. Attaching,
    // when asked, is a separate addView, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_log_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLogHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before looking it up, so breaking out of this block leaves id pointing
    // at the view that was missing.
    missingId: {
      id = R.id.moka_ad_viewContainer;
      FrameLayout mokaAdViewContainer = (FrameLayout) rootView.findViewById(id);
      if (mokaAdViewContainer == null) {
        break missingId;
      }

      id = R.id.textView_set;
      TextView textViewSet = (TextView) rootView.findViewById(id);
      if (textViewSet == null) {
        break missingId;
      }

      id = R.id.textView_titleBack;
      TextView textViewTitleBack = (TextView) rootView.findViewById(id);
      if (textViewTitleBack == null) {
        break missingId;
      }

      id = R.id.view_line;
      // No cast is applied here, so a view of any type with this id is accepted.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast only at this point. A root that is not a ConstraintLayout throws
      // ClassCastException even when all four children were found.
      return new ViewLogHeaderBinding((ConstraintLayout) rootView, mokaAdViewContainer, textViewSet,
          textViewTitleBack, viewLine);
    }
    // If textView_set and view_line are both absent, the message names textView_set, because it is
    // looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
