/*
 * Wraps the premium screen's layout in an object that holds typed references to its views, so
 * callers reach each view through a field instead of looking it up by id. Both inflate overloads
 * inflate the layout_premium resource and pass the root to bind. bind looks up 32 child views by
 * id in a fixed order and calls the private constructor only when every one is found. If any is
 * missing, it throws a NullPointerException that names the missing id. Once a binding exists,
 * every field is set and non-null, and getRoot returns the same ConstraintLayout that bind was
 * given.
 */
package io.torravex.pomodoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.torravex.pomodoro.R;

public final class LayoutPremiumBinding implements ViewBinding {
/**
 * The inflated root view, which getRoot returns. It is the same object as
 * constraintLayoutContainer, because bind casts one root view for both.
 */
@NonNull
private final ConstraintLayout rootView;

/**
 * Points to the root view itself rather than a child, since bind fills it by casting rootView
 * instead of calling findViewById.
 */
@NonNull
public final ConstraintLayout constraintLayoutContainer;

@NonNull
public final ImageView imageViewBack;

@NonNull
public final ImageView imageViewDot1;

@NonNull
public final ImageView imageViewDot2;

@NonNull
public final ImageView imageViewDot3;

@NonNull
public final ImageView imageViewHot;

@NonNull
public final ImageView imageViewPresentIcon;

/**
 * Found by an id from moka.land.base.R rather than this module's R. The ScrollView in the layout
 * must therefore carry that module's id.
 */
@NonNull
public final ScrollView scrollView;

@NonNull
public final TextView textView1monthTicketPrice;

@NonNull
public final TextView textView1monthTicketPurchase;

@NonNull
public final TextView textView1yearTicketPrice;

@NonNull
public final TextView textView1yearTicketPriceFake;

@NonNull
public final TextView textView1yearTicketPurchase;

@NonNull
public final TextView textViewFeature1;

@NonNull
public final TextView textViewFeature2;

@NonNull
public final TextView textViewFeatureLabel;

@NonNull
public final TextView textViewFreeTrial;

@NonNull
public final TextView textViewFreeTrialLabel;

@NonNull
public final TextView textViewFreeTrialLimitTime;

@NonNull
public final TextView textViewLabel1monthTicket;

@NonNull
public final TextView textViewLabel1yearTicket;

@NonNull
public final TextView textViewLabelNotice;

@NonNull
public final TextView textViewNotice;

@NonNull
public final TextView textViewPremiumExpiredDate;

@NonNull
public final TextView textViewPremiumUser;

@NonNull
public final TextView textViewPresentButton;

@NonNull
public final TextView textViewPresentDes;

@NonNull
public final TextView textViewPresentLogShow;

@NonNull
public final TextView textViewTitle;

@NonNull
public final TextView textViewUsePresent;

/**
 * Typed as a plain View, so only View methods are available on it without a cast.
 */
@NonNull
public final View viewCircle;

@NonNull
public final View viewFreePremiumUser;

@NonNull
public final View viewToolbar;

/**
 * Private, so bind is the only way to build a binding, and bind calls it only after every lookup
 * has returned a non-null view.
 */
private LayoutPremiumBinding(@NonNull ConstraintLayout rootView,
    @NonNull ConstraintLayout constraintLayoutContainer, @NonNull ImageView imageViewBack,
    @NonNull ImageView imageViewDot1, @NonNull ImageView imageViewDot2,
    @NonNull ImageView imageViewDot3, @NonNull ImageView imageViewHot,
    @NonNull ImageView imageViewPresentIcon, @NonNull ScrollView scrollView,
    @NonNull TextView textView1monthTicketPrice, @NonNull TextView textView1monthTicketPurchase,
    @NonNull TextView textView1yearTicketPrice, @NonNull TextView textView1yearTicketPriceFake,
    @NonNull TextView textView1yearTicketPurchase, @NonNull TextView textViewFeature1,
    @NonNull TextView textViewFeature2, @NonNull TextView textViewFeatureLabel,
    @NonNull TextView textViewFreeTrial, @NonNull TextView textViewFreeTrialLabel,
    @NonNull TextView textViewFreeTrialLimitTime, @NonNull TextView textViewLabel1monthTicket,
    @NonNull TextView textViewLabel1yearTicket, @NonNull TextView textViewLabelNotice,
    @NonNull TextView textViewNotice, @NonNull TextView textViewPremiumExpiredDate,
    @NonNull TextView textViewPremiumUser, @NonNull TextView textViewPresentButton,
    @NonNull TextView textViewPresentDes, @NonNull TextView textViewPresentLogShow,
    @NonNull TextView textViewTitle, @NonNull TextView textViewUsePresent, @NonNull View viewCircle,
    @NonNull View viewFreePremiumUser, @NonNull View viewToolbar) {
  this.rootView = rootView;
  this.constraintLayoutContainer = constraintLayoutContainer;
  this.imageViewBack = imageViewBack;
  this.imageViewDot1 = imageViewDot1;
  this.imageViewDot2 = imageViewDot2;
  this.imageViewDot3 = imageViewDot3;
  this.imageViewHot = imageViewHot;
  this.imageViewPresentIcon = imageViewPresentIcon;
  this.scrollView = scrollView;
  this.textView1monthTicketPrice = textView1monthTicketPrice;
  this.textView1monthTicketPurchase = textView1monthTicketPurchase;
  this.textView1yearTicketPrice = textView1yearTicketPrice;
  this.textView1yearTicketPriceFake = textView1yearTicketPriceFake;
  this.textView1yearTicketPurchase = textView1yearTicketPurchase;
  this.textViewFeature1 = textViewFeature1;
  this.textViewFeature2 = textViewFeature2;
  this.textViewFeatureLabel = textViewFeatureLabel;
  this.textViewFreeTrial = textViewFreeTrial;
  this.textViewFreeTrialLabel = textViewFreeTrialLabel;
  this.textViewFreeTrialLimitTime = textViewFreeTrialLimitTime;
  this.textViewLabel1monthTicket = textViewLabel1monthTicket;
  this.textViewLabel1yearTicket = textViewLabel1yearTicket;
  this.textViewLabelNotice = textViewLabelNotice;
  this.textViewNotice = textViewNotice;
  this.textViewPremiumExpiredDate = textViewPremiumExpiredDate;
  this.textViewPremiumUser = textViewPremiumUser;
  this.textViewPresentButton = textViewPresentButton;
  this.textViewPresentDes = textViewPresentDes;
  this.textViewPresentLogShow = textViewPresentLogShow;
  this.textViewTitle = textViewTitle;
  this.textViewUsePresent = textViewUsePresent;
  this.viewCircle = viewCircle;
  this.viewFreePremiumUser = viewFreePremiumUser;
  this.viewToolbar = viewToolbar;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  // Returns the stored root without another lookup, so repeated calls give the same instance.
  return rootView;
}

/**
 * Passes no parent, so the inflated root gets no LayoutParams from a container. The caller must
 * attach the root and size it.
 */
@NonNull
public static LayoutPremiumBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static LayoutPremiumBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Always passes false to the inflater, so the call returns the layout's own root rather than the
  // parent. The parent, when given, only supplies LayoutParams for that root.
  View root = inflater.inflate(R.layout.layout_premium, parent, false);
  // Attaching is done here instead of by the inflater, so bind still receives the layout root. If
  // attachToParent is true, parent must not be null, or addView throws a NullPointerException.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

/**
 * Can also be used on a view tree that was inflated elsewhere, as long as its root is a
 * ConstraintLayout holding every required id.
 */
@NonNull
public static LayoutPremiumBinding bind(@NonNull View rootView) {
  // The body of this method is generated in a way you would not otherwise write.
  int id;
  // Each failed lookup breaks out of this labelled block to the error code below it. A successful
  // run returns from inside the block, so the throw is reached only when a view is missing.
  missingId: {
    // The cast throws ClassCastException if the layout's root is not a ConstraintLayout. This
    // check comes before any id lookup.
    ConstraintLayout constraintLayoutContainer = (ConstraintLayout) rootView;

    // This id comes from io.torravex.auth.R, not io.torravex.pomodoro.R. The back button in the
    // layout must carry that module's id, or binding fails here.
    id = io.torravex.auth.R.id.imageView_back;
    ImageView imageViewBack = rootView.findViewById(id);
    if (imageViewBack == null) {
      break missingId;
    }

    // The id variable is overwritten before each lookup. When a break happens, it still holds the
    // id that just failed.
    id = R.id.imageView_dot_1;
    ImageView imageViewDot1 = rootView.findViewById(id);
    if (imageViewDot1 == null) {
      break missingId;
    }

    id = R.id.imageView_dot_2;
    ImageView imageViewDot2 = rootView.findViewById(id);
    if (imageViewDot2 == null) {
      break missingId;
    }

    id = R.id.imageView_dot_3;
    ImageView imageViewDot3 = rootView.findViewById(id);
    if (imageViewDot3 == null) {
      break missingId;
    }

    id = R.id.imageView_hot;
    ImageView imageViewHot = rootView.findViewById(id);
    if (imageViewHot == null) {
      break missingId;
    }

    id = R.id.imageView_presentIcon;
    ImageView imageViewPresentIcon = rootView.findViewById(id);
    if (imageViewPresentIcon == null) {
      break missingId;
    }

    id = moka.land.base.R.id.scrollView;
    ScrollView scrollView = rootView.findViewById(id);
    if (scrollView == null) {
      break missingId;
    }

    // findViewById searches rootView and its descendants and returns null when nothing matches. A
    // view whose class differs from the declared type fails with ClassCastException at the
    // assignment, not with the missing-id error.
    id = R.id.textView_1monthTicketPrice;
    TextView textView1monthTicketPrice = rootView.findViewById(id);
    if (textView1monthTicketPrice == null) {
      break missingId;
    }

    id = R.id.textView_1monthTicketPurchase;
    TextView textView1monthTicketPurchase = rootView.findViewById(id);
    if (textView1monthTicketPurchase == null) {
      break missingId;
    }

    id = R.id.textView_1yearTicketPrice;
    TextView textView1yearTicketPrice = rootView.findViewById(id);
    if (textView1yearTicketPrice == null) {
      break missingId;
    }

    id = R.id.textView_1yearTicketPrice_fake;
    TextView textView1yearTicketPriceFake = rootView.findViewById(id);
    if (textView1yearTicketPriceFake == null) {
      break missingId;
    }

    id = R.id.textView_1yearTicketPurchase;
    TextView textView1yearTicketPurchase = rootView.findViewById(id);
    if (textView1yearTicketPurchase == null) {
      break missingId;
    }

    id = R.id.textView_Feature_1;
    TextView textViewFeature1 = rootView.findViewById(id);
    if (textViewFeature1 == null) {
      break missingId;
    }

    id = R.id.textView_Feature_2;
    TextView textViewFeature2 = rootView.findViewById(id);
    if (textViewFeature2 == null) {
      break missingId;
    }

    id = R.id.textView_Feature_label;
    TextView textViewFeatureLabel = rootView.findViewById(id);
    if (textViewFeatureLabel == null) {
      break missingId;
    }

    id = R.id.textView_freeTrial;
    TextView textViewFreeTrial = rootView.findViewById(id);
    if (textViewFreeTrial == null) {
      break missingId;
    }

    id = R.id.textView_freeTrial_label;
    TextView textViewFreeTrialLabel = rootView.findViewById(id);
    if (textViewFreeTrialLabel == null) {
      break missingId;
    }

    id = R.id.textView_freeTrial_limitTime;
    TextView textViewFreeTrialLimitTime = rootView.findViewById(id);
    if (textViewFreeTrialLimitTime == null) {
      break missingId;
    }

    id = R.id.textView_label_1monthTicket;
    TextView textViewLabel1monthTicket = rootView.findViewById(id);
    if (textViewLabel1monthTicket == null) {
      break missingId;
    }

    id = R.id.textView_label_1yearTicket;
    TextView textViewLabel1yearTicket = rootView.findViewById(id);
    if (textViewLabel1yearTicket == null) {
      break missingId;
    }

    id = R.id.textView_label_notice;
    TextView textViewLabelNotice = rootView.findViewById(id);
    if (textViewLabelNotice == null) {
      break missingId;
    }

    id = R.id.textView_notice;
    TextView textViewNotice = rootView.findViewById(id);
    if (textViewNotice == null) {
      break missingId;
    }

    id = R.id.textView_premiumExpiredDate;
    TextView textViewPremiumExpiredDate = rootView.findViewById(id);
    if (textViewPremiumExpiredDate == null) {
      break missingId;
    }

    id = R.id.textView_premiumUser;
    TextView textViewPremiumUser = rootView.findViewById(id);
    if (textViewPremiumUser == null) {
      break missingId;
    }

    id = R.id.textView_presentButton;
    TextView textViewPresentButton = rootView.findViewById(id);
    if (textViewPresentButton == null) {
      break missingId;
    }

    id = R.id.textView_presentDes;
    TextView textViewPresentDes = rootView.findViewById(id);
    if (textViewPresentDes == null) {
      break missingId;
    }

    id = R.id.textView_presentLogShow;
    TextView textViewPresentLogShow = rootView.findViewById(id);
    if (textViewPresentLogShow == null) {
      break missingId;
    }

    id = R.id.textView_title;
    TextView textViewTitle = rootView.findViewById(id);
    if (textViewTitle == null) {
      break missingId;
    }

    id = R.id.textView_usePresent;
    TextView textViewUsePresent = rootView.findViewById(id);
    if (textViewUsePresent == null) {
      break missingId;
    }

    id = R.id.view_circle;
    View viewCircle = rootView.findViewById(id);
    if (viewCircle == null) {
      break missingId;
    }

    id = R.id.view_free_premiumUser;
    View viewFreePremiumUser = rootView.findViewById(id);
    if (viewFreePremiumUser == null) {
      break missingId;
    }

    id = R.id.view_toolbar;
    View viewToolbar = rootView.findViewById(id);
    if (viewToolbar == null) {
      break missingId;
    }

    // Reached only when all 32 lookups succeeded. The root is passed twice, once as rootView and
    // once as constraintLayoutContainer.
    return new LayoutPremiumBinding((ConstraintLayout) rootView, constraintLayoutContainer,
        imageViewBack, imageViewDot1, imageViewDot2, imageViewDot3, imageViewHot,
        imageViewPresentIcon, scrollView, textView1monthTicketPrice, textView1monthTicketPurchase,
        textView1yearTicketPrice, textView1yearTicketPriceFake, textView1yearTicketPurchase,
        textViewFeature1, textViewFeature2, textViewFeatureLabel, textViewFreeTrial,
        textViewFreeTrialLabel, textViewFreeTrialLimitTime, textViewLabel1monthTicket,
        textViewLabel1yearTicket, textViewLabelNotice, textViewNotice, textViewPremiumExpiredDate,
        textViewPremiumUser, textViewPresentButton, textViewPresentDes, textViewPresentLogShow,
        textViewTitle, textViewUsePresent, viewCircle, viewFreePremiumUser, viewToolbar);
  }
  // Turns the failing id into its package-qualified resource name, in the form package:id/entry.
  // For example, a missing textView_title yields a name ending in ":id/textView_title". Only the
  // first missing id in lookup order is reported.
  String missingId = rootView.getResources().getResourceName(id);
  // Signals a missing view with a NullPointerException rather than returning null. A caller that
  // wants to recover must catch that type.
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
