/*
 * Holds the views of the dialog_focus_score layout, a subtitle TextView, a title TextView and a
 * WheelView, with a RelativeLayout as root. Both inflate methods end in bind, which finds each
 * view by id and returns the binding only when all three exist, throwing otherwise.
 */
package io.torravex.pomodoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.torravex.framework.widget.wheel.WheelView;
import io.torravex.pomodoro.R;

public final class DialogFocusScoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textViewSubTitle;

  @NonNull
  public final TextView textViewTitle;

  /**
   * The layout must put a WheelView of this package under the wheelView id; another view class
   * there fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final WheelView wheelView;

  private DialogFocusScoreBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textViewSubTitle, @NonNull TextView textViewTitle,
      @NonNull WheelView wheelView) {
    this.rootView = rootView;
    this.textViewSubTitle = textViewSubTitle;
    this.textViewTitle = textViewTitle;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFocusScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFocusScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so bind always receives the
    // inflated root itself.
    View root = inflater.inflate(R.layout.dialog_focus_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFocusScoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.textView_subTitle;
      TextView textViewSubTitle = rootView.findViewById(id);
      if (textViewSubTitle == null) {
        break missingId;
      }

      id = R.id.textView_title;
      TextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.wheelView;
      WheelView wheelView = rootView.findViewById(id);
      if (wheelView == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; any other root type throws ClassCastException here, only
      // after all three lookups have succeeded.
      return new DialogFocusScoreBinding((RelativeLayout) rootView, textViewSubTitle, textViewTitle,
          wheelView);
    }
    // Lookups run subTitle, title, wheelView in that order, so when several are missing the
    // message names the earliest of them.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
