/*
 * Declares the three typed view fields for R.layout.dialog_category_picker, together with the
 * static entry points that create a binding. Each inflate and bind overload fills in the default
 * binding component when none is given, and forwards to the ViewDataBinding helpers with this
 * layout id. The concrete instance that comes back is the Impl class, which maps the views and
 * hands them to the protected constructor.
 */
package io.torravex.pomodoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.torravex.pomodoro.R;

public abstract class DialogCategoryPickerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewTitle;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The Impl class passes
   * 0, because the layout declares no variables.
   */
  protected DialogCategoryPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout, RecyclerView recyclerView, TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static DialogCategoryPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil, so callers of the
    // non-deprecated overloads never handle a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCategoryPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the matching binding, attached to root
    // only when attachToRoot is true.
    return ViewDataBinding.<DialogCategoryPickerBinding>inflateInternal(inflater, R.layout.dialog_category_picker, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCategoryPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCategoryPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the tree is returned detached.
    return ViewDataBinding.<DialogCategoryPickerBinding>inflateInternal(inflater, R.layout.dialog_category_picker, null, false, component);
  }

  public static DialogCategoryPickerBinding bind(@NonNull View view) {
    // Resolves the binding for a view that was already inflated from this layout. The cast in the
    // overload below fails if the view came from another layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCategoryPickerBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCategoryPickerBinding)bind(component, view, R.layout.dialog_category_picker);
  }
}
