/*
 * Binds the allowed-app list item layout to an icon, a remove image and a name label. inflate
 * creates R.layout.layout_allowed_app_item and hands it to bind. bind finds the three children by
 * id and throws naming the first absent one; the root must be a ConstraintLayout.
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

public final class LayoutAllowedAppItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewAppIcon;

  @NonNull
  public final ImageView imageViewRemove;

  @NonNull
  public final TextView textViewName;

  private LayoutAllowedAppItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewAppIcon, @NonNull ImageView imageViewRemove,
      @NonNull TextView textViewName) {
    this.rootView = rootView;
    this.imageViewAppIcon = imageViewAppIcon;
    this.imageViewRemove = imageViewRemove;
    this.textViewName = textViewName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAllowedAppItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only for layout params, and attachment is done here by addView, so
   * the returned root is the item view itself. When attachToParent is true, parent must be
   * non-null.
   */
  @NonNull
  public static LayoutAllowedAppItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_allowed_app_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAllowedAppItemBinding bind(@NonNull View rootView) {
    // Each lookup assigns id first, so breaking out of the block leaves id at the failed lookup.
    // For example, an absent imageViewRemove gives a message ending in id/imageViewRemove.
    int id;
    missingId: {
      id = R.id.imageViewAppIcon;
      ImageView imageViewAppIcon = rootView.findViewById(id);
      if (imageViewAppIcon == null) {
        break missingId;
      }

      id = R.id.imageViewRemove;
      ImageView imageViewRemove = rootView.findViewById(id);
      if (imageViewRemove == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = rootView.findViewById(id);
      if (textViewName == null) {
        break missingId;
      }

      return new LayoutAllowedAppItemBinding((ConstraintLayout) rootView, imageViewAppIcon,
          imageViewRemove, textViewName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
