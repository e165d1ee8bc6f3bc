/*
 * Implements the login binding. It keeps the phone and password EditTexts and the country-code
 * picker in step with the login view model's ObservableFields, and copies user edits back into
 * those fields. Each observed object has a registration slot; a change on a slot sets its bit in
 * mDirtyFlags and requests a rebind. executeBindings then re-reads and re-applies only the
 * expressions whose guard masks share a bit with the set flags. The whole-layout bit from
 * invalidateAll forces every expression and also attaches the two text watchers that carry the
 * inverse listeners.
 */
package com.welvenix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvenix.BR;
import com.welvenix.R;
import com.welvenix.ui.login.LoginViewModel;

/**
 * Binds the login layout. Phone number and password are two-way with the view model's fields, and
 * the country-code picker receives the countryCode ObservableField itself.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-to-slot map for views without bound expressions. Slots 0 to 3 (root,
        // countryCodeLogin, mobileET, passwordTV) are found by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backBtn, 4);
        sViewsWithIds.put(R.id.mobileText, 5);
        sViewsWithIds.put(R.id.eyes_show_IV, 6);
        sViewsWithIds.put(R.id.forgetPassword, 7);
        sViewsWithIds.put(R.id.login, 8);
        sViewsWithIds.put(R.id.signUp, 9);
    }
    // views
    // Inverse Binding Event Handlers
    /**
     * Writes the mobile EditText contents back into phoneNumber. If the view model or the field is
     * null, the typed text is not stored.
     */
    private androidx.databinding.InverseBindingListener mobileETandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called by the watcher attached in executeBindings after each text change. Example:
        // typing "5" into an empty field sets phoneNumber to "5", and that field's change
        // notification sets flag 0x2 and schedules a rebind.
        @Override
        public void onChange() {
            // Inverse of loginViewModel.phoneNumber.get()
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mobileET);
            // The view model is read once into a local so both null checks and the set use the
            // same reference.
            com.welvenix.ui.login.LoginViewModel loginViewModel = mLoginViewModel;

            if (loginViewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> loginViewModelPhoneNumber = loginViewModel.getUserPhoneNumber();
                if (loginViewModelPhoneNumber != null) {
                    loginViewModelPhoneNumber.set(textString);
                }
            }
        }
    };
    /**
     * Same write-back for the password EditText into password.
     */
    private androidx.databinding.InverseBindingListener passwordTVandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Attached to passwordTV the same way; the resulting password change sets flag 0x1.
        @Override
        public void onChange() {
            // Inverse of loginViewModel.password.get()
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordTV);
            com.welvenix.ui.login.LoginViewModel loginViewModel = mLoginViewModel;

            if (loginViewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> loginViewModelPassword = loginViewModel.getPassword();
                if (loginViewModelPassword != null) {
                    loginViewModelPassword.set(textString);
                }
            }
        }
    };

    /**
     * Mapping happens inside the this(...) argument because the array must exist before the
     * superclass constructor runs, and a Java constructor can run nothing before that call.
     */
    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 covers slots 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots: 0 password, 1 phoneNumber, 2 the view model, 3 countryCode. They
        // must match the cases in onFieldChange and the updateRegistration calls.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[4]
            , (com.hbb20.CountryCodePicker) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (android.widget.TextView) bindings[9]
            );
        // The binding tags are cleared once mapping has found these views.
        this.countryCodeLogin.setTag(null);
        this.loginRoot.setTag(null);
        this.mobileET.setTag(null);
        this.passwordTV.setTag(null);
        // Records this binding on the root; invalidateAll then schedules the first full pass,
        // which fills the texts and attaches the watchers.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is flag 4, the full-rebind flag. Every guard mask below includes it, so
                // each expression is re-evaluated and the text watchers are attached.
                mDirtyFlags = 0x10L;
        }
        // The views are bound in the scheduled executeBindings pass, not during this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags, and again
            // after any field change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other variable id; a value of the wrong type throws
        // ClassCastException in the cast.
        if (BR.loginViewModel == variableId) {
            setLoginViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoginViewModel(@Nullable LoginViewModel LoginViewModel) {
        // Registers slot 2 before storing, so property changes on the new view model set 0x4.
        updateRegistration(2, LoginViewModel);
        this.mLoginViewModel = LoginViewModel;
        synchronized(this) {
            // Flag 0x4 is in all three guard masks (0x15, 0x16, 0x1c), so swapping the view model
            // re-reads password, phone number and country code. With null, every read yields null,
            // slots 0, 1 and 3 are unregistered, and null goes to both EditTexts and the picker
            // adapter.
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that its loginViewModel property changed.
        notifyPropertyChanged(BR.loginViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoginViewModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeLoginViewModelPhoneNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeLoginViewModel((com.welvenix.ui.login.LoginViewModel) object, fieldId);
            case 3 :
                return onChangeLoginViewModelCountryCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginViewModelPassword(androidx.databinding.ObservableField<java.lang.String> LoginViewModelPassword, int fieldId) {
        // Only fieldId 0, meaning any property changed, marks the field dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginViewModelPhoneNumber(androidx.databinding.ObservableField<java.lang.String> LoginViewModelPhoneNumber, int fieldId) {
        // ObservableField.set notifies with BR._all, so every set, including the inverse
        // listener's, arrives here and sets flag 1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginViewModel(com.welvenix.ui.login.LoginViewModel LoginViewModel, int fieldId) {
        // Only an all-properties notification from the view model re-reads its fields; a
        // notification for one named property returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginViewModelCountryCode(androidx.databinding.ObservableField<java.lang.String> LoginViewModelCountryCode, int fieldId) {
        // A new countryCode value sets flag 3, which only the picker's guard mask 0x1c includes.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change arriving during this pass
            // sets fresh bits and requests another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> loginViewModelPassword = null;
        java.lang.String loginViewModelPasswordGet = null;
        androidx.databinding.ObservableField<java.lang.String> loginViewModelPhoneNumber = null;
        java.lang.String loginViewModelPhoneNumberGet = null;
        androidx.databinding.ObservableField<java.lang.String> loginViewModelCountryCode = null;
        // mLoginViewModel is read once so the whole pass works on one reference even if the view
        // model is replaced meanwhile.
        com.welvenix.ui.login.LoginViewModel loginViewModel = mLoginViewModel;

        // 0x1f is the union of all five flags.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x15 is 0x10|0x4|0x1, covering password.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (loginViewModel != null) {
                        // read loginViewModel.password
                        loginViewModelPassword = loginViewModel.getPassword();
                    }
                    // Moves slot 0 to the current password field, or clears it when the field or
                    // view model is null. This way a replaced ObservableField is observed and the
                    // old one no longer triggers rebinds.
                    updateRegistration(0, loginViewModelPassword);


                    if (loginViewModelPassword != null) {
                        // read loginViewModel.password.get()
                        loginViewModelPasswordGet = loginViewModelPassword.get();
                    }
            }
            // 0x16 is 0x10|0x4|0x2, covering phoneNumber.
            if ((dirtyFlags & 0x16L) != 0) {

                    if (loginViewModel != null) {
                        // read loginViewModel.phoneNumber
                        loginViewModelPhoneNumber = loginViewModel.getUserPhoneNumber();
                    }
                    // Same re-registration for slot 1 and the phone-number field.
                    updateRegistration(1, loginViewModelPhoneNumber);


                    if (loginViewModelPhoneNumber != null) {
                        // read loginViewModel.phoneNumber.get()
                        loginViewModelPhoneNumberGet = loginViewModelPhoneNumber.get();
                    }
            }
            // 0x1c is 0x10|0x8|0x4, covering countryCode.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (loginViewModel != null) {
                        // read loginViewModel.countryCode
                        loginViewModelCountryCode = loginViewModel.getCountryCode();
                    }
                    // Slot 3 is registered so country-code changes reach onFieldChange, but only
                    // the field object is read here, not its value.
                    updateRegistration(3, loginViewModelCountryCode);
            }
        }
        // Example: after countryCode is set, the flags are 0x8. 0x8 & 0x1c is non-zero, so the
        // picker adapter runs; 0x8 & 0x16 and 0x8 & 0x15 are zero, so neither EditText is touched.
        if ((dirtyFlags & 0x1cL) != 0) {

            // Receives the ObservableField, not its value.
            com.welvenix.binidngadapters.BindingAdaptersKt.getCountryCode(this.countryCodeLogin, loginViewModelCountryCode);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // setText returns early when the EditText already shows the same text, so the rebind
            // after the user's own typing leaves text and cursor alone. Example: typing sets
            // phoneNumber to the typed text, the flags become 0x2, and this call finds nothing to
            // change.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mobileET, loginViewModelPhoneNumberGet);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Reached for flags 0x1, 0x4 or 0x10; a phone-number-only change (0x2) skips it
            // because 0x2 & 0x15 is zero.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordTV, loginViewModelPasswordGet);
        }
        // Runs only on a full rebind (0x10), so each watcher is attached once rather than on every
        // change.
        if ((dirtyFlags & 0x10L) != 0) {

            // setTextWatcher removes the watcher it attached earlier before adding the new one, so
            // a later full rebind does not stack watchers. Only the inverse listener is passed,
            // and the three null callbacks mean no other text events are forwarded.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mobileET, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mobileETandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordTV, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordTVandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loginViewModel.password
        flag 1 (0x2L): loginViewModel.phoneNumber
        flag 2 (0x4L): loginViewModel
        flag 3 (0x8L): loginViewModel.countryCode
        flag 4 (0x10L): null
    flag mapping end*/
}
