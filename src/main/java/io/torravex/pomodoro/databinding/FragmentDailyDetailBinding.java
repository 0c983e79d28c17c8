/*
 * Binds fragment_daily_detail, a RelativeLayout root with left and right images, a
 * LockableViewPager and a date TextView, to typed fields. Both inflate overloads inflate the
 * layout and pass its root to bind, which resolves the four children in field order. A missing
 * child stops the lookups with a NullPointerException carrying that child's resource name. A root
 * of the wrong type throws ClassCastException when the instance is built.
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

public final class FragmentDailyDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every field here, it is final and set only in the private constructor, which bind alone
   * calls.
   */
  @NonNull
  public final ImageView imageViewLeft;

  @NonNull
  public final ImageView imageViewRight;

  @NonNull
  public final LockableViewPager lockableViewPager;

  @NonNull
  public final TextView textViewDate;

  private FragmentDailyDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewLeft, @NonNull ImageView imageViewRight,
      @NonNull LockableViewPager lockableViewPager, @NonNull TextView textViewDate) {
    this.rootView = rootView;
    this.imageViewLeft = imageViewLeft;
    this.imageViewRight = imageViewRight;
    this.lockableViewPager = lockableViewPager;
    this.textViewDate = textViewDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDailyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDailyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but the view is added only by the explicit
    // addView below. So attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_daily_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDailyDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      // Lookups run from the left image to the date text, and the first one to fail decides which
      // id the message reports.
      id = R.id.image_view_left;
      ImageView imageViewLeft = rootView.findViewById(id);
      if (imageViewLeft == null) {
        break missingId;
      }

      id = R.id.image_view_right;
      ImageView imageViewRight = rootView.findViewById(id);
      if (imageViewRight == null) {
        break missingId;
      }

      id = R.id.lockableViewPager;
      // The layout must declare the pager as the LockableViewPager from io.torravex.framework.
      // Another view type with this id throws ClassCastException on assignment rather than being
      // reported missing.
      LockableViewPager lockableViewPager = rootView.findViewById(id);
      if (lockableViewPager == null) {
        break missingId;
      }

      id = R.id.textView_date;
      TextView textViewDate = rootView.findViewById(id);
      if (textViewDate == null) {
        break missingId;
      }

      // All four references point into this one tree, so a re-inflated layout needs a new binding
      // instance.
      return new FragmentDailyDetailBinding((RelativeLayout) rootView, imageViewLeft, imageViewRight,
          lockableViewPager, textViewDate);
    }
    // id is still the value set just before the failed lookup, for example R.id.textView_date when
    // only the date text is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
