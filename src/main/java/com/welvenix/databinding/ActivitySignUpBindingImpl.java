/*
 * Connects the sign-up screen's views to a SignUpVIewModel in both directions. setSignUpViewModel
 * and the onChange handlers record what changed as bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock. For each bit mask that
 * matches, it re-reads the model's password, confirmPassword, userPhoneNumber and countryCode
 * fields and pushes them into the views. In the other direction, three text watchers installed on
 * a full pass copy what the user types back into the matching ObservableField, whose notification
 * sets its bit again, so the constructor must end with invalidateAll for the first pass to do
 * everything.
 */
package com.welvenix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvenix.BR;
import com.welvenix.R;

public class ActivitySignUpBindingImpl extends ActivitySignUpBinding  {

    /**
     * There are no included layouts, so mapBindings is given null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots 5–28 of the 29-entry bindings array; slots 0–4 belong to the
        // root ScrollView and the four views found by tag. A new id here needs an unused slot and
        // a count passed to mapBindings of at least that slot plus one.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parentSignUp, 5);
        sViewsWithIds.put(R.id.productDetailsIV, 6);
        sViewsWithIds.put(R.id.backBtn, 7);
        sViewsWithIds.put(R.id.welcomeLogo, 8);
        sViewsWithIds.put(R.id.frame_details, 9);
        sViewsWithIds.put(R.id.helperView, 10);
        sViewsWithIds.put(R.id.productProcessManagement, 11);
        sViewsWithIds.put(R.id.loginCurvedLayout, 12);
        sViewsWithIds.put(R.id.mobileImage, 13);
        sViewsWithIds.put(R.id.viewMobile, 14);
        sViewsWithIds.put(R.id.viewMobile2, 15);
        sViewsWithIds.put(R.id.simpleLayout, 16);
        sViewsWithIds.put(R.id.mobileTextSignup, 17);
        sViewsWithIds.put(R.id.passwordImage, 18);
        sViewsWithIds.put(R.id.viewPassword, 19);
        sViewsWithIds.put(R.id.viewPassword2, 20);
        sViewsWithIds.put(R.id.passwordLayout, 21);
        sViewsWithIds.put(R.id.eyesSignUp, 22);
        sViewsWithIds.put(R.id.confirmPasswordImage, 23);
        sViewsWithIds.put(R.id.viewConfirmPassword, 24);
        sViewsWithIds.put(R.id.viewConfirmPassword2, 25);
        sViewsWithIds.put(R.id.confirmPasswordLayout, 26);
        sViewsWithIds.put(R.id.eyesConfirmPasswordSignUp, 27);
        sViewsWithIds.put(R.id.signUp, 28);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener confirmSignUpPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the confirm-password text changes, through the watcher attached in
        // executeBindings. It stores the text in confirmPassword and does nothing when no view
        // model is set or the field is null, so text typed before setSignUpViewModel is dropped
        // rather than failing.
        @Override
        public void onChange() {
            // Inverse of signUpViewModel.confirmPassword.get()
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(confirmSignUpPassword);
            com.welvenix.ui.sign_up.SignUpVIewModel signUpViewModel = mSignUpViewModel;

            if (signUpViewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> signUpViewModelConfirmPassword = signUpViewModel.getConfirmPassword();
                if (signUpViewModelConfirmPassword != null) {
                    signUpViewModelConfirmPassword.set(textString);
                }
            }
        }
    };
    /**
     * Works like the confirm-password listener but feeds userPhoneNumber from mobileSignUp. For
     * example, typing into the mobile field sets userPhoneNumber, whose notification sets bit 0x4,
     * and the next executeBindings writes that same value back with setText.
     */
    private androidx.databinding.InverseBindingListener mobileSignUpandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of signUpViewModel.userPhoneNumber.get()
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mobileSignUp);
            com.welvenix.ui.sign_up.SignUpVIewModel signUpViewModel = mSignUpViewModel;

            if (signUpViewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> signUpViewModelUserPhoneNumber = signUpViewModel.getUserPhoneNumber();
                if (signUpViewModelUserPhoneNumber != null) {
                    signUpViewModelUserPhoneNumber.set(textString);
                }
            }
        }
    };
    /**
     * Feeds password from signUpPassword under the same null rules as the other two listeners.
     */
    private androidx.databinding.InverseBindingListener signUpPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of signUpViewModel.password.get()
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(signUpPassword);
            com.welvenix.ui.sign_up.SignUpVIewModel signUpViewModel = mSignUpViewModel;

            if (signUpViewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> signUpViewModelPassword = signUpViewModel.getPassword();
                if (signUpViewModelPassword != null) {
                    signUpViewModelPassword.set(textString);
                }
            }
        }
    };

    public ActivitySignUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 29-slot array, tagged views by their tag
        // number and the views in sViewsWithIds by their mapped slot; the private constructor then
        // casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivitySignUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots used with updateRegistration: 0 password, 1
        // confirmPassword, 2 userPhoneNumber, 3 the view model itself, 4 countryCode.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[23]
            , (com.google.android.material.textfield.TextInputLayout) bindings[26]
            , (android.widget.EditText) bindings[4]
            , (com.hbb20.CountryCodePicker) bindings[1]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[22]
            , (android.view.View) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (android.widget.ImageView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (android.widget.Button) bindings[28]
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[20]
            , (android.widget.ImageView) bindings[8]
            );
        // These views were placed by tag into slots 0–4; their tags are reset to null once the
        // casts above are done.
        this.confirmSignUpPassword.setTag(null);
        this.countryCodeSignUp.setTag(null);
        // The root ScrollView is not passed to the base constructor, so this class holds it
        // itself.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mobileSignUp.setTag(null);
        this.signUpPassword.setTag(null);
        // Ties the root view to this binding through its tag.
        setRootTag(root);
        // Must stay last: it sets bit 0x20, which every mask in executeBindings includes, so the
        // first pass reads all fields, applies disableSpace and installs the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 alone already matches every mask in
                // executeBindings, so other bits would add nothing, and this also replaces the
                // all-ones starting value.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        // Returns true while any flag bit is waiting; there are no included layouts to check as
        // well.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false so the caller can see the variable was not taken.
        // A value of the wrong type throws ClassCastException at the cast.
        if (BR.signUpViewModel == variableId) {
            setSignUpViewModel((com.welvenix.ui.sign_up.SignUpVIewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSignUpViewModel(@Nullable com.welvenix.ui.sign_up.SignUpVIewModel SignUpViewModel) {
        // Moves slot 3's observation to the new model, or removes it when the argument is null.
        // Bit 0x8 is in every mask, so the next pass re-reads each field and disableSpace from the
        // new model and re-registers slots 0, 1, 2 and 4.
        updateRegistration(3, SignUpViewModel);
        this.mSignUpViewModel = SignUpViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Tells listeners of this binding that the variable changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.signUpViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Sends a notification from observed slot localFieldId to the handler that sets that
        // slot's bit; an unknown slot returns false, so no rebind is asked for.
        switch (localFieldId) {
            case 0 :
                return onChangeSignUpViewModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSignUpViewModelConfirmPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeSignUpViewModelUserPhoneNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeSignUpViewModel((com.welvenix.ui.sign_up.SignUpVIewModel) object, fieldId);
            case 4 :
                return onChangeSignUpViewModelCountryCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSignUpViewModelPassword(androidx.databinding.ObservableField<java.lang.String> SignUpViewModelPassword, int fieldId) {
        // Each onChange handler has this shape: only a whole-object change (BR._all, which
        // ObservableField.set sends) sets the slot's bit and returns true to ask for a rebind, and
        // any other property id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSignUpViewModelConfirmPassword(androidx.databinding.ObservableField<java.lang.String> SignUpViewModelConfirmPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSignUpViewModelUserPhoneNumber(androidx.databinding.ObservableField<java.lang.String> SignUpViewModelUserPhoneNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSignUpViewModel(com.welvenix.ui.sign_up.SignUpVIewModel SignUpViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSignUpViewModelCountryCode(androidx.databinding.ObservableField<java.lang.String> SignUpViewModelCountryCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags inside the lock means a change that arrives while the
        // views are being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> signUpViewModelPassword = null;
        java.lang.String signUpViewModelConfirmPasswordGet = null;
        android.text.InputFilter[] signUpViewModelDisableSpace = null;
        androidx.databinding.ObservableField<java.lang.String> signUpViewModelConfirmPassword = null;
        java.lang.String signUpViewModelUserPhoneNumberGet = null;
        androidx.databinding.ObservableField<java.lang.String> signUpViewModelUserPhoneNumber = null;
        java.lang.String signUpViewModelCountryCodeGet = null;
        androidx.databinding.ObservableField<java.lang.String> signUpViewModelCountryCode = null;
        java.lang.String signUpViewModelPasswordGet = null;
        com.welvenix.ui.sign_up.SignUpVIewModel signUpViewModel = mSignUpViewModel;

        // 0x3f covers all six bits, so the reads below are skipped only when nothing is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x29 is the password bit 0x1 plus the model bit 0x8 plus the full bit 0x20. For
            // example, a change to confirmPassword alone (0x2) skips this block and leaves the
            // password view untouched.
            if ((dirtyFlags & 0x29L) != 0) {

                if (signUpViewModel != null) {
                    // read signUpViewModel.password
                    signUpViewModelPassword = signUpViewModel.getPassword();
                }
                // Points slot 0's observation at the field just read, or drops it when the model
                // or field is null, so after a model swap the old field no longer triggers
                // rebinds.
                updateRegistration(0, signUpViewModelPassword);


                if (signUpViewModelPassword != null) {
                    // read signUpViewModel.password.get()
                    signUpViewModelPasswordGet = signUpViewModelPassword.get();
                }
            }
            // 0x2a is the confirmPassword bit 0x2 plus the model and full bits.
            if ((dirtyFlags & 0x2aL) != 0) {

                if (signUpViewModel != null) {
                    // read signUpViewModel.confirmPassword
                    signUpViewModelConfirmPassword = signUpViewModel.getConfirmPassword();
                }
                updateRegistration(1, signUpViewModelConfirmPassword);


                if (signUpViewModelConfirmPassword != null) {
                    // read signUpViewModel.confirmPassword.get()
                    signUpViewModelConfirmPasswordGet = signUpViewModelConfirmPassword.get();
                }
            }
            // 0x2c is the userPhoneNumber bit 0x4 plus the model and full bits.
            if ((dirtyFlags & 0x2cL) != 0) {

                if (signUpViewModel != null) {
                    // read signUpViewModel.userPhoneNumber
                    signUpViewModelUserPhoneNumber = signUpViewModel.getUserPhoneNumber();
                }
                updateRegistration(2, signUpViewModelUserPhoneNumber);


                if (signUpViewModelUserPhoneNumber != null) {
                    // read signUpViewModel.userPhoneNumber.get()
                    signUpViewModelUserPhoneNumberGet = signUpViewModelUserPhoneNumber.get();
                }
            }
            // 0x38 is the countryCode bit 0x10 plus the model and full bits.
            if ((dirtyFlags & 0x38L) != 0) {

                if (signUpViewModel != null) {
                    // read signUpViewModel.countryCode
                    signUpViewModelCountryCode = signUpViewModel.getCountryCode();
                }
                updateRegistration(4, signUpViewModelCountryCode);


                if (signUpViewModelCountryCode != null) {
                    // read signUpViewModel.countryCode.get()
                    signUpViewModelCountryCodeGet = signUpViewModelCountryCode.get();
                }
            }
        }
        // 0x28 has no bit of its own because disableSpace is not observed. A new filter array
        // reaches the two password fields only when a model is set or everything is invalidated,
        // and with no model both fields get null.
        if ((dirtyFlags & 0x28L) != 0) {

                if (signUpViewModel != null) {
                    // read signUpViewModel.disableSpace
                    signUpViewModelDisableSpace = signUpViewModel.getDisableSpace();
                }


                // binding com.welvenix.binidngadapters.BindingAdaptersKt.mDisableSpace(android.widget.EditText,android.text.InputFilter[])
                com.welvenix.binidngadapters.BindingAdaptersKt.mDisableSpace(this.confirmSignUpPassword, signUpViewModelDisableSpace);
                // binding com.welvenix.binidngadapters.BindingAdaptersKt.mDisableSpace(android.widget.EditText,android.text.InputFilter[])
                com.welvenix.binidngadapters.BindingAdaptersKt.mDisableSpace(this.signUpPassword, signUpViewModelDisableSpace);
        }
        // Each text is written under the same mask used to read it; with no model or a null field
        // the view is given null.
        if ((dirtyFlags & 0x2aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmSignUpPassword, signUpViewModelConfirmPasswordGet);
        }
        // Only the full-rebind bit installs the watchers, so they are attached once per
        // invalidateAll rather than on every field change. Each one routes text changes to one of
        // the three inverse listeners.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.confirmSignUpPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, confirmSignUpPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mobileSignUp, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mobileSignUpandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.signUpPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, signUpPasswordandroidTextAttrChanged);
        }
        // The adapter receives the countryCode ObservableField itself rather than the string read
        // from it, or null when there is no model or field.
        if ((dirtyFlags & 0x38L) != 0) {

            com.welvenix.binidngadapters.BindingAdaptersKt.getCountryCode(this.countryCodeSignUp, signUpViewModelCountryCode);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mobileSignUp, signUpViewModelUserPhoneNumberGet);
        }
        // Runs under the same mask used to read password, so a change to the password field or to
        // the model refreshes signUpPassword.
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signUpPassword, signUpViewModelPasswordGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): signUpViewModel.password
        flag 1 (0x2L): signUpViewModel.confirmPassword
        flag 2 (0x4L): signUpViewModel.userPhoneNumber
        flag 3 (0x8L): signUpViewModel
        flag 4 (0x10L): signUpViewModel.countryCode
        flag 5 (0x20L): null
    flag mapping end*/
}
