/*
 * Declares five typed views for R.layout.dialog_dday_set: a title, a name field, a date and its
 * description text, and the root LinearLayout. The inflate overloads create the tree, while the
 * bind overloads resolve a binding for a view that already exists. Both routes go through
 * ViewDataBinding with this layout id and default to DataBindingUtil's component. The concrete
 * binding returned is the Impl class.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.torravex.pomodoro.R;

public abstract class DialogDdaySetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText editTextName;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewDateDes;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Receives views already cast by the subclass and passes the component, root and
   * observable-field count to ViewDataBinding.
   */
  protected DialogDdaySetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText editTextName, LinearLayout linearLayout, TextView textViewDate,
      TextView textViewDateDes, TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editTextName = editTextName;
    this.linearLayout = linearLayout;
    this.textViewDate = textViewDate;
    this.textViewDateDes = textViewDateDes;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static DialogDdaySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, so callers of this overload never pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDdaySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, attaching the tree only when
    // attachToRoot is true.
    return ViewDataBinding.<DialogDdaySetBinding>inflateInternal(inflater, R.layout.dialog_dday_set, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDdaySetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDdaySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and false, so no layout params from a parent are applied and nothing is
    // attached.
    return ViewDataBinding.<DialogDdaySetBinding>inflateInternal(inflater, R.layout.dialog_dday_set, null, false, component);
  }

  public static DialogDdaySetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDdaySetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the view's binding belongs to a different layout.
    return (DialogDdaySetBinding)bind(component, view, R.layout.dialog_dday_set);
  }
}
