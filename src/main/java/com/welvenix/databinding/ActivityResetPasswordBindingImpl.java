/*
 * Connects a reset-password screen's views to a ResetPasswordViewModel in both directions. The two
 * EditText fields get their text, error and input filter from the model's observable fields, and
 * two inverse listeners write the user's edits back. Each change is tracked as a bit in
 * mDirtyFlags: setReSetPasswordViewModel and the onChange handlers set bits, requestRebind
 * schedules a pass, and executeBindings snapshots and clears the bits, then refreshes only the
 * view properties whose masks overlap. Three numberings must stay aligned: the registration slots
 * 0 to 4 used by updateRegistration, the cases in onFieldChange, and the flag bits.
 */
package com.welvenix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvenix.BR;
import com.welvenix.R;

public class ActivityResetPasswordBindingImpl extends ActivityResetPasswordBinding {

    /**
     * There are no included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array that mapBindings fills. Slots 0 to 2
        // are absent because those views are found by their binding tags, which the constructor
        // clears afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362557, 3);
        sViewsWithIds.put(R.id.productDetailsIV, 4);
        sViewsWithIds.put(R.id.backBtn, 5);
        sViewsWithIds.put(R.id.welcomeLogo, 6);
        sViewsWithIds.put(R.id.simpleText, 7);
        sViewsWithIds.put(R.id.helperView, 8);
        sViewsWithIds.put(R.id.loginCurvedLayout, 9);
        sViewsWithIds.put(R.id.simpleText3, 10);
        sViewsWithIds.put(R.id.passwordImage, 11);
        sViewsWithIds.put(R.id.viewPassword, 12);
        sViewsWithIds.put(R.id.viewPassword2, 13);
        sViewsWithIds.put(R.id.newPasswordLayout, 14);
        sViewsWithIds.put(2131362133, 15);
        sViewsWithIds.put(R.id.confirmPasswordImage, 16);
        sViewsWithIds.put(R.id.viewConfirmPassword, 17);
        sViewsWithIds.put(R.id.viewConfirmPassword2, 18);
        sViewsWithIds.put(R.id.confirmPasswordLayout, 19);
        sViewsWithIds.put(2131362131, 20);
        sViewsWithIds.put(R.id.resetPasswordSubmit, 21);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener confirmPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the confirmPassword field's current text and stores it in the model's
        // confirmPassword field. It does nothing while no model is set or the getter returns null.
        // The set notifies registration slot 2, which raises flag 0x4 and schedules setText back
        // onto the same view.
        @Override
        public void onChange() {
            // write the edited text back to ReSetPasswordViewModel.confirmPassword
            java.lang.String confirmPasswordText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(confirmPassword);
            com.welvenix.ui.resetPassword.ResetPasswordViewModel reSetPasswordViewModel = mReSetPasswordViewModel;
            if (reSetPasswordViewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> reSetPasswordViewModelConfirmPassword = reSetPasswordViewModel.getConfirmPassword();
                if (reSetPasswordViewModelConfirmPassword != null) {
                    reSetPasswordViewModelConfirmPassword.set(confirmPasswordText);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener newPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Mirrors the confirmPassword listener for newPassword: the stored text comes back through
        // registration slot 1 and flag 0x2.
        @Override
        public void onChange() {
            // write the edited text back to ReSetPasswordViewModel.newPassword
            java.lang.String newPasswordText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(newPassword);
            com.welvenix.ui.resetPassword.ResetPasswordViewModel reSetPasswordViewModel = mReSetPasswordViewModel;
            if (reSetPasswordViewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> reSetPasswordViewModelNewPassword = reSetPasswordViewModel.getNewPassword();
                if (reSetPasswordViewModelNewPassword != null) {
                    reSetPasswordViewModelNewPassword.set(newPasswordText);
                }
            }
        }
    };

    /**
     * mapBindings walks the root view and fills a 22-element array, indices 0 to 21, before the
     * private constructor casts each entry.
     */
    public ActivityResetPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * The 5 passed up is the number of observable registration slots, 0 to 4. Each cast assumes
     * the layout puts that view type at that index; a mismatch fails here with ClassCastException.
     */
    private ActivityResetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[15]
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.EditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.Button) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (android.widget.ImageView) bindings[6]
            );
        // The binding tags on the tag-located views are removed once mapping is done, so the views
        // keep no leftover tag.
        this.confirmPassword.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.newPassword.setTag(null);
        // setRootTag links the root view to this binding. invalidateAll runs last so the first
        // pass applies every value and attaches both text watchers.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags rather than OR-ing them, replacing the all-ones starting value with
     * 0x20. Every mask in executeBindings includes 0x20, so the next pass refreshes all views and
     * reattaches both watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is set. The read is locked like every other
     * access to mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // This is the only variable id this binding accepts. Any other id returns false, so the
        // caller knows it was ignored.
        if (BR.reSetPasswordViewModel == variableId) {
            setReSetPasswordViewModel((com.welvenix.ui.resetPassword.ResetPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration(4, ...) moves the slot-4 listener from the old model to the new one, or
     * drops it on null. Bit 0x10 then marks every model-derived value stale. Example: with flags
     * 0, setting a model gives 0x10. That overlaps masks 0x30, 0x31, 0x32, 0x34 and 0x38 but not
     * 0x20, so all values are reread while the existing text watchers stay attached.
     */
    @Override
    public void setReSetPasswordViewModel(@Nullable com.welvenix.ui.resetPassword.ResetPasswordViewModel ReSetPasswordViewModel) {
        updateRegistration(4, ReSetPasswordViewModel);
        this.mReSetPasswordViewModel = ReSetPasswordViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.reSetPasswordViewModel);
        super.requestRebind();
    }

    /**
     * Routes a change notice from registration slot localFieldId to that field's handler; the slot
     * numbers match the first argument of each updateRegistration call. Unknown slots return
     * false. A true result is what makes the base class schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeReSetPasswordViewModelConfirmPasswordError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeReSetPasswordViewModelNewPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeReSetPasswordViewModelConfirmPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeReSetPasswordViewModelNewPasswordError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeReSetPasswordViewModel((com.welvenix.ui.resetPassword.ResetPasswordViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these handlers reacts only to BR._all, the whole-object notice an ObservableField
     * sends when set. It ORs its own bit under the lock, so bits already set by other notices are
     * kept until executeBindings consumes them.
     */
    private boolean onChangeReSetPasswordViewModelConfirmPasswordError(androidx.databinding.ObservableField<java.lang.String> ReSetPasswordViewModelConfirmPasswordError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReSetPasswordViewModelNewPassword(androidx.databinding.ObservableField<java.lang.String> ReSetPasswordViewModelNewPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReSetPasswordViewModelConfirmPassword(androidx.databinding.ObservableField<java.lang.String> ReSetPasswordViewModelConfirmPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReSetPasswordViewModelNewPasswordError(androidx.databinding.ObservableField<java.lang.String> ReSetPasswordViewModelNewPasswordError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Uses the same bit as setReSetPasswordViewModel, so a whole-model notice rereads every
     * model-derived value.
     */
    private boolean onChangeReSetPasswordViewModel(com.welvenix.ui.resetPassword.ResetPasswordViewModel ReSetPasswordViewModel, int fieldId) {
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
        // The snapshot and the clear happen under one lock. A notice that arrives later sets a bit
        // for the next pass instead of being lost, and the work below runs outside the lock.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals stay null when the model or one of its fields is missing, so the views then
        // receive null text, a null error and a null filter array.
        java.lang.String reSetPasswordViewModelConfirmPasswordErrorGet = null;
        com.welvenix.ui.resetPassword.ResetPasswordViewModel reSetPasswordViewModel = mReSetPasswordViewModel;
        android.text.InputFilter[] reSetPasswordViewModelDisableSpace = null;
        androidx.databinding.ObservableField<java.lang.String> reSetPasswordViewModelConfirmPasswordError = null;
        java.lang.String reSetPasswordViewModelNewPasswordGet = null;
        androidx.databinding.ObservableField<java.lang.String> reSetPasswordViewModelNewPassword = null;
        java.lang.String reSetPasswordViewModelConfirmPasswordGet = null;
        androidx.databinding.ObservableField<java.lang.String> reSetPasswordViewModelConfirmPassword = null;
        java.lang.String reSetPasswordViewModelNewPasswordErrorGet = null;
        androidx.databinding.ObservableField<java.lang.String> reSetPasswordViewModelNewPasswordError = null;

        // 0x3f is the union of all six bits. Each nested mask combines one field's bit with 0x10
        // (model replaced) and 0x20 (full invalidate).
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x30L) != 0) {

                if (reSetPasswordViewModel != null) {
                    // read ReSetPasswordViewModel.disableSpace
                    reSetPasswordViewModelDisableSpace = reSetPasswordViewModel.getDisableSpace();
                }
            }
            // Example: with dirtyFlags 0x1 (confirmPasswordError changed), only this block and its
            // matching setMyError run, since 0x1 masked with 0x30, 0x32, 0x34 and 0x38 gives 0.
            if ((dirtyFlags & 0x31L) != 0) {

                if (reSetPasswordViewModel != null) {
                    // read ReSetPasswordViewModel.confirmPasswordError
                    reSetPasswordViewModelConfirmPasswordError = reSetPasswordViewModel.getConfirmPasswordError();
                }
                // Called even when the field is null. It moves slot 0's listener to the current
                // ObservableField or drops it, so a field from a replaced model stops raising
                // notices.
                updateRegistration(0, reSetPasswordViewModelConfirmPasswordError);


                if (reSetPasswordViewModelConfirmPasswordError != null) {
                    // read ReSetPasswordViewModel.confirmPasswordError.get()
                    reSetPasswordViewModelConfirmPasswordErrorGet = reSetPasswordViewModelConfirmPasswordError.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (reSetPasswordViewModel != null) {
                    // read ReSetPasswordViewModel.newPassword
                    reSetPasswordViewModelNewPassword = reSetPasswordViewModel.getNewPassword();
                }
                // Slot 1 here must stay the slot that onFieldChange sends to
                // onChangeReSetPasswordViewModelNewPassword.
                updateRegistration(1, reSetPasswordViewModelNewPassword);


                if (reSetPasswordViewModelNewPassword != null) {
                    // read ReSetPasswordViewModel.newPassword.get()
                    reSetPasswordViewModelNewPasswordGet = reSetPasswordViewModelNewPassword.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (reSetPasswordViewModel != null) {
                    // read ReSetPasswordViewModel.confirmPassword
                    reSetPasswordViewModelConfirmPassword = reSetPasswordViewModel.getConfirmPassword();
                }
                // Slot 2 pairs with onChangeReSetPasswordViewModelConfirmPassword and bit 0x4.
                updateRegistration(2, reSetPasswordViewModelConfirmPassword);


                if (reSetPasswordViewModelConfirmPassword != null) {
                    // read ReSetPasswordViewModel.confirmPassword.get()
                    reSetPasswordViewModelConfirmPasswordGet = reSetPasswordViewModelConfirmPassword.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (reSetPasswordViewModel != null) {
                    // read ReSetPasswordViewModel.newPasswordError
                    reSetPasswordViewModelNewPasswordError = reSetPasswordViewModel.getNewPasswordError();
                }
                // Slot 3 pairs with onChangeReSetPasswordViewModelNewPasswordError and bit 0x8.
                updateRegistration(3, reSetPasswordViewModelNewPasswordError);


                if (reSetPasswordViewModelNewPasswordError != null) {
                    // read ReSetPasswordViewModel.newPasswordError.get()
                    reSetPasswordViewModelNewPasswordErrorGet = reSetPasswordViewModelNewPasswordError.get();
                }
            }
        }

        // Both fields get the same filter array. It is reread only on a model swap or full
        // invalidate, since no registration watches disableSpace itself.
        if ((dirtyFlags & 0x30L) != 0) {

            com.welvenix.binidngadapters.BindingAdaptersKt.mDisableSpace(this.confirmPassword, reSetPasswordViewModelDisableSpace);
            com.welvenix.binidngadapters.BindingAdaptersKt.mDisableSpace(this.newPassword, reSetPasswordViewModelDisableSpace);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            com.welvenix.binidngadapters.BindingAdaptersKt.setMyError(this.confirmPassword, reSetPasswordViewModelConfirmPasswordErrorGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmPassword, reSetPasswordViewModelConfirmPasswordGet);
        }
        // The text watchers are attached only on a full invalidate (0x20), which the constructor
        // guarantees for the first pass. A model swap keeps them, and they read
        // mReSetPasswordViewModel at the moment of each edit.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.confirmPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, confirmPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, newPasswordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            com.welvenix.binidngadapters.BindingAdaptersKt.setMyError(this.newPassword, reSetPasswordViewModelNewPasswordErrorGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Example: typing in newPassword runs newPasswordandroidTextAttrChanged, the set
            // raises slot 1, flag 0x2 is set, and this line writes that text back into the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newPassword, reSetPasswordViewModelNewPasswordGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): reSetPasswordViewModel.confirmPasswordError
        flag 1 (0x2L): reSetPasswordViewModel.newPassword
        flag 2 (0x4L): reSetPasswordViewModel.confirmPassword
        flag 3 (0x8L): reSetPasswordViewModel.newPasswordError
        flag 4 (0x10L): reSetPasswordViewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
