/*
 * Binds the all-app list item layout to three final fields: an icon image, an allowed label and a
 * name label. inflate creates the view from R.layout.layout_all_app_item and passes it to bind.
 * bind finds each child by id and either returns a complete instance or throws, naming the first
 * missing id.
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

public final class LayoutAllAppItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewAppIcon;

  @NonNull
  public final TextView textViewAllowed;

  @NonNull
  public final TextView textViewName;

  private LayoutAllAppItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewAppIcon, @NonNull TextView textViewAllowed,
      @NonNull TextView textViewName) {
    this.rootView = rootView;
    this.imageViewAppIcon = imageViewAppIcon;
    this.textViewAllowed = textViewAllowed;
    this.textViewName = textViewName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAllAppItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the root to parent only when attachToParent is true, so the
   * inflated root, not parent, reaches bind; in that case parent must be non-null.
   */
  @NonNull
  public static LayoutAllAppItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_all_app_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAllAppItemBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the view that was not found. The lookups
    // run icon, allowed, then name, and only the first gap is reported.
    int id;
    missingId: {
      id = R.id.imageViewAppIcon;
      ImageView imageViewAppIcon = rootView.findViewById(id);
      if (imageViewAppIcon == null) {
        break missingId;
      }

      id = R.id.textViewAllowed;
      TextView textViewAllowed = rootView.findViewById(id);
      if (textViewAllowed == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = rootView.findViewById(id);
      if (textViewName == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, even when all three children exist.
      return new LayoutAllAppItemBinding((ConstraintLayout) rootView, imageViewAppIcon,
          textViewAllowed, textViewName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
