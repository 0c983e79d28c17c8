/*
 * Holds typed references to the views of the fragment_daily_detail_item layout, whose root is a
 * SlideOnOffView. A caller either inflates the layout through one of the inflate overloads or
 * passes an already inflated root to bind. Both paths end in bind, which looks up each required
 * child by id and hands them all to the private constructor. If any child is absent, bind throws
 * rather than returning a partial binding, so every public field of an instance is non-null. An
 * instance keeps no other state and never changes after construction.
 */
package io.torravex.pomodoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import io.torravex.framework.widget.slideview.SlideOnOffView;
import io.torravex.pomodoro.R;

/**
 * Instances can only come from bind, because the constructor is private and bind is its one
 * caller.
 */
public final class FragmentDailyDetailItemBinding implements ViewBinding {
  /**
   * Same object as slideOnOffView. It is private so that callers reach the root through getRoot,
   * which the ViewBinding interface requires.
   */
  @NonNull
  private final SlideOnOffView rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ConstraintLayout constraintLayoutTotalFocusScore;

  @NonNull
  public final ConstraintLayout constraintLayoutTotalFocusTime;

  @NonNull
  public final CoordinatorLayout coordinatorLayoutRoot;

  @NonNull
  public final ImageView imageViewTextViewFocusScoreDiffArrow;

  @NonNull
  public final ImageView imageViewTotalFocusingArrow;

  @NonNull
  public final TextView labelFocusingScore;

  @NonNull
  public final TextView labelFocusingTime;

  /**
   * Unlike the other fields, this is the root view itself, cast in bind, not a child found by id.
   * Changing its visibility or state therefore affects the whole layout.
   */
  @NonNull
  public final SlideOnOffView slideOnOffView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textViewDivider;

  @NonNull
  public final TextView textViewFocusScoreDiffText;

  @NonNull
  public final TextView textViewFocusingScore1;

  @NonNull
  public final TextView textViewFocusingScore2;

  @NonNull
  public final TextView textViewFocusingScoreDot;

  @NonNull
  public final TextView textViewFocusingTimeHour;

  @NonNull
  public final TextView textViewFocusingTimeMinute;

  @NonNull
  public final TextView textViewHour;

  @NonNull
  public final TextView textViewMinute;

  @NonNull
  public final TextView textViewPomoProgress;

  @NonNull
  public final TextView textViewScore;

  @NonNull
  public final TextView textViewStopwatchProgress;

  @NonNull
  public final TextView textViewTimerProgress;

  @NonNull
  public final TextView textViewTitleBack;

  @NonNull
  public final TextView textViewTotalFocusingTimeRateOfChange;

