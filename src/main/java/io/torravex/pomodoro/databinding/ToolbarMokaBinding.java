/*
 * Binds the views of R.layout.toolbar_moka to typed fields. The inflate methods inflate the layout
 * and pass its root to bind. bind requires the root to be a RelativeLayout and looks up the other
 * children by id, stopping at the first missing one. The relativeLayoutContainer field is the root
 * itself, so it and getRoot return the same object.
 */
package io.torravex.pomodoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.torravex.pomodoro.R;

public final class ToolbarMokaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutToolbarBackground;

  @NonNull
  public final ImageView imageViewHome;

  @NonNull
  public final ImageView imageViewMenu;

  /**
   * Not looked up by id; bind sets it to the root view, so this field and getRoot always refer to
   * the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout relativeLayoutContainer;

  /**
   * Looked up by id inside the tree, separate from the root held in relativeLayoutContainer.
   */
  @NonNull
  public final RelativeLayout relativeLayoutToolbar;

  @NonNull
  public final TextView textViewMenu;

  @NonNull
  public final TextView textViewToolbarTitle;

  @NonNull
  public final FrameLayout toolbarFrameLayoutContent;

  @NonNull
  public final View viewShadow;

  /**
   * Private, so only bind creates instances; it just stores the references it is given.
   */
  private ToolbarMokaBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameLayoutToolbarBackground, @NonNull ImageView imageViewHome,
      @NonNull ImageView imageViewMenu, @NonNull RelativeLayout relativeLayoutContainer,
      @NonNull RelativeLayout relativeLayoutToolbar, @NonNull TextView textViewMenu,
      @NonNull TextView textViewToolbarTitle, @NonNull FrameLayout toolbarFrameLayoutContent,
      @NonNull View viewShadow) {
    this.rootView = rootView;
    this.frameLayoutToolbarBackground = frameLayoutToolbarBackground;
    this.imageViewHome = imageViewHome;
    this.imageViewMenu = imageViewMenu;
    this.relativeLayoutContainer = relativeLayoutContainer;
    this.relativeLayoutToolbar = relativeLayoutToolbar;
    this.textViewMenu = textViewMenu;
    this.textViewToolbarTitle = textViewToolbarTitle;
    this.toolbarFrameLayoutContent = toolbarFrameLayoutContent;
    this.viewShadow = viewShadow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarMokaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarMokaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The view is added separately so that bind gets the
    // inflated root, not the parent. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.toolbar_moka, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarMokaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is set before each lookup so that the break leaves it naming the missing view. Only the
    // first absent id in this order is reported.
    missingId: {
      id = R.id.frameLayout_toolbarBackground;
      FrameLayout frameLayoutToolbarBackground = rootView.findViewById(id);
      if (frameLayoutToolbarBackground == null) {
        break missingId;
      }

      id = R.id.imageView_home;
      ImageView imageViewHome = rootView.findViewById(id);
      if (imageViewHome == null) {
        break missingId;
      }

      id = R.id.imageView_menu;
      ImageView imageViewMenu = rootView.findViewById(id);
      if (imageViewMenu == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups. A root that is not a RelativeLayout therefore
      // throws ClassCastException here, even if a later id is also missing. No id check is needed,
      // because the root itself is used.
      RelativeLayout relativeLayoutContainer = (RelativeLayout) rootView;

      // The lookups for relativeLayout_toolbar and the ids after it run only once the root cast
      // has succeeded.
      id = R.id.relativeLayout_toolbar;
      RelativeLayout relativeLayoutToolbar = rootView.findViewById(id);
      if (relativeLayoutToolbar == null) {
        break missingId;
      }

      id = R.id.textView_menu;
      TextView textViewMenu = rootView.findViewById(id);
      if (textViewMenu == null) {
        break missingId;
      }

      id = R.id.textView_toolbarTitle;
      TextView textViewToolbarTitle = rootView.findViewById(id);
      if (textViewToolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_frameLayout_content;
      FrameLayout toolbarFrameLayoutContent = rootView.findViewById(id);
      if (toolbarFrameLayoutContent == null) {
        break missingId;
      }

      id = R.id.view_shadow;
      View viewShadow = rootView.findViewById(id);
      if (viewShadow == null) {
        break missingId;
      }

      // The root is passed twice, as the private root and as relativeLayoutContainer. That cast
      // was already checked above, so this one cannot fail.
      return new ToolbarMokaBinding((RelativeLayout) rootView, frameLayoutToolbarBackground,
          imageViewHome, imageViewMenu, relativeLayoutContainer, relativeLayoutToolbar, textViewMenu,
          textViewToolbarTitle, toolbarFrameLayoutContent, viewShadow);
    }
    // getResourceName turns the id from the break into package:type/entry form, for example ending
    // in id/view_shadow when that is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
