/*
 * Binds the views of the drawer layout to typed, final fields so callers can reach each child
 * without looking it up themselves. Control goes from either inflate overload, which builds the
 * tree from R.layout.layout_drawer and attaches it only when asked, into bind. bind looks up every
 * required child by id and stops at the first one it cannot find, throwing a NullPointerException
 * that names it. Otherwise it hands all the views to the private constructor. The binding holds
 * only these references, and getRoot returns the same root that bind received.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import io.torravex.pomodoro.R;

/**
 * Instances are created only through bind, because the constructor is private, so each public
 * field of a returned binding refers to a view that was found under the root. The fields never
 * change after construction, so a fresh inflation needs a fresh binding.
 */
public final class LayoutDrawerBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the view it receives to
   * ConstraintLayout, so a root of any other type fails with ClassCastException and no binding is
   * made.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * These are ConstraintLayout Groups: setting visibility on a Group applies it to every view the
   * group references in the layout, so one field can show or hide a whole block.
   */
  @NonNull
  public final Group groupFreeTrial;

  @NonNull
  public final Group groupPleasePremium;

  @NonNull
  public final Group groupPremium;

  @NonNull
  public final ImageView imageViewAlarm;

  @NonNull
  public final ImageView imageViewCommunication;

  @NonNull
  public final ImageView imageViewDiary;

  @NonNull
  public final ImageView imageViewFreeTrialIcon;

  @NonNull
  public final ImageView imageViewPremiumUserIcon;

  @NonNull
  public final ImageView imageViewSetting;

  /**
   * This is not a separate child. bind fills it with the root view itself, so it is the same
   * object as rootView and getRoot().
   */
  @NonNull
  public final ConstraintLayout linearLayoutContainer;

  @NonNull
  public final View temp;

  @NonNull
  public final TextView textViewAlarmDes;

  @NonNull
  public final TextView textViewDDay;

  @NonNull
  public final TextView textViewDiaryDes;

  @NonNull
  public final TextView textViewFreeTrialLimitTime;

  @NonNull
  public final TextView textViewFreeTrialTitle;

  @NonNull
  public final TextView textViewGoCommunication;

  @NonNull
  public final TextView textViewGoSetting;

  @NonNull
  public final TextView textViewPremiumExpiredDate;

  @NonNull
  public final TextView textViewPremiumUser;

  @NonNull
  public final TextView textViewProfile;

  @NonNull
  public final TextView textViewProfileLabel;

  @NonNull
  public final TextView textViewRemoveAd;

  @NonNull
  public final TextView textViewSync;

  @NonNull
  public final TextView textViewUpgrade;

  @NonNull
  public final TextView textViewWhatThePomo;

  @NonNull
  public final TextView txtTemp3;

  @NonNull
  public final View viewAlarmClick;

  @NonNull
  public final View viewAreaProfile;

  @NonNull
  public final View viewBound;

  @NonNull
  public final View viewBoundMargin;

  @NonNull
  public final View viewDiaryClick;

  @NonNull
  public final View viewTopBackground;

  @NonNull
  public final View viewTouchCommunication;

  @NonNull
  public final View viewTouchFreeTrial;

  @NonNull
  public final View viewTouchPleasePremium;

  @NonNull
  public final View viewTouchPremiumUser;

  @NonNull
  public final View viewTouchSetting;

  /**
   * Stores the references exactly as bind passes them. It does no checks of its own, which is why
   * it is private and only reached after bind has found every view non-null.
   */
  private LayoutDrawerBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupFreeTrial,
      @NonNull Group groupPleasePremium, @NonNull Group groupPremium,
      @NonNull ImageView imageViewAlarm, @NonNull ImageView imageViewCommunication,
      @NonNull ImageView imageViewDiary, @NonNull ImageView imageViewFreeTrialIcon,
      @NonNull ImageView imageViewPremiumUserIcon, @NonNull ImageView imageViewSetting,
      @NonNull ConstraintLayout linearLayoutContainer, @NonNull View temp,
      @NonNull TextView textViewAlarmDes, @NonNull TextView textViewDDay,
      @NonNull TextView textViewDiaryDes, @NonNull TextView textViewFreeTrialLimitTime,
      @NonNull TextView textViewFreeTrialTitle, @NonNull TextView textViewGoCommunication,
      @NonNull TextView textViewGoSetting, @NonNull TextView textViewPremiumExpiredDate,
      @NonNull TextView textViewPremiumUser, @NonNull TextView textViewProfile,
      @NonNull TextView textViewProfileLabel, @NonNull TextView textViewRemoveAd,
      @NonNull TextView textViewSync, @NonNull TextView textViewUpgrade,
      @NonNull TextView textViewWhatThePomo, @NonNull TextView txtTemp3,
      @NonNull View viewAlarmClick, @NonNull View viewAreaProfile, @NonNull View viewBound,
      @NonNull View viewBoundMargin, @NonNull View viewDiaryClick, @NonNull View viewTopBackground,
      @NonNull View viewTouchCommunication, @NonNull View viewTouchFreeTrial,
      @NonNull View viewTouchPleasePremium, @NonNull View viewTouchPremiumUser,
      @NonNull View viewTouchSetting) {
    this.rootView = rootView;
    this.groupFreeTrial = groupFreeTrial;
    this.groupPleasePremium = groupPleasePremium;
    this.groupPremium = groupPremium;
    this.imageViewAlarm = imageViewAlarm;
    this.imageViewCommunication = imageViewCommunication;
    this.imageViewDiary = imageViewDiary;
    this.imageViewFreeTrialIcon = imageViewFreeTrialIcon;
    this.imageViewPremiumUserIcon = imageViewPremiumUserIcon;
    this.imageViewSetting = imageViewSetting;
    this.linearLayoutContainer = linearLayoutContainer;
    this.temp = temp;
    this.textViewAlarmDes = textViewAlarmDes;
    this.textViewDDay = textViewDDay;
    this.textViewDiaryDes = textViewDiaryDes;
    this.textViewFreeTrialLimitTime = textViewFreeTrialLimitTime;
    this.textViewFreeTrialTitle = textViewFreeTrialTitle;
    this.textViewGoCommunication = textViewGoCommunication;
    this.textViewGoSetting = textViewGoSetting;
    this.textViewPremiumExpiredDate = textViewPremiumExpiredDate;
    this.textViewPremiumUser = textViewPremiumUser;
    this.textViewProfile = textViewProfile;
    this.textViewProfileLabel = textViewProfileLabel;
    this.textViewRemoveAd = textViewRemoveAd;
    this.textViewSync = textViewSync;
    this.textViewUpgrade = textViewUpgrade;
    this.textViewWhatThePomo = textViewWhatThePomo;
    this.txtTemp3 = txtTemp3;
    this.viewAlarmClick = viewAlarmClick;
    this.viewAreaProfile = viewAreaProfile;
    this.viewBound = viewBound;
    this.viewBoundMargin = viewBoundMargin;
    this.viewDiaryClick = viewDiaryClick;
    this.viewTopBackground = viewTopBackground;
    this.viewTouchCommunication = viewTouchCommunication;
    this.viewTouchFreeTrial = viewTouchFreeTrial;
    this.viewTouchPleasePremium = viewTouchPleasePremium;
    this.viewTouchPremiumUser = viewTouchPremiumUser;
    this.viewTouchSetting = viewTouchSetting;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use the root as one
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. With no parent, LayoutInflater builds no layout
   * params for the root, so the layout attributes set on the root in XML are not applied at this
   * stage.
   */
  @NonNull
  public static LayoutDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because it is dereferenced
   * to add the root.
   */
  @NonNull
  public static LayoutDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach, so inflate returns the layout's own root rather than parent.
    // parent is still passed so that LayoutInflater can build root layout params that suit that
    // parent type.
    View root = inflater.inflate(R.layout.layout_drawer, parent, false);
    // Adding the view after inflation gives the same tree as attaching during inflation, while
    // keeping root as the value handed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach step, so if a view is missing, the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a ConstraintLayout holding every required id, not only one from
   * these inflate methods. findViewById searches the root and its descendants. If an id appears
   * twice, it returns the first match in its traversal, so the binding keeps that one.
   */
  @NonNull
  public static LayoutDrawerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any lookup that finds nothing breaks out of this labeled block, skipping the return and
    // leaving id set to that view's id. The lookups run in a fixed order and stop at the first
    // absence, so only that id is reported. Example: if only textView_sync were absent, every
    // lookup before it succeeds, id holds R.id.textView_sync when the break runs, and the
    // exception names it. The ids after it are never checked.
    missingId: {
      id = R.id.group_freeTrial;
      Group groupFreeTrial = rootView.findViewById(id);
      if (groupFreeTrial == null) {
        break missingId;
      }

      id = R.id.group_pleasePremium;
      Group groupPleasePremium = rootView.findViewById(id);
      if (groupPleasePremium == null) {
        break missingId;
      }

      id = R.id.group_premium;
      Group groupPremium = rootView.findViewById(id);
      if (groupPremium == null) {
        break missingId;
      }

      id = R.id.imageView_alarm;
      ImageView imageViewAlarm = rootView.findViewById(id);
      if (imageViewAlarm == null) {
        break missingId;
      }

      id = R.id.imageView_communication;
      ImageView imageViewCommunication = rootView.findViewById(id);
      if (imageViewCommunication == null) {
        break missingId;
      }

      id = R.id.imageView_diary;
      ImageView imageViewDiary = rootView.findViewById(id);
      if (imageViewDiary == null) {
        break missingId;
      }

      id = R.id.imageView_freeTrialIcon;
      ImageView imageViewFreeTrialIcon = rootView.findViewById(id);
      if (imageViewFreeTrialIcon == null) {
        break missingId;
      }

      id = R.id.imageView_premiumUserIcon;
      ImageView imageViewPremiumUserIcon = rootView.findViewById(id);
      if (imageViewPremiumUserIcon == null) {
        break missingId;
      }

      id = R.id.imageView_setting;
      ImageView imageViewSetting = rootView.findViewById(id);
      if (imageViewSetting == null) {
        break missingId;
      }

      // There is no lookup here, because the container field is the root itself. This cast comes
      // after nine lookups, so a missing earlier view is reported as a NullPointerException before
      // a wrong root type can raise ClassCastException here.
      ConstraintLayout linearLayoutContainer = (ConstraintLayout) rootView;

      id = R.id.temp;
      View temp = rootView.findViewById(id);
      if (temp == null) {
        break missingId;
      }

      id = R.id.textView_alarmDes;
      TextView textViewAlarmDes = rootView.findViewById(id);
      if (textViewAlarmDes == null) {
        break missingId;
      }

      id = R.id.textView_dDay;
      TextView textViewDDay = rootView.findViewById(id);
      if (textViewDDay == null) {
        break missingId;
      }

      id = R.id.textView_diaryDes;
      TextView textViewDiaryDes = rootView.findViewById(id);
      if (textViewDiaryDes == null) {
        break missingId;
      }

      id = R.id.textView_freeTrialLimitTime;
      TextView textViewFreeTrialLimitTime = rootView.findViewById(id);
      if (textViewFreeTrialLimitTime == null) {
        break missingId;
      }

      id = R.id.textView_freeTrialTitle;
      TextView textViewFreeTrialTitle = rootView.findViewById(id);
      if (textViewFreeTrialTitle == null) {
        break missingId;
      }

      id = R.id.textView_goCommunication;
      TextView textViewGoCommunication = rootView.findViewById(id);
      if (textViewGoCommunication == null) {
        break missingId;
      }

      id = R.id.textView_goSetting;
      TextView textViewGoSetting = rootView.findViewById(id);
      if (textViewGoSetting == null) {
        break missingId;
      }

      id = R.id.textView_premiumExpiredDate;
      TextView textViewPremiumExpiredDate = rootView.findViewById(id);
      if (textViewPremiumExpiredDate == null) {
        break missingId;
      }

      id = R.id.textView_premiumUser;
      TextView textViewPremiumUser = rootView.findViewById(id);
      if (textViewPremiumUser == null) {
        break missingId;
      }

      id = R.id.textView_profile;
      TextView textViewProfile = rootView.findViewById(id);
      if (textViewProfile == null) {
        break missingId;
      }

      id = R.id.textView_profileLabel;
      TextView textViewProfileLabel = rootView.findViewById(id);
      if (textViewProfileLabel == null) {
        break missingId;
      }

      id = R.id.textView_removeAd;
      TextView textViewRemoveAd = rootView.findViewById(id);
      if (textViewRemoveAd == null) {
        break missingId;
      }

      id = R.id.textView_sync;
      TextView textViewSync = rootView.findViewById(id);
      if (textViewSync == null) {
        break missingId;
      }

      id = R.id.textView_upgrade;
      TextView textViewUpgrade = rootView.findViewById(id);
      if (textViewUpgrade == null) {
        break missingId;
      }

      id = R.id.textView_whatThePomo;
      TextView textViewWhatThePomo = rootView.findViewById(id);
      if (textViewWhatThePomo == null) {
        break missingId;
      }

      id = R.id.txtTemp3;
      TextView txtTemp3 = rootView.findViewById(id);
      if (txtTemp3 == null) {
        break missingId;
      }

      id = R.id.view_alarmClick;
      View viewAlarmClick = rootView.findViewById(id);
      if (viewAlarmClick == null) {
        break missingId;
      }

      id = R.id.view_areaProfile;
      View viewAreaProfile = rootView.findViewById(id);
      if (viewAreaProfile == null) {
        break missingId;
      }

      id = R.id.view_bound;
      View viewBound = rootView.findViewById(id);
      if (viewBound == null) {
        break missingId;
      }

      id = R.id.view_boundMargin;
      View viewBoundMargin = rootView.findViewById(id);
      if (viewBoundMargin == null) {
        break missingId;
      }

      id = R.id.view_diaryClick;
      View viewDiaryClick = rootView.findViewById(id);
      if (viewDiaryClick == null) {
        break missingId;
      }

      id = R.id.view_topBackground;
      View viewTopBackground = rootView.findViewById(id);
      if (viewTopBackground == null) {
        break missingId;
      }

      id = R.id.view_touchCommunication;
      View viewTouchCommunication = rootView.findViewById(id);
      if (viewTouchCommunication == null) {
        break missingId;
      }

      id = R.id.view_touchFreeTrial;
      View viewTouchFreeTrial = rootView.findViewById(id);
      if (viewTouchFreeTrial == null) {
        break missingId;
      }

      id = R.id.view_touchPleasePremium;
      View viewTouchPleasePremium = rootView.findViewById(id);
      if (viewTouchPleasePremium == null) {
        break missingId;
      }

      id = R.id.view_touchPremiumUser;
      View viewTouchPremiumUser = rootView.findViewById(id);
      if (viewTouchPremiumUser == null) {
        break missingId;
      }

      id = R.id.view_touchSetting;
      View viewTouchSetting = rootView.findViewById(id);
      if (viewTouchSetting == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so every argument is non-null. The root is
      // cast again for the rootView parameter and passed a second time as linearLayoutContainer.
      return new LayoutDrawerBinding((ConstraintLayout) rootView, groupFreeTrial,
          groupPleasePremium, groupPremium, imageViewAlarm, imageViewCommunication, imageViewDiary,
          imageViewFreeTrialIcon, imageViewPremiumUserIcon, imageViewSetting, linearLayoutContainer,
          temp, textViewAlarmDes, textViewDDay, textViewDiaryDes, textViewFreeTrialLimitTime,
          textViewFreeTrialTitle, textViewGoCommunication, textViewGoSetting,
          textViewPremiumExpiredDate, textViewPremiumUser, textViewProfile, textViewProfileLabel,
          textViewRemoveAd, textViewSync, textViewUpgrade, textViewWhatThePomo, txtTemp3,
          viewAlarmClick, viewAreaProfile, viewBound, viewBoundMargin, viewDiaryClick,
          viewTopBackground, viewTouchCommunication, viewTouchFreeTrial, viewTouchPleasePremium,
          viewTouchPremiumUser, viewTouchSetting);
    }
    // Turns the numeric id back into its package:type/name form for the message, for example
    // io.torravex.pomodoro:id/view_bound.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so callers of bind and of both inflate
    // overloads need no throws clause. The message carries the first absent id and no other.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
