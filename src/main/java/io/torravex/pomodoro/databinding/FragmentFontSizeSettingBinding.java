/*
 * Binds the fragment_font_size_setting layout, whose root is a RelativeLayout, to three radio
 * buttons and one text view. The inflate overloads inflate the layout unattached, add it to the
 * parent only on request, and then call bind. bind looks up each child by id and throws on the
 * first one missing, so every field of an instance is non-null.
 */
package io.torravex.pomodoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.torravex.pomodoro.R;

public final class FragmentFontSizeSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton optionLarge;

  @NonNull
  public final RadioButton optionMoreLarge;

  @NonNull
  public final RadioButton optionSmall;

  @NonNull
  public final TextView textViewDesTime;

  private FragmentFontSizeSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton optionLarge, @NonNull RadioButton optionMoreLarge,
      @NonNull RadioButton optionSmall, @NonNull TextView textViewDesTime) {
    this.rootView = rootView;
    this.optionLarge = optionLarge;
    this.optionMoreLarge = optionMoreLarge;
    this.optionSmall = optionSmall;
    this.textViewDesTime = textViewDesTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFontSizeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes of the XML root are dropped, and the result is not
    // added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFontSizeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that the layout root, not the parent, is returned and bound; the parent
    // only provides layout params. Passing attachToParent as true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_font_size_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFontSizeSettingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      // The order of these lookups decides which id the exception names when more than one view is
      // missing.
      id = R.id.optionLarge;
      RadioButton optionLarge = rootView.findViewById(id);
      if (optionLarge == null) {
        break missingId;
      }

      id = R.id.optionMoreLarge;
      RadioButton optionMoreLarge = rootView.findViewById(id);
      if (optionMoreLarge == null) {
        break missingId;
      }

      id = R.id.optionSmall;
      RadioButton optionSmall = rootView.findViewById(id);
      if (optionSmall == null) {
        break missingId;
      }

      id = R.id.textView_des_time;
      TextView textViewDesTime = rootView.findViewById(id);
      if (textViewDesTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view passed in is not a RelativeLayout.
      return new FragmentFontSizeSettingBinding((RelativeLayout) rootView, optionLarge,
          optionMoreLarge, optionSmall, textViewDesTime);
    }
    // Only reached through a break, with id holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
