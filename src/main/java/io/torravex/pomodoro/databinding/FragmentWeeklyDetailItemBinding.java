/*
 * Holds direct references to the required children of the weekly detail item layout, so callers
 * read views as fields instead of searching the view tree. Both inflate methods build
 * R.layout.fragment_weekly_detail_item and pass its root to bind. bind looks up each child by id,
 * stops at the first one that is absent, and either returns a fully filled instance or throws.
 * Every field is final and is set once by the private constructor, which only bind calls, so a
 * returned instance holds no null reference. The root must be a SlideOnOffView and is exposed both
 * through getRoot and through the slideOnOffView field.
 */
package io.torravex.pomodoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.torravex.framework.widget.slideview.SlideOnOffView;
import io.torravex.pomodoro.R;
import io.torravex.pomodoro.app.statistics.weeklydetail.WeeklyChartView;

public final class FragmentWeeklyDetailItemBinding implements ViewBinding {
  /**
   * The inflated root, typed as SlideOnOffView because bind casts the passed view to that class;
   * getRoot returns this reference.
   */
  @NonNull
  private final SlideOnOffView rootView;

  @NonNull
  public final ImageView imageViewAvgFocusingTimeArrow;

  @NonNull
  public final ImageView imageViewFocusingScoreArrow;

  @NonNull
  public final ImageView imageViewTotalFocusingArrow;

  /**
   * Same object as rootView: bind fills it by casting the root rather than by an id lookup, so no
   * child of this type is searched for.
   */
  @NonNull
  public final SlideOnOffView slideOnOffView;

  @NonNull
  public final TextView textViewAvgFcusingTimeReteOfChange;

  @NonNull
  public final TextView textViewAvgFocusingTime;

  @NonNull
  public final TextView textViewFocusingScore;

  @NonNull
  public final TextView textViewFocusingScoreLabel;

  @NonNull
  public final TextView textViewFocusingScoreReteOfChange;

  @NonNull
  public final TextView textViewFocusingTimeLabel;

  @NonNull
  public final TextView textViewSet;

  @NonNull
  public final TextView textViewTotalFocusingTime;

  @NonNull
  public final TextView textViewTotalFocusingTimeLabel;

  @NonNull
  public final TextView textViewTotalFocusingTimeRateOfChange;

  @NonNull
  public final View viewCenter;

  @NonNull
  public final View viewLineLeft;

  @NonNull
  public final View viewLineRight;

  @NonNull
  public final WeeklyChartView weeklyChartView;

  /**
   * Private, so instances come only from bind, whose checks ensure that every argument passed here
   * is non-null.
   */
  private FragmentWeeklyDetailItemBinding(@NonNull SlideOnOffView rootView,
      @NonNull ImageView imageViewAvgFocusingTimeArrow,
      @NonNull ImageView imageViewFocusingScoreArrow,
      @NonNull ImageView imageViewTotalFocusingArrow, @NonNull SlideOnOffView slideOnOffView,
      @NonNull TextView textViewAvgFcusingTimeReteOfChange,
      @NonNull TextView textViewAvgFocusingTime, @NonNull TextView textViewFocusingScore,
      @NonNull TextView textViewFocusingScoreLabel,
      @NonNull TextView textViewFocusingScoreReteOfChange,
      @NonNull TextView textViewFocusingTimeLabel, @NonNull TextView textViewSet,
      @NonNull TextView textViewTotalFocusingTime,
      @NonNull TextView textViewTotalFocusingTimeLabel,
      @NonNull TextView textViewTotalFocusingTimeRateOfChange, @NonNull View viewCenter,
      @NonNull View viewLineLeft, @NonNull View viewLineRight,
      @NonNull WeeklyChartView weeklyChartView) {
    this.rootView = rootView;
    this.imageViewAvgFocusingTimeArrow = imageViewAvgFocusingTimeArrow;
    this.imageViewFocusingScoreArrow = imageViewFocusingScoreArrow;
    this.imageViewTotalFocusingArrow = imageViewTotalFocusingArrow;
    this.slideOnOffView = slideOnOffView;
    this.textViewAvgFcusingTimeReteOfChange = textViewAvgFcusingTimeReteOfChange;
    this.textViewAvgFocusingTime = textViewAvgFocusingTime;
    this.textViewFocusingScore = textViewFocusingScore;
    this.textViewFocusingScoreLabel = textViewFocusingScoreLabel;
    this.textViewFocusingScoreReteOfChange = textViewFocusingScoreReteOfChange;
    this.textViewFocusingTimeLabel = textViewFocusingTimeLabel;
    this.textViewSet = textViewSet;
    this.textViewTotalFocusingTime = textViewTotalFocusingTime;
    this.textViewTotalFocusingTimeLabel = textViewTotalFocusingTimeLabel;
    this.textViewTotalFocusingTimeRateOfChange = textViewTotalFocusingTimeRateOfChange;
    this.viewCenter = viewCenter;
    this.viewLineLeft = viewLineLeft;
    this.viewLineRight = viewLineRight;
    this.weeklyChartView = weeklyChartView;
  }

