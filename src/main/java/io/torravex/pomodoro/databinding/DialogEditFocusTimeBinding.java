/*
 * Gives typed access to the views of the dialog_edit_focus_time layout: hour, minute and second
 * NumberPickers, a label TextView for each, and a title TextView, all under a ConstraintLayout
 * root. Both inflate methods build the view tree and end in bind, which can also be called
 * directly on an already inflated root. bind looks up all seven views and returns a binding whose
 * fields are final, or throws if any view is absent or the root is not a ConstraintLayout.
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

public final class DialogEditFocusTimeBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NumberPicker numberPickerHour;

  @NonNull
  public final NumberPicker numberPickerMinute;

  @NonNull
  public final NumberPicker numberPickerSecond;

  @NonNull
  public final TextView textViewLabelHour;

  @NonNull
  public final TextView textViewLabelMinute;

  @NonNull
  public final TextView textViewLabelSecond;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private, so instances come only from bind, after each of the seven lookups has returned
   * non-null.
   */
  private DialogEditFocusTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull NumberPicker numberPickerHour, @NonNull NumberPicker numberPickerMinute,
      @NonNull NumberPicker numberPickerSecond, @NonNull TextView textViewLabelHour,
      @NonNull TextView textViewLabelMinute, @NonNull TextView textViewLabelSecond,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.numberPickerHour = numberPickerHour;
    this.numberPickerMinute = numberPickerMinute;
    this.numberPickerSecond = numberPickerSecond;
    this.textViewLabelHour = textViewLabelHour;
    this.textViewLabelMinute = textViewLabelMinute;
    this.textViewLabelSecond = textViewLabelSecond;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditFocusTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root gets no layout params from a container and
    // the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditFocusTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the new root rather than the
    // parent; a non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_edit_focus_time, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditFocusTimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.numberPickerHour;
      NumberPicker numberPickerHour = rootView.findViewById(id);
      if (numberPickerHour == null) {
        break missingId;
      }

      id = R.id.numberPickerMinute;
      NumberPicker numberPickerMinute = rootView.findViewById(id);
      if (numberPickerMinute == null) {
        break missingId;
      }

      id = R.id.numberPickerSecond;
      NumberPicker numberPickerSecond = rootView.findViewById(id);
      if (numberPickerSecond == null) {
        break missingId;
      }

      id = R.id.textView_label_hour;
      TextView textViewLabelHour = rootView.findViewById(id);
      if (textViewLabelHour == null) {
        break missingId;
      }

      id = R.id.textView_label_minute;
      TextView textViewLabelMinute = rootView.findViewById(id);
      if (textViewLabelMinute == null) {
        break missingId;
      }

      id = R.id.textView_label_second;
      TextView textViewLabelSecond = rootView.findViewById(id);
      if (textViewLabelSecond == null) {
        break missingId;
      }

      id = R.id.textView_title;
      TextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new DialogEditFocusTimeBinding((ConstraintLayout) rootView, numberPickerHour,
          numberPickerMinute, numberPickerSecond, textViewLabelHour, textViewLabelMinute,
          textViewLabelSecond, textViewTitle);
    }
    // Reached only by a break, so id names the first view not found; e.g. if both hour and minute
    // pickers are found but numberPickerSecond is not, the message carries the
    // package:id/numberPickerSecond resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
