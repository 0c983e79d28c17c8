/*
 * Binds dialog_set_text, a LinearLayout root holding an editable text field and a title, to typed
 * fields. inflate and bind work as in the sibling bindings, except that one field is not looked up
 * but taken from the root itself.
 */
package io.torravex.pomodoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.torravex.pomodoro.R;

public final class DialogSetTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTextText;

  /**
   * The same object as rootView and getRoot(), not a separate child.
   */
  @NonNull
  public final LinearLayout linearLayoutContainer;

  @NonNull
  public final TextView textViewTitle;

  private DialogSetTextBinding(@NonNull LinearLayout rootView, @NonNull EditText editTextText,
      @NonNull LinearLayout linearLayoutContainer, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.editTextText = editTextText;
    this.linearLayoutContainer = linearLayoutContainer;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_set_text, parent, false);
    // parent.addView runs only here, so a caller passing true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetTextBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      id = R.id.edit_text_text;
      EditText editTextText = rootView.findViewById(id);
      if (editTextText == null) {
        break missingId;
      }

      // The root is the container, so this step cannot fail and leaves id unchanged; if the title
      // is missing after it, the error still reports text_view_title.
      LinearLayout linearLayoutContainer = (LinearLayout) rootView;

      id = R.id.text_view_title;
      TextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root is cast twice, and both casts need it to be a LinearLayout.
      return new DialogSetTextBinding((LinearLayout) rootView, editTextText, linearLayoutContainer,
          textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
