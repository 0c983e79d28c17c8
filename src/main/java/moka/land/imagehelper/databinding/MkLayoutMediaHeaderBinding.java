/*
 * Binds the media header layout, R.layout.mk_layout_media_header, which holds a thumbnail
 * ImageView and a View named viewClicked over a ConstraintLayout root. bind checks that both
 * children exist and wraps them, and otherwise throws with the first missing id. inflate creates
 * the tree and delegates to bind.
 */
package moka.land.imagehelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import moka.land.imagehelper.R;

public final class MkLayoutMediaHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Alias of rootView; both refer to the inflated root.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageViewThumbnail;

  @NonNull
  public final View viewClicked;

  private MkLayoutMediaHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageViewThumbnail,
      @NonNull View viewClicked) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imageViewThumbnail = imageViewThumbnail;
    this.viewClicked = viewClicked;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MkLayoutMediaHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MkLayoutMediaHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind gets the header root; with attachToParent true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.mk_layout_media_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MkLayoutMediaHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id tracks the current lookup, so if both children are absent the error reports
    // imageViewThumbnail, because it is checked first.
    missingId: {
      // Throws ClassCastException here, before either lookup, if the root is not a
      // ConstraintLayout.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.imageViewThumbnail;
      ImageView imageViewThumbnail = rootView.findViewById(id);
      if (imageViewThumbnail == null) {
        break missingId;
      }

      id = R.id.viewClicked;
      View viewClicked = rootView.findViewById(id);
      if (viewClicked == null) {
        break missingId;
      }

      return new MkLayoutMediaHeaderBinding((ConstraintLayout) rootView, constraintLayout,
          imageViewThumbnail, viewClicked);
    }
    // Name of the missing id, used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
