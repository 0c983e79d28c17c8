/*
 * Binds the views of R.layout.layout_statistics to typed fields. The two inflate methods inflate
 * the layout and pass its root to bind. bind looks up each required child in a fixed order and
 * throws on the first missing one, or builds an instance through the private constructor. The root
 * must be a ConstraintLayout, which getRoot returns.
 */
package io.torravex.pomodoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.torravex.pomodoro.R;

/**
 * Every field is final and non-null once built, because bind passes only views it has found.
 */
public final class LayoutStatisticsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutContainer;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final TextView textViewDaily;

  @NonNull
  public final TextView textViewMonthly;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewWeekly;

  /**
   * viewDim, viewShadow and viewToolbar are typed as plain View, so any widget class with the
   * matching id is accepted.
   */
  @NonNull
  public final View viewDim;

  @NonNull
  public final View viewShadow;

  @NonNull
  public final View viewToolbar;

  /**
   * Private, so bind is the only way to get an instance; it stores references and performs no
   * checks.
   */
  private LayoutStatisticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayoutContainer, @NonNull ImageView imageViewBack,
      @NonNull TextView textViewDaily, @NonNull TextView textViewMonthly,
      @NonNull TextView textViewTitle, @NonNull TextView textViewWeekly, @NonNull View viewDim,
      @NonNull View viewShadow, @NonNull View viewToolbar) {
    this.rootView = rootView;
    this.frameLayoutContainer = frameLayoutContainer;
    this.imageViewBack = imageViewBack;
    this.textViewDaily = textViewDaily;
    this.textViewMonthly = textViewMonthly;
    this.textViewTitle = textViewTitle;
    this.textViewWeekly = textViewWeekly;
    this.viewDim = viewDim;
    this.viewShadow = viewShadow;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not applied to any container and the view
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the step below, so the inflated root is what goes to bind even when
    // attachToParent is true. A null parent with attachToParent true throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.layout_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStatisticsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups follow the field order, and id is set before each one. When several views are
    // missing, only the first in this order is reported.
    missingId: {
      id = R.id.frameLayout_container;
      FrameLayout frameLayoutContainer = rootView.findViewById(id);
      if (frameLayoutContainer == null) {
        break missingId;
      }

      // Uses the id from io.torravex.auth.R rather than this module's R. The layout must declare
      // that id.
      id = io.torravex.auth.R.id.imageView_back;
      ImageView imageViewBack = rootView.findViewById(id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.textView_daily;
      TextView textViewDaily = rootView.findViewById(id);
      if (textViewDaily == null) {
        break missingId;
      }

      id = R.id.textView_monthly;
      TextView textViewMonthly = rootView.findViewById(id);
      if (textViewMonthly == null) {
        break missingId;
      }

      id = R.id.textView_title;
      TextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.textView_weekly;
      TextView textViewWeekly = rootView.findViewById(id);
      if (textViewWeekly == null) {
        break missingId;
      }

      id = R.id.viewDim;
      View viewDim = rootView.findViewById(id);
      if (viewDim == null) {
        break missingId;
      }

      id = R.id.viewShadow;
      View viewShadow = rootView.findViewById(id);
      if (viewShadow == null) {
        break missingId;
      }

      id = R.id.view_toolbar;
      View viewToolbar = rootView.findViewById(id);
      if (viewToolbar == null) {
        break missingId;
      }

      // The cast comes after every lookup succeeds, so a root of another class throws
      // ClassCastException rather than the missing-id error.
      return new LayoutStatisticsBinding((ConstraintLayout) rootView, frameLayoutContainer,
          imageViewBack, textViewDaily, textViewMonthly, textViewTitle, textViewWeekly, viewDim,
          viewShadow, viewToolbar);
    }
    // getResourceName turns the id left by the break into package:type/entry form, for example
    // ending in id/viewDim when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
