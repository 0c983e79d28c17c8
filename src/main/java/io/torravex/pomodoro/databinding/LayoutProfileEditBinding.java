/*
 * Wraps the layout_profile_edit layout in an object that holds typed references to its views. The
 * inflate overloads inflate the layout, optionally add it to a parent, and hand the root to bind.
 * bind looks up 12 child views by id in order and builds the binding only when all of them are
 * present. Otherwise it throws a NullPointerException that names the first missing id.
 */
package io.torravex.pomodoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.torravex.pomodoro.R;

public final class LayoutProfileEditBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

/**
 * Holds the same ConstraintLayout as rootView, because bind casts the root for both fields.
 */
@NonNull
public final ConstraintLayout constraintLayout;

@NonNull
public final EditText editTextName;

@NonNull
public final FrameLayout frameLayoutContainer;

@NonNull
public final ImageView imageViewBack;

@NonNull
public final ImageView imageViewDone;

/**
 * Stored as a plain View, so bind checks only that a view with this id exists, not what class it
 * is.
 */
@NonNull
public final View temp1;

@NonNull
public final TextView textViewAccountTitle;

@NonNull
public final TextView textViewChangePassword;

@NonNull
public final TextView textViewNicknameLabel;

@NonNull
public final TextView textViewProfileTitle;

@NonNull
public final TextView textViewSignOut;

@NonNull
public final TextView textViewTitle;

@NonNull
public final View viewToolbar;

private LayoutProfileEditBinding(@NonNull ConstraintLayout rootView,
    @NonNull ConstraintLayout constraintLayout, @NonNull EditText editTextName,
    @NonNull FrameLayout frameLayoutContainer, @NonNull ImageView imageViewBack,
    @NonNull ImageView imageViewDone, @NonNull View temp1, @NonNull TextView textViewAccountTitle,
    @NonNull TextView textViewChangePassword, @NonNull TextView textViewNicknameLabel,
    @NonNull TextView textViewProfileTitle, @NonNull TextView textViewSignOut,
    @NonNull TextView textViewTitle, @NonNull View viewToolbar) {
  this.rootView = rootView;
  this.constraintLayout = constraintLayout;
  this.editTextName = editTextName;
  this.frameLayoutContainer = frameLayoutContainer;
  this.imageViewBack = imageViewBack;
  this.imageViewDone = imageViewDone;
  this.temp1 = temp1;
  this.textViewAccountTitle = textViewAccountTitle;
  this.textViewChangePassword = textViewChangePassword;
  this.textViewNicknameLabel = textViewNicknameLabel;
  this.textViewProfileTitle = textViewProfileTitle;
  this.textViewSignOut = textViewSignOut;
  this.textViewTitle = textViewTitle;
  this.viewToolbar = viewToolbar;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static LayoutProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static LayoutProfileEditBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Always inflates without attaching, so the result is the layout root. If attachToParent is
  // true, parent must not be null, or addView throws.
  View root = inflater.inflate(R.layout.layout_profile_edit, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static LayoutProfileEditBinding bind(@NonNull View rootView) {
  // The body of this method is generated in a way you would not otherwise write.
  int id;
  // A failed lookup breaks out of this block to the throw after it. A run where every lookup
  // succeeds returns from inside.
  missingId: {
    // The root must be a ConstraintLayout, or this cast throws ClassCastException before any id is
    // checked.
    ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

    id = R.id.editText_name;
    EditText editTextName = rootView.findViewById(id);
    if (editTextName == null) {
      break missingId;
    }

    id = R.id.frameLayout_container;
    FrameLayout frameLayoutContainer = rootView.findViewById(id);
    if (frameLayoutContainer == null) {
      break missingId;
    }

    // This back-button id is taken from io.torravex.auth.R, so the layout must use that module's
    // id.
    id = io.torravex.auth.R.id.imageView_back;
    ImageView imageViewBack = rootView.findViewById(id);
    if (imageViewBack == null) {
      break missingId;
    }

    id = R.id.imageView_done;
    ImageView imageViewDone = rootView.findViewById(id);
    if (imageViewDone == null) {
      break missingId;
    }

    id = R.id.temp1;
    View temp1 = rootView.findViewById(id);
    if (temp1 == null) {
      break missingId;
    }

    id = R.id.textView_accountTitle;
    TextView textViewAccountTitle = rootView.findViewById(id);
    if (textViewAccountTitle == null) {
      break missingId;
    }

    id = R.id.textView_changePassword;
    TextView textViewChangePassword = rootView.findViewById(id);
    if (textViewChangePassword == null) {
      break missingId;
    }

    id = R.id.textView_nicknameLabel;
    TextView textViewNicknameLabel = rootView.findViewById(id);
    if (textViewNicknameLabel == null) {
      break missingId;
    }

    id = R.id.textView_profileTitle;
    TextView textViewProfileTitle = rootView.findViewById(id);
    if (textViewProfileTitle == null) {
      break missingId;
    }

    id = R.id.textView_signOut;
    TextView textViewSignOut = rootView.findViewById(id);
    if (textViewSignOut == null) {
      break missingId;
    }

    id = R.id.textView_title;
    TextView textViewTitle = rootView.findViewById(id);
    if (textViewTitle == null) {
      break missingId;
    }

    id = R.id.view_toolbar;
    View viewToolbar = rootView.findViewById(id);
    if (viewToolbar == null) {
      break missingId;
    }

    // Reached only when all 12 lookups returned non-null views.
    return new LayoutProfileEditBinding((ConstraintLayout) rootView, constraintLayout, editTextName,
        frameLayoutContainer, imageViewBack, imageViewDone, temp1, textViewAccountTitle,
        textViewChangePassword, textViewNicknameLabel, textViewProfileTitle, textViewSignOut,
        textViewTitle, viewToolbar);
  }
  // The id still holds the lookup that failed, so the message names that view's package-qualified
  // resource name, such as one ending in ":id/temp1".
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
