/*
 * Holds typed references to a viewer item layout: a PhotoView and a play-video ImageView under a
 * ConstraintLayout root. inflate inflates the layout detached, optionally adds it to a parent,
 * then calls bind. bind checks both children by id before building the object, and throws naming
 * the id it could not find.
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

import com.github.chrisbanes.photoview.PhotoView;

import moka.land.imagehelper.R;

public final class MkLayoutViewerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewPlayVideo;

  @NonNull
  public final PhotoView photoView;

  /**
   * Same object as rootView; bind casts the one root view for each field.
   */
  @NonNull
  public final ConstraintLayout root;

  private MkLayoutViewerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewPlayVideo, @NonNull PhotoView photoView,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.imageViewPlayVideo = imageViewPlayVideo;
    this.photoView = photoView;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MkLayoutViewerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MkLayoutViewerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attach set to false lets the inflater derive the root's layout params
    // from the parent without adding it.
    View root = inflater.inflate(R.layout.mk_layout_viewer_item, parent, false);
    // parent must be non-null when this is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MkLayoutViewerItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageViewPlayVideo;
      ImageView imageViewPlayVideo = rootView.findViewById(id);
      if (imageViewPlayVideo == null) {
        break missingId;
      }

      id = R.id.photoView;
      PhotoView photoView = rootView.findViewById(id);
      if (photoView == null) {
        break missingId;
      }

      // The cast happens after both lookups, so a missing child is reported even when the root is
      // not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new MkLayoutViewerItemBinding((ConstraintLayout) rootView, imageViewPlayVideo,
          photoView, root);
    }
    // id holds imageViewPlayVideo or photoView, whichever lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
