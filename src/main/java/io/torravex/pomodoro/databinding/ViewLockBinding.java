/*
 * Holds typed references to the views of R.layout.view_lock so callers can reach them without
 * looking each one up again. Both inflate overloads build the view tree and hand it to bind. bind
 * finds each required child by id, in a fixed order, and either returns an instance whose final
 * fields are all non-null or throws for the first id it cannot find.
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

import io.torravex.pomodoro.R;

public final class ViewLockBinding implements ViewBinding {
  /**
   * This is the same object as the public rootView field, because bind passes the one cast root
   * view for both constructor arguments.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final ImageView imageViewSetting;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewIngTime;

  @NonNull
  public final TextView textViewNextPlay;

  @NonNull
  public final TextView textViewPlayButton;

  private ViewLockBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageViewBack,
      @NonNull ImageView imageViewSetting, @NonNull ConstraintLayout rootView1,
      @NonNull TextView textViewIngTime, @NonNull TextView textViewNextPlay,
      @NonNull TextView textViewPlayButton) {
    this.rootView_ = rootView;
    this.imageViewBack = imageViewBack;
    this.imageViewSetting = imageViewSetting;
    this.rootView = rootView1;
    this.textViewIngTime = textViewIngTime;
    this.textViewNextPlay = textViewNextPlay;
    this.textViewPlayButton = textViewPlayButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ViewLockBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's own root, which is
    // what bind expects. A given parent only supplies layout params, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.view_lock, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this throws NullPointerException, so
      // callers must supply a parent whenever they ask to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLockBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still names the view that was absent. For
    // example, if imageView_setting is missing, id holds R.id.imageView_setting when the message
    // is built.
    int id;
    missingId: {
      // This id comes from io.torravex.auth's R, not this module's, so the layout must give the
      // back image that id.
      id = io.torravex.auth.R.id.imageView_back;
      ImageView imageViewBack = (ImageView) rootView.findViewById(id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.imageView_setting;
      ImageView imageViewSetting = (ImageView) rootView.findViewById(id);
      if (imageViewSetting == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a ConstraintLayout throws
      // ClassCastException here instead of the missing-view error.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.textView_ing_time;
      TextView textViewIngTime = (TextView) rootView.findViewById(id);
      if (textViewIngTime == null) {
        break missingId;
      }

      id = R.id.textView_nextPlay;
      TextView textViewNextPlay = (TextView) rootView.findViewById(id);
      if (textViewNextPlay == null) {
        break missingId;
      }

      id = R.id.textView_play_button;
      TextView textViewPlayButton = (TextView) rootView.findViewById(id);
      if (textViewPlayButton == null) {
        break missingId;
      }

      return new ViewLockBinding((ConstraintLayout) rootView, imageViewBack, imageViewSetting,
          rootView1, textViewIngTime, textViewNextPlay, textViewPlayButton);
    }
    // Only the first absent view in lookup order is reported, even if later ones are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
