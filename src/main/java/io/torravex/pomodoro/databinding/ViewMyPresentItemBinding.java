/*
 * Binds R.layout.view_my_present_item, whose ConstraintLayout root holds an image view and two
 * text views found by id. inflate passes the new tree to bind. bind returns an instance only when
 * all three children exist, and otherwise throws naming the first missing id.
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

public final class ViewMyPresentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is not found by id. bind assigns the root view itself, so this field and getRoot
   * always return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutContainer;

  @NonNull
  public final ImageView imageViewSendPresent;

  @NonNull
  public final TextView textViewCode;

  @NonNull
  public final TextView textViewIsUse;

  private ViewMyPresentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutContainer,
      @NonNull ImageView imageViewSendPresent, @NonNull TextView textViewCode,
      @NonNull TextView textViewIsUse) {
    this.rootView = rootView;
    this.constraintLayoutContainer = constraintLayoutContainer;
    this.imageViewSendPresent = imageViewSendPresent;
    this.textViewCode = textViewCode;
    this.textViewIsUse = textViewIsUse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMyPresentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the inflated item has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMyPresentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the item's own root even when a parent is given,
    // and bind relies on that root.
    View root = inflater.inflate(R.layout.view_my_present_item, parent, false);
    if (attachToParent) {
      // This needs a non-null parent; attachToParent true with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMyPresentItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup. A root of another type throws ClassCastException at once,
      // and the missing-id message is never built.
      ConstraintLayout constraintLayoutContainer = (ConstraintLayout) rootView;

      id = R.id.imageView_send_present;
      ImageView imageViewSendPresent = (ImageView) rootView.findViewById(id);
      if (imageViewSendPresent == null) {
        break missingId;
      }

      id = R.id.textView_code;
      TextView textViewCode = (TextView) rootView.findViewById(id);
      if (textViewCode == null) {
        break missingId;
      }

      id = R.id.textView_is_use;
      TextView textViewIsUse = (TextView) rootView.findViewById(id);
      if (textViewIsUse == null) {
        break missingId;
      }

      return new ViewMyPresentItemBinding((ConstraintLayout) rootView, constraintLayoutContainer,
          imageViewSendPresent, textViewCode, textViewIsUse);
    }
    // Because id was updated before each failed lookup, the message names the first of the three
    // children that is absent, for example imageView_send_present if it is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