  /**
   * Typed as plain View, so any view class carrying this id passes the lookup in bind.
   */
  @NonNull
  public final View viewCenter;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only stores references and does no checks of its own. It relies on bind having already
   * rejected any null view.
   */
  private FragmentDailyDetailItemBinding(@NonNull SlideOnOffView rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ConstraintLayout constraintLayoutTotalFocusScore,
      @NonNull ConstraintLayout constraintLayoutTotalFocusTime,
      @NonNull CoordinatorLayout coordinatorLayoutRoot,
      @NonNull ImageView imageViewTextViewFocusScoreDiffArrow,
      @NonNull ImageView imageViewTotalFocusingArrow, @NonNull TextView labelFocusingScore,
      @NonNull TextView labelFocusingTime, @NonNull SlideOnOffView slideOnOffView,
      @NonNull TabLayout tabLayout, @NonNull TextView textViewDivider,
      @NonNull TextView textViewFocusScoreDiffText, @NonNull TextView textViewFocusingScore1,
      @NonNull TextView textViewFocusingScore2, @NonNull TextView textViewFocusingScoreDot,
      @NonNull TextView textViewFocusingTimeHour, @NonNull TextView textViewFocusingTimeMinute,
      @NonNull TextView textViewHour, @NonNull TextView textViewMinute,
      @NonNull TextView textViewPomoProgress, @NonNull TextView textViewScore,
      @NonNull TextView textViewStopwatchProgress, @NonNull TextView textViewTimerProgress,
      @NonNull TextView textViewTitleBack, @NonNull TextView textViewTotalFocusingTimeRateOfChange,
      @NonNull View viewCenter, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.constraintLayoutTotalFocusScore = constraintLayoutTotalFocusScore;
    this.constraintLayoutTotalFocusTime = constraintLayoutTotalFocusTime;
    this.coordinatorLayoutRoot = coordinatorLayoutRoot;
    this.imageViewTextViewFocusScoreDiffArrow = imageViewTextViewFocusScoreDiffArrow;
    this.imageViewTotalFocusingArrow = imageViewTotalFocusingArrow;
    this.labelFocusingScore = labelFocusingScore;
    this.labelFocusingTime = labelFocusingTime;
    this.slideOnOffView = slideOnOffView;
    this.tabLayout = tabLayout;
    this.textViewDivider = textViewDivider;
    this.textViewFocusScoreDiffText = textViewFocusScoreDiffText;
    this.textViewFocusingScore1 = textViewFocusingScore1;
    this.textViewFocusingScore2 = textViewFocusingScore2;
    this.textViewFocusingScoreDot = textViewFocusingScoreDot;
    this.textViewFocusingTimeHour = textViewFocusingTimeHour;
    this.textViewFocusingTimeMinute = textViewFocusingTimeMinute;
    this.textViewHour = textViewHour;
    this.textViewMinute = textViewMinute;
    this.textViewPomoProgress = textViewPomoProgress;
    this.textViewScore = textViewScore;
    this.textViewStopwatchProgress = textViewStopwatchProgress;
    this.textViewTimerProgress = textViewTimerProgress;
    this.textViewTitleBack = textViewTitleBack;
    this.textViewTotalFocusingTimeRateOfChange = textViewTotalFocusingTimeRateOfChange;
    this.viewCenter = viewCenter;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public SlideOnOffView getRoot() {
    // Returns the view that was inflated or passed to bind, not any parent it was added to.
    return rootView;
  }

  /**
   * With no parent, LayoutInflater cannot turn the layout_* attributes of the XML root into layout
   * params. The caller must supply params when adding the view somewhere.
   */
  @NonNull
  public static FragmentDailyDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDailyDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that fit it. Attaching is always
    // false here because inflate with attach set to true returns the parent instead of the layout
    // root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_daily_detail_item, parent, false);
    // If attachToParent is true while parent is null, parent.addView throws a NullPointerException
    // after inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same lookups as a direct bind call, so a missing view in the layout fails here too.
    return bind(root);
  }

