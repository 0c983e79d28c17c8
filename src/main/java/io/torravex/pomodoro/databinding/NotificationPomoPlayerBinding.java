/*
 * Binds the views of R.layout.notification_pomo_player to typed fields. The inflate methods
 * inflate the layout and pass its root to bind. bind looks up the five children in order and
 * throws on the first one that is missing. Otherwise it builds an instance whose root must be a
 * LinearLayout, returned by getRoot.
 */
package io.torravex.pomodoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.torravex.pomodoro.R;

public final class NotificationPomoPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The pause and start controls are typed as ImageView, so the layout must declare them as
   * ImageView or a subclass of it, or the lookup throws ClassCastException.
   */
  @NonNull
  public final ImageView buttonPause;

  @NonNull
  public final ImageView buttonStart;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final TextView textViewCumulativeTimeMillis;

  @NonNull
  public final TextView textViewMessage;

  /**
   * Private, so only bind creates instances, and only after every lookup has returned non-null.
   */
  private NotificationPomoPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView buttonPause, @NonNull ImageView buttonStart,
      @NonNull ImageView imageViewIcon, @NonNull TextView textViewCumulativeTimeMillis,
      @NonNull TextView textViewMessage) {
    this.rootView = rootView;
    this.buttonPause = buttonPause;
    this.buttonStart = buttonStart;
    this.imageViewIcon = imageViewIcon;
    this.textViewCumulativeTimeMillis = textViewCumulativeTimeMillis;
    this.textViewMessage = textViewMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationPomoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationPomoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. Attaching happens afterwards, so bind receives the
    // inflated root; a null parent with attachToParent true throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.notification_pomo_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationPomoPlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is set before each lookup. When one comes back null, the break leaves id holding that
    // value for the error below. Order: button_pause, button_start, imageView_icon,
    // textView_cumulativeTimeMillis, textView_message.
    missingId: {
      id = R.id.button_pause;
      ImageView buttonPause = rootView.findViewById(id);
      if (buttonPause == null) {
        break missingId;
      }

      id = R.id.button_start;
      ImageView buttonStart = rootView.findViewById(id);
      if (buttonStart == null) {
        break missingId;
      }

      id = R.id.imageView_icon;
      ImageView imageViewIcon = rootView.findViewById(id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.textView_cumulativeTimeMillis;
      TextView textViewCumulativeTimeMillis = rootView.findViewById(id);
      if (textViewCumulativeTimeMillis == null) {
        break missingId;
      }

      id = R.id.textView_message;
      TextView textViewMessage = rootView.findViewById(id);
      if (textViewMessage == null) {
        break missingId;
      }

      // The LinearLayout cast is reached only after all five lookups succeed, so a root of the
      // wrong class raises ClassCastException rather than the missing-id error.
      return new NotificationPomoPlayerBinding((LinearLayout) rootView, buttonPause, buttonStart,
          imageViewIcon, textViewCumulativeTimeMillis, textViewMessage);
    }
    // getResourceName gives the package:type/entry name of the id that failed, for example ending
    // in id/button_start when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
