/*
 * Declares six typed views for R.layout.dialog_category_set: a name field with its label, a color
 * card with its label, a title, and the root LinearLayout. The static inflate and bind overloads
 * all reach ViewDataBinding with this layout id, using the default component unless one is
 * supplied. The object returned is the Impl class, whose constructor supplies these fields from
 * mapped slots.
 */
package io.torravex.pomodoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.torravex.pomodoro.R;

public abstract class DialogCategorySetBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardViewColor;

  @NonNull
  public final AppCompatEditText editTextName;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textViewColorLabel;

  @NonNull
  public final TextView textViewNameLabel;

  @NonNull
  public final TextView textViewTitle;

  /**
   * The view arguments arrive already cast by the subclass. This constructor only stores them and
   * passes the component, root and field count to ViewDataBinding.
   */
  protected DialogCategorySetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardViewColor, AppCompatEditText editTextName, LinearLayout linearLayout,
      TextView textViewColorLabel, TextView textViewNameLabel, TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewColor = cardViewColor;
    this.editTextName = editTextName;
    this.linearLayout = linearLayout;
    this.textViewColorLabel = textViewColorLabel;
    this.textViewNameLabel = textViewNameLabel;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static DialogCategorySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so the result is the same as calling the
    // deprecated overload with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCategorySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated tree to root only when attachToRoot is true. In every case the binding
    // for the inflated layout is returned.
    return ViewDataBinding.<DialogCategorySetBinding>inflateInternal(inflater, R.layout.dialog_category_set, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCategorySetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the new tree is returned detached, as in the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCategorySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCategorySetBinding>inflateInternal(inflater, R.layout.dialog_category_set, null, false, component);
  }

  public static DialogCategorySetBinding bind(@NonNull View view) {
    // Works on a view already inflated from dialog_category_set. The cast below fails for a view
    // from another layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCategorySetBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCategorySetBinding)bind(component, view, R.layout.dialog_category_set);
  }
}
