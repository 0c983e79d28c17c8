/*
 * Binds the image picker layout, R.layout.mk_layout_image_picker, resolving eight children: two
 * AppCompatImageViews, two RecyclerViews, two TextViews and two plain Views. inflate creates the
 * tree and bind fills the final fields, throwing a NullPointerException that names the first
 * absent id. Each field is resolved once, so a view later replaced in the hierarchy is not
 * reflected in the binding.
 */
package moka.land.imagehelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import moka.land.imagehelper.R;

public final class MkLayoutImagePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewClose;

  @NonNull
  public final AppCompatImageView imageViewDownArrow;

  /**
   * recyclerViewAlbum and recyclerViewMedia share a type, so only their ids tell them apart in
   * bind.
   */
  @NonNull
  public final RecyclerView recyclerViewAlbum;

  @NonNull
  public final RecyclerView recyclerViewMedia;

  @NonNull
  public final TextView textViewDirectory;

  @NonNull
  public final TextView textViewDone;

  @NonNull
  public final View viewDim;

  @NonNull
  public final View viewToolbar;

  private MkLayoutImagePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewClose, @NonNull AppCompatImageView imageViewDownArrow,
      @NonNull RecyclerView recyclerViewAlbum, @NonNull RecyclerView recyclerViewMedia,
      @NonNull TextView textViewDirectory, @NonNull TextView textViewDone, @NonNull View viewDim,
      @NonNull View viewToolbar) {
    this.rootView = rootView;
    this.imageViewClose = imageViewClose;
    this.imageViewDownArrow = imageViewDownArrow;
    this.recyclerViewAlbum = recyclerViewAlbum;
    this.recyclerViewMedia = recyclerViewMedia;
    this.textViewDirectory = textViewDirectory;
    this.textViewDone = textViewDone;
    this.viewDim = viewDim;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MkLayoutImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent and no layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MkLayoutImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the returned view is the picker root for bind. Attaching is a
    // separate addView step that needs a non-null parent.
    View root = inflater.inflate(R.layout.mk_layout_image_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MkLayoutImagePickerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The eight lookups run in field order. The first null exits the block with id still holding
    // that view's id and skips the rest; for example, a missing viewDim leaves viewToolbar
    // unchecked.
    missingId: {
      id = R.id.imageViewClose;
      AppCompatImageView imageViewClose = rootView.findViewById(id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.imageViewDownArrow;
      AppCompatImageView imageViewDownArrow = rootView.findViewById(id);
      if (imageViewDownArrow == null) {
        break missingId;
      }

      id = R.id.recyclerViewAlbum;
      RecyclerView recyclerViewAlbum = rootView.findViewById(id);
      if (recyclerViewAlbum == null) {
        break missingId;
      }

      id = R.id.recyclerViewMedia;
      RecyclerView recyclerViewMedia = rootView.findViewById(id);
      if (recyclerViewMedia == null) {
        break missingId;
      }

      id = R.id.textViewDirectory;
      TextView textViewDirectory = rootView.findViewById(id);
      if (textViewDirectory == null) {
        break missingId;
      }

      id = R.id.textViewDone;
      TextView textViewDone = rootView.findViewById(id);
      if (textViewDone == null) {
        break missingId;
      }

      id = R.id.viewDim;
      View viewDim = rootView.findViewById(id);
      if (viewDim == null) {
        break missingId;
      }

      id = R.id.viewToolbar;
      View viewToolbar = rootView.findViewById(id);
      if (viewToolbar == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new MkLayoutImagePickerBinding((ConstraintLayout) rootView, imageViewClose,
          imageViewDownArrow, recyclerViewAlbum, recyclerViewMedia, textViewDirectory,
          textViewDone, viewDim, viewToolbar);
    }
    // Converts the failing id to its resource name to build the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
