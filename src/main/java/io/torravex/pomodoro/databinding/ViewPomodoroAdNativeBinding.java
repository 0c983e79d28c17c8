/*
 * Binds the layout R.layout.view_pomodoro_ad_native, whose root must be a ConstraintLayout, to
 * twelve child views: a CardView, two inner ConstraintLayouts, two FrameLayouts, two ImageViews
 * and five TextViews. inflate builds the tree and passes its root to bind. bind looks up each
 * child by id in field order and builds the binding only if all are present; the first absent id
 * ends the search with a NullPointerException that names it. Because each view is looked up once
 * and stored in a final field, callers can fill in and reuse the same views without searching the
 * tree again.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.torravex.pomodoro.R;

public final class ViewPomodoroAdNativeBinding implements ViewBinding {
  /**
   * The top of the tree, returned by getRoot; it is the same view that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewAdIcon;

  /**
   * Found by id, unlike the root. Because findViewById also matches the view it is called on, this
   * could be the root itself if the root carried that id.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutAd;

  @NonNull
  public final ConstraintLayout constraintLayoutTexts;

  /**
   * frameLayoutAdChoice and imageViewAdChoice are looked up separately, so both ids must exist in
   * the tree even if one lies inside the other.
   */
  @NonNull
  public final FrameLayout frameLayoutAdChoice;

  @NonNull
  public final FrameLayout frameLayoutMedia;

  @NonNull
  public final ImageView imageViewAdChoice;

  @NonNull
  public final ImageView imageViewAdIcon;

  @NonNull
  public final TextView textViewBody;

  @NonNull
  public final TextView textViewCallToAction;

  @NonNull
  public final TextView textViewSocialContext;

  @NonNull
  public final TextView textViewSponsored;

  @NonNull
  public final TextView textViewTitle;

  /**
   * The constructor is private, so the only path to an instance is through bind, which has already
   * checked that all twelve views were found.
   */
  private ViewPomodoroAdNativeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewAdIcon, @NonNull ConstraintLayout constraintLayoutAd,
      @NonNull ConstraintLayout constraintLayoutTexts,
      @NonNull FrameLayout frameLayoutAdChoice, @NonNull FrameLayout frameLayoutMedia,
      @NonNull ImageView imageViewAdChoice, @NonNull ImageView imageViewAdIcon,
      @NonNull TextView textViewBody, @NonNull TextView textViewCallToAction,
      @NonNull TextView textViewSocialContext, @NonNull TextView textViewSponsored,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.cardViewAdIcon = cardViewAdIcon;
    this.constraintLayoutAd = constraintLayoutAd;
    this.constraintLayoutTexts = constraintLayoutTexts;
    this.frameLayoutAdChoice = frameLayoutAdChoice;
    this.frameLayoutMedia = frameLayoutMedia;
    this.imageViewAdChoice = imageViewAdChoice;
    this.imageViewAdIcon = imageViewAdIcon;
    this.textViewBody = textViewBody;
    this.textViewCallToAction = textViewCallToAction;
    this.textViewSocialContext = textViewSocialContext;
    this.textViewSponsored = textViewSponsored;
    this.textViewTitle = textViewTitle;
  }

  /**
   * Narrows ViewBinding.getRoot to ConstraintLayout, so callers need no cast for
   * constraint-specific calls.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPomodoroAdNativeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params until someone attaches
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPomodoroAdNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value equal to the layout's own root, and the parent,
    // if given, only supplies layout params. Attaching is left to addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_pomodoro_ad_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing, the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ViewPomodoroAdNativeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Twelve lookups run in field order, and id is updated before each so that a break carries the
    // id that failed. For example, if imageView_adIcon and textView_title are both absent, the
    // imageView_adIcon check breaks first and only it is reported.
    missingId: {
      id = R.id.cardView_adIcon;
      CardView cardViewAdIcon = rootView.findViewById(id);
      if (cardViewAdIcon == null) {
        break missingId;
      }

      id = R.id.constraintLayout_ad;
      ConstraintLayout constraintLayoutAd = rootView.findViewById(id);
      if (constraintLayoutAd == null) {
        break missingId;
      }

      id = R.id.constraintLayout_texts;
      ConstraintLayout constraintLayoutTexts = rootView.findViewById(id);
      if (constraintLayoutTexts == null) {
        break missingId;
      }

      id = R.id.frameLayout_adChoice;
      FrameLayout frameLayoutAdChoice = rootView.findViewById(id);
      if (frameLayoutAdChoice == null) {
        break missingId;
      }

      id = R.id.frameLayout_media;
      FrameLayout frameLayoutMedia = rootView.findViewById(id);
      if (frameLayoutMedia == null) {
        break missingId;
      }

      id = R.id.imageView_adChoice;
      ImageView imageViewAdChoice = rootView.findViewById(id);
      if (imageViewAdChoice == null) {
        break missingId;
      }

      id = R.id.imageView_adIcon;
      ImageView imageViewAdIcon = rootView.findViewById(id);
      if (imageViewAdIcon == null) {
        break missingId;
      }

      id = R.id.textView_body;
      TextView textViewBody = rootView.findViewById(id);
      if (textViewBody == null) {
        break missingId;
      }

      id = R.id.textView_callToAction;
      TextView textViewCallToAction = rootView.findViewById(id);
      if (textViewCallToAction == null) {
        break missingId;
      }

      id = R.id.textView_socialContext;
      TextView textViewSocialContext = rootView.findViewById(id);
      if (textViewSocialContext == null) {
        break missingId;
      }

      id = R.id.textView_sponsored;
      TextView textViewSponsored = rootView.findViewById(id);
      if (textViewSponsored == null) {
        break missingId;
      }

      id = R.id.textView_title;
      TextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root that is not a
      // ConstraintLayout passes all checks and then throws a ClassCastException here.
      return new ViewPomodoroAdNativeBinding((ConstraintLayout) rootView, cardViewAdIcon,
          constraintLayoutAd, constraintLayoutTexts, frameLayoutAdChoice, frameLayoutMedia,
          imageViewAdChoice, imageViewAdIcon, textViewBody, textViewCallToAction,
          textViewSocialContext, textViewSponsored, textViewTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message reads,
    // for example, as ending in id/textView_title when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
