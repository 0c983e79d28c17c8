/*
 * Gives typed access to the views of the fragment_main layout so callers can reach them without
 * looking them up again. Both inflate overloads create the layout and pass it to bind. bind finds
 * each required view by id in a fixed order and hands all of them to the private constructor. bind
 * can also be called directly on a view that is already inflated. Every field is final and set
 * once, and getRoot returns the top ConstraintLayout that holds all the other views.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import io.torravex.framework.widget.motion.SingleViewTouchableMotionLayout;
import io.torravex.pomodoro.R;
import io.torravex.pomodoro.app.widget.PlayControllerView;

/**
 * Instances come only from bind, because the constructor is private; getRoot is the single method
 * ViewBinding requires, and everything else is specific to this layout.
 */
public final class FragmentMainBinding implements ViewBinding {
  /**
   * Holds the same view bind received, cast to ConstraintLayout; it is private and reached through
   * getRoot, while the child views are public final fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is non-null once bind returns, because bind throws before construction if
   * any of these views is absent.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ConstraintLayout constraintLayoutTitleDate;

  @NonNull
  public final ConstraintLayout constraintLayoutTotalFocusScore;

  @NonNull
  public final ConstraintLayout constraintLayoutTotalFocusTime;

  @NonNull
  public final CoordinatorLayout coordinatorLayoutRoot;

  @NonNull
  public final FrameLayout frameLayoutDim;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final ImageView imageViewLogoTop;

  @NonNull
  public final ImageView imageViewRestPlayPause;

  @NonNull
  public final ImageView imageViewRestStop;

  @NonNull
  public final ImageView imageViewStatistic;

  @NonNull
  public final TextView labelFocusingScore;

  @NonNull
  public final TextView labelFocusingTime;

  @NonNull
  public final SingleViewTouchableMotionLayout motionLayoutRestTimerController;

  @NonNull
  public final PlayControllerView playControllerView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewDateOfSetting;

  @NonNull
  public final TextView textViewDday;

  @NonNull
  public final TextView textViewDivider;

  @NonNull
  public final TextView textViewDream;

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
  public final TextView textViewRestTime;

  @NonNull
  public final TextView textViewRestTitle;

  @NonNull
  public final TextView textViewScore;

  @NonNull
  public final TextView textViewState;

  @NonNull
  public final TextView textViewTitleBack;

  /**
   * Filled from an integer id literal, not from an R field, and typed only as View, so whatever
   * view carries that number is accepted with no cast.
   */
  @NonNull
  public final View viewBack;

  /**
   * Despite its name, this is the field that holds the view found through R.id.viewBack.
   */
  @NonNull
  public final View viewBack1;

