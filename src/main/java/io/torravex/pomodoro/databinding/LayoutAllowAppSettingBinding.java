/*
 * Binds the allowed-app settings screen layout, exposing its toolbar, search field, progress bar,
 * two RecyclerViews and labels as final fields. inflate builds R.layout.layout_allow_app_setting
 * and passes the root to bind. bind looks up fourteen children by id in a fixed order and throws
 * on the first one that is absent. Two of those ids come from other modules' R classes, so this
 * layout depends on ids declared outside this module. The root must be a ConstraintLayout and also
 * fills the constraintLayout field.
 */
package io.torravex.pomodoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.torravex.pomodoro.R;

public final class LayoutAllowAppSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final ImageView imageViewSearch;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerViewAll;

  @NonNull
  public final RecyclerView recyclerViewAllowed;

  /**
   * bind assigns findViewById's generic result to this type, so the view carrying this id must be
   * a CoordinatorLayout or bind throws ClassCastException.
   */
  @NonNull
  public final CoordinatorLayout scrollView;

  @NonNull
  public final TextView textViewAllAppsLabel;

  @NonNull
  public final TextView textViewAllowedAppsDescription;

  @NonNull
  public final TextView textViewAllowedAppsLabel;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final View viewSearch;

  @NonNull
  public final View viewToolbar;

  private LayoutAllowAppSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull View divider,
      @NonNull EditText editText, @NonNull ImageView imageViewBack,
      @NonNull ImageView imageViewSearch, @NonNull ProgressBar progress,
      @NonNull RecyclerView recyclerViewAll, @NonNull RecyclerView recyclerViewAllowed,
      @NonNull CoordinatorLayout scrollView, @NonNull TextView textViewAllAppsLabel,
      @NonNull TextView textViewAllowedAppsDescription,
      @NonNull TextView textViewAllowedAppsLabel, @NonNull TextView textViewTitle,
      @NonNull View viewSearch, @NonNull View viewToolbar) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.divider = divider;
    this.editText = editText;
    this.imageViewBack = imageViewBack;
    this.imageViewSearch = imageViewSearch;
    this.progress = progress;
    this.recyclerViewAll = recyclerViewAll;
    this.recyclerViewAllowed = recyclerViewAllowed;
    this.scrollView = scrollView;
    this.textViewAllAppsLabel = textViewAllAppsLabel;
    this.textViewAllowedAppsDescription = textViewAllowedAppsDescription;
    this.textViewAllowedAppsLabel = textViewAllowedAppsLabel;
    this.textViewTitle = textViewTitle;
    this.viewSearch = viewSearch;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAllowAppSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives parent only to build layout params. Attachment is done here with
   * addView, so bind gets the inflated root rather than parent. When attachToParent is true,
   * parent must be non-null.
   */
  @NonNull
  public static LayoutAllowAppSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_allow_app_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAllowAppSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing child is checked.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      // This id comes from io.torravex.auth.R rather than this module's R. The back button in this
      // layout must use that id, or bind reports it missing.
      id = io.torravex.auth.R.id.imageView_back;
      ImageView imageViewBack = rootView.findViewById(id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.imageViewSearch;
      ImageView imageViewSearch = rootView.findViewById(id);
      if (imageViewSearch == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerViewAll;
      RecyclerView recyclerViewAll = rootView.findViewById(id);
      if (recyclerViewAll == null) {
        break missingId;
      }

      id = R.id.recyclerViewAllowed;
      RecyclerView recyclerViewAllowed = rootView.findViewById(id);
      if (recyclerViewAllowed == null) {
        break missingId;
      }

      // Like the back button, this id belongs to another module's R class, so the layout's scroll
      // container must carry that module's id.
      id = moka.land.base.R.id.scrollView;
      CoordinatorLayout scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textViewAllAppsLabel;
      TextView textViewAllAppsLabel = rootView.findViewById(id);
      if (textViewAllAppsLabel == null) {
        break missingId;
      }

      id = R.id.textViewAllowedAppsDescription;
      TextView textViewAllowedAppsDescription = rootView.findViewById(id);
      if (textViewAllowedAppsDescription == null) {
        break missingId;
      }

      id = R.id.textViewAllowedAppsLabel;
      TextView textViewAllowedAppsLabel = rootView.findViewById(id);
      if (textViewAllowedAppsLabel == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.viewSearch;
      View viewSearch = rootView.findViewById(id);
      if (viewSearch == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all fourteen ids were found.
      id = R.id.view_toolbar;
      View viewToolbar = rootView.findViewById(id);
      if (viewToolbar == null) {
        break missingId;
      }

      return new LayoutAllowAppSettingBinding((ConstraintLayout) rootView, constraintLayout, divider,
          editText, imageViewBack, imageViewSearch, progress, recyclerViewAll, recyclerViewAllowed,
          scrollView, textViewAllAppsLabel, textViewAllowedAppsDescription,
          textViewAllowedAppsLabel, textViewTitle, viewSearch, viewToolbar);
    }
    // id holds the identifier whose lookup failed, even when it comes from another module's R
    // class. getResourceName resolves it through the root's resources into a package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
