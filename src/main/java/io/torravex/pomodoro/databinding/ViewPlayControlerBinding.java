/*
 * Gives callers direct, typed references to the views of the play-controller layout, so they do
 * not have to look each one up again. inflate builds the tree from R.layout.view_play_controler
 * and hands its root to bind. bind looks up all twenty-one child views by id and builds the
 * instance only if every one is found; otherwise it throws a NullPointerException naming the first
 * id that was absent. Callers can inflate a fresh tree or call bind on a tree inflated elsewhere,
 * but in both cases the root must be a LinearLayout. Each view is looked up once, so the fields
 * keep pointing at the same objects for the life of the binding.
 */
package io.torravex.pomodoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import io.torravex.pomodoro.R;

public final class ViewPlayControlerBinding implements ViewBinding {
  /**
   * The top of the tree, cast from the view handed to bind; getRoot returns it so the caller can
   * place the tree in a window or a parent.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field here, this is assigned once by the private constructor and is
   * non-null, because bind throws before construction if any lookup returns null.
   */
  @NonNull
  public final CardView cardViewPomo;

  @NonNull
  public final CardView cardViewStopwatch;

  @NonNull
  public final CardView cardViewTimer;

  /**
   * The three dividers are held as plain View, so callers get only the base View API unless they
   * cast.
   */
  @NonNull
  public final View centerDividerPomo;

  @NonNull
  public final View centerDividerStopwatch;

  @NonNull
  public final View centerDividerTimer;

  @NonNull
  public final ImageView imageViewPlayIconPomo;

  @NonNull
  public final ImageView imageViewPlayIconStopwatch;

  @NonNull
  public final ImageView imageViewPlayIconTimer;

  @NonNull
  public final RelativeLayout relativeLayoutContainerPomo;

  @NonNull
  public final RelativeLayout relativeLayoutContainerStopwatch;

  @NonNull
  public final RelativeLayout relativeLayoutContainerTimer;

  @NonNull
  public final TextView textViewPlayDesPomo;

  @NonNull
  public final TextView textViewPlayDesStopwatch;

  @NonNull
  public final TextView textViewPlayDesTimer;

  @NonNull
  public final TextView textViewPlayTitlePomo;

  @NonNull
  public final TextView textViewPlayTitleStopwatch;

  @NonNull
  public final TextView textViewPlayTitleTimer;

  @NonNull
  public final TextView textViewPomo;

  @NonNull
  public final TextView textViewStopwatch;

  @NonNull
  public final TextView textViewTimer;