  @NonNull
  public final View viewBackground;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only stores references and does no lookups or checks, so the non-null guarantee rests entirely
   * on bind, which passes the arguments in this same order.
   */
  private FragmentMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ConstraintLayout constraintLayoutTitleDate,
      @NonNull ConstraintLayout constraintLayoutTotalFocusScore,
      @NonNull ConstraintLayout constraintLayoutTotalFocusTime,
      @NonNull CoordinatorLayout coordinatorLayoutRoot, @NonNull FrameLayout frameLayoutDim,
      @NonNull ImageView imageViewBack, @NonNull ImageView imageViewLogoTop,
      @NonNull ImageView imageViewRestPlayPause, @NonNull ImageView imageViewRestStop,
      @NonNull ImageView imageViewStatistic, @NonNull TextView labelFocusingScore,
      @NonNull TextView labelFocusingTime,
      @NonNull SingleViewTouchableMotionLayout motionLayoutRestTimerController,
      @NonNull PlayControllerView playControllerView, @NonNull TabLayout tabLayout,
      @NonNull TextView textViewDate, @NonNull TextView textViewDateOfSetting,
      @NonNull TextView textViewDday, @NonNull TextView textViewDivider,
      @NonNull TextView textViewDream, @NonNull TextView textViewFocusingScore1,
      @NonNull TextView textViewFocusingScore2, @NonNull TextView textViewFocusingScoreDot,
      @NonNull TextView textViewFocusingTimeHour, @NonNull TextView textViewFocusingTimeMinute,
      @NonNull TextView textViewHour, @NonNull TextView textViewMinute,
      @NonNull TextView textViewRestTime, @NonNull TextView textViewRestTitle,
      @NonNull TextView textViewScore, @NonNull TextView textViewState,
      @NonNull TextView textViewTitleBack, @NonNull View viewBack, @NonNull View viewBack1,
      @NonNull View viewBackground, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.constraintLayoutTitleDate = constraintLayoutTitleDate;
    this.constraintLayoutTotalFocusScore = constraintLayoutTotalFocusScore;
    this.constraintLayoutTotalFocusTime = constraintLayoutTotalFocusTime;
    this.coordinatorLayoutRoot = coordinatorLayoutRoot;
    this.frameLayoutDim = frameLayoutDim;
    this.imageViewBack = imageViewBack;
    this.imageViewLogoTop = imageViewLogoTop;
    this.imageViewRestPlayPause = imageViewRestPlayPause;
    this.imageViewRestStop = imageViewRestStop;
    this.imageViewStatistic = imageViewStatistic;
    this.labelFocusingScore = labelFocusingScore;
    this.labelFocusingTime = labelFocusingTime;
    this.motionLayoutRestTimerController = motionLayoutRestTimerController;
    this.playControllerView = playControllerView;
    this.tabLayout = tabLayout;
    this.textViewDate = textViewDate;
    this.textViewDateOfSetting = textViewDateOfSetting;
    this.textViewDday = textViewDday;
    this.textViewDivider = textViewDivider;
    this.textViewDream = textViewDream;
    this.textViewFocusingScore1 = textViewFocusingScore1;
    this.textViewFocusingScore2 = textViewFocusingScore2;
    this.textViewFocusingScoreDot = textViewFocusingScoreDot;
    this.textViewFocusingTimeHour = textViewFocusingTimeHour;
    this.textViewFocusingTimeMinute = textViewFocusingTimeMinute;
    this.textViewHour = textViewHour;
    this.textViewMinute = textViewMinute;
    this.textViewRestTime = textViewRestTime;
    this.textViewRestTitle = textViewRestTitle;
    this.textViewScore = textViewScore;
    this.textViewState = textViewState;
    this.textViewTitleBack = textViewTitleBack;
    this.viewBack = viewBack;
    this.viewBack1 = viewBack1;
    this.viewBackground = viewBackground;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the method adds the inflated
   * view to it.
   */
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root get layout params that fit that container, while the false flag
    // makes inflate return the inflated root itself rather than the parent; bind needs that root
    // to search from.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      // Attaching happens by hand before bind runs, so if bind then throws for a missing view, the
      // inflated view stays added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants, so a required view can sit anywhere in
   * the tree, including the root itself.
   */
  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    // id is reassigned just before each lookup, so at a break it holds exactly the id that failed;
    // lookups run in a fixed order, and only the first absent view is reported even when several
    // are missing.
    missingId: {
      id = R.id.appBarLayout;
      // If a view with this id exists but has another type, the cast throws ClassCastException and
      // never reaches the missing-id message; the same applies to every cast below.
      AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // The resource name here uses an underscore, unlike the field name, so search the layout for
      // constraintLayout_titleDate, not the field name.
      id = R.id.constraintLayout_titleDate;
      ConstraintLayout constraintLayoutTitleDate = (ConstraintLayout) rootView.findViewById(id);
      if (constraintLayoutTitleDate == null) {
        break missingId;
      }

      id = R.id.constraintLayoutTotalFocusScore;
      ConstraintLayout constraintLayoutTotalFocusScore = (ConstraintLayout) rootView.findViewById(id);
      if (constraintLayoutTotalFocusScore == null) {
        break missingId;
      }

      id = R.id.constraintLayoutTotalFocusTime;
      ConstraintLayout constraintLayoutTotalFocusTime = (ConstraintLayout) rootView.findViewById(id);
      if (constraintLayoutTotalFocusTime == null) {
        break missingId;
      }

      // The resource name here is coordinatorLayout_root, with an underscore; the field drops it.
      id = R.id.coordinatorLayout_root;
      CoordinatorLayout coordinatorLayoutRoot = (CoordinatorLayout) rootView.findViewById(id);
      if (coordinatorLayoutRoot == null) {
        break missingId;
      }

      id = R.id.frameLayoutDim;
      FrameLayout frameLayoutDim = (FrameLayout) rootView.findViewById(id);
      if (frameLayoutDim == null) {
        break missingId;
      }

      // This id comes from the io.torravex.auth module's R class rather than this module's, so
      // renaming it there changes what is looked up here.
      id = io.torravex.auth.R.id.imageView_back;
      // If this lookup misses, the error shows the auth module's resource name, because
      // getResourceName resolves the id in whichever package owns it.
      ImageView imageViewBack = (ImageView) rootView.findViewById(id);
      if (imageViewBack == null) {
        break missingId;
      }

      // The layout uses underscores here, imageView_logo_top, while the field is camel case; the
      // same mismatch appears for the rest and statistic image views below.
      id = R.id.imageView_logo_top;
      ImageView imageViewLogoTop = (ImageView) rootView.findViewById(id);
      if (imageViewLogoTop == null) {
        break missingId;
      }

      id = R.id.imageView_rest_play_pause;
      ImageView imageViewRestPlayPause = (ImageView) rootView.findViewById(id);
      if (imageViewRestPlayPause == null) {
        break missingId;
      }

      id = R.id.imageView_rest_stop;
      ImageView imageViewRestStop = (ImageView) rootView.findViewById(id);
      if (imageViewRestStop == null) {
        break missingId;
      }

      id = R.id.imageView_statistic;
      ImageView imageViewStatistic = (ImageView) rootView.findViewById(id);
      if (imageViewStatistic == null) {
        break missingId;
      }

      id = R.id.label_focusingScore;
      TextView labelFocusingScore = (TextView) rootView.findViewById(id);
      if (labelFocusingScore == null) {
        break missingId;
      }

      id = R.id.label_focusingTime;
      TextView labelFocusingTime = (TextView) rootView.findViewById(id);
      if (labelFocusingTime == null) {
        break missingId;
      }

      // The view with this id must be a SingleViewTouchableMotionLayout or a subclass of it, or
      // the cast fails.
      id = R.id.motionLayoutRestTimerController;
      SingleViewTouchableMotionLayout motionLayoutRestTimerController = (SingleViewTouchableMotionLayout) rootView.findViewById(id);
      if (motionLayoutRestTimerController == null) {
        break missingId;
      }

      id = R.id.playControllerView;
      // The view with this id must be this project's PlayControllerView or a subclass of it.
      PlayControllerView playControllerView = (PlayControllerView) rootView.findViewById(id);
      if (playControllerView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.textViewDate;
      TextView textViewDate = (TextView) rootView.findViewById(id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textViewDateOfSetting;
      TextView textViewDateOfSetting = (TextView) rootView.findViewById(id);
      if (textViewDateOfSetting == null) {
        break missingId;
      }

      id = R.id.textViewDday;
      TextView textViewDday = (TextView) rootView.findViewById(id);
      if (textViewDday == null) {
        break missingId;
      }

      id = R.id.textViewDivider;
      TextView textViewDivider = (TextView) rootView.findViewById(id);
      if (textViewDivider == null) {
        break missingId;
      }

      id = R.id.textViewDream;
      TextView textViewDream = (TextView) rootView.findViewById(id);
      if (textViewDream == null) {
        break missingId;
      }

      id = R.id.textViewFocusingScore1;
      TextView textViewFocusingScore1 = (TextView) rootView.findViewById(id);
      if (textViewFocusingScore1 == null) {
        break missingId;
      }

      id = R.id.textViewFocusingScore2;
      TextView textViewFocusingScore2 = (TextView) rootView.findViewById(id);
      if (textViewFocusingScore2 == null) {
        break missingId;
      }

      id = R.id.textViewFocusingScoreDot;
      TextView textViewFocusingScoreDot = (TextView) rootView.findViewById(id);
      if (textViewFocusingScoreDot == null) {
        break missingId;
      }

      id = R.id.textViewFocusingTimeHour;
      TextView textViewFocusingTimeHour = (TextView) rootView.findViewById(id);
      if (textViewFocusingTimeHour == null) {
        break missingId;
      }

      id = R.id.textViewFocusingTimeMinute;
      TextView textViewFocusingTimeMinute = (TextView) rootView.findViewById(id);
      if (textViewFocusingTimeMinute == null) {
        break missingId;
      }

      id = R.id.textViewHour;
      TextView textViewHour = (TextView) rootView.findViewById(id);
      if (textViewHour == null) {
        break missingId;
      }

      id = R.id.textViewMinute;
      TextView textViewMinute = (TextView) rootView.findViewById(id);
      if (textViewMinute == null) {
        break missingId;
      }

      // The resource name is textView_restTime, with an underscore, unlike textViewRestTitle below
      // it.
      id = R.id.textView_restTime;
      TextView textViewRestTime = (TextView) rootView.findViewById(id);
      if (textViewRestTime == null) {
        break missingId;
      }

      id = R.id.textViewRestTitle;
      TextView textViewRestTitle = (TextView) rootView.findViewById(id);
      if (textViewRestTitle == null) {
        break missingId;
      }

      id = R.id.textViewScore;
      TextView textViewScore = (TextView) rootView.findViewById(id);
      if (textViewScore == null) {
        break missingId;
      }

      // textView_state and textView_titleBack both keep an underscore in the layout that their
      // fields drop.
      id = R.id.textView_state;
      TextView textViewState = (TextView) rootView.findViewById(id);
      if (textViewState == null) {
        break missingId;
      }

      id = R.id.textView_titleBack;
      TextView textViewTitleBack = (TextView) rootView.findViewById(id);
      if (textViewTitleBack == null) {
        break missingId;
      }

      id = 2131362743;
      View viewBack = rootView.findViewById(id);
      if (viewBack == null) {
        break missingId;
      }

      // Filled from R.id.viewBack but stored in viewBack1; viewBack itself comes from the integer
      // lookup just above.
      id = R.id.viewBack;
      View viewBack1 = rootView.findViewById(id);
      if (viewBack1 == null) {
        break missingId;
      }

      id = R.id.viewBackground;
      View viewBackground = rootView.findViewById(id);
      if (viewBackground == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // This is the last lookup, so a missing view pager is only reported when every earlier view
      // was found.
      ViewPager2 viewPager = (ViewPager2) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded; the cast of rootView happens after all child
      // lookups, and it throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentMainBinding((ConstraintLayout) rootView, appBarLayout, collapsingToolbar,
          constraintLayoutTitleDate, constraintLayoutTotalFocusScore, constraintLayoutTotalFocusTime,
          coordinatorLayoutRoot, frameLayoutDim, imageViewBack, imageViewLogoTop,
          imageViewRestPlayPause, imageViewRestStop, imageViewStatistic, labelFocusingScore,
          labelFocusingTime, motionLayoutRestTimerController, playControllerView, tabLayout,
          textViewDate, textViewDateOfSetting, textViewDday, textViewDivider, textViewDream,
          textViewFocusingScore1, textViewFocusingScore2, textViewFocusingScoreDot,
          textViewFocusingTimeHour, textViewFocusingTimeMinute, textViewHour, textViewMinute,
          textViewRestTime, textViewRestTitle, textViewScore, textViewState, textViewTitleBack,
          viewBack, viewBack1, viewBackground, viewPager);
    }
    // getResourceName returns a name of the form package:type/entry; for example, if
    // collapsingToolbar were missing, the name would end in id/collapsingToolbar. For an id that
    // is not a known resource it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing an unchecked NullPointerException means a layout that is out of step with this
    // class fails at bind time rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
