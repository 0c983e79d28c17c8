package androidx.databinding;

import android.view.View;

import io.torravex.pomodoro.BR;
import io.torravex.pomodoro.R;
import io.torravex.pomodoro.databinding.DialogCategoryPickerBindingImpl;
import io.torravex.pomodoro.databinding.DialogCategorySetBindingImpl;
import io.torravex.pomodoro.databinding.DialogDdaySetBindingImpl;
import io.torravex.pomodoro.databinding.LayoutChangePasswordBindingImpl;
import io.torravex.pomodoro.databinding.LayoutDdayAdapterItemBindingImpl;

/**
 * The mapper DataBindingUtil instantiates (normally written by the data-binding compiler). It
 * binds the app's five data-binding layouts, whose root views carry the tag "layout/NAME_0". R ids
 * are not constants in this build, so layouts are matched with ifs rather than a switch.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == R.layout.dialog_category_picker && checkTag(view, "dialog_category_picker")) {
      return new DialogCategoryPickerBindingImpl(component, view);
    }
    if (layoutId == R.layout.dialog_category_set && checkTag(view, "dialog_category_set")) {
      return new DialogCategorySetBindingImpl(component, view);
    }
    if (layoutId == R.layout.dialog_dday_set && checkTag(view, "dialog_dday_set")) {
      return new DialogDdaySetBindingImpl(component, view);
    }
    if (layoutId == R.layout.layout_change_password && checkTag(view, "layout_change_password")) {
      return new LayoutChangePasswordBindingImpl(component, view);
    }
    if (layoutId == R.layout.layout_dday_adapter_item && checkTag(view, "layout_dday_adapter_item")) {
      return new LayoutDdayAdapterItemBindingImpl(component, view);
    }
    return null;
  }

  /**
   * Only layouts with a merge root are bound from several views; none of these has one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) return 0;
    switch (tag) {
      case "layout/dialog_category_picker_0": return R.layout.dialog_category_picker;
      case "layout/dialog_category_set_0": return R.layout.dialog_category_set;
      case "layout/dialog_dday_set_0": return R.layout.dialog_dday_set;
      case "layout/layout_change_password_0": return R.layout.layout_change_password;
      case "layout/layout_dday_adapter_item_0": return R.layout.layout_dday_adapter_item;
      default: return 0;
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    if (localId == BR._all) return "_all";
    if (localId == BR.data) return "data";
    if (localId == BR.viewModel) return "viewModel";
    return null;
  }

  private static boolean checkTag(View view, String layoutName) {
    Object tag = view.getTag();
    if (tag == null) throw new RuntimeException("view must have a tag");
    if (!("layout/" + layoutName + "_0").equals(tag)) {
      throw new IllegalArgumentException("The tag for " + layoutName + " is invalid. Received: " + tag);
    }
    return true;
  }
}
