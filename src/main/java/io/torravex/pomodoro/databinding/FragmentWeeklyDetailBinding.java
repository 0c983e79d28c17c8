/*
 * Binds the fragment_weekly_detail layout, whose root is a RelativeLayout, to five typed fields:
 * two image views, a LockableViewPager from the framework widget package, and two text views.
 * inflate hands the root to bind, which checks each view in order and throws a
 * NullPointerException naming the first one that is missing. Unlike the player bindings, this
 * binding keeps the root only in the private rootView field that getRoot returns.
 */
package io.torravex.pomodoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.torravex.framework.widget.viewpager.LockableViewPager;
import io.torravex.pomodoro.R;

public final class FragmentWeeklyDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewLeft;

  @NonNull
  public final ImageView imageViewRight;

  /**
   * Typed as the framework's LockableViewPager, so the layout must declare that class under this
   * id; a view of another class would fail the assignment in bind with a ClassCastException.
   */
  @NonNull
  public final LockableViewPager lockableViewPager;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewYear;

  private FragmentWeeklyDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewLeft, @NonNull ImageView imageViewRight,
      @NonNull LockableViewPager lockableViewPager, @NonNull TextView textViewDate,
      @NonNull TextView textViewYear) {
    this.rootView = rootView;
    this.imageViewLeft = imageViewLeft;
    this.imageViewRight = imageViewRight;
    this.lockableViewPager = lockableViewPager;
    this.textViewDate = textViewDate;
    this.textViewYear = textViewYear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeeklyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeeklyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root is returned, with the parent used only for layout
    // params; attaching follows below.
    View root = inflater.inflate(R.layout.fragment_weekly_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeeklyDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imageView_left;
      ImageView imageViewLeft = rootView.findViewById(id);
      if (imageViewLeft == null) {
        break missingId;
      }

      id = R.id.imageView_right;
      ImageView imageViewRight = rootView.findViewById(id);
      if (imageViewRight == null) {
        break missingId;
      }

      id = R.id.lockableViewPager;
      LockableViewPager lockableViewPager = rootView.findViewById(id);
      if (lockableViewPager == null) {
        break missingId;
      }

      id = R.id.textView_date;
      TextView textViewDate = rootView.findViewById(id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textView_year;
      TextView textViewYear = rootView.findViewById(id);
      if (textViewYear == null) {
        break missingId;
      }

      // The RelativeLayout cast is reached only after all five views are found; a root of another
      // type throws a ClassCastException here.
      return new FragmentWeeklyDetailBinding((RelativeLayout) rootView, imageViewLeft,
          imageViewRight, lockableViewPager, textViewDate, textViewYear);
    }
    // id still holds the failed lookup's id. For example, it is R.id.textView_date when only the
    // date text is absent, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
