/*
 * Abstract binding for one dday list item. It exposes the four views of the item layout and a
 * bindable DDayAdapter.Data slot that the subclass pushes into the views. Instances come from the
 * inflate overloads, which create R.layout.layout_dday_adapter_item through the data-binding
 * library, or from bind on a view that is already inflated. Callers then set the item with
 * setData, implemented by the subclass, and read it back with getData.
 */
package io.torravex.pomodoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.torravex.pomodoro.R;
import io.torravex.pomodoro.app.dday.DDayAdapter;

public abstract class LayoutDdayAdapterItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewMore;

  @NonNull
  public final TextView textViewDDay;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewName;

  @Bindable
  protected DDayAdapter.Data mData;

  /**
   * The views arrive already located, and this constructor only stores them.
   */
  protected LayoutDdayAdapterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewMore, TextView textViewDDay, TextView textViewDate, TextView textViewName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewMore = imageViewMore;
    this.textViewDDay = textViewDDay;
    this.textViewDate = textViewDate;
    this.textViewName = textViewName;
  }

  /**
   * Null is accepted; the subclass then binds a null name text.
   */
  public abstract void setData(@Nullable DDayAdapter.Data data);

  @Nullable
  public DDayAdapter.Data getData() {
    return mData;
  }

  @NonNull
  public static LayoutDdayAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDdayAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDdayAdapterItemBinding>inflateInternal(inflater, R.layout.layout_dday_adapter_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDdayAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDdayAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no parent layout params.
    return ViewDataBinding.<LayoutDdayAdapterItemBinding>inflateInternal(inflater, R.layout.layout_dday_adapter_item, null, false, component);
  }

  public static LayoutDdayAdapterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDdayAdapterItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's ViewDataBinding for this layout id to this type.
    return (LayoutDdayAdapterItemBinding)bind(component, view, R.layout.layout_dday_adapter_item);
  }
}
