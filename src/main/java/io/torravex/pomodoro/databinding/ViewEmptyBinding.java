package io.torravex.pomodoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.torravex.pomodoro.R;

/**
 * A message view which appears when there is no item.
 */
public final class ViewEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Empty image to appear with message.
   */
  @NonNull
  public final ImageView imageViewEmpty;

  /**
   * Container for the empty view.
   */
  @NonNull
  public final RelativeLayout relativeLayoutEmptyContainer;

  /**
   * Message notifying there is no item.
   */
  @NonNull
  public final TextView textViewEmptyDescription;

  private ViewEmptyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageViewEmpty,
      @NonNull RelativeLayout relativeLayoutEmptyContainer,
      @NonNull TextView textViewEmptyDescription) {
    this.rootView = rootView;
    this.imageViewEmpty = imageViewEmpty;
    this.relativeLayoutEmptyContainer = relativeLayoutEmptyContainer;
    this.textViewEmptyDescription = textViewEmptyDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or addView throws NullPointerException.
   * Passing parent with attachToRoot false still gives the root layout params from parent.
   */
  @NonNull
  public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The image is looked up before the container cast. A missing imageView_empty is therefore
    // reported even when the root type is also wrong.
    missingId: {
      id = R.id.imageView_empty;
      ImageView imageViewEmpty = rootView.findViewById(id);
      if (imageViewEmpty == null) {
        break missingId;
      }

      // Taken from the root, not looked up, so it cannot be missing and equals getRoot. The cast
      // throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout relativeLayoutEmptyContainer = (RelativeLayout) rootView;

      // A break here leaves id set to this view, so the exception names textView_emptyDescription.
      id = R.id.textView_emptyDescription;
      TextView textViewEmptyDescription = rootView.findViewById(id);
      if (textViewEmptyDescription == null) {
        break missingId;
      }

      return new ViewEmptyBinding((RelativeLayout) rootView, imageViewEmpty,
          relativeLayoutEmptyContainer, textViewEmptyDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
