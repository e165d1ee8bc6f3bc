/*
 * Holds typed references to the views of the activity_sign_up layout, plus the current
 * SignUpVIewModel, for a data binding over that layout. The protected constructor receives each
 * view already located and stores it in a final field, and setting the view model is left to a
 * subclass. The static inflate overloads build a new view tree from R.layout.activity_sign_up,
 * while the bind overloads attach to a tree that already exists. Overloads without a component
 * argument use DataBindingUtil's default component.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvenix.R;
import com.welvenix.ui.sign_up.SignUpVIewModel;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

public abstract class ActivitySignUpBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView confirmPasswordImage;

  @NonNull
  public final TextInputLayout confirmPasswordLayout;

  @NonNull
  public final EditText confirmSignUpPassword;

  @NonNull
  public final CountryCodePicker countryCodeSignUp;

  @NonNull
  public final ImageView eyesConfirmPasswordSignUp;

  @NonNull
  public final ImageView eyesSignUp;

  @NonNull
  public final View helperView;

  @NonNull
  public final ConstraintLayout loginCurvedLayout;

  @NonNull
  public final ImageView mobileImage;

  @NonNull
  public final EditText mobileSignUp;

  @NonNull
  public final TextView mobileTextSignup;

  @NonNull
  public final ConstraintLayout parentSignUp;

  @NonNull
  public final ImageView passwordImage;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final ImageView productDetailsIV;

  @NonNull
  public final CardView productProcessManagement;

  @NonNull
  public final Button signUp;

  @NonNull
  public final EditText signUpPassword;

  @NonNull
  public final LinearLayout simpleLayout;

  @NonNull
  public final TextView simpleText;

  @NonNull
  public final View viewConfirmPassword;

  @NonNull
  public final View viewConfirmPassword2;

  @NonNull
  public final View viewMobile;

  @NonNull
  public final View viewMobile2;

  @NonNull
  public final View viewPassword;

  @NonNull
  public final View viewPassword2;

  @NonNull
  public final ImageView welcomeLogo;

  @Bindable
  protected SignUpVIewModel mSignUpViewModel;

  /**
   * _localFieldCount goes to the parent as the number of observable slots, and each view argument
   * is stored unchanged in its field.
   */
  protected ActivitySignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backBtn, ImageView confirmPasswordImage, TextInputLayout confirmPasswordLayout,
      EditText confirmSignUpPassword, CountryCodePicker countryCodeSignUp,
      ImageView eyesConfirmPasswordSignUp, ImageView eyesSignUp, View helperView,
      ConstraintLayout loginCurvedLayout, ImageView mobileImage, EditText mobileSignUp,
      TextView mobileTextSignup, ConstraintLayout parentSignUp, ImageView passwordImage,
      TextInputLayout passwordLayout, ImageView productDetailsIV,
      CardView productProcessManagement, Button signUp, EditText signUpPassword,
      LinearLayout simpleLayout, TextView simpleText, View viewConfirmPassword,
      View viewConfirmPassword2, View viewMobile, View viewMobile2, View viewPassword,
      View viewPassword2, ImageView welcomeLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.confirmPasswordImage = confirmPasswordImage;
    this.confirmPasswordLayout = confirmPasswordLayout;
    this.confirmSignUpPassword = confirmSignUpPassword;
    this.countryCodeSignUp = countryCodeSignUp;
    this.eyesConfirmPasswordSignUp = eyesConfirmPasswordSignUp;
    this.eyesSignUp = eyesSignUp;
    this.helperView = helperView;
    this.loginCurvedLayout = loginCurvedLayout;
    this.mobileImage = mobileImage;
    this.mobileSignUp = mobileSignUp;
    this.mobileTextSignup = mobileTextSignup;
    this.parentSignUp = parentSignUp;
    this.passwordImage = passwordImage;
    this.passwordLayout = passwordLayout;
    this.productDetailsIV = productDetailsIV;
    this.productProcessManagement = productProcessManagement;
    this.signUp = signUp;
    this.signUpPassword = signUpPassword;
    this.simpleLayout = simpleLayout;
    this.simpleText = simpleText;
    this.viewConfirmPassword = viewConfirmPassword;
    this.viewConfirmPassword2 = viewConfirmPassword2;
    this.viewMobile = viewMobile;
    this.viewMobile2 = viewMobile2;
    this.viewPassword = viewPassword;
    this.viewPassword2 = viewPassword2;
    this.welcomeLogo = welcomeLogo;
  }

  /**
   * Left to a subclass; the parameter may be null.
   */
  public abstract void setSignUpViewModel(@Nullable SignUpVIewModel signUpViewModel);

  @Nullable
  public SignUpVIewModel getSignUpViewModel() {
    return mSignUpViewModel;
  }

  /**
   * Inflates the layout under root, attaching it only when attachToRoot is true, with the default
   * binding component.
   */
  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal builds the tree from R.layout.activity_sign_up and returns its binding typed
    // as ActivitySignUpBinding.
    return ViewDataBinding.<ActivitySignUpBinding>inflateInternal(inflater, R.layout.activity_sign_up, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root view is not attached to
   * any hierarchy.
   */
  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySignUpBinding>inflateInternal(inflater, R.layout.activity_sign_up, null, false, component);
  }

  /**
   * Binds to a view tree already inflated from activity_sign_up, using the default component.
   */
  public static ActivitySignUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignUpBinding bind(@NonNull View view, @Nullable Object component) {
    // The parent's bind looks up the binding for view under R.layout.activity_sign_up; the result
    // is cast to this type.
    return (ActivitySignUpBinding)bind(component, view, R.layout.activity_sign_up);
  }
}
