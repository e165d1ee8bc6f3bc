/*
 * Declares the view fields and the ForgetPasswordViewModel variable of the forgot-password
 * screen's binding, leaving setForgetPasswordViewModel to a subclass. The subclass constructor
 * resolves each view and passes it in, and the fields never change after that. The static inflate
 * methods create the activity_forget_password layout through ViewDataBinding.inflateInternal. The
 * static bind methods attach to a view already inflated from that layout. Both use
 * DataBindingUtil's default component when none is given.
 */
package com.welvenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvenix.R;
import com.welvenix.ui.forgetPassword.ForgetPasswordViewModel;
import com.hbb20.CountryCodePicker;

public abstract class ActivityForgetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final CountryCodePicker countryCodeLogin;

  @NonNull
  public final Button forgetPasswordNextButton;

  @NonNull
  public final ConstraintLayout forgetPasswordRoot;

  @NonNull
  public final View helperView;

  @NonNull
  public final ConstraintLayout loginCurvedLayout;

  @NonNull
  public final EditText mobileForget;

  @NonNull
  public final ImageView mobileImage;

  @NonNull
  public final TextView mobileTextForget;

  @NonNull
  public final ImageView productDetailsIV;

  @NonNull
  public final LinearLayout simpleLayout;

  @NonNull
  public final TextView simpleText;

  @NonNull
  public final TextView simpleText2;

  @NonNull
  public final View viewMobile;

  @NonNull
  public final View viewMobile2;

  @NonNull
  public final ImageView welcomeLogo;

  @Bindable
  protected ForgetPasswordViewModel mForgetPasswordViewModel;

  /**
   * _localFieldCount is the number of observable slots in which the subclass registers listeners.
   * The view arguments arrive already cast from the subclass's bindings array, in this parameter
   * order.
   */
  protected ActivityForgetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backBtn, CountryCodePicker countryCodeLogin, Button forgetPasswordNextButton,
      ConstraintLayout forgetPasswordRoot, View helperView, ConstraintLayout loginCurvedLayout,
      EditText mobileForget, ImageView mobileImage, TextView mobileTextForget,
      ImageView productDetailsIV, LinearLayout simpleLayout, TextView simpleText,
      TextView simpleText2, View viewMobile, View viewMobile2, ImageView welcomeLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.countryCodeLogin = countryCodeLogin;
    this.forgetPasswordNextButton = forgetPasswordNextButton;
    this.forgetPasswordRoot = forgetPasswordRoot;
    this.helperView = helperView;
    this.loginCurvedLayout = loginCurvedLayout;
    this.mobileForget = mobileForget;
    this.mobileImage = mobileImage;
    this.mobileTextForget = mobileTextForget;
    this.productDetailsIV = productDetailsIV;
    this.simpleLayout = simpleLayout;
    this.simpleText = simpleText;
    this.simpleText2 = simpleText2;
    this.viewMobile = viewMobile;
    this.viewMobile2 = viewMobile2;
    this.welcomeLogo = welcomeLogo;
  }

  /**
   * The subclass decides whether setting the model also registers for its changes and schedules a
   * rebind.
   */
  public abstract void setForgetPasswordViewModel(@Nullable ForgetPasswordViewModel forgetPasswordViewModel);

  @Nullable
  public ForgetPasswordViewModel getForgetPasswordViewModel() {
    // Null until a model has been set.
    return mForgetPasswordViewModel;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root; when false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityForgetPasswordBinding>inflateInternal(inflater, R.layout.activity_forget_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the detached form below, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the layout is inflated detached and without parent layout parameters.
    return ViewDataBinding.<ActivityForgetPasswordBinding>inflateInternal(inflater, R.layout.activity_forget_password, null, false, component);
  }

  public static ActivityForgetPasswordBinding bind(@NonNull View view) {
    // The view must come from activity_forget_password, because bind looks the binding up by that
    // layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id passed here matching the layout the view was inflated from.
    return (ActivityForgetPasswordBinding)bind(component, view, R.layout.activity_forget_password);
  }
}
