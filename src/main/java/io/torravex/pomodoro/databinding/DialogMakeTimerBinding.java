/*
 * Binds the dialog_make_timer layout: an EditText for a title, hour, minute and second
 * NumberPickers with their label TextViews, and a title TextView, under a ConstraintLayout root.
 * Its ids match those bound for dialog_edit_focus_time plus editText_title, but the two bindings
 * are separate types. Both inflate methods end in bind, which finds all eight views or throws
 * naming the first one missing.
 */
package io.torravex.pomodoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.torravex.pomodoro.R;

public final class DialogMakeTimerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Lives under editText_title, an id separate from textView_title; bind requires both.
   */
  @NonNull
  public final EditText editTextTitle;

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
   * Private, so only bind creates instances; parameters follow the lookup order, and swapping two
   * of the same type would compile and bind the wrong views.
   */
  private DialogMakeTimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editTextTitle, @NonNull NumberPicker numberPickerHour,
      @NonNull NumberPicker numberPickerMinute, @NonNull NumberPicker numberPickerSecond,
      @NonNull TextView textViewLabelHour, @NonNull TextView textViewLabelMinute,
      @NonNull TextView textViewLabelSecond, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.editTextTitle = editTextTitle;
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
  public static DialogMakeTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the caller adds getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMakeTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the new root, not the parent.
    View root = inflater.inflate(R.layout.dialog_make_timer, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMakeTimerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Checked first, so a layout missing both this and a picker reports editText_title.
      id = R.id.editText_title;
      EditText editTextTitle = rootView.findViewById(id);
      if (editTextTitle == null) {
        break missingId;
      }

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

      // Requires a ConstraintLayout root; another type throws ClassCastException after all eight
      // lookups succeed.
      return new DialogMakeTimerBinding((ConstraintLayout) rootView, editTextTitle, numberPickerHour,
          numberPickerMinute, numberPickerSecond, textViewLabelHour, textViewLabelMinute,
          textViewLabelSecond, textViewTitle);
    }
    // E.g. if only textView_label_second is absent, the six lookups before it succeed and the
    // message carries its package:id/textView_label_second name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
