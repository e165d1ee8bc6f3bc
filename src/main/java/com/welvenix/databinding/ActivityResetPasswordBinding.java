/*
 * Holds typed references to the reset-password screen's views: two password EditTexts, each
 * wrapped in a TextInputLayout and paired with an eye ImageView and divider Views, plus a submit
 * Button, icons, texts and two ConstraintLayouts. It also holds a bindable ResetPasswordViewModel.
 * A subclass passes the views in through the constructor and implements the setter. The static
 * factories inflate R.layout.activity_reset_password or bind an existing root view, and the
 * overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.welvenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvenix.R;
import com.welvenix.ui.resetPassword.ResetPasswordViewModel;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityResetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  /**
   * One of two EditTexts in this binding; code that reads text must choose between this field and
   * newPassword, since their types are identical.
   */
  @NonNull
  public final EditText confirmPassword;

  @NonNull
  public final ImageView confirmPasswordImage;

  /**
   * The TextInputLayout that contains the confirm-password field, separate from the EditText
   * reference above.
   */
  @NonNull
  public final TextInputLayout confirmPasswordLayout;

  @NonNull
  public final ImageView eyesConfirmPassword;

  @NonNull
  public final ImageView eyesNewPassword;

  /**
   * Typed as a plain View, so any view class in the layout fits this field.
   */
  @NonNull
  public final View helperView;

  @NonNull
  public final ConstraintLayout loginCurvedLayout;

  /**
   * The second EditText. Because its type matches confirmPassword, a mix-up between the two would
   * not be caught by the compiler.
   */
  @NonNull
  public final EditText newPassword;

  @NonNull
  public final TextInputLayout newPasswordLayout;

  @NonNull
  public final ImageView passwordImage;

  @NonNull
  public final ImageView productDetailsIV;

  @NonNull
  public final Button resetPasswordSubmit;

  @NonNull
  public final ConstraintLayout rootResetPassword;

  @NonNull
  public final TextView simpleText;

  @NonNull
  public final TextView simpleText3;

  @NonNull
  public final View viewConfirmPassword;

  @NonNull
  public final View viewConfirmPassword2;

  @NonNull
  public final View viewPassword;

  @NonNull
  public final View viewPassword2;

  @NonNull
  public final ImageView welcomeLogo;

  /**
   * The odd capitalisation is part of the accessor names getReSetPasswordViewModel and
   * setReSetPasswordViewModel. The field is null until the subclass setter runs.
   */
  @Bindable
  protected ResetPasswordViewModel mReSetPasswordViewModel;

  /**
   * Parameters come in alphabetical order of field name. Many share a type, such as the
   * ImageViews, EditTexts and Views, so passing two of them in swapped positions compiles but
   * binds the wrong views.
   */
  protected ActivityResetPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backBtn, EditText confirmPassword,
      ImageView confirmPasswordImage, TextInputLayout confirmPasswordLayout,
      ImageView eyesConfirmPassword, ImageView eyesNewPassword, View helperView,
      ConstraintLayout loginCurvedLayout, EditText newPassword, TextInputLayout newPasswordLayout,
      ImageView passwordImage, ImageView productDetailsIV, Button resetPasswordSubmit,
      ConstraintLayout rootResetPassword, TextView simpleText, TextView simpleText3,
      View viewConfirmPassword, View viewConfirmPassword2, View viewPassword, View viewPassword2,
      ImageView welcomeLogo) {
    // The local field count passed here sets how many observable fields the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.confirmPassword = confirmPassword;
    this.confirmPasswordImage = confirmPasswordImage;
    this.confirmPasswordLayout = confirmPasswordLayout;
    this.eyesConfirmPassword = eyesConfirmPassword;
    this.eyesNewPassword = eyesNewPassword;
    this.helperView = helperView;
    this.loginCurvedLayout = loginCurvedLayout;
    this.newPassword = newPassword;
    this.newPasswordLayout = newPasswordLayout;
    this.passwordImage = passwordImage;
    this.productDetailsIV = productDetailsIV;
    this.resetPasswordSubmit = resetPasswordSubmit;
    this.rootResetPassword = rootResetPassword;
    this.simpleText = simpleText;
    this.simpleText3 = simpleText3;
    this.viewConfirmPassword = viewConfirmPassword;
    this.viewConfirmPassword2 = viewConfirmPassword2;
    this.viewPassword = viewPassword;
    this.viewPassword2 = viewPassword2;
    this.welcomeLogo = welcomeLogo;
  }

  public abstract void setReSetPasswordViewModel(
      @Nullable ResetPasswordViewModel ReSetPasswordViewModel);

  @Nullable
  public ResetPasswordViewModel getReSetPasswordViewModel() {
    return mReSetPasswordViewModel;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Calls the deprecated overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root, attaching only when attachToRoot is true, and returns the
    // binding for the new view hierarchy.
    return ViewDataBinding.<ActivityResetPasswordBinding>inflateInternal(inflater, R.layout.activity_reset_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the root is returned detached, and its XML layout
    // parameters are not applied.
    return ViewDataBinding.<ActivityResetPasswordBinding>inflateInternal(inflater, R.layout.activity_reset_password, null, false, component);
  }

  public static ActivityResetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityResetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of an activity_reset_password hierarchy; the cast relies on the returned
    // binding being made for that layout.
    return (ActivityResetPasswordBinding)bind(component, view, R.layout.activity_reset_password);
  }
}
