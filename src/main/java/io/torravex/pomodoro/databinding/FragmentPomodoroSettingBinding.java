/*
 * Binds the views of the fragment_pomodoro_setting layout to typed final fields: two check boxes,
 * a nested ConstraintLayout, image and text views, and several plain View instances. inflate
 * builds the tree from the layout without attaching it, optionally adds it to the parent, then
 * hands it to bind; bind can also be called on an existing tree. bind looks up every id in a fixed
 * order and throws a NullPointerException naming the first one it cannot find. No lookup is
 * optional, so once bind returns every public field is non-null.
 */
package io.torravex.pomodoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.torravex.pomodoro.R;

public final class FragmentPomodoroSettingBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view handed to bind, cast to ConstraintLayout, and it is not
   * exposed as a public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatCheckBox. The element with this id must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatCheckBox checkAutoPomoAfterRest;

  @NonNull
  public final AppCompatCheckBox checkAutoRestAfterPomo;

  @NonNull
  public final ConstraintLayout constraintLayoutMode;

  /**
   * Declared as plain View, so any view class with this id in the layout satisfies the lookup;
   * only the id is required.
   */
  @NonNull
  public final View dividerTimeSet;

  @NonNull
  public final ImageView imageViewCheckPomo;

  @NonNull
  public final ImageView imageViewCheckSet;

  @NonNull
  public final ImageView imageViewMore;

  @NonNull
  public final TextView textViewBigRest;

  @NonNull
  public final TextView textViewBigRestLabel;

  @NonNull
  public final TextView textViewBigRestLabelDes;

  @NonNull
  public final TextView textViewDesAutoScore;

  @NonNull
  public final TextView textViewDesAutoStart;

  @NonNull
  public final TextView textViewDesAutoStartPremium;

  @NonNull
  public final TextView textViewDesMode;

  @NonNull
  public final TextView textViewDesTime;

  /**
   * Holds R.id.textViewPomo. The separate field textViewPomo1 holds R.id.textView_pomo, so edits
   * must keep the two apart.
   */
  @NonNull
  public final TextView textViewPomo;

  @NonNull
  public final TextView textViewPomo1;

  @NonNull
  public final TextView textViewPomoLabel;

  @NonNull
  public final TextView textViewRest;

  @NonNull
  public final TextView textViewRestLabel;

  @NonNull
  public final TextView textViewSet;

  @NonNull
  public final TextView textViewSetPomoCount;

  /**
   * view1, view2 and view3 are plain Views. They are required like every other field, so removing
   * any of them from the layout makes bind throw.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View viewPomo;

  @NonNull
  public final View viewSet;

  /**
   * Only bind calls this, once every lookup has succeeded. Most parameters share a type with their
   * neighbours, so the argument order in bind must match this list exactly; a swap would compile
   * and silently bind the wrong view.
   */
  private FragmentPomodoroSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkAutoPomoAfterRest,
      @NonNull AppCompatCheckBox checkAutoRestAfterPomo,
      @NonNull ConstraintLayout constraintLayoutMode, @NonNull View dividerTimeSet,
      @NonNull ImageView imageViewCheckPomo, @NonNull ImageView imageViewCheckSet,
      @NonNull ImageView imageViewMore, @NonNull TextView textViewBigRest,
      @NonNull TextView textViewBigRestLabel, @NonNull TextView textViewBigRestLabelDes,
      @NonNull TextView textViewDesAutoScore, @NonNull TextView textViewDesAutoStart,
      @NonNull TextView textViewDesAutoStartPremium, @NonNull TextView textViewDesMode,
      @NonNull TextView textViewDesTime, @NonNull TextView textViewPomo,
      @NonNull TextView textViewPomo1, @NonNull TextView textViewPomoLabel,
      @NonNull TextView textViewRest, @NonNull TextView textViewRestLabel,
      @NonNull TextView textViewSet, @NonNull TextView textViewSetPomoCount, @NonNull View view1,
      @NonNull View view2, @NonNull View view3, @NonNull View viewPomo, @NonNull View viewSet) {
    this.rootView = rootView;
    this.checkAutoPomoAfterRest = checkAutoPomoAfterRest;
    this.checkAutoRestAfterPomo = checkAutoRestAfterPomo;
    this.constraintLayoutMode = constraintLayoutMode;
    this.dividerTimeSet = dividerTimeSet;
    this.imageViewCheckPomo = imageViewCheckPomo;
    this.imageViewCheckSet = imageViewCheckSet;
    this.imageViewMore = imageViewMore;
    this.textViewBigRest = textViewBigRest;
    this.textViewBigRestLabel = textViewBigRestLabel;
    this.textViewBigRestLabelDes = textViewBigRestLabelDes;
    this.textViewDesAutoScore = textViewDesAutoScore;
    this.textViewDesAutoStart = textViewDesAutoStart;
    this.textViewDesAutoStartPremium = textViewDesAutoStartPremium;
    this.textViewDesMode = textViewDesMode;
    this.textViewDesTime = textViewDesTime;
    this.textViewPomo = textViewPomo;
    this.textViewPomo1 = textViewPomo1;
    this.textViewPomoLabel = textViewPomoLabel;
    this.textViewRest = textViewRest;
    this.textViewRestLabel = textViewRestLabel;
    this.textViewSet = textViewSet;
    this.textViewSetPomoCount = textViewSetPomoCount;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.viewPomo = viewPomo;
    this.viewSet = viewSet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that was given to bind, not a copy.
    return rootView;
  }

  @NonNull
  public static FragmentPomodoroSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without layout params from a container, and the
    // caller decides where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPomodoroSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is never attached during inflation; attaching is done separately below, and a
    // non-null parent still supplies layout params for root.
    View root = inflater.inflate(R.layout.fragment_pomodoro_setting, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing required id makes bind throw here, after root may already have been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPomodoroSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order. For example, if textView_rest is missing, the eighteen lookups
      // before it have already succeeded, and id holds R.id.textView_rest when the break happens.
      id = R.id.check_auto_pomo_after_rest;
      AppCompatCheckBox checkAutoPomoAfterRest = rootView.findViewById(id);
      if (checkAutoPomoAfterRest == null) {
        break missingId;
      }

      id = R.id.check_auto_rest_after_pomo;
      AppCompatCheckBox checkAutoRestAfterPomo = rootView.findViewById(id);
      if (checkAutoRestAfterPomo == null) {
        break missingId;
      }

      id = R.id.constraintLayout_mode;
      // This nested ConstraintLayout is looked up by id like any child; it is distinct from the
      // root.
      ConstraintLayout constraintLayoutMode = rootView.findViewById(id);
      if (constraintLayoutMode == null) {
        break missingId;
      }

      id = R.id.divider_timeSet;
      View dividerTimeSet = rootView.findViewById(id);
      if (dividerTimeSet == null) {
        break missingId;
      }

      id = R.id.imageView_checkPomo;
      ImageView imageViewCheckPomo = rootView.findViewById(id);
      if (imageViewCheckPomo == null) {
        break missingId;
      }

      id = R.id.imageView_checkSet;
      ImageView imageViewCheckSet = rootView.findViewById(id);
      if (imageViewCheckSet == null) {
        break missingId;
      }

      // This id has no underscore, unlike the other image ids; the lookup uses the exact name as
      // it appears in R.
      id = R.id.imageViewMore;
      ImageView imageViewMore = rootView.findViewById(id);
      if (imageViewMore == null) {
        break missingId;
      }

      id = R.id.textView_big_rest;
      TextView textViewBigRest = rootView.findViewById(id);
      if (textViewBigRest == null) {
        break missingId;
      }

      id = R.id.textView_big_rest_label;
      TextView textViewBigRestLabel = rootView.findViewById(id);
      if (textViewBigRestLabel == null) {
        break missingId;
      }

      id = R.id.textView_big_rest_label_des;
      TextView textViewBigRestLabelDes = rootView.findViewById(id);
      if (textViewBigRestLabelDes == null) {
        break missingId;
      }

      id = R.id.textView_des_autoScore;
      TextView textViewDesAutoScore = rootView.findViewById(id);
      if (textViewDesAutoScore == null) {
        break missingId;
      }

      id = R.id.textView_des_autoStart;
      TextView textViewDesAutoStart = rootView.findViewById(id);
      if (textViewDesAutoStart == null) {
        break missingId;
      }

      id = R.id.textView_des_autoStart_premium;
      TextView textViewDesAutoStartPremium = rootView.findViewById(id);
      if (textViewDesAutoStartPremium == null) {
        break missingId;
      }

      id = R.id.textView_des_mode;
      TextView textViewDesMode = rootView.findViewById(id);
      if (textViewDesMode == null) {
        break missingId;
      }

      id = R.id.textView_des_time;
      TextView textViewDesTime = rootView.findViewById(id);
      if (textViewDesTime == null) {
        break missingId;
      }

      id = R.id.textViewPomo;
      TextView textViewPomo = rootView.findViewById(id);
      if (textViewPomo == null) {
        break missingId;
      }

      // Looks up textView_pomo, which is a different id from textViewPomo above. The result goes
      // to textViewPomo1.
      id = R.id.textView_pomo;
      TextView textViewPomo1 = rootView.findViewById(id);
      if (textViewPomo1 == null) {
        break missingId;
      }

      id = R.id.textView_pomo_label;
      TextView textViewPomoLabel = rootView.findViewById(id);
      if (textViewPomoLabel == null) {
        break missingId;
      }

      id = R.id.textView_rest;
      TextView textViewRest = rootView.findViewById(id);
      if (textViewRest == null) {
        break missingId;
      }

      id = R.id.textView_rest_label;
      TextView textViewRestLabel = rootView.findViewById(id);
      if (textViewRestLabel == null) {
        break missingId;
      }

      // textViewSet and viewSet, checked further down, are two different ids with their own
      // fields.
      id = R.id.textViewSet;
      TextView textViewSet = rootView.findViewById(id);
      if (textViewSet == null) {
        break missingId;
      }

      id = R.id.textView_setPomoCount;
      TextView textViewSetPomoCount = rootView.findViewById(id);
      if (textViewSetPomoCount == null) {
        break missingId;
      }

      // The three plain view ids are checked in numeric order, so a missing view1 is reported
      // before view2 or view3.
      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.viewPomo;
      View viewPomo = rootView.findViewById(id);
      if (viewPomo == null) {
        break missingId;
      }

      // The last lookup. Reaching the return below means all twenty-seven required views were
      // found.
      id = R.id.viewSet;
      View viewSet = rootView.findViewById(id);
      if (viewSet == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A root that is not a ConstraintLayout
      // throws ClassCastException instead of returning a binding.
      return new FragmentPomodoroSettingBinding((ConstraintLayout) rootView, checkAutoPomoAfterRest,
          checkAutoRestAfterPomo, constraintLayoutMode, dividerTimeSet, imageViewCheckPomo,
          imageViewCheckSet, imageViewMore, textViewBigRest, textViewBigRestLabel,
          textViewBigRestLabelDes, textViewDesAutoScore, textViewDesAutoStart,
          textViewDesAutoStartPremium, textViewDesMode, textViewDesTime, textViewPomo,
          textViewPomo1, textViewPomoLabel, textViewRest, textViewRestLabel, textViewSet,
          textViewSetPomoCount, view1, view2, view3, viewPomo, viewSet);
    }
    // Converts the id recorded at the break into its full resource name. This throws
    // Resources.NotFoundException if these Resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // For the textView_rest example, the message is the fixed prefix followed by a name ending in
    // id/textView_rest.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
