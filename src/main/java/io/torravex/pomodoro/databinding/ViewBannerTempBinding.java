/*
 * Gives typed access to the three required children of the view_banner_temp layout and to its
 * ConstraintLayout root. Both inflate overloads build the layout and pass its root to bind, which
 * looks up each child by ID and either returns a binding or throws. bind can also be used on a
 * root inflated elsewhere. References are fixed at construction and never reassigned.
 */
package io.torravex.pomodoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.torravex.pomodoro.R;

public final class ViewBannerTempBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final FrameLayout frameLayoutLoadingBanner;

  @NonNull
  public final TextView textViewBannerNoFill;

  private ViewBannerTempBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bannerContainer, @NonNull FrameLayout frameLayoutLoadingBanner,
      @NonNull TextView textViewBannerNoFill) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.frameLayoutLoadingBanner = frameLayoutLoadingBanner;
    this.textViewBannerNoFill = textViewBannerNoFill;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBannerTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBannerTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false but still passing parent lets the inflater take layout parameters from
    // parent without attaching it. The single attach happens below, and when attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.view_banner_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBannerTempBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each ID is stored in id before its null check, so after a break id names the first view that
    // was not found. For example, if banner_container is found but frameLayout_loading_banner is
    // not, the message names the latter.
    missingId: {
      id = R.id.banner_container;
      LinearLayout bannerContainer = rootView.findViewById(id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.frameLayout_loading_banner;
      FrameLayout frameLayoutLoadingBanner = rootView.findViewById(id);
      if (frameLayoutLoadingBanner == null) {
        break missingId;
      }

      id = R.id.textView_banner_noFill;
      TextView textViewBannerNoFill = rootView.findViewById(id);
      if (textViewBannerNoFill == null) {
        break missingId;
      }

      return new ViewBannerTempBinding((ConstraintLayout) rootView, bannerContainer,
          frameLayoutLoadingBanner, textViewBannerNoFill);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
