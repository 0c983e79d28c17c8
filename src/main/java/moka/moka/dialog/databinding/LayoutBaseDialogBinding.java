/*
 * Binds the base dialog layout: three TextView buttons, a button-bar ConstraintLayout and a
 * content FrameLayout under a ConstraintLayout root. inflate inflates detached, attaches to a
 * parent when asked, then defers to bind. bind resolves the five children by id in a fixed order
 * and throws a NullPointerException naming the first id not found. The public root field and the
 * private rootView refer to the same view.
 */
package moka.moka.dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import moka.moka.dialog.R;

public final class LayoutBaseDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonNegative;

  @NonNull
  public final TextView buttonNeutral;

  @NonNull
  public final TextView buttonPositive;

  @NonNull
  public final ConstraintLayout constraintLayoutButton;

  /**
   * Public and typed as FrameLayout, so a caller can place its own views in it through addView.
   */
  @NonNull
  public final FrameLayout content;

  /**
   * Same instance as rootView, exposed as a field alongside getRoot.
   */
  @NonNull
  public final ConstraintLayout root;

  private LayoutBaseDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonNegative, @NonNull TextView buttonNeutral,
      @NonNull TextView buttonPositive, @NonNull ConstraintLayout constraintLayoutButton,
      @NonNull FrameLayout content, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.buttonNegative = buttonNegative;
    this.buttonNeutral = buttonNeutral;
    this.buttonPositive = buttonPositive;
    this.constraintLayoutButton = constraintLayoutButton;
    this.content = content;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attach false, no parent layout params apply and parent is never
    // dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding the root is left to the check below.
    View root = inflater.inflate(R.layout.layout_base_dialog, parent, false);
    // When true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order decides which id the error names: if both buttonNegative and content are
      // absent, buttonNegative is reported.
      id = R.id.buttonNegative;
      TextView buttonNegative = rootView.findViewById(id);
      if (buttonNegative == null) {
        break missingId;
      }

      id = R.id.buttonNeutral;
      TextView buttonNeutral = rootView.findViewById(id);
      if (buttonNeutral == null) {
        break missingId;
      }

      id = R.id.buttonPositive;
      TextView buttonPositive = rootView.findViewById(id);
      if (buttonPositive == null) {
        break missingId;
      }

      id = R.id.constraintLayoutButton;
      ConstraintLayout constraintLayoutButton = rootView.findViewById(id);
      if (constraintLayoutButton == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // The root is cast only after all five children are found; a root of another type then
      // throws ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new LayoutBaseDialogBinding((ConstraintLayout) rootView, buttonNegative, buttonNeutral,
          buttonPositive, constraintLayoutButton, content, root);
    }
    // id still holds the id of the lookup that returned null, and getResourceName turns it into
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
