/*
 * Binds the views of the fragment_stopwatch_player layout to typed public fields, so callers need
 * no findViewById calls of their own. Either inflate overload inflates the layout and passes the
 * root to bind. bind looks up every required view in a fixed order and hands them all to the
 * private constructor, and it can also be called directly on a root inflated elsewhere. A missing
 * required view ends the lookup at once and is raised as a NullPointerException naming its
 * resource. The statistics group alone may be absent, in which case it stays null, and the root
 * layout is held in two fields that reference the same object.
 */
package io.torravex.pomodoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import io.torravex.pomodoro.R;

public final class FragmentStopwatchPlayerBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind passes this same view to the public rootView field as well.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  /**
   * The first view bind checks, so a layout lacking it is reported as frameLayout_ad no matter
   * what else is also missing.
   */
  @NonNull
  public final FrameLayout frameLayoutAd;

  /**
   * The only field that may be null: bind stores whatever findViewById returns for
   * group_statistics without a check, so callers must test it before use.
   */
  @Nullable
  public final Group groupStatistics;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final ImageView imageViewFocusIcon;

  /**
   * Filled from R.id.imageView_lock, and imageViewUnlocking from R.id.imageView_unlock, so these
   * field names do not match their ids.
   */
  @NonNull
  public final ImageView imageViewLocking;

  @NonNull
  public final ImageView imageViewSetting;

  @NonNull
  public final ImageView imageViewTimeIcon;

  @NonNull
  public final ImageView imageViewUnlocking;

  @NonNull
  public final LinearLayout linearLayoutBubble;

  /**
   * Same object as the private rootView_, the view given to bind cast to ConstraintLayout, exposed
   * as a field alongside getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textLabelFocusingScore;

  @NonNull
  public final TextView textLabelFocusingTime;

  @NonNull
  public final TextView textViewAllowApp;

  @NonNull
  public final TextView textViewCategory;

  @NonNull
  public final TextView textViewCategoryFire01;

  @NonNull
  public final TextView textViewCategoryFire02;

  @NonNull
  public final TextView textViewFocusingScore;

  @NonNull
  public final TextView textViewFocusingTime;

  @NonNull
  public final TextView textViewIngTime;

  @NonNull
  public final TextView textViewNotiType;

  @NonNull
  public final TextView textViewPlayButton;

  @NonNull
  public final TextView textViewScreenDimMode;

  @NonNull
  public final TextView textViewStartAllowApp;

  /**
   * Private, so instances come only from bind, which has already checked that every argument
   * except groupStatistics is non-null.
   */
  private FragmentStopwatchPlayerBinding(@NonNull ConstraintLayout rootView_,
      @NonNull FrameLayout frameLayoutAd, @Nullable Group groupStatistics,
      @NonNull ImageView imageViewBack, @NonNull ImageView imageViewFocusIcon,
      @NonNull ImageView imageViewLocking, @NonNull ImageView imageViewSetting,
      @NonNull ImageView imageViewTimeIcon, @NonNull ImageView imageViewUnlocking,
      @NonNull LinearLayout linearLayoutBubble, @NonNull ConstraintLayout rootView,
      @NonNull TextView textLabelFocusingScore, @NonNull TextView textLabelFocusingTime,
      @NonNull TextView textViewAllowApp, @NonNull TextView textViewCategory,
      @NonNull TextView textViewCategoryFire01, @NonNull TextView textViewCategoryFire02,
      @NonNull TextView textViewFocusingScore, @NonNull TextView textViewFocusingTime,
      @NonNull TextView textViewIngTime, @NonNull TextView textViewNotiType,
      @NonNull TextView textViewPlayButton, @NonNull TextView textViewScreenDimMode,
      @NonNull TextView textViewStartAllowApp) {
    this.rootView_ = rootView_;
    this.frameLayoutAd = frameLayoutAd;
    this.groupStatistics = groupStatistics;
    this.imageViewBack = imageViewBack;
    this.imageViewFocusIcon = imageViewFocusIcon;
    this.imageViewLocking = imageViewLocking;
    this.imageViewSetting = imageViewSetting;
    this.imageViewTimeIcon = imageViewTimeIcon;
    this.imageViewUnlocking = imageViewUnlocking;
    this.linearLayoutBubble = linearLayoutBubble;
    this.rootView = rootView;
    this.textLabelFocusingScore = textLabelFocusingScore;
    this.textLabelFocusingTime = textLabelFocusingTime;
    this.textViewAllowApp = textViewAllowApp;
    this.textViewCategory = textViewCategory;
    this.textViewCategoryFire01 = textViewCategoryFire01;
    this.textViewCategoryFire02 = textViewCategoryFire02;
    this.textViewFocusingScore = textViewFocusingScore;
    this.textViewFocusingTime = textViewFocusingTime;
    this.textViewIngTime = textViewIngTime;
    this.textViewNotiType = textViewNotiType;
    this.textViewPlayButton = textViewPlayButton;
    this.textViewScreenDimMode = textViewScreenDimMode;
    this.textViewStartAllowApp = textViewStartAllowApp;
  }

  /**
   * Returns the root the binding was built from, the same view that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentStopwatchPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStopwatchPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so that the call returns the layout's own root
    // rather than the parent. The parent is still passed, so the inflater builds the root's layout
    // params from it.
    View root = inflater.inflate(R.layout.fragment_stopwatch_player, parent, false);
    if (attachToParent) {
      // Attaching is done by hand here. Passing attachToParent true with a null parent calls
      // addView on null and throws a NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStopwatchPlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Required views are checked in this order, so the first absent one decides the message. For
      // example, if both imageView_focusIcon and textView_category are missing, only
      // imageView_focusIcon is reported.
      id = R.id.frameLayout_ad;
      // findViewById searches rootView and its descendants. A view that has the right id but
      // another class fails this typed assignment with a ClassCastException instead of taking the
      // missing-id path.
      FrameLayout frameLayoutAd = rootView.findViewById(id);
      if (frameLayoutAd == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants.
      Group groupStatistics = rootView.findViewById(R.id.group_statistics);

      // This id comes from the io.torravex.auth resources, so the layout must use that id rather
      // than one declared in this package.
      id = io.torravex.auth.R.id.imageView_back;
      ImageView imageViewBack = rootView.findViewById(id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.imageView_focusIcon;
      ImageView imageViewFocusIcon = rootView.findViewById(id);
      if (imageViewFocusIcon == null) {
        break missingId;
      }

      id = R.id.imageView_lock;
      ImageView imageViewLocking = rootView.findViewById(id);
      if (imageViewLocking == null) {
        break missingId;
      }

      id = R.id.imageView_setting;
      ImageView imageViewSetting = rootView.findViewById(id);
      if (imageViewSetting == null) {
        break missingId;
      }

      id = R.id.imageView_timeIcon;
      ImageView imageViewTimeIcon = rootView.findViewById(id);
      if (imageViewTimeIcon == null) {
        break missingId;
      }

      id = R.id.imageView_unlock;
      ImageView imageViewUnlocking = rootView.findViewById(id);
      if (imageViewUnlocking == null) {
        break missingId;
      }

      id = R.id.linearLayout_bubble;
      LinearLayout linearLayoutBubble = rootView.findViewById(id);
      if (linearLayoutBubble == null) {
        break missingId;
      }

      // This cast comes after seven lookups. A root that is not a ConstraintLayout throws a
      // ClassCastException here only if all seven of those views were found; otherwise the
      // missing-id exception comes first.
      ConstraintLayout rootView01 = (ConstraintLayout) rootView;

      id = R.id.textLabel_focusingScore;
      TextView textLabelFocusingScore = rootView.findViewById(id);
      if (textLabelFocusingScore == null) {
        break missingId;
      }

      id = R.id.textLabel_focusingTime;
      TextView textLabelFocusingTime = rootView.findViewById(id);
      if (textLabelFocusingTime == null) {
        break missingId;
      }

      id = R.id.textView_allowApp;
      TextView textViewAllowApp = rootView.findViewById(id);
      if (textViewAllowApp == null) {
        break missingId;
      }

      id = R.id.textView_category;
      TextView textViewCategory = rootView.findViewById(id);
      if (textViewCategory == null) {
        break missingId;
      }

      id = R.id.textView_category_fire01;
      TextView textViewCategoryFire01 = rootView.findViewById(id);
      if (textViewCategoryFire01 == null) {
        break missingId;
      }

      id = R.id.textView_category_fire02;
      TextView textViewCategoryFire02 = rootView.findViewById(id);
      if (textViewCategoryFire02 == null) {
        break missingId;
      }

      id = R.id.textView_focusingScore;
      TextView textViewFocusingScore = rootView.findViewById(id);
      if (textViewFocusingScore == null) {
        break missingId;
      }

      id = R.id.textView_focusingTime;
      TextView textViewFocusingTime = rootView.findViewById(id);
      if (textViewFocusingTime == null) {
        break missingId;
      }

      id = R.id.textView_ingTime;
      TextView textViewIngTime = rootView.findViewById(id);
      if (textViewIngTime == null) {
        break missingId;
      }

      id = R.id.textView_notiType;
      TextView textViewNotiType = rootView.findViewById(id);
      if (textViewNotiType == null) {
        break missingId;
      }

      id = R.id.textView_play_button;
      TextView textViewPlayButton = rootView.findViewById(id);
      if (textViewPlayButton == null) {
        break missingId;
      }

      id = R.id.textView_screenDimMode;
      TextView textViewScreenDimMode = rootView.findViewById(id);
      if (textViewScreenDimMode == null) {
        break missingId;
      }

      id = R.id.textView_startAllowApp;
      TextView textViewStartAllowApp = rootView.findViewById(id);
      if (textViewStartAllowApp == null) {
        break missingId;
      }

      // The root is cast again and passed both as rootView_ and, through rootView01, as the public
      // rootView, so both fields reference one view.
      return new FragmentStopwatchPlayerBinding((ConstraintLayout) rootView, frameLayoutAd,
          groupStatistics, imageViewBack, imageViewFocusIcon, imageViewLocking, imageViewSetting,
          imageViewTimeIcon, imageViewUnlocking, linearLayoutBubble, rootView01,
          textLabelFocusingScore, textLabelFocusingTime, textViewAllowApp, textViewCategory,
          textViewCategoryFire01, textViewCategoryFire02, textViewFocusingScore,
          textViewFocusingTime, textViewIngTime, textViewNotiType, textViewPlayButton,
          textViewScreenDimMode, textViewStartAllowApp);
    }
    // Reached only by a break, with id holding the failed lookup's id. getResourceName yields the
    // package:type/entry form, so a missing textView_category gives a message ending in
    // id/textView_category.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, so a caller never receives a binding with a
    // required field left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