  /**
   * Searches the root and its descendants for each id in a fixed order and stops at the first one
   * not found. For example, if the layout lacked tabLayout, the block is left with id equal to
   * R.id.tabLayout. The exception message then names that entry in the package:id/tabLayout form
   * that getResourceName returns.
   */
  @NonNull
  public static FragmentDailyDetailItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id still set.
    int id;
    // The block is only left normally through the return at its end. Any break skips the return
    // and falls through to the throw below, so adding a view means adding its lookup and null
    // check inside this block.
    missingId: {
      // Assigned before each lookup so that, at any break, id names exactly the view that was not
      // found.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.constraintLayoutTotalFocusScore;
      ConstraintLayout constraintLayoutTotalFocusScore = rootView.findViewById(id);
      if (constraintLayoutTotalFocusScore == null) {
        break missingId;
      }

      id = R.id.constraintLayoutTotalFocusTime;
      ConstraintLayout constraintLayoutTotalFocusTime = rootView.findViewById(id);
      if (constraintLayoutTotalFocusTime == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout_root;
      CoordinatorLayout coordinatorLayoutRoot = rootView.findViewById(id);
      if (coordinatorLayoutRoot == null) {
        break missingId;
      }

      id = R.id.imageView_textView_focusScoreDiffArrow;
      ImageView imageViewTextViewFocusScoreDiffArrow = rootView.findViewById(id);
      if (imageViewTextViewFocusScoreDiffArrow == null) {
        break missingId;
      }

      id = R.id.imageView_totalFocusingArrow;
      ImageView imageViewTotalFocusingArrow = rootView.findViewById(id);
      if (imageViewTotalFocusingArrow == null) {
        break missingId;
      }

      id = R.id.label_focusingScore;
      TextView labelFocusingScore = rootView.findViewById(id);
      if (labelFocusingScore == null) {
        break missingId;
      }

      id = R.id.label_focusingTime;
      TextView labelFocusingTime = rootView.findViewById(id);
      if (labelFocusingTime == null) {
        break missingId;
      }

      // Obtained by casting the root rather than by a lookup. A root of any other class throws
      // ClassCastException here, before the lookups after this point run, so a missing view
      // further down is not reported in that case.
      SlideOnOffView slideOnOffView = (SlideOnOffView) rootView;

      // The lookups from here on continue in the same order as the fields and constructor
      // parameters.
      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.textViewDivider;
      TextView textViewDivider = rootView.findViewById(id);
      if (textViewDivider == null) {
        break missingId;
      }

      id = R.id.textView_focusScoreDiffText;
      TextView textViewFocusScoreDiffText = rootView.findViewById(id);
      if (textViewFocusScoreDiffText == null) {
        break missingId;
      }

      id = R.id.textViewFocusingScore1;
      TextView textViewFocusingScore1 = rootView.findViewById(id);
      if (textViewFocusingScore1 == null) {
        break missingId;
      }

      id = R.id.textViewFocusingScore2;
      TextView textViewFocusingScore2 = rootView.findViewById(id);
      if (textViewFocusingScore2 == null) {
        break missingId;
      }

      id = R.id.textViewFocusingScoreDot;
      TextView textViewFocusingScoreDot = rootView.findViewById(id);
      if (textViewFocusingScoreDot == null) {
        break missingId;
      }

      id = R.id.textViewFocusingTimeHour;
      TextView textViewFocusingTimeHour = rootView.findViewById(id);
      if (textViewFocusingTimeHour == null) {
        break missingId;
      }

      id = R.id.textViewFocusingTimeMinute;
      TextView textViewFocusingTimeMinute = rootView.findViewById(id);
      if (textViewFocusingTimeMinute == null) {
        break missingId;
      }

      id = R.id.textViewHour;
      TextView textViewHour = rootView.findViewById(id);
      if (textViewHour == null) {
        break missingId;
      }

      id = R.id.textViewMinute;
      TextView textViewMinute = rootView.findViewById(id);
      if (textViewMinute == null) {
        break missingId;
      }

      id = R.id.textView_pomoProgress;
      TextView textViewPomoProgress = rootView.findViewById(id);
      if (textViewPomoProgress == null) {
        break missingId;
      }

      id = R.id.textViewScore;
      TextView textViewScore = rootView.findViewById(id);
      if (textViewScore == null) {
        break missingId;
      }

      id = R.id.textView_stopwatchProgress;
      TextView textViewStopwatchProgress = rootView.findViewById(id);
      if (textViewStopwatchProgress == null) {
        break missingId;
      }

      id = R.id.textView_timerProgress;
      TextView textViewTimerProgress = rootView.findViewById(id);
      if (textViewTimerProgress == null) {
        break missingId;
      }

      id = R.id.textView_titleBack;
      TextView textViewTitleBack = rootView.findViewById(id);
      if (textViewTitleBack == null) {
        break missingId;
      }

      id = R.id.textView_totalFocusingTimeRateOfChange;
      TextView textViewTotalFocusingTimeRateOfChange = rootView.findViewById(id);
      if (textViewTotalFocusingTimeRateOfChange == null) {
        break missingId;
      }

      id = R.id.view_center;
      View viewCenter = rootView.findViewById(id);
      if (viewCenter == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast here repeats the one used for slideOnOffView, so rootView and slideOnOffView
      // receive the same object.
      return new FragmentDailyDetailItemBinding((SlideOnOffView) rootView, appBarLayout,
          collapsingToolbar, constraintLayoutTotalFocusScore, constraintLayoutTotalFocusTime,
          coordinatorLayoutRoot, imageViewTextViewFocusScoreDiffArrow,
          imageViewTotalFocusingArrow, labelFocusingScore, labelFocusingTime, slideOnOffView,
          tabLayout, textViewDivider, textViewFocusScoreDiffText, textViewFocusingScore1,
          textViewFocusingScore2, textViewFocusingScoreDot, textViewFocusingTimeHour,
          textViewFocusingTimeMinute, textViewHour, textViewMinute, textViewPomoProgress,
          textViewScore, textViewStopwatchProgress, textViewTimerProgress, textViewTitleBack,
          textViewTotalFocusingTimeRateOfChange, viewCenter, viewPager);
    }
    // Reached only through a break, so id still holds the id of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException naming the missing id is thrown in place of a binding with null
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
