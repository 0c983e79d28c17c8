/*
 * Binds the fragment_starting_of_week layout, a RelativeLayout root holding two radio buttons and
 * a text view, to typed final fields. inflate builds the tree without attaching it, optionally
 * adds it to the parent and then calls bind. bind finds the three ids in order and throws a
 * NullPointerException naming the first one missing, so every field is non-null once it returns.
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

public final class FragmentStartingOfWeekBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind only finds the two radio buttons and sets no checked state. Whichever state the layout
   * defines is what callers see first.
   */
  @NonNull
  public final RadioButton optionMonday;

  @NonNull
  public final RadioButton optionSunday;

  @NonNull
  public final TextView textViewDesTime;

  private FragmentStartingOfWeekBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton optionMonday, @NonNull RadioButton optionSunday,
      @NonNull TextView textViewDesTime) {
    this.rootView = rootView;
    this.optionMonday = optionMonday;
    this.optionSunday = optionSunday;
    this.textViewDesTime = textViewDesTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStartingOfWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStartingOfWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_starting_of_week, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStartingOfWeekBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // For example, if optionSunday is missing, optionMonday is found first, and then id holds
      // R.id.optionSunday at the break.
      id = R.id.optionMonday;
      RadioButton optionMonday = rootView.findViewById(id);
      if (optionMonday == null) {
        break missingId;
      }

      id = R.id.optionSunday;
      RadioButton optionSunday = rootView.findViewById(id);
      if (optionSunday == null) {
        break missingId;
      }

      // The same id name is used in the pomodoro setting layout. Each lookup searches only within
      // its own root, so the shared id does not clash.
      id = R.id.textView_des_time;
      TextView textViewDesTime = rootView.findViewById(id);
      if (textViewDesTime == null) {
        break missingId;
      }

      // The root is cast last, so a root of another class throws ClassCastException only after all
      // three views were found.
      return new FragmentStartingOfWeekBinding((RelativeLayout) rootView, optionMonday, optionSunday,
          textViewDesTime);
    }
    // Gives the full resource name for the message, or throws Resources.NotFoundException if the
    // id is unknown to these Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
