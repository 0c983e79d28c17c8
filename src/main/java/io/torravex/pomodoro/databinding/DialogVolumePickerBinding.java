/*
 * Binds dialog_volume_picker, a RelativeLayout root with a play/pause image, an AppCompatSeekBar
 * and three TextViews, to typed fields. One container field is the root itself rather than a
 * looked-up child. inflate passes the new tree to bind, which looks up five ids in field order.
 * bind either returns the full binding or throws a NullPointerException naming the first id it
 * could not find.
 */
package io.torravex.pomodoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;

import io.torravex.pomodoro.R;

public final class DialogVolumePickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewPlayPause;

  /**
   * The same object as rootView; the field exposes the root under its container name.
   */
  @NonNull
  public final RelativeLayout relativeLayoutContainer;

  /**
   * Declared as AppCompatSeekBar, so the layout must use that class or a subclass, or the lookup
   * throws ClassCastException.
   */
  @NonNull
  public final AppCompatSeekBar seekBarAlarmVol;

  @NonNull
  public final TextView textViewDes;

  @NonNull
  public final TextView textViewPreListen;

  @NonNull
  public final TextView textViewTitle;

  private DialogVolumePickerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewPlayPause, @NonNull RelativeLayout relativeLayoutContainer,
      @NonNull AppCompatSeekBar seekBarAlarmVol, @NonNull TextView textViewDes,
      @NonNull TextView textViewPreListen, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.imageViewPlayPause = imageViewPlayPause;
    this.relativeLayoutContainer = relativeLayoutContainer;
    this.seekBarAlarmVol = seekBarAlarmVol;
    this.textViewDes = textViewDes;
    this.textViewPreListen = textViewPreListen;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVolumePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root without container layout params; the caller adds it wherever it is
    // shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVolumePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_volume_picker, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since nothing else attaches the root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVolumePickerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      id = R.id.image_view_play_pause;
      ImageView imageViewPlayPause = rootView.findViewById(id);
      if (imageViewPlayPause == null) {
        break missingId;
      }

      // Taken from the root, so it needs no null check and leaves id at image_view_play_pause. The
      // next lookup overwrites id before it can fail.
      RelativeLayout relativeLayoutContainer = (RelativeLayout) rootView;

      id = R.id.seekBar_alarm_vol;
      AppCompatSeekBar seekBarAlarmVol = rootView.findViewById(id);
      if (seekBarAlarmVol == null) {
        break missingId;
      }

      id = R.id.textView_des;
      TextView textViewDes = rootView.findViewById(id);
      if (textViewDes == null) {
        break missingId;
      }

      id = R.id.text_view_pre_listen;
      TextView textViewPreListen = rootView.findViewById(id);
      if (textViewPreListen == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new DialogVolumePickerBinding((RelativeLayout) rootView, imageViewPlayPause,
          relativeLayoutContainer, seekBarAlarmVol, textViewDes, textViewPreListen, textViewTitle);
    }
    // For example, if only text_view_pre_listen is absent, id is R.id.text_view_pre_listen here,
    // and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
