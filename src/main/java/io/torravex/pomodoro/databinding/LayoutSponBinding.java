/*
 * Binds the views of R.layout.layout_spon to typed fields, so callers reach them without doing
 * their own lookups. Callers either use an inflate method, which inflates the layout and passes
 * its root to bind, or call bind directly on a view tree already inflated from this layout. bind
 * looks up each child id in a fixed order. If one is absent it stops and throws with that id's
 * resource name; otherwise it builds an instance through the private constructor. The root must be
 * a ScrollView, and getRoot returns it.
 */
package io.torravex.pomodoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import io.torravex.pomodoro.R;

/**
 * All fields are final and are set once from views that bind has already checked for null, so
 * holders can read any of them without null checks. The instance keeps no reference to the
 * inflater or the parent.
 */
public final class LayoutSponBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which narrows the ViewBinding return type to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardView cardViewContainer;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final ImageView imageViewBg;

  @NonNull
  public final ImageView imageViewOfferWall;

  @NonNull
  public final ImageView imageViewSupportIcon;

  /**
   * Found by id inside the tree. The field of the same name in ToolbarMokaBinding is instead the
   * root view itself.
   */
  @NonNull
  public final RelativeLayout relativeLayoutContainer;

  @NonNull
  public final RelativeLayout relativeTemp;

  /**
   * Typed as plain View, so a widget of any class with this id satisfies the lookup; tempBo and
   * viewSupportBase work the same way.
   */
  @NonNull
  public final View tempBase;

  @NonNull
  public final View tempBo;

  @NonNull
  public final TextView textViewExplain;

  @NonNull
  public final TextView textViewGoFeedBack;

  /**
   * The field name drops the underscores of its id, textView_over6900_01, so search for the id
   * form when tracing it in the layout.
   */
  @NonNull
  public final TextView textViewOver690001;

  @NonNull
  public final TextView textViewRestore;

  @NonNull
  public final TextView textViewScoreLabel;

  @NonNull
  public final TextView textViewSpon4900;

  @NonNull
  public final TextView textViewSpon6900;

  @NonNull
  public final TextView textViewSpon9900;

  @NonNull
  public final TextView textViewSponAngel;

  @NonNull
  public final TextView textViewSponInvite;

  @NonNull
  public final TextView textViewSponScore;

  @NonNull
  public final TextView textViewSponsorCounter;

  @NonNull
  public final TextView textViewSponsorCounterLabel;

  @NonNull
  public final TextView textViewThank;

  @NonNull
  public final TextView textViewUnit;

  @NonNull
  public final TextView txtTemp11;

  @NonNull
  public final TextView txtTemp12;

  @NonNull
  public final View viewSupportBase;

  /**
   * Private, so bind is the only way to get an instance. It only stores references and runs no
   * lookups or checks of its own.
   */
  private LayoutSponBinding(@NonNull ScrollView rootView, @NonNull CardView cardViewContainer,
      @NonNull ImageView imageViewBack, @NonNull ImageView imageViewBg,
      @NonNull ImageView imageViewOfferWall, @NonNull ImageView imageViewSupportIcon,
      @NonNull RelativeLayout relativeLayoutContainer, @NonNull RelativeLayout relativeTemp,
      @NonNull View tempBase, @NonNull View tempBo, @NonNull TextView textViewExplain,
      @NonNull TextView textViewGoFeedBack, @NonNull TextView textViewOver690001,
      @NonNull TextView textViewRestore, @NonNull TextView textViewScoreLabel,
      @NonNull TextView textViewSpon4900, @NonNull TextView textViewSpon6900,
      @NonNull TextView textViewSpon9900, @NonNull TextView textViewSponAngel,
      @NonNull TextView textViewSponInvite, @NonNull TextView textViewSponScore,
      @NonNull TextView textViewSponsorCounter, @NonNull TextView textViewSponsorCounterLabel,
      @NonNull TextView textViewThank, @NonNull TextView textViewUnit, @NonNull TextView txtTemp11,
      @NonNull TextView txtTemp12, @NonNull View viewSupportBase) {
    this.rootView = rootView;
    this.cardViewContainer = cardViewContainer;
    this.imageViewBack = imageViewBack;
    this.imageViewBg = imageViewBg;
    this.imageViewOfferWall = imageViewOfferWall;
    this.imageViewSupportIcon = imageViewSupportIcon;
    this.relativeLayoutContainer = relativeLayoutContainer;
    this.relativeTemp = relativeTemp;
    this.tempBase = tempBase;
    this.tempBo = tempBo;
    this.textViewExplain = textViewExplain;
    this.textViewGoFeedBack = textViewGoFeedBack;
    this.textViewOver690001 = textViewOver690001;
    this.textViewRestore = textViewRestore;
    this.textViewScoreLabel = textViewScoreLabel;
    this.textViewSpon4900 = textViewSpon4900;
    this.textViewSpon6900 = textViewSpon6900;
    this.textViewSpon9900 = textViewSpon9900;
    this.textViewSponAngel = textViewSponAngel;
    this.textViewSponInvite = textViewSponInvite;
    this.textViewSponScore = textViewSponScore;
    this.textViewSponsorCounter = textViewSponsorCounter;
    this.textViewSponsorCounterLabel = textViewSponsorCounterLabel;
    this.textViewThank = textViewThank;
    this.textViewUnit = textViewUnit;
    this.txtTemp11 = txtTemp11;
    this.txtTemp12 = txtTemp12;
    this.viewSupportBase = viewSupportBase;
  }

  /**
   * Returns the same ScrollView object that was passed to bind, not a new one.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSponBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes from the XML are not resolved
    // against any container and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. Passing parent still lets it build layout params for
    // the root, and attaching separately below means the inflated layout root, not the parent, is
    // what goes to bind.
    View root = inflater.inflate(R.layout.layout_spon, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException. The view
      // is added before bind runs, so if bind then fails the view stays attached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants. Its result is assigned to the declared
   * local type, so a view of the wrong class under a required id fails with ClassCastException
   * rather than the missing-id error.
   */
  @NonNull
  public static LayoutSponBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups follow the order of the fields. If several views are absent, only the first one in
      // this order is reported.
      id = R.id.cardView_container;
      CardView cardViewContainer = rootView.findViewById(id);
      if (cardViewContainer == null) {
        break missingId;
      }

      // This id comes from io.torravex.auth.R, not this module's R. The layout must use that same
      // id or the lookup fails.
      id = io.torravex.auth.R.id.imageView_back;
      ImageView imageViewBack = rootView.findViewById(id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.imageView_bg;
      ImageView imageViewBg = rootView.findViewById(id);
      if (imageViewBg == null) {
        break missingId;
      }

      id = R.id.imageView_offerWall;
      ImageView imageViewOfferWall = rootView.findViewById(id);
      if (imageViewOfferWall == null) {
        break missingId;
      }

      id = R.id.imageView_support_icon;
      ImageView imageViewSupportIcon = rootView.findViewById(id);
      if (imageViewSupportIcon == null) {
        break missingId;
      }

      id = R.id.relativeLayout_container;
      RelativeLayout relativeLayoutContainer = rootView.findViewById(id);
      if (relativeLayoutContainer == null) {
        break missingId;
      }

      id = R.id.relative_temp;
      RelativeLayout relativeTemp = rootView.findViewById(id);
      if (relativeTemp == null) {
        break missingId;
      }

      id = R.id.temp_base;
      View tempBase = rootView.findViewById(id);
      if (tempBase == null) {
        break missingId;
      }

      id = R.id.temp_bo;
      View tempBo = rootView.findViewById(id);
      if (tempBo == null) {
        break missingId;
      }

      id = R.id.textView_explain;
      TextView textViewExplain = rootView.findViewById(id);
      if (textViewExplain == null) {
        break missingId;
      }

      id = R.id.textView_goFeedBack;
      TextView textViewGoFeedBack = rootView.findViewById(id);
      if (textViewGoFeedBack == null) {
        break missingId;
      }

      id = R.id.textView_over6900_01;
      TextView textViewOver690001 = rootView.findViewById(id);
      if (textViewOver690001 == null) {
        break missingId;
      }

      id = R.id.textView_restore;
      TextView textViewRestore = rootView.findViewById(id);
      if (textViewRestore == null) {
        break missingId;
      }

      id = R.id.textView_scoreLabel;
      TextView textViewScoreLabel = rootView.findViewById(id);
      if (textViewScoreLabel == null) {
        break missingId;
      }

      id = R.id.textView_spon_4900;
      TextView textViewSpon4900 = rootView.findViewById(id);
      if (textViewSpon4900 == null) {
        break missingId;
      }

      id = R.id.textView_spon_6900;
      TextView textViewSpon6900 = rootView.findViewById(id);
      if (textViewSpon6900 == null) {
        break missingId;
      }

      id = R.id.textView_spon_9900;
      TextView textViewSpon9900 = rootView.findViewById(id);
      if (textViewSpon9900 == null) {
        break missingId;
      }

      id = R.id.textView_spon_angel;
      TextView textViewSponAngel = rootView.findViewById(id);
      if (textViewSponAngel == null) {
        break missingId;
      }

      id = R.id.textView_spon_invite;
      TextView textViewSponInvite = rootView.findViewById(id);
      if (textViewSponInvite == null) {
        break missingId;
      }

      id = R.id.textView_sponScore;
      TextView textViewSponScore = rootView.findViewById(id);
      if (textViewSponScore == null) {
        break missingId;
      }

      id = R.id.textView_sponsorCounter;
      TextView textViewSponsorCounter = rootView.findViewById(id);
      if (textViewSponsorCounter == null) {
        break missingId;
      }

      id = R.id.textView_sponsorCounter_label;
      TextView textViewSponsorCounterLabel = rootView.findViewById(id);
      if (textViewSponsorCounterLabel == null) {
        break missingId;
      }

      id = R.id.textView_thank;
      TextView textViewThank = rootView.findViewById(id);
      if (textViewThank == null) {
        break missingId;
      }

      id = R.id.textView_unit;
      TextView textViewUnit = rootView.findViewById(id);
      if (textViewUnit == null) {
        break missingId;
      }

      id = R.id.txtTemp11;
      TextView txtTemp11 = rootView.findViewById(id);
      if (txtTemp11 == null) {
        break missingId;
      }

      id = R.id.txtTemp12;
      TextView txtTemp12 = rootView.findViewById(id);
      if (txtTemp12 == null) {
        break missingId;
      }

      id = R.id.view_support_base;
      View viewSupportBase = rootView.findViewById(id);
      if (viewSupportBase == null) {
        break missingId;
      }

      // The cast runs only after all 27 child lookups succeed. A root that is not a ScrollView
      // therefore throws ClassCastException, not the missing-id error.
      return new LayoutSponBinding((ScrollView) rootView, cardViewContainer, imageViewBack,
          imageViewBg, imageViewOfferWall, imageViewSupportIcon, relativeLayoutContainer,
          relativeTemp, tempBase, tempBo, textViewExplain, textViewGoFeedBack, textViewOver690001,
          textViewRestore, textViewScoreLabel, textViewSpon4900, textViewSpon6900, textViewSpon9900,
          textViewSponAngel, textViewSponInvite, textViewSponScore, textViewSponsorCounter,
          textViewSponsorCounterLabel, textViewThank, textViewUnit, txtTemp11, txtTemp12,
          viewSupportBase);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form, so if textView_thank were the first missing view, the message would
    // end in id/textView_thank.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no throws clause. Nothing here catches it, so it
    // reaches whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
