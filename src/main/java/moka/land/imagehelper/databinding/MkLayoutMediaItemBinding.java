/*
 * Wraps an inflated media item layout in an object holding typed references to its thumbnail,
 * check, full-screen, play-video and click views. Both inflate overloads inflate the layout
 * detached and hand the root to bind. bind looks up each child by id and either builds the binding
 * or throws a NullPointerException naming the id it could not find. The constructor is private and
 * the fields are final, so a binding only comes from bind and stays tied to one view tree.
 */
package moka.land.imagehelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import moka.land.imagehelper.R;

/**
 * Every field has been checked non-null in bind before the constructor runs.
 */
public final class MkLayoutMediaItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same cast root here and as constraintLayout, so both
   * fields name one object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FrameLayout frameLayoutFullScreen;

  @NonNull
  public final ImageView imageViewCheck;

  @NonNull
  public final ImageView imageViewFullScreen;

  @NonNull
  public final ImageView imageViewThumbnail;

  @NonNull
  public final TextView textViewCheck;

  @NonNull
  public final TextView textViewPlayVideo;

  @NonNull
  public final View viewClicked;

  private MkLayoutMediaItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout frameLayoutFullScreen,
      @NonNull ImageView imageViewCheck, @NonNull ImageView imageViewFullScreen,
      @NonNull ImageView imageViewThumbnail, @NonNull TextView textViewCheck,
      @NonNull TextView textViewPlayVideo, @NonNull View viewClicked) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.frameLayoutFullScreen = frameLayoutFullScreen;
    this.imageViewCheck = imageViewCheck;
    this.imageViewFullScreen = imageViewFullScreen;
    this.imageViewThumbnail = imageViewThumbnail;
    this.textViewCheck = textViewCheck;
    this.textViewPlayVideo = textViewPlayVideo;
    this.viewClicked = viewClicked;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MkLayoutMediaItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false means the null parent is never dereferenced, and the root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MkLayoutMediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params for the root; attaching is
    // done in the next step instead, so bind sees the same tree either way.
    View root = inflater.inflate(R.layout.mk_layout_media_item, parent, false);
    // When this is true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MkLayoutMediaItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view exception.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      // Lookups run in this fixed order; if both frameLayoutFullScreen and viewClicked are absent,
      // the message names frameLayoutFullScreen because the block is left at the first failure.
      id = R.id.frameLayoutFullScreen;
      // findViewById is generic, so the assignment casts; a view with this id but of another type
      // throws ClassCastException instead of taking the missing-id path.
      FrameLayout frameLayoutFullScreen = rootView.findViewById(id);
      if (frameLayoutFullScreen == null) {
        break missingId;
      }

      id = R.id.imageViewCheck;
      ImageView imageViewCheck = rootView.findViewById(id);
      if (imageViewCheck == null) {
        break missingId;
      }

      id = R.id.imageViewFullScreen;
      ImageView imageViewFullScreen = rootView.findViewById(id);
      if (imageViewFullScreen == null) {
        break missingId;
      }

      id = R.id.imageViewThumbnail;
      ImageView imageViewThumbnail = rootView.findViewById(id);
      if (imageViewThumbnail == null) {
        break missingId;
      }

      id = R.id.textViewCheck;
      TextView textViewCheck = rootView.findViewById(id);
      if (textViewCheck == null) {
        break missingId;
      }

      id = R.id.textViewPlayVideo;
      TextView textViewPlayVideo = rootView.findViewById(id);
      if (textViewPlayVideo == null) {
        break missingId;
      }

      id = R.id.viewClicked;
      View viewClicked = rootView.findViewById(id);
      if (viewClicked == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view.
      return new MkLayoutMediaItemBinding((ConstraintLayout) rootView, constraintLayout,
          frameLayoutFullScreen, imageViewCheck, imageViewFullScreen, imageViewThumbnail,
          textViewCheck, textViewPlayVideo, viewClicked);
    }
    // id still holds the value set just before the failed lookup; getResourceName turns it into a
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
