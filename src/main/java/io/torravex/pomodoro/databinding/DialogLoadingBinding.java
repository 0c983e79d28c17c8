/*
 * Binds the dialog_loading layout, whose LinearLayout root must contain a textView_wait TextView;
 * both inflate methods end in bind, which throws if that view is absent.
 */
package io.torravex.pomodoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.torravex.pomodoro.R;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewWait;

  private DialogLoadingBinding(@NonNull LinearLayout rootView, @NonNull TextView textViewWait) {
    this.rootView = rootView;
    this.textViewWait = textViewWait;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the code after the labeled block can name it; with one
    // lookup it can only be textView_wait.
    int id;
    missingId: {
      id = R.id.textView_wait;
      TextView textViewWait = rootView.findViewById(id);
      if (textViewWait == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException.
      return new DialogLoadingBinding((LinearLayout) rootView, textViewWait);
    }
    // getResourceName turns the id into its package:id/textView_wait name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
