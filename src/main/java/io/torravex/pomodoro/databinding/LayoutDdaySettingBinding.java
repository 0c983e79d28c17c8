/*
 * Binds the dday settings layout, with no data expressions: a toolbar with back image, title, add
 * text and shadow, plus a RecyclerView list and an ErrorView. inflate builds the view tree, and
 * bind looks up every required view by id. It returns a binding only when all seven are present,
 * and otherwise throws with the name of the first id not found. rootView and constraintLayout end
 * up referring to the same view, the layout's root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.torravex.pomodoro.R;
import io.torravex.pomodoro.app.commons.ErrorView;

/**
 * A view binding for a layout file.
 */
public final class LayoutDdaySettingBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as constraintLayout.
   */
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewAdd;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final View viewShadow;

  @NonNull
  public final View viewToolbar;

  private LayoutDdaySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ErrorView errorView,
      @NonNull ImageView imageViewBack, @NonNull RecyclerView recyclerView,
      @NonNull TextView textViewAdd, @NonNull TextView textViewTitle, @NonNull View viewShadow,
      @NonNull View viewToolbar) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.errorView = errorView;
    this.imageViewBack = imageViewBack;
    this.recyclerView = recyclerView;
    this.textViewAdd = textViewAdd;
    this.textViewTitle = textViewTitle;
    this.viewShadow = viewShadow;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDdaySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDdaySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the addView below is the only attach. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_dday_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDdaySettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as constraintLayout, so no lookup is needed. A root of another type
      // throws ClassCastException before any id is checked.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      // id is set before each lookup, so on a break it still holds the failing one. For example,
      // if recyclerView is absent, the message names R.id.recyclerView.
      id = R.id.errorView;
      ErrorView errorView = rootView.findViewById(R.id.errorView);
      if (errorView == null) {
        break missingId;
      }

      // The back image uses the id from the io.torravex.auth R class, not the app's R.
      id = io.torravex.auth.R.id.imageView_back;
      ImageView imageViewBack = rootView.findViewById(io.torravex.auth.R.id.imageView_back);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textViewAdd;
      TextView textViewAdd = rootView.findViewById(R.id.textViewAdd);
      if (textViewAdd == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = rootView.findViewById(R.id.textViewTitle);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.viewShadow;
      View viewShadow = rootView.findViewById(R.id.viewShadow);
      if (viewShadow == null) {
        break missingId;
      }

      // The layout's id is view_toolbar, with an underscore, while the field is viewToolbar.
      id = R.id.view_toolbar;
      View viewToolbar = rootView.findViewById(R.id.view_toolbar);
      if (viewToolbar == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed.
      return new LayoutDdaySettingBinding((ConstraintLayout) rootView, constraintLayout, errorView,
          imageViewBack, recyclerView, textViewAdd, textViewTitle, viewShadow, viewToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view takes this same path: the failing id is turned into its resource name and
    // thrown inside a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
