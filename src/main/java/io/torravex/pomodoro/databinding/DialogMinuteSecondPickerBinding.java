/*
 * Binds the dialog_minute_second_picker layout: minute and second NumberPickers, their label
 * TextViews and a title TextView, under a ConstraintLayout root. Both inflate methods build the
 * tree and hand it to bind, which finds the five views by id and returns the binding, or throws
 * naming the first one absent.
 */
package io.torravex.pomodoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.torravex.pomodoro.R;

public final class DialogMinuteSecondPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under numberPicker_minute, with an underscore, not the numberPickerMinute id bound in
   * the make-timer and focus-time bindings; the layout must use this one.
   */
  @NonNull
  public final NumberPicker numberPickerMinute;

  @NonNull
  public final NumberPicker numberPickerSecond;

  /**
   * Its id is textViewMinuteLabel, unlike the textView_label_minute form in the other picker
   * bindings.
   */
  @NonNull
  public final TextView textViewMinuteLabel;

  @NonNull
  public final TextView textViewSecondLabel;

  @NonNull
  public final TextView textViewTitle;

  private DialogMinuteSecondPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull NumberPicker numberPickerMinute, @NonNull NumberPicker numberPickerSecond,
      @NonNull TextView textViewMinuteLabel, @NonNull TextView textViewSecondLabel,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.numberPickerMinute = numberPickerMinute;
    this.numberPickerSecond = numberPickerSecond;
    this.textViewMinuteLabel = textViewMinuteLabel;
    this.textViewSecondLabel = textViewSecondLabel;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMinuteSecondPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMinuteSecondPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root for bind rather than the parent.
    View root = inflater.inflate(R.layout.dialog_minute_second_picker, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMinuteSecondPickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.numberPicker_minute;
      NumberPicker numberPickerMinute = rootView.findViewById(id);
      if (numberPickerMinute == null) {
        break missingId;
      }

      id = R.id.numberPicker_second;
      NumberPicker numberPickerSecond = rootView.findViewById(id);
      if (numberPickerSecond == null) {
        break missingId;
      }

      id = R.id.textViewMinuteLabel;
      TextView textViewMinuteLabel = rootView.findViewById(id);
      if (textViewMinuteLabel == null) {
        break missingId;
      }

      id = R.id.textViewSecondLabel;
      TextView textViewSecondLabel = rootView.findViewById(id);
      if (textViewSecondLabel == null) {
        break missingId;
      }

      id = R.id.textView_title;
      TextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; another root type throws ClassCastException here after
      // all five lookups succeed.
      return new DialogMinuteSecondPickerBinding((ConstraintLayout) rootView, numberPickerMinute,
          numberPickerSecond, textViewMinuteLabel, textViewSecondLabel, textViewTitle);
    }
    // E.g. a layout whose seconds picker uses numberPickerSecond instead gets past the minute
    // lookup, then breaks with id set to numberPicker_second, whose package:id name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
