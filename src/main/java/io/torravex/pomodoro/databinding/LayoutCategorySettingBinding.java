/*
 * Binds the category settings screen layout: a toolbar with a back button and title, an error
 * view, a RecyclerView, an add label, a description, a shadow and a divider. inflate creates
 * R.layout.layout_category_setting and passes its root to bind. bind casts that root to
 * ConstraintLayout, looks up nine children by id in a fixed order, and throws naming the first one
 * absent. The back button's id comes from another module's R class.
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

public final class LayoutCategorySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same view as rootView, filled by the cast in bind.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final View divider;

  /**
   * The view with id errorView must be an ErrorView, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewAdd;

  @NonNull
  public final TextView textViewDes;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final View viewShadow;

  @NonNull
  public final View viewToolbar;

  private LayoutCategorySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull View divider,
      @NonNull ErrorView errorView, @NonNull ImageView imageViewBack,
      @NonNull RecyclerView recyclerView, @NonNull TextView textViewAdd,
      @NonNull TextView textViewDes, @NonNull TextView textViewTitle, @NonNull View viewShadow,
      @NonNull View viewToolbar) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.divider = divider;
    this.errorView = errorView;
    this.imageViewBack = imageViewBack;
    this.recyclerView = recyclerView;
    this.textViewAdd = textViewAdd;
    this.textViewDes = textViewDes;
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
  public static LayoutCategorySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the root to parent only when attachToParent is true, so bind
   * receives the layout's own root; in that case parent must be non-null.
   */
  @NonNull
  public static LayoutCategorySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_category_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCategorySettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before missing children are checked.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }

      // The back button's id is taken from io.torravex.auth.R, so the layout must use that
      // module's id for it.
      id = io.torravex.auth.R.id.imageView_back;
      ImageView imageViewBack = rootView.findViewById(id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textViewAdd;
      TextView textViewAdd = rootView.findViewById(id);
      if (textViewAdd == null) {
        break missingId;
      }

      // textView_des is also looked up by the category header binding, so both layouts declare
      // this same id.
      id = R.id.textView_des;
      TextView textViewDes = rootView.findViewById(id);
      if (textViewDes == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.viewShadow;
      View viewShadow = rootView.findViewById(id);
      if (viewShadow == null) {
        break missingId;
      }

      id = R.id.view_toolbar;
      View viewToolbar = rootView.findViewById(id);
      if (viewToolbar == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; rootView is passed twice, once as the root
      // and once as constraintLayout.
      return new LayoutCategorySettingBinding((ConstraintLayout) rootView, constraintLayout, divider,
          errorView, imageViewBack, recyclerView, textViewAdd, textViewDes, textViewTitle,
          viewShadow, viewToolbar);
    }
    // id is the identifier assigned last before the break; its resource name is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
