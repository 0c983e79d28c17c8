/*
 * Holds typed references to the views of the change-password layout and a bindable view-model
 * slot, and offers the static ways to get an instance. The inflate overloads create
 * R.layout.layout_change_password through the data-binding library. The bind overloads attach to a
 * view tree that already exists. Both paths end in the library, which builds the concrete subclass
 * and passes the located views to the protected constructor. Callers then call setViewModel, whose
 * body lives in the subclass, and getViewModel reads back the shared mViewModel field.
 */
package io.torravex.pomodoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.torravex.pomodoro.R;
import io.torravex.pomodoro.app.profile.changepassword.ChangePasswordViewModel;

public abstract class LayoutChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatEditText editTextCurrentPassword;

  @NonNull
  public final AppCompatEditText editTextNewPassword;

  @NonNull
  public final AppCompatEditText editTextNewPasswordConfirm;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final ImageView imageViewCurrentPasswordError;

  @NonNull
  public final ImageView imageViewNewPasswordConfirmError;

  @NonNull
  public final ImageView imageViewNewPasswordError;

  @NonNull
  public final TextView textViewComplete;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final View viewShadow;

  @NonNull
  public final View viewToolbar;

  @Bindable
  protected ChangePasswordViewModel mViewModel;

  /**
   * The views arrive already located by the subclass, and this constructor only stores them.
   * _localFieldCount is the number of observable fields the binding tracks, and it is passed
   * straight to ViewDataBinding.
   */
  protected LayoutChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, View divider, AppCompatEditText editTextCurrentPassword,
      AppCompatEditText editTextNewPassword, AppCompatEditText editTextNewPasswordConfirm,
      ImageView imageViewBack, ImageView imageViewCurrentPasswordError,
      ImageView imageViewNewPasswordConfirmError, ImageView imageViewNewPasswordError,
      TextView textViewComplete, TextView textViewTitle, View viewShadow, View viewToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.divider = divider;
    this.editTextCurrentPassword = editTextCurrentPassword;
    this.editTextNewPassword = editTextNewPassword;
    this.editTextNewPasswordConfirm = editTextNewPasswordConfirm;
    this.imageViewBack = imageViewBack;
    this.imageViewCurrentPasswordError = imageViewCurrentPasswordError;
    this.imageViewNewPasswordConfirmError = imageViewNewPasswordConfirmError;
    this.imageViewNewPasswordError = imageViewNewPasswordError;
    this.textViewComplete = textViewComplete;
    this.textViewTitle = textViewTitle;
    this.viewShadow = viewShadow;
    this.viewToolbar = viewToolbar;
  }

  /**
   * The body is in the subclass and accepts null, in which case getViewModel returns null.
   */
  public abstract void setViewModel(@Nullable ChangePasswordViewModel viewModel);

  @Nullable
  public ChangePasswordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates the binding in one step. When attachToRoot
    // is true, the inflated view is added to root.
    return ViewDataBinding.<LayoutChangePasswordBinding>inflateInternal(inflater, R.layout.layout_change_password, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no parent layout params are applied to the root view.
    return ViewDataBinding.<LayoutChangePasswordBinding>inflateInternal(inflater, R.layout.layout_change_password, null, false, component);
  }

  public static LayoutChangePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns a ViewDataBinding for this layout id, and the cast narrows it to
    // this type.
    return (LayoutChangePasswordBinding)bind(component, view, R.layout.layout_change_password);
  }
}
