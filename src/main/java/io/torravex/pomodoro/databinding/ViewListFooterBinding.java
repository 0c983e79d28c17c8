/*
 * Wraps the view_list_footer layout, whose root is a GoSurveyView exposed as goSurveyView, as a
 * binding. inflate builds the layout, and bind casts the root without searching for children.
 */
package io.torravex.pomodoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.torravex.framework.widget.survay.GoSurveyView;
import io.torravex.pomodoro.R;

/**
 * A footer view which appears at the bottom of a list.
 */
public final class ViewListFooterBinding implements ViewBinding {
  @NonNull
  private final GoSurveyView rootView;

  @NonNull
  public final GoSurveyView goSurveyView;

  private ViewListFooterBinding(@NonNull GoSurveyView rootView,
      @NonNull GoSurveyView goSurveyView) {
    this.rootView = rootView;
    this.goSurveyView = goSurveyView;
  }

  @Override
  @NonNull
  public GoSurveyView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens once below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_list_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListFooterBinding bind(@NonNull View rootView) {
    // This explicit check is the only null guard, since bind calls nothing on rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException unless the layout root is a GoSurveyView. goSurveyView
    // and rootView are the same object.
    GoSurveyView goSurveyView = (GoSurveyView) rootView;

    return new ViewListFooterBinding((GoSurveyView) rootView, goSurveyView);
  }
}
