/*
 * Wraps the root of R.layout.notification_background, which has no child views bound to fields.
 * inflate passes the inflated root to bind, which only checks it for null and casts it to
 * LinearLayout.
 */
package io.torravex.pomodoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.torravex.pomodoro.R;

public final class NotificationBackgroundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private NotificationBackgroundBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationBackgroundBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else would dereference rootView, so a null root is rejected
    // here by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than LinearLayout, or a subclass of it, throws ClassCastException
    // here.
    return new NotificationBackgroundBinding((LinearLayout) rootView);
  }
}
