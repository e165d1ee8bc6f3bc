/*
 * Exposes the views of the change-phone-number layout as typed final fields and holds the two
 * bindable variables the layout binds to: an activity and a view model. The static inflate and
 * bind overloads all end in the library's inflateInternal or bind, called with
 * R.layout.activity_change_phone_number, so callers get an instance wired to that layout. The
 * concrete subclass supplies the setters that store the variables.
 */
package com.welvenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvenix.R;
import com.welvenix.ui.changeNumber.ChangePhoneNumberActivity;
import com.welvenix.ui.changeNumber.ChangePhoneNumberViewModel;
import com.hbb20.CountryCodePicker;

public abstract class ActivityChangePhoneNumberBinding extends ViewDataBinding {
  @NonNull
  public final Button changePhoneNumber;

  @NonNull
  public final ConstraintLayout changePhoneNumberParent;

  @NonNull
  public final CountryCodePicker countryCodeChange;

  @NonNull
  public final View layoutHomeToolbar;

  @NonNull
  public final EditText phoneNumber;

  @NonNull
  public final TextView phoneNumberHeading;

  /**
   * This field is only written by setChangePhoneNumberActivity, and the getter returns it as
   * stored, so it is null until a caller sets it.
   */
  @Bindable
  protected ChangePhoneNumberActivity mChangePhoneNumberActivity;

  @Bindable
  protected ChangePhoneNumberViewModel mChangePhoneNumberViewModel;

  /**
   * _localFieldCount tells the base class how many observable listener slots to reserve. The
   * subclass passes 3, one for each registration id it uses. The view arguments are assigned once,
   * which is why the fields can be final.
   */
  protected ActivityChangePhoneNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button changePhoneNumber, ConstraintLayout changePhoneNumberParent,
      CountryCodePicker countryCodeChange, View layoutHomeToolbar, EditText phoneNumber,
      TextView phoneNumberHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changePhoneNumber = changePhoneNumber;
    this.changePhoneNumberParent = changePhoneNumberParent;
    this.countryCodeChange = countryCodeChange;
    this.layoutHomeToolbar = layoutHomeToolbar;
    this.phoneNumber = phoneNumber;
    this.phoneNumberHeading = phoneNumberHeading;
  }

  public abstract void setChangePhoneNumberActivity(
      @Nullable ChangePhoneNumberActivity changePhoneNumberActivity);

  @Nullable
  public ChangePhoneNumberActivity getChangePhoneNumberActivity() {
    return mChangePhoneNumberActivity;
  }

  public abstract void setChangePhoneNumberViewModel(
      @Nullable ChangePhoneNumberViewModel changePhoneNumberViewModel);

  @Nullable
  public ChangePhoneNumberViewModel getChangePhoneNumberViewModel() {
    return mChangePhoneNumberViewModel;
  }

  @NonNull
  public static ActivityChangePhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the library's default binding component, so adapter lookups follow whatever component
    // was set globally through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.___, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ActivityChangePhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root. When it is false, root only
    // supplies layout params.
    return ViewDataBinding.<ActivityChangePhoneNumberBinding>inflateInternal(inflater, R.layout.activity_change_phone_number, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangePhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.___, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ActivityChangePhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is unattached and the caller must add it to a
    // view hierarchy.
    return ViewDataBinding.<ActivityChangePhoneNumberBinding>inflateInternal(inflater, R.layout.activity_change_phone_number, null, false, component);
  }

  /**
   * The view must already be inflated from activity_change_phone_number.
   */
  public static ActivityChangePhoneNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static ActivityChangePhoneNumberBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view, and the result is
    // cast to this type.
    return (ActivityChangePhoneNumberBinding)bind(component, view, R.layout.activity_change_phone_number);
  }
}
