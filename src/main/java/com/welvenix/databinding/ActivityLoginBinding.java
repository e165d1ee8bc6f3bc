/*
 * Base binding type for the login layout. It exposes each id'd view as a final field and the login
 * view model through a getter, and offers static inflate and bind entry points. Those entry points
 * get the concrete binding for R.layout.activity_login from the runtime's mapper chain and cast it
 * to this type. The variants without a component use DataBindingUtil's default component.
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
import com.welvenix.ui.login.LoginViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.hbb20.CountryCodePicker;

/**
 * Holds the views of activity_login that have ids as public final fields, plus the bound
 * LoginViewModel. The concrete setter lives in the implementing class.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final CountryCodePicker countryCodeLogin;

  @NonNull
  public final ImageView eyesShowIV;

  @NonNull
  public final TextView forgetPassword;

  @NonNull
  public final Button login;

  /**
   * The layout's root, the same view getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout loginRoot;

  @NonNull
  public final EditText mobileET;

  @NonNull
  public final TextView mobileText;

  @NonNull
  public final TextInputEditText passwordTV;

  @NonNull
  public final TextView signUp;

  /**
   * Null until setLoginViewModel is called.
   */
  @Bindable
  protected LoginViewModel mLoginViewModel;

  /**
   * The views must be passed in exactly this order, because the subclass supplies them by position
   * from its bindings array.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backBtn, CountryCodePicker countryCodeLogin, ImageView eyesShowIV,
      TextView forgetPassword, Button login, ConstraintLayout loginRoot, EditText mobileET,
      TextView mobileText, TextInputEditText passwordTV, TextView signUp) {
    // _localFieldCount sets how many observable slots the base class tracks; the implementation
    // passes 4.
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.countryCodeLogin = countryCodeLogin;
    this.eyesShowIV = eyesShowIV;
    this.forgetPassword = forgetPassword;
    this.login = login;
    this.loginRoot = loginRoot;
    this.mobileET = mobileET;
    this.mobileText = mobileText;
    this.passwordTV = passwordTV;
    this.signUp = signUp;
  }

  /**
   * The implementation also registers the new view model and schedules a rebind, so the EditTexts
   * show its fields and write back into them.
   */
  public abstract void setLoginViewModel(@Nullable LoginViewModel loginViewModel);

  @Nullable
  public LoginViewModel getLoginViewModel() {
    // Returns whatever was last set, so it is null again after setLoginViewModel(null).
    return mLoginViewModel;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever was set with DataBindingUtil.setDefaultComponent, which
    // may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_login and asks the mapper chain for the binding built for
    // that layout id, which is cast to this type.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the inflater creates no layout params for the root, so its layout width
    // and height attributes are not applied until the caller attaches it.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  /**
   * Binds views that are already inflated. The view is expected to be the root of activity_login.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper builds the binding for activity_login from the given view; the result is cast to
    // this type.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
