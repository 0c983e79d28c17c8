/*
 * Holds the views of R.layout.view_pattern_item_check in final fields: the ConstraintLayout root,
 * two image views, a SnakeView, a label and a back view. Both inflate overloads create the tree
 * and call bind. bind returns only when all five looked-up views exist, and otherwise throws
 * naming the first missing id in lookup order.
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

import io.torravex.framework.widget.snake.SnakeView;
import io.torravex.pomodoro.R;

/**
 * Binds R.layout.view_pattern_item_check, including a SnakeView from
 * io.torravex.framework.widget.snake.
 */
public final class ViewPatternItemCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is not looked up. bind assigns the root view itself, so this field and getRoot
   * refer to the same object.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutStringItem;

  @NonNull
  public final ImageView imageViewCheck;

  @NonNull
  public final ImageView imageViewVibratorPlay;

  /**
   * Because the field is declared as SnakeView, the layout's view with this id must be that class
   * or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final SnakeView snakeViewPattern;

  @NonNull
  public final TextView textViewLabel;

  /**
   * This field is typed as a plain View, so whatever widget carries view_back is accepted.
   */
  @NonNull
  public final View viewBack;

  private ViewPatternItemCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutStringItem, @NonNull ImageView imageViewCheck,
      @NonNull ImageView imageViewVibratorPlay, @NonNull SnakeView snakeViewPattern,
      @NonNull TextView textViewLabel, @NonNull View viewBack) {
    this.rootView = rootView;
    this.constraintLayoutStringItem = constraintLayoutStringItem;
    this.imageViewCheck = imageViewCheck;
    this.imageViewVibratorPlay = imageViewVibratorPlay;
    this.snakeViewPattern = snakeViewPattern;
    this.textViewLabel = textViewLabel;
    this.viewBack = viewBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPatternItemCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated item gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPatternItemCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params. Attaching is done afterwards so that bind
    // receives the item's own root.
    View root = inflater.inflate(R.layout.view_pattern_item_check, parent, false);
    if (attachToParent) {
      // This throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPatternItemCheckBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before the first lookup. A root of another type fails here with
      // ClassCastException, not with the missing-id error.
      ConstraintLayout constraintLayoutStringItem = (ConstraintLayout) rootView;

      id = R.id.imageView_check;
      ImageView imageViewCheck = (ImageView) rootView.findViewById(id);
      if (imageViewCheck == null) {
        break missingId;
      }

      id = R.id.imageView_vibrator_play;
      ImageView imageViewVibratorPlay = (ImageView) rootView.findViewById(id);
      if (imageViewVibratorPlay == null) {
        break missingId;
      }

      id = R.id.snakeView_pattern;
      SnakeView snakeViewPattern = (SnakeView) rootView.findViewById(id);
      if (snakeViewPattern == null) {
        break missingId;
      }

      id = R.id.textView_label;
      TextView textViewLabel = (TextView) rootView.findViewById(id);
      if (textViewLabel == null) {
        break missingId;
      }

      id = R.id.view_back;
      View viewBack = rootView.findViewById(id);
      if (viewBack == null) {
        break missingId;
      }

      return new ViewPatternItemCheckBinding((ConstraintLayout) rootView,
          constraintLayoutStringItem, imageViewCheck, imageViewVibratorPlay, snakeViewPattern,
          textViewLabel, viewBack);
    }
    // If textView_label and view_back are both absent, the message names textView_label, since it
    // is looked up first and the block stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
