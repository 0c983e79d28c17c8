/*
 * Binds the views of the fragment_pomo_time_player layout to typed final fields, so callers reach
 * them without repeated lookups. Callers either call inflate, which builds the view tree from the
 * layout and hands it to bind, or call bind directly on a tree they already have. bind looks up
 * each required id in a fixed order and, at the first one not found, throws a NullPointerException
 * naming that id. The statistics group is the one optional view and may be null. Every field is
 * set once in the private constructor, and no other state is kept.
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

public final class FragmentPomoTimePlayerBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same cast root both here and to the public rootView
   * field, so the two always refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final FrameLayout frameLayoutAd;

  /**
   * The only nullable field. bind stores whatever findViewById returns for group_statistics,
   * including null, so callers must check it before use.
   */
  @Nullable
  public final Group groupStatistics;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final ImageView imageViewFocusIcon;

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
   * Holds the same instance as rootView_, since both come from casting the view given to bind.
   * This makes the root reachable through a public field as well as through getRoot.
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
  public final TextView textViewNextPlay;

  @NonNull
  public final TextView textViewNotiType;

  @NonNull
  public final TextView textViewPlayButton;

  @NonNull
  public final TextView textViewScreenDimMode;

  @NonNull
  public final TextView textViewStartAllowApp;

  private FragmentPomoTimePlayerBinding(@NonNull ConstraintLayout rootView_,
      @NonNull FrameLayout frameLayoutAd, @Nullable Group groupStatistics,
      @NonNull ImageView imageViewBack, @NonNull ImageView imageViewFocusIcon,
      @NonNull ImageView imageViewLocking, @NonNull ImageView imageViewSetting,
      @NonNull ImageView imageViewTimeIcon, @NonNull ImageView imageViewUnlocking,
      @NonNull LinearLayout linearLayoutBubble, @NonNull ConstraintLayout rootView,
      @NonNull TextView textLabelFocusingScore, @NonNull TextView textLabelFocusingTime,
      @NonNull TextView textViewAllowApp, @NonNull TextView textViewCategory,
      @NonNull TextView textViewCategoryFire01, @NonNull TextView textViewCategoryFire02,
      @NonNull TextView textViewFocusingScore, @NonNull TextView textViewFocusingTime,
      @NonNull TextView textViewIngTime, @NonNull TextView textViewNextPlay,
      @NonNull TextView textViewNotiType, @NonNull TextView textViewPlayButton,
      @NonNull TextView textViewScreenDimMode, @NonNull TextView textViewStartAllowApp) {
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
    this.textViewNextPlay = textViewNextPlay;
    this.textViewNotiType = textViewNotiType;
    this.textViewPlayButton = textViewPlayButton;
    this.textViewScreenDimMode = textViewScreenDimMode;
    this.textViewStartAllowApp = textViewStartAllowApp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the outermost view, which is the same object the caller inflated or passed to bind.
    return rootView_;
  }

  @NonNull
  public static FragmentPomoTimePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root gets no layout params from a parent
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPomoTimePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and the attaching is done below instead. When parent is
    // non-null, LayoutInflater still uses it to give root matching layout params.
    View root = inflater.inflate(R.layout.fragment_pomo_time_player, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a layout missing a required id throws only after the view
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPomoTimePlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run in field order. For example, if imageView_locking is absent, frameLayout_ad,
      // imageView_back and imageView_focusIcon have already been found, and id holds
      // R.id.imageView_locking when the break happens.
      id = R.id.frameLayout_ad;
      FrameLayout frameLayoutAd = rootView.findViewById(id);
      if (frameLayoutAd == null) {
        break missingId;
      }

      // Optional view: may be absent from some layout variants.
      Group groupStatistics = rootView.findViewById(R.id.group_statistics);

      // This id is taken from io.torravex.auth.R, not this package's R. The layout must use that
      // id for the back image.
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

      id = R.id.imageView_locking;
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

      id = R.id.imageView_unlocking;
      ImageView imageViewUnlocking = rootView.findViewById(id);
      if (imageViewUnlocking == null) {
        break missingId;
      }

      id = R.id.linearLayout_bubble;
      LinearLayout linearLayoutBubble = rootView.findViewById(id);
      if (linearLayoutBubble == null) {
        break missingId;
      }

      // The root is cast at this point in the sequence. A root that is not a ConstraintLayout
      // throws ClassCastException here, but only if the views looked up above were all found;
      // otherwise the missing-view error comes first.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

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

      id = R.id.textView_categoryFire01;
      TextView textViewCategoryFire01 = rootView.findViewById(id);
      if (textViewCategoryFire01 == null) {
        break missingId;
      }

      id = R.id.textView_categoryFire02;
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

      id = R.id.textView_nextPlay;
      TextView textViewNextPlay = rootView.findViewById(id);
      if (textViewNextPlay == null) {
        break missingId;
      }

      id = R.id.textView_notiType;
      TextView textViewNotiType = rootView.findViewById(id);
      if (textViewNotiType == null) {
        break missingId;
      }

      id = R.id.textView_playButton;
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

      // The first argument is the cast root and fills rootView_, and the local rootView_ fills the
      // public rootView field. Both are the same object.
      return new FragmentPomoTimePlayerBinding((ConstraintLayout) rootView, frameLayoutAd,
          groupStatistics, imageViewBack, imageViewFocusIcon, imageViewLocking, imageViewSetting,
          imageViewTimeIcon, imageViewUnlocking, linearLayoutBubble, rootView_,
          textLabelFocusingScore, textLabelFocusingTime, textViewAllowApp, textViewCategory,
          textViewCategoryFire01, textViewCategoryFire02, textViewFocusingScore,
          textViewFocusingTime, textViewIngTime, textViewNextPlay, textViewNotiType,
          textViewPlayButton, textViewScreenDimMode, textViewStartAllowApp);
    }
    // getResourceName turns the int id into its full package:type/name form, which gives a
    // readable message. It throws Resources.NotFoundException instead if the id is unknown to
    // these Resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name. In the imageView_locking case above,
    // it ends with id/imageView_locking.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
