/*
 * Binds the album item layout, R.layout.mk_layout_album_item. bind checks that a thumbnail
 * ImageView, two TextViews and a View named viewClicked exist under the root, then stores them in
 * final fields. The root ConstraintLayout is kept both as rootView and as the public
 * constraintLayout field, so either reference reaches the same view.
 */
package moka.land.imagehelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import moka.land.imagehelper.R;

public final class MkLayoutAlbumItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageViewThumbnail;

  @NonNull
  public final TextView textViewAlbumName;

  @NonNull
  public final TextView textViewSub;

  @NonNull
  public final View viewClicked;

  private MkLayoutAlbumItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageViewThumbnail,
      @NonNull TextView textViewAlbumName, @NonNull TextView textViewSub,
      @NonNull View viewClicked) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imageViewThumbnail = imageViewThumbnail;
    this.textViewAlbumName = textViewAlbumName;
    this.textViewSub = textViewSub;
    this.viewClicked = viewClicked;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MkLayoutAlbumItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params are built for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MkLayoutAlbumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the item root. With attachToParent true, a
    // null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.mk_layout_album_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MkLayoutAlbumItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each findViewById, so when a check breaks out, id identifies the first
    // absent child and later children are not searched.
    missingId: {
      // Reuses the root as constraintLayout; throws ClassCastException if the root is any other
      // type.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.imageViewThumbnail;
      ImageView imageViewThumbnail = rootView.findViewById(id);
      if (imageViewThumbnail == null) {
        break missingId;
      }

      id = R.id.textViewAlbumName;
      TextView textViewAlbumName = rootView.findViewById(id);
      if (textViewAlbumName == null) {
        break missingId;
      }

      id = R.id.textViewSub;
      TextView textViewSub = rootView.findViewById(id);
      if (textViewSub == null) {
        break missingId;
      }

      id = R.id.viewClicked;
      View viewClicked = rootView.findViewById(id);
      if (viewClicked == null) {
        break missingId;
      }

      return new MkLayoutAlbumItemBinding((ConstraintLayout) rootView, constraintLayout,
          imageViewThumbnail, textViewAlbumName, textViewSub, viewClicked);
    }
    // Reached only on a break; the exception message carries the resource name for id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
