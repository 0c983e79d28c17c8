/*
 * Wraps the view_go_survey layout, whose root is a single TextView exposed as textViewSurvey, as a
 * binding. bind casts the root and performs no child lookup.
 */
package io.torravex.pomodoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.torravex.pomodoro.R;

/**
 * A view leading to a survey.
 */
public final class ViewGoSurveyBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textViewSurvey;

  private ViewGoSurveyBinding(@NonNull TextView rootView, @NonNull TextView textViewSurvey) {
    this.rootView = rootView;
    this.textViewSurvey = textViewSurvey;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_go_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoSurveyBinding bind(@NonNull View rootView) {
    // Nothing else dereferences rootView before construction, so this check keeps a null root from
    // becoming a binding that holds nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException unless the layout root is a TextView. The field and
    // rootView end up as the same object.
    TextView textViewSurvey = (TextView) rootView;

    return new ViewGoSurveyBinding((TextView) rootView, textViewSurvey);
  }
}
