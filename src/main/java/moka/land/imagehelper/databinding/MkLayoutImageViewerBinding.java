/*
 * Binds the image viewer layout, R.layout.mk_layout_image_viewer. bind finds header and footer
 * FrameLayouts, a back ImageView and a ViewPager2 by id. The layout root is exposed both through
 * getRoot() and through the public root field. inflate delegates to bind, and bind can also be
 * used alone on a tree that is already inflated.
 */
package moka.land.imagehelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import moka.land.imagehelper.R;

public final class MkLayoutImageViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout footer;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final ImageView imageViewBackButton;

  /**
   * Same object as rootView; bind assigns it from the root itself, not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ViewPager2 viewPager;

  private MkLayoutImageViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout footer, @NonNull FrameLayout header,
      @NonNull ImageView imageViewBackButton, @NonNull ConstraintLayout root,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.footer = footer;
    this.header = header;
    this.imageViewBackButton = imageViewBackButton;
    this.root = root;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MkLayoutImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MkLayoutImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the viewer root; when attachToParent is true, it is
    // then added to the parent, which must be non-null.
    View root = inflater.inflate(R.layout.mk_layout_image_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MkLayoutImageViewerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups go footer, header, imageViewBackButton, viewPager; a break leaves id set to the
    // first one not found.
    missingId: {
      id = R.id.footer;
      FrameLayout footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.header;
      FrameLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imageViewBackButton;
      ImageView imageViewBackButton = rootView.findViewById(id);
      if (imageViewBackButton == null) {
        break missingId;
      }

      // Because the root is cast between lookups, a root that is not a ConstraintLayout throws
      // ClassCastException only after the footer, header and back button have been found.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new MkLayoutImageViewerBinding((ConstraintLayout) rootView, footer, header,
          imageViewBackButton, root, viewPager);
    }
    // The resource name of the failing id becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