  /**
   * The constructor is private, so instances come only from bind or inflate, which have already
   * checked every argument against the tree.
   */
  private ViewPlayControlerBinding(@NonNull LinearLayout rootView, @NonNull CardView cardViewPomo,
      @NonNull CardView cardViewStopwatch, @NonNull CardView cardViewTimer,
      @NonNull View centerDividerPomo, @NonNull View centerDividerStopwatch,
      @NonNull View centerDividerTimer, @NonNull ImageView imageViewPlayIconPomo,
      @NonNull ImageView imageViewPlayIconStopwatch, @NonNull ImageView imageViewPlayIconTimer,
      @NonNull RelativeLayout relativeLayoutContainerPomo,
      @NonNull RelativeLayout relativeLayoutContainerStopwatch,
      @NonNull RelativeLayout relativeLayoutContainerTimer, @NonNull TextView textViewPlayDesPomo,
      @NonNull TextView textViewPlayDesStopwatch, @NonNull TextView textViewPlayDesTimer,
      @NonNull TextView textViewPlayTitlePomo, @NonNull TextView textViewPlayTitleStopwatch,
      @NonNull TextView textViewPlayTitleTimer, @NonNull TextView textViewPomo,
      @NonNull TextView textViewStopwatch, @NonNull TextView textViewTimer) {
    this.rootView = rootView;
    this.cardViewPomo = cardViewPomo;
    this.cardViewStopwatch = cardViewStopwatch;
    this.cardViewTimer = cardViewTimer;
    this.centerDividerPomo = centerDividerPomo;
    this.centerDividerStopwatch = centerDividerStopwatch;
    this.centerDividerTimer = centerDividerTimer;
    this.imageViewPlayIconPomo = imageViewPlayIconPomo;
    this.imageViewPlayIconStopwatch = imageViewPlayIconStopwatch;
    this.imageViewPlayIconTimer = imageViewPlayIconTimer;
    this.relativeLayoutContainerPomo = relativeLayoutContainerPomo;
    this.relativeLayoutContainerStopwatch = relativeLayoutContainerStopwatch;
    this.relativeLayoutContainerTimer = relativeLayoutContainerTimer;
    this.textViewPlayDesPomo = textViewPlayDesPomo;
    this.textViewPlayDesStopwatch = textViewPlayDesStopwatch;
    this.textViewPlayDesTimer = textViewPlayDesTimer;
    this.textViewPlayTitlePomo = textViewPlayTitlePomo;
    this.textViewPlayTitleStopwatch = textViewPlayTitleStopwatch;
    this.textViewPlayTitleTimer = textViewPlayTitleTimer;
    this.textViewPomo = textViewPomo;
    this.textViewStopwatch = textViewStopwatch;
    this.textViewTimer = textViewTimer;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot to LinearLayout, so callers can use
   * layout-specific methods without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container; whoever adds it later decides how it is laid out.
   */
  @NonNull
  public static ViewPlayControlerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to give the root matching layout params, and attaching is done
   * separately with addView. If attachToParent is true, parent must be non-null, because addView
   * is called on it directly.
   */
  @NonNull
  public static ViewPlayControlerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value equal to the layout's own root rather than the
    // parent, so bind always receives the root it expects.
    View root = inflater.inflate(R.layout.view_play_controler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws only once the root is already inside the
    // parent.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a LinearLayout and that holds all the ids; findViewById also
   * checks the root itself and searches all descendants, so the views may be nested at any depth.
   * Before each lookup, id is updated so that a break carries the id that just failed.
   */
  @NonNull
  public static ViewPlayControlerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw; the
    // block cannot end normally, because its last statement returns.
    missingId: {
      id = R.id.cardView_pomo;
      // Lookups run in field order, which decides what the error reports. For example, if both
      // cardView_stopwatch and textView_timer are absent, the cardView_stopwatch check breaks
      // first, so only that id is named.
      CardView cardViewPomo = rootView.findViewById(id);
      if (cardViewPomo == null) {
        break missingId;
      }

      id = R.id.cardView_stopwatch;
      CardView cardViewStopwatch = rootView.findViewById(id);
      if (cardViewStopwatch == null) {
        break missingId;
      }

      id = R.id.cardView_timer;
      CardView cardViewTimer = rootView.findViewById(id);
      if (cardViewTimer == null) {
        break missingId;
      }

      id = R.id.center_divider_pomo;
      View centerDividerPomo = rootView.findViewById(id);
      if (centerDividerPomo == null) {
        break missingId;
      }

      id = R.id.center_divider_stopwatch;
      View centerDividerStopwatch = rootView.findViewById(id);
      if (centerDividerStopwatch == null) {
        break missingId;
      }

      id = R.id.center_divider_timer;
      View centerDividerTimer = rootView.findViewById(id);
      if (centerDividerTimer == null) {
        break missingId;
      }

      id = R.id.imageView_playIcon_pomo;
      ImageView imageViewPlayIconPomo = rootView.findViewById(id);
      if (imageViewPlayIconPomo == null) {
        break missingId;
      }

      id = R.id.imageView_playIcon_stopwatch;
      ImageView imageViewPlayIconStopwatch = rootView.findViewById(id);
      if (imageViewPlayIconStopwatch == null) {
        break missingId;
      }

      id = R.id.imageView_playIcon_timer;
      ImageView imageViewPlayIconTimer = rootView.findViewById(id);
      if (imageViewPlayIconTimer == null) {
        break missingId;
      }

      id = R.id.relativeLayout_container_pomo;
      RelativeLayout relativeLayoutContainerPomo = rootView.findViewById(id);
      if (relativeLayoutContainerPomo == null) {
        break missingId;
      }

      id = R.id.relativeLayout_container_stopwatch;
      RelativeLayout relativeLayoutContainerStopwatch = rootView.findViewById(id);
      if (relativeLayoutContainerStopwatch == null) {
        break missingId;
      }

      id = R.id.relativeLayout_container_timer;
      RelativeLayout relativeLayoutContainerTimer = rootView.findViewById(id);
      if (relativeLayoutContainerTimer == null) {
        break missingId;
      }

      id = R.id.textView_playDes_pomo;
      TextView textViewPlayDesPomo = rootView.findViewById(id);
      if (textViewPlayDesPomo == null) {
        break missingId;
      }

      id = R.id.textView_playDes_stopwatch;
      TextView textViewPlayDesStopwatch = rootView.findViewById(id);
      if (textViewPlayDesStopwatch == null) {
        break missingId;
      }

      id = R.id.textView_playDes_timer;
      TextView textViewPlayDesTimer = rootView.findViewById(id);
      if (textViewPlayDesTimer == null) {
        break missingId;
      }

      id = R.id.textView_playTitle_pomo;
      TextView textViewPlayTitlePomo = rootView.findViewById(id);
      if (textViewPlayTitlePomo == null) {
        break missingId;
      }

      id = R.id.textView_playTitle_stopwatch;
      TextView textViewPlayTitleStopwatch = rootView.findViewById(id);
      if (textViewPlayTitleStopwatch == null) {
        break missingId;
      }

      id = R.id.textView_playTitle_timer;
      TextView textViewPlayTitleTimer = rootView.findViewById(id);
      if (textViewPlayTitleTimer == null) {
        break missingId;
      }

      id = R.id.textView_pomo;
      TextView textViewPomo = rootView.findViewById(id);
      if (textViewPomo == null) {
        break missingId;
      }

      id = R.id.textView_stopwatch;
      TextView textViewStopwatch = rootView.findViewById(id);
      if (textViewStopwatch == null) {
        break missingId;
      }

      id = R.id.textView_timer;
      TextView textViewTimer = rootView.findViewById(id);
      if (textViewTimer == null) {
        break missingId;
      }

      // The cast comes only after all lookups succeed, so a root of another type passes every
      // check and then fails here with a ClassCastException rather than the missing-view error.
      return new ViewPlayControlerBinding((LinearLayout) rootView, cardViewPomo, cardViewStopwatch,
          cardViewTimer, centerDividerPomo, centerDividerStopwatch, centerDividerTimer,
          imageViewPlayIconPomo, imageViewPlayIconStopwatch, imageViewPlayIconTimer,
          relativeLayoutContainerPomo, relativeLayoutContainerStopwatch,
          relativeLayoutContainerTimer, textViewPlayDesPomo, textViewPlayDesStopwatch,
          textViewPlayDesTimer, textViewPlayTitlePomo, textViewPlayTitleStopwatch,
          textViewPlayTitleTimer, textViewPomo, textViewStopwatch, textViewTimer);
    }
    // Turns the numeric id into its readable resource name in package:type/entry form. If the
    // textView_timer check failed, the message ends in id/textView_timer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is raised on purpose to report a missing view, and its message is the only
    // place that names which view was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
