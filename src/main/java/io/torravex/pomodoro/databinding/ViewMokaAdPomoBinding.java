/*
 * Binds R.layout.view_moka_ad_pomo, a tree with a RelativeLayout root and fourteen required
 * children of several widget types. inflate creates the tree and passes it to bind. bind looks up
 * the children in a fixed order, then either returns an instance whose public final fields hold
 * them or throws for the first id it cannot find. Each bind call does its own lookups against the
 * root it is given, and instances share no state.
 */
package io.torravex.pomodoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.torravex.pomodoro.R;

public final class ViewMokaAdPomoBinding implements ViewBinding {
  /**
   * The root is kept only here and reached through getRoot. It is not one of the public fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adNativeInnerContainer;

  @NonNull
  public final RelativeLayout cardViewNative;

  @NonNull
  public final FrameLayout frameLayoutLoadingNative;

  @NonNull
  public final FrameLayout frameLayoutMedia;

  @NonNull
  public final ImageView imageViewImageAd;

  @NonNull
  public final LinearLayout linearLayoutContent;

  @NonNull
  public final TextView nativeAdBody;

  @NonNull
  public final TextView nativeAdCallToAction;

  @NonNull
  public final ImageView nativeAdIcon;

  @NonNull
  public final FrameLayout nativeAdMedia;

  @NonNull
  public final TextView nativeAdSocialContext;

  @NonNull
  public final TextView nativeAdTitle;

  @NonNull
  public final TextView textViewNativeNoFill;

  @NonNull
  public final TextView textViewSponsorPlease;

  private ViewMokaAdPomoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adNativeInnerContainer, @NonNull RelativeLayout cardViewNative,
      @NonNull FrameLayout frameLayoutLoadingNative, @NonNull FrameLayout frameLayoutMedia,
      @NonNull ImageView imageViewImageAd, @NonNull LinearLayout linearLayoutContent,
      @NonNull TextView nativeAdBody, @NonNull TextView nativeAdCallToAction,
      @NonNull ImageView nativeAdIcon, @NonNull FrameLayout nativeAdMedia,
      @NonNull TextView nativeAdSocialContext, @NonNull TextView nativeAdTitle,
      @NonNull TextView textViewNativeNoFill, @NonNull TextView textViewSponsorPlease) {
    this.rootView = rootView;
    this.adNativeInnerContainer = adNativeInnerContainer;
    this.cardViewNative = cardViewNative;
    this.frameLayoutLoadingNative = frameLayoutLoadingNative;
    this.frameLayoutMedia = frameLayoutMedia;
    this.imageViewImageAd = imageViewImageAd;
    this.linearLayoutContent = linearLayoutContent;
    this.nativeAdBody = nativeAdBody;
    this.nativeAdCallToAction = nativeAdCallToAction;
    this.nativeAdIcon = nativeAdIcon;
    this.nativeAdMedia = nativeAdMedia;
    this.nativeAdSocialContext = nativeAdSocialContext;
    this.nativeAdTitle = nativeAdTitle;
    this.textViewNativeNoFill = textViewNativeNoFill;
    this.textViewSponsorPlease = textViewSponsorPlease;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMokaAdPomoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the new tree gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMokaAdPomoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind casts. The
    // parent, if any, only shapes layout params here.
    View root = inflater.inflate(R.layout.view_moka_ad_pomo, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMokaAdPomoBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so once a lookup fails and breaks out, id holds
    // exactly the id that was not found.
    int id;
    missingId: {
      id = R.id.ad_native_inner_container;
      // findViewById searches the root and its descendants and returns the first view it finds
      // with this id.
      RelativeLayout adNativeInnerContainer = (RelativeLayout) rootView.findViewById(id);
      if (adNativeInnerContainer == null) {
        break missingId;
      }

      id = R.id.cardView_native;
      // Casts like this one mean that a view with the right id but a different type throws
      // ClassCastException. That exception leaves bind directly instead of producing the
      // missing-id message.
      RelativeLayout cardViewNative = (RelativeLayout) rootView.findViewById(id);
      if (cardViewNative == null) {
        break missingId;
      }

      id = R.id.frameLayout_loading_native;
      FrameLayout frameLayoutLoadingNative = (FrameLayout) rootView.findViewById(id);
      if (frameLayoutLoadingNative == null) {
        break missingId;
      }

      id = R.id.frameLayout_media;
      // frameLayout_media and native_ad_media are separate ids and separate lookups, and both must
      // resolve to FrameLayouts.
      FrameLayout frameLayoutMedia = (FrameLayout) rootView.findViewById(id);
      if (frameLayoutMedia == null) {
        break missingId;
      }

      id = R.id.imageView_image_ad;
      ImageView imageViewImageAd = (ImageView) rootView.findViewById(id);
      if (imageViewImageAd == null) {
        break missingId;
      }

      id = R.id.linearLayout_content;
      LinearLayout linearLayoutContent = (LinearLayout) rootView.findViewById(id);
      if (linearLayoutContent == null) {
        break missingId;
      }

      id = R.id.native_ad_body;
      TextView nativeAdBody = (TextView) rootView.findViewById(id);
      if (nativeAdBody == null) {
        break missingId;
      }

      id = R.id.native_ad_call_to_action;
      TextView nativeAdCallToAction = (TextView) rootView.findViewById(id);
      if (nativeAdCallToAction == null) {
        break missingId;
      }

      id = R.id.native_ad_icon;
      ImageView nativeAdIcon = (ImageView) rootView.findViewById(id);
      if (nativeAdIcon == null) {
        break missingId;
      }

      id = R.id.native_ad_media;
      FrameLayout nativeAdMedia = (FrameLayout) rootView.findViewById(id);
      if (nativeAdMedia == null) {
        break missingId;
      }

      id = R.id.native_ad_social_context;
      TextView nativeAdSocialContext = (TextView) rootView.findViewById(id);
      if (nativeAdSocialContext == null) {
        break missingId;
      }

      id = R.id.native_ad_title;
      TextView nativeAdTitle = (TextView) rootView.findViewById(id);
      if (nativeAdTitle == null) {
        break missingId;
      }

      id = R.id.textView_native_noFill;
      TextView textViewNativeNoFill = (TextView) rootView.findViewById(id);
      if (textViewNativeNoFill == null) {
        break missingId;
      }

      id = R.id.textView_sponsor_please;
      TextView textViewSponsorPlease = (TextView) rootView.findViewById(id);
      if (textViewSponsorPlease == null) {
        break missingId;
      }

      // This is reached only when all fourteen lookups succeeded. The root cast comes last, so a
      // root that is not a RelativeLayout fails only after every child was found.
      return new ViewMokaAdPomoBinding((RelativeLayout) rootView, adNativeInnerContainer,
          cardViewNative, frameLayoutLoadingNative, frameLayoutMedia, imageViewImageAd,
          linearLayoutContent, nativeAdBody, nativeAdCallToAction, nativeAdIcon, nativeAdMedia,
          nativeAdSocialContext, nativeAdTitle, textViewNativeNoFill, textViewSponsorPlease);
    }
    // getResourceName gives the package:type/name form, for example
    // "io.torravex.pomodoro:id/native_ad_title".
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a NullPointerException, so code that expects missing views must catch that
    // type. Only the first gap is named: with both native_ad_icon and native_ad_title absent, the
    // message names native_ad_icon, because it is looked up earlier.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
