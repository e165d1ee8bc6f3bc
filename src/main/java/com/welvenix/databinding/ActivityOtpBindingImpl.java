package com.welvenix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvenix.BR;
import com.welvenix.R;
import com.welvenix.ui.otp.OtpViewModel;

/**
 * Binds the OTP layout. Each of the four boxes is two-way with its view model field otp1 to otp4,
 * so the typed digits reach the view model and clearing a field empties its box.
 */
public class ActivityOtpBindingImpl extends ActivityOtpBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 4 (root and the four boxes) are found by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backBtn, 5);
        sViewsWithIds.put(R.id.resendOtp, 6);
        sViewsWithIds.put(R.id.otpSubmit, 7);
    }
    // views
    // Inverse Binding Event Handlers
    /**
     * Writes box 1 back into otp1. If the view model or the field is null, the digit is not
     * stored.
     */
    private androidx.databinding.InverseBindingListener etOtp1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of otpViewModel.otp1.get()
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etOtp1);
            com.welvenix.ui.otp.OtpViewModel otpViewModel = mOtpViewModel;

            if (otpViewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> otpViewModelOtp1 = otpViewModel.getOtp1();
                if (otpViewModelOtp1 != null) {
                    otpViewModelOtp1.set(textString);
                }
            }
        }
    };
    /**
     * Writes box 2 back into otp2. If the view model or the field is null, the digit is not
     * stored.
     */
    private androidx.databinding.InverseBindingListener etOtp2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of otpViewModel.otp2.get()
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etOtp2);
            com.welvenix.ui.otp.OtpViewModel otpViewModel = mOtpViewModel;

            if (otpViewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> otpViewModelOtp2 = otpViewModel.getOtp2();
                if (otpViewModelOtp2 != null) {
                    otpViewModelOtp2.set(textString);
                }
            }
        }
    };
    /**
     * Writes box 3 back into otp3. If the view model or the field is null, the digit is not
     * stored.
     */
    private androidx.databinding.InverseBindingListener etOtp3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of otpViewModel.otp3.get()
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etOtp3);
            com.welvenix.ui.otp.OtpViewModel otpViewModel = mOtpViewModel;

            if (otpViewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> otpViewModelOtp3 = otpViewModel.getOtp3();
                if (otpViewModelOtp3 != null) {
                    otpViewModelOtp3.set(textString);
                }
            }
        }
    };
    /**
     * Writes box 4 back into otp4. If the view model or the field is null, the digit is not
     * stored.
     */
    private androidx.databinding.InverseBindingListener etOtp4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of otpViewModel.otp4.get()
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etOtp4);
            com.welvenix.ui.otp.OtpViewModel otpViewModel = mOtpViewModel;

            if (otpViewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> otpViewModelOtp4 = otpViewModel.getOtp4();
                if (otpViewModelOtp4 != null) {
                    otpViewModelOtp4.set(textString);
                }
            }
        }
    };

    public ActivityOtpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 covers slots 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityOtpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable slots: 0 to 3 the fields otp1 to otp4, 4 the view model.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[5]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // The binding tags are cleared once mapping has found these views.
        this.etOtp1.setTag(null);
        this.etOtp2.setTag(null);
        this.etOtp3.setTag(null);
        this.etOtp4.setTag(null);
        this.verifyOtpRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is flag 5, the full-rebind flag. It is part of every mask in
                // executeBindings, and only it attaches the text watchers.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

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
        if (BR.otpViewModel == variableId) {
            setOtpViewModel((OtpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOtpViewModel(@Nullable OtpViewModel OtpViewModel) {
        // Registers slot 4 before storing, so a new view model rereads every box.
        updateRegistration(4, OtpViewModel);
        this.mOtpViewModel = OtpViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.otpViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOtpViewModelOtp1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeOtpViewModelOtp2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeOtpViewModelOtp3((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeOtpViewModelOtp4((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeOtpViewModel((com.welvenix.ui.otp.OtpViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOtpViewModelOtp1(androidx.databinding.ObservableField<java.lang.String> OtpViewModelOtp1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOtpViewModelOtp2(androidx.databinding.ObservableField<java.lang.String> OtpViewModelOtp2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOtpViewModelOtp3(androidx.databinding.ObservableField<java.lang.String> OtpViewModelOtp3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOtpViewModelOtp4(androidx.databinding.ObservableField<java.lang.String> OtpViewModelOtp4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOtpViewModel(com.welvenix.ui.otp.OtpViewModel OtpViewModel, int fieldId) {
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
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change arriving during this pass
            // sets fresh bits and requests another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> otpViewModelOtp1 = null;
        java.lang.String otpViewModelOtp1Get = null;
        androidx.databinding.ObservableField<java.lang.String> otpViewModelOtp2 = null;
        java.lang.String otpViewModelOtp2Get = null;
        androidx.databinding.ObservableField<java.lang.String> otpViewModelOtp3 = null;
        java.lang.String otpViewModelOtp3Get = null;
        androidx.databinding.ObservableField<java.lang.String> otpViewModelOtp4 = null;
        java.lang.String otpViewModelOtp4Get = null;
        com.welvenix.ui.otp.OtpViewModel otpViewModel = mOtpViewModel;

        // 0x3f is the union of all six flags.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is 0x20|0x10|0x1, covering otp1.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (otpViewModel != null) {
                        // read otpViewModel.otp1
                        otpViewModelOtp1 = otpViewModel.getOtp1();
                    }
                    updateRegistration(0, otpViewModelOtp1);


                    if (otpViewModelOtp1 != null) {
                        // read otpViewModel.otp1.get()
                        otpViewModelOtp1Get = otpViewModelOtp1.get();
                    }
            }
            // 0x32 is 0x20|0x10|0x2, covering otp2.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (otpViewModel != null) {
                        // read otpViewModel.otp2
                        otpViewModelOtp2 = otpViewModel.getOtp2();
                    }
                    updateRegistration(1, otpViewModelOtp2);


                    if (otpViewModelOtp2 != null) {
                        // read otpViewModel.otp2.get()
                        otpViewModelOtp2Get = otpViewModelOtp2.get();
                    }
            }
            // 0x34 is 0x20|0x10|0x4, covering otp3.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (otpViewModel != null) {
                        // read otpViewModel.otp3
                        otpViewModelOtp3 = otpViewModel.getOtp3();
                    }
                    updateRegistration(2, otpViewModelOtp3);


                    if (otpViewModelOtp3 != null) {
                        // read otpViewModel.otp3.get()
                        otpViewModelOtp3Get = otpViewModelOtp3.get();
                    }
            }
            // 0x38 is 0x20|0x10|0x8, covering otp4.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (otpViewModel != null) {
                        // read otpViewModel.otp4
                        otpViewModelOtp4 = otpViewModel.getOtp4();
                    }
                    updateRegistration(3, otpViewModelOtp4);


                    if (otpViewModelOtp4 != null) {
                        // read otpViewModel.otp4.get()
                        otpViewModelOtp4Get = otpViewModelOtp4.get();
                    }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etOtp1, otpViewModelOtp1Get);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etOtp2, otpViewModelOtp2Get);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etOtp3, otpViewModelOtp3Get);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etOtp4, otpViewModelOtp4Get);
        }
        // Runs only on a full rebind (0x20), so each watcher is attached once rather than on every
        // change.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etOtp1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etOtp1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etOtp2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etOtp2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etOtp3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etOtp3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etOtp4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etOtp4androidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): otpViewModel.otp1
        flag 1 (0x2L): otpViewModel.otp2
        flag 2 (0x4L): otpViewModel.otp3
        flag 3 (0x8L): otpViewModel.otp4
        flag 4 (0x10L): otpViewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
