/*
 * Binds the category settings header layout to its description and title labels. inflate builds
 * R.layout.layout_category_setting_header and hands the root to bind. bind finds textView_des,
 * then textViewTitle, and throws naming the first absent id; the root must be a ConstraintLayout.
 */
package io.torravex.pomodoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.torravex.pomodoro.R;

public final class LayoutCategorySettingHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewDes;

  @NonNull
  public final TextView textViewTitle;

  private LayoutCategorySettingHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewDes, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.textViewDes = textViewDes;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCategorySettingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Adds the inflated root to parent itself when asked, so bind receives the header view rather
   * than parent. A true attachToParent needs a non-null parent.
   */
  @NonNull
  public static LayoutCategorySettingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_category_setting_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCategorySettingHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      // The ConstraintLayout cast happens only here, after both lookups succeed. A wrong root type
      // therefore shows up as ClassCastException only when both children are present.
      return new LayoutCategorySettingHeaderBinding((ConstraintLayout) rootView, textViewDes,
          textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
