/*
 * Binds the forgot-password layout to a ForgetPasswordViewModel in both directions. The model's
 * observable phoneForget, phoneForgetError and countryCode fields fill the mobileForget EditText
 * and the countryCodeLogin picker, and text typed into mobileForget is written back into
 * phoneForget. setForgetPasswordViewModel and the per-field change handlers set bits in
 * mDirtyFlags. executeBindings takes and clears that mask under the object lock, rereads the
 * fields whose bits are set, re-registers listeners on them, and pushes the values into the views.
 * The slots 0 to 3 used with updateRegistration must match the cases of onFieldChange and the flag
 * mapping at the end.
 */
package com.welvenix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvenix.BR;
import com.welvenix.R;
import com.welvenix.ui.forgetPassword.ForgetPasswordViewModel;

public class ActivityForgetPasswordBindingImpl extends ActivityForgetPasswordBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps view ids to slots 3 to 16 of the 17-slot bindings array. Slots 0 to 2 (the root
        // ScrollView, countryCodeLogin and mobileForget) are found by their binding tags instead.
        sViewsWithIds.put(R.id.forgetPasswordRoot, 3);
        sViewsWithIds.put(R.id.productDetailsIV, 4);
        sViewsWithIds.put(R.id.backBtn, 5);
        sViewsWithIds.put(R.id.welcomeLogo, 6);
        // Slot 7 is passed on as simpleText by the constructor.
        sViewsWithIds.put(2131362623, 7);
        sViewsWithIds.put(R.id.helperView, 8);
        sViewsWithIds.put(R.id.loginCurvedLayout, 9);
        sViewsWithIds.put(R.id.simpleText2, 10);
        sViewsWithIds.put(R.id.mobileImage, 11);
        sViewsWithIds.put(R.id.viewMobile, 12);
        sViewsWithIds.put(R.id.viewMobile2, 13);
        sViewsWithIds.put(R.id.simpleLayout, 14);
        sViewsWithIds.put(R.id.mobileTextForget, 15);
        sViewsWithIds.put(R.id.forgetPasswordNextButton, 16);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityForgetPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the bindings array length, one more than the highest slot, which is 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityForgetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 provides listener slots 0 to 3 for updateRegistration.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[5]
            , (com.hbb20.CountryCodePicker) bindings[1]
            , (android.widget.Button) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (android.widget.ImageView) bindings[6]
            );
        // The three tagged views have their binding tags cleared once mapBindings has found them.
        this.countryCodeLogin.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mobileForget.setTag(null);
        setRootTag(root);
        // Sets flag 4 so the first pass fills every view and also installs the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 4 (0x10) alone is enough: each mask tested in executeBindings (0x15, 0x16,
                // 0x1c and 0x10) contains it, so every step runs.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any set flag until executeBindings copies and clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller can tell the variable was not taken.
        if (BR.forgetPasswordViewModel == variableId) {
            setForgetPasswordViewModel((ForgetPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setForgetPasswordViewModel(@Nullable ForgetPasswordViewModel ForgetPasswordViewModel) {
        // Moves listener slot 2 from the old model to the new one, so a BR._all notification from
        // the model reaches onChangeForgetPasswordViewModel. A null model just drops the listener.
        updateRegistration(2, ForgetPasswordViewModel);
        this.mForgetPasswordViewModel = ForgetPasswordViewModel;
        synchronized(this) {
            // Flag 2 (0x4) is in all three field masks, so the next pass rereads phoneForget,
            // phoneForgetError and countryCode from the new model. It leaves the text watcher
            // alone, since 0x4 & 0x10 is 0.
            mDirtyFlags |= 0x4L;
        }
        // Tells listeners on this binding that its forgetPasswordViewModel property changed.
        notifyPropertyChanged(BR.forgetPasswordViewModel);
        // Schedules executeBindings to apply flag 2.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local id is the slot given to updateRegistration: 0 is phoneForgetError, 1 is
        // countryCode, 2 is the model and 3 is phoneForget.
        switch (localFieldId) {
            case 0 :
                return onChangeForgetPasswordViewModelPhoneForgetError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeForgetPasswordViewModelCountryCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeForgetPasswordViewModel((com.welvenix.ui.forgetPassword.ForgetPasswordViewModel) object, fieldId);
            case 3 :
                return onChangeForgetPasswordViewModelPhoneForget((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeForgetPasswordViewModelPhoneForgetError(androidx.databinding.ObservableField<java.lang.String> ForgetPasswordViewModelPhoneForgetError, int fieldId) {
        switch (fieldId) {
            // An ObservableField reports a set value as BR._all, so this marks flag 0 and returns
            // true to ask for a rebind.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeForgetPasswordViewModelCountryCode(androidx.databinding.ObservableField<java.lang.String> ForgetPasswordViewModelCountryCode, int fieldId) {
        switch (fieldId) {
            // Marks flag 1, which brings countryCode into the next pass through mask 0x16.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeForgetPasswordViewModel(com.welvenix.ui.forgetPassword.ForgetPasswordViewModel ForgetPasswordViewModel, int fieldId) {
        switch (fieldId) {
            // Only a change of the whole model marks flag 2; a notification for one property
            // returns false and is ignored here.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeForgetPasswordViewModelPhoneForget(androidx.databinding.ObservableField<java.lang.String> ForgetPasswordViewModelPhoneForget, int fieldId) {
        switch (fieldId) {
            // Text typed into mobileForget reaches phoneForget through the inverse listener and
            // ends up here, marking flag 3.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared in one locked step, so bits set by another thread while
        // the views update are kept for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String forgetPasswordViewModelPhoneForgetErrorGet = null;
        java.lang.String forgetPasswordViewModelCountryCodeGet = null;
        androidx.databinding.ObservableField<java.lang.String> forgetPasswordViewModelPhoneForgetError = null;
        java.lang.String forgetPasswordViewModelPhoneForgetGet = null;
        androidx.databinding.ObservableField<java.lang.String> forgetPasswordViewModelCountryCode = null;
        com.welvenix.ui.forgetPassword.ForgetPasswordViewModel forgetPasswordViewModel = mForgetPasswordViewModel;
        androidx.databinding.ObservableField<java.lang.String> forgetPasswordViewModelPhoneForget = null;

        // 0x1f covers all five flags; if none is set, nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x15 is flags 0, 2 and 4: the error field changed, the model was replaced, or
            // everything was invalidated. For example, flag 2 alone gives 0x4 & 0x15 = 0x4, so
            // this block runs.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (forgetPasswordViewModel != null) {
                        // read ForgetPasswordViewModel.phoneForgetError
                        forgetPasswordViewModelPhoneForgetError = forgetPasswordViewModel.getPhoneForgetError();
                    }
                    // Called even when the field is null, so the listener on a field from a
                    // replaced model is removed.
                    updateRegistration(0, forgetPasswordViewModelPhoneForgetError);


                    if (forgetPasswordViewModelPhoneForgetError != null) {
                        // read ForgetPasswordViewModel.phoneForgetError.get()
                        forgetPasswordViewModelPhoneForgetErrorGet = forgetPasswordViewModelPhoneForgetError.get();
                    }
            }
            // 0x16 is flags 1, 2 and 4: the country code changed, the model was replaced, or
            // everything was invalidated.
            if ((dirtyFlags & 0x16L) != 0) {

                    if (forgetPasswordViewModel != null) {
                        // read ForgetPasswordViewModel.countryCode
                        forgetPasswordViewModelCountryCode = forgetPasswordViewModel.getCountryCode();
                    }
                    updateRegistration(1, forgetPasswordViewModelCountryCode);


                    if (forgetPasswordViewModelCountryCode != null) {
                        // read ForgetPasswordViewModel.countryCode.get()
                        forgetPasswordViewModelCountryCodeGet = forgetPasswordViewModelCountryCode.get();
                    }
            }
            // 0x1c is flags 2, 3 and 4: the phone text changed, the model was replaced, or
            // everything was invalidated.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (forgetPasswordViewModel != null) {
                        // read ForgetPasswordViewModel.phoneForget
                        forgetPasswordViewModelPhoneForget = forgetPasswordViewModel.getPhoneForget();
                    }
                    updateRegistration(3, forgetPasswordViewModelPhoneForget);


                    if (forgetPasswordViewModelPhoneForget != null) {
                        // read ForgetPasswordViewModel.phoneForget.get()
                        forgetPasswordViewModelPhoneForgetGet = forgetPasswordViewModelPhoneForget.get();
                    }
            }
        }
        // Hands the adapter the ObservableField itself rather than its value; it is null when the
        // model or field is null.
        if ((dirtyFlags & 0x16L) != 0) {

            com.welvenix.binidngadapters.BindingAdaptersKt.getCountryCode(this.countryCodeLogin, forgetPasswordViewModelCountryCode);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // A null model or error field passes null as the error.
            com.welvenix.binidngadapters.BindingAdaptersKt.setMyError(this.mobileForget, forgetPasswordViewModelPhoneForgetErrorGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Null when the model or its phoneForget field is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mobileForget, forgetPasswordViewModelPhoneForgetGet);
        }
        // Only flag 4, set by invalidateAll, reaches this step, so the watcher is attached after
        // construction or a full invalidation rather than on every field change.
        if ((dirtyFlags & 0x10L) != 0) {

            // The only listener passed is the text-attribute change listener, which the adapter
            // calls when mobileForget's text changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mobileForget, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mobileForgetandroidTextAttrChanged);
        }
    }
    /**
     * Copies the text of mobileForget into the model's phoneForget. It does nothing when the model
     * or phoneForget is null, so typed text then stays only in the view.
     */
    private androidx.databinding.InverseBindingListener mobileForgetandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of forgetPasswordViewModel.phoneForget.get()
            //         is forgetPasswordViewModel.phoneForget.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mobileForget);
            // localize variables for thread safety
            // forgetPasswordViewModel
            com.welvenix.ui.forgetPassword.ForgetPasswordViewModel forgetPasswordViewModel = mForgetPasswordViewModel;
            // forgetPasswordViewModel != null
            boolean forgetPasswordViewModelJavaLangObjectNull = false;
            // forgetPasswordViewModel.phoneForget
            androidx.databinding.ObservableField<java.lang.String> forgetPasswordViewModelPhoneForget = null;
            // forgetPasswordViewModel.phoneForget != null
            boolean forgetPasswordViewModelPhoneForgetJavaLangObjectNull = false;



            forgetPasswordViewModelJavaLangObjectNull = (forgetPasswordViewModel) != (null);
            if (forgetPasswordViewModelJavaLangObjectNull) {


                forgetPasswordViewModelPhoneForget = forgetPasswordViewModel.getPhoneForget();

                forgetPasswordViewModelPhoneForgetJavaLangObjectNull = (forgetPasswordViewModelPhoneForget) != (null);
                if (forgetPasswordViewModelPhoneForgetJavaLangObjectNull) {




                    // Setting the field notifies slot 3, which marks flag 3 and leads to a rebind
                    // that writes this same text back into mobileForget.
                    forgetPasswordViewModelPhoneForget.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): forgetPasswordViewModel.phoneForgetError
        flag 1 (0x2L): forgetPasswordViewModel.countryCode
        flag 2 (0x4L): forgetPasswordViewModel
        flag 3 (0x8L): forgetPasswordViewModel.phoneForget
        flag 4 (0x10L): null
    flag mapping end*/
}
