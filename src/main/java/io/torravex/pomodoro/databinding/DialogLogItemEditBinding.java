/*
 * Binds the dialog_log_item_edit layout, which has an ImageView, a TextView and a View with a
 * _bound id for each of time, score, category, memo and delete, plus a cancel TextView. The
 * ConstraintLayout root is exposed twice, through getRoot and through the constraintLayout field.
 * bind fetches the sixteen child views by id in a fixed order and returns the binding only when
 * all are present; the inflate methods just produce a root and delegate to it.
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
import androidx.viewbinding.ViewBinding;

import io.torravex.pomodoro.R;

public final class DialogLogItemEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind sets it to the root itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageViewCategory;

  @NonNull
  public final ImageView imageViewDelete;

  @NonNull
  public final ImageView imageViewMemo;

  @NonNull
  public final ImageView imageViewScore;

  @NonNull
  public final ImageView imageViewTime;

  /**
   * The only one of the six TextViews with no matching ImageView or _bound View.
   */
  @NonNull
  public final TextView textViewCancel;

  @NonNull
  public final TextView textViewCategory;

  @NonNull
  public final TextView textViewDelete;

  @NonNull
  public final TextView textViewMemo;

  @NonNull
  public final TextView textViewScore;

  @NonNull
  public final TextView textViewTime;

  /**
   * The five _bound fields are typed as plain View, so any view class under those ids passes bind.
   */
  @NonNull
  public final View viewCategoryBound;

  @NonNull
  public final View viewDeleteBound;

  @NonNull
  public final View viewMemoBound;

  @NonNull
  public final View viewScoreBound;

  @NonNull
  public final View viewTimeBound;

  /**
   * Parameters follow bind's lookup order with constraintLayout second; swapping two arguments of
   * the same type would still compile and bind the wrong views.
   */
  private DialogLogItemEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageViewCategory,
      @NonNull ImageView imageViewDelete, @NonNull ImageView imageViewMemo,
      @NonNull ImageView imageViewScore, @NonNull ImageView imageViewTime,
      @NonNull TextView textViewCancel, @NonNull TextView textViewCategory,
      @NonNull TextView textViewDelete, @NonNull TextView textViewMemo,
      @NonNull TextView textViewScore, @NonNull TextView textViewTime,
      @NonNull View viewCategoryBound, @NonNull View viewDeleteBound,
      @NonNull View viewMemoBound, @NonNull View viewScoreBound, @NonNull View viewTimeBound) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imageViewCategory = imageViewCategory;
    this.imageViewDelete = imageViewDelete;
    this.imageViewMemo = imageViewMemo;
    this.imageViewScore = imageViewScore;
    this.imageViewTime = imageViewTime;
    this.textViewCancel = textViewCancel;
    this.textViewCategory = textViewCategory;
    this.textViewDelete = textViewDelete;
    this.textViewMemo = textViewMemo;
    this.textViewScore = textViewScore;
    this.textViewTime = textViewTime;
    this.viewCategoryBound = viewCategoryBound;
    this.viewDeleteBound = viewDeleteBound;
    this.viewMemoBound = viewMemoBound;
    this.viewScoreBound = viewScoreBound;
    this.viewTimeBound = viewTimeBound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogItemEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the root's layout params to whatever
    // container the caller adds it to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogItemEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root rather than the parent, which
    // bind needs.
    View root = inflater.inflate(R.layout.dialog_log_item_edit, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogItemEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout throws ClassCastException
      // before any missing-view message could be built.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.imageView_category;
      ImageView imageViewCategory = rootView.findViewById(id);
      if (imageViewCategory == null) {
        break missingId;
      }

      id = R.id.imageView_delete;
      ImageView imageViewDelete = rootView.findViewById(id);
      if (imageViewDelete == null) {
        break missingId;
      }

      id = R.id.imageView_memo;
      ImageView imageViewMemo = rootView.findViewById(id);
      if (imageViewMemo == null) {
        break missingId;
      }

      id = R.id.imageView_score;
      ImageView imageViewScore = rootView.findViewById(id);
      if (imageViewScore == null) {
        break missingId;
      }

      id = R.id.imageView_time;
      ImageView imageViewTime = rootView.findViewById(id);
      if (imageViewTime == null) {
        break missingId;
      }

      // Lookups run image views, then text views, then _bound views, each group alphabetical by
      // id; e.g. with both textView_cancel and view_time_bound missing, the message names
      // textView_cancel.
      id = R.id.textView_cancel;
      TextView textViewCancel = rootView.findViewById(id);
      if (textViewCancel == null) {
        break missingId;
      }

      id = R.id.textView_category;
      TextView textViewCategory = rootView.findViewById(id);
      if (textViewCategory == null) {
        break missingId;
      }

      id = R.id.textView_delete;
      TextView textViewDelete = rootView.findViewById(id);
      if (textViewDelete == null) {
        break missingId;
      }

      id = R.id.textView_memo;
      TextView textViewMemo = rootView.findViewById(id);
      if (textViewMemo == null) {
        break missingId;
      }

      id = R.id.textView_score;
      TextView textViewScore = rootView.findViewById(id);
      if (textViewScore == null) {
        break missingId;
      }

      id = R.id.textView_time;
      TextView textViewTime = rootView.findViewById(id);
      if (textViewTime == null) {
        break missingId;
      }

      id = R.id.view_category_bound;
      View viewCategoryBound = rootView.findViewById(id);
      if (viewCategoryBound == null) {
        break missingId;
      }

      id = R.id.view_delete_bound;
      View viewDeleteBound = rootView.findViewById(id);
      if (viewDeleteBound == null) {
        break missingId;
      }

      id = R.id.view_memo_bound;
      View viewMemoBound = rootView.findViewById(id);
      if (viewMemoBound == null) {
        break missingId;
      }

      id = R.id.view_score_bound;
      View viewScoreBound = rootView.findViewById(id);
      if (viewScoreBound == null) {
        break missingId;
      }

      id = R.id.view_time_bound;
      View viewTimeBound = rootView.findViewById(id);
      if (viewTimeBound == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument; both first arguments are the same
      // object.
      return new DialogLogItemEditBinding((ConstraintLayout) rootView, constraintLayout,
          imageViewCategory, imageViewDelete, imageViewMemo, imageViewScore, imageViewTime,
          textViewCancel, textViewCategory, textViewDelete, textViewMemo, textViewScore,
          textViewTime, viewCategoryBound, viewDeleteBound, viewMemoBound, viewScoreBound,
          viewTimeBound);
    }
    // id holds the first missing view's id, which getResourceName turns into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