  @Override
  @NonNull
  public SlideOnOffView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root gets no layout params from a
   * parent and stays detached.
   */
  @NonNull
  public static FragmentWeeklyDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without letting LayoutInflater attach, then adds the root itself when attachToParent
   * is true. With attachToRoot set to true, LayoutInflater would return the parent instead of the
   * inflated view, and bind needs the layout's own root. Passing parent still lets the inflater
   * build layout params for the root.
   */
  @NonNull
  public static FragmentWeeklyDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_weekly_detail_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks and wraps a view tree that is already inflated. The labeled block lets any failed
   * lookup jump straight to the error path while id still holds the identifier being searched.
   * Lookups therefore run in a fixed order, and only the first absent view is reported even if
   * several are absent.
   */
  @NonNull
  public static FragmentWeeklyDetailItemBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives the break and names the
    // missing view.
    int id;
    missingId: {
      id = R.id.imageViewAvgFocusingTimeArrow;
      ImageView imageViewAvgFocusingTimeArrow = rootView.findViewById(id);
      if (imageViewAvgFocusingTimeArrow == null) {
        break missingId;
      }

      id = R.id.imageViewFocusingScoreArrow;
      ImageView imageViewFocusingScoreArrow = rootView.findViewById(id);
      if (imageViewFocusingScoreArrow == null) {
        break missingId;
      }

      id = R.id.imageViewTotalFocusingArrow;
      ImageView imageViewTotalFocusingArrow = rootView.findViewById(id);
      if (imageViewTotalFocusingArrow == null) {
        break missingId;
      }

      // This cast throws ClassCastException if rootView is not a SlideOnOffView. It runs only
      // after the first three lookups have succeeded.
      SlideOnOffView slideOnOffView = (SlideOnOffView) rootView;

      id = R.id.textViewAvgFcusingTimeReteOfChange;
      TextView textViewAvgFcusingTimeReteOfChange = rootView.findViewById(id);
      if (textViewAvgFcusingTimeReteOfChange == null) {
        break missingId;
      }

      id = R.id.textViewAvgFocusingTime;
      TextView textViewAvgFocusingTime = rootView.findViewById(id);
      if (textViewAvgFocusingTime == null) {
        break missingId;
      }

      id = R.id.textViewFocusingScore;
      TextView textViewFocusingScore = rootView.findViewById(id);
      if (textViewFocusingScore == null) {
        break missingId;
      }

      id = R.id.textViewFocusingScoreLabel;
      TextView textViewFocusingScoreLabel = rootView.findViewById(id);
      if (textViewFocusingScoreLabel == null) {
        break missingId;
      }

      id = R.id.textViewFocusingScoreReteOfChange;
      TextView textViewFocusingScoreReteOfChange = rootView.findViewById(id);
      if (textViewFocusingScoreReteOfChange == null) {
        break missingId;
      }

      id = R.id.textViewFocusingTimeLabel;
      TextView textViewFocusingTimeLabel = rootView.findViewById(id);
      if (textViewFocusingTimeLabel == null) {
        break missingId;
      }

      id = R.id.textViewSet;
      TextView textViewSet = rootView.findViewById(id);
      if (textViewSet == null) {
        break missingId;
      }

      id = R.id.textViewTotalFocusingTime;
      TextView textViewTotalFocusingTime = rootView.findViewById(id);
      if (textViewTotalFocusingTime == null) {
        break missingId;
      }

      id = R.id.textViewTotalFocusingTimeLabel;
      TextView textViewTotalFocusingTimeLabel = rootView.findViewById(id);
      if (textViewTotalFocusingTimeLabel == null) {
        break missingId;
      }

      id = R.id.textViewTotalFocusingTimeRateOfChange;
      TextView textViewTotalFocusingTimeRateOfChange = rootView.findViewById(id);
      if (textViewTotalFocusingTimeRateOfChange == null) {
        break missingId;
      }

      // The ids from here on use underscores (view_center) while the fields use camel case
      // (viewCenter), so the layout must keep the underscore ids.
      id = R.id.view_center;
      View viewCenter = rootView.findViewById(id);
      if (viewCenter == null) {
        break missingId;
      }

      id = R.id.view_line_left;
      View viewLineLeft = rootView.findViewById(id);
      if (viewLineLeft == null) {
        break missingId;
      }

      id = R.id.view_line_right;
      View viewLineRight = rootView.findViewById(id);
      if (viewLineRight == null) {
        break missingId;
      }

      id = R.id.weeklyChartView;
      WeeklyChartView weeklyChartView = rootView.findViewById(id);
      if (weeklyChartView == null) {
        break missingId;
      }

      // Reached only when all seventeen id lookups found a view.
      return new FragmentWeeklyDetailItemBinding((SlideOnOffView) rootView,
          imageViewAvgFocusingTimeArrow, imageViewFocusingScoreArrow, imageViewTotalFocusingArrow,
          slideOnOffView, textViewAvgFcusingTimeReteOfChange, textViewAvgFocusingTime,
          textViewFocusingScore, textViewFocusingScoreLabel, textViewFocusingScoreReteOfChange,
          textViewFocusingTimeLabel, textViewSet, textViewTotalFocusingTime,
          textViewTotalFocusingTimeLabel, textViewTotalFocusingTimeRateOfChange, viewCenter,
          viewLineLeft, viewLineRight, weeklyChartView);
    }
    // id still holds the identifier whose lookup returned null. getResourceName turns it into the
    // full package:type/entry name, so an absent textViewSet gives a message ending in
    // id/textViewSet.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended to the message, so the failure points at the layout's missing
    // id rather than at a later null field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
