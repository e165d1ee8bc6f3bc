/*
 * Keeps the change-phone-number screen in two-way sync with ChangePhoneNumberViewModel. The view
 * model's phoneNumber field drives the EditText text, its countryCode field is handed to a
 * country-picker adapter, and edits to the EditText flow back through an inverse listener. The
 * setters and onFieldChange record changes as bits in mDirtyFlags. executeBindings later reads and
 * clears those bits under a lock, re-registers listeners on the current observable fields, and
 * updates only the views whose bits are set.
 */
package com.welvenix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welvenix.BR;
import com.welvenix.R;
import com.welvenix.ui.changeNumber.ChangePhoneNumberViewModel;

public class ActivityChangePhoneNumberBindingImpl extends ActivityChangePhoneNumberBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that carry no binding expression to their slots in the bindings array,
     * indices 3 to 5. The picker and EditText, which have expressions, are located by tag instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_home_toolbar, 3);
        sViewsWithIds.put(R.id.phoneNumberHeading, 4);
        sViewsWithIds.put(R.id.changePhoneNumber, 5);
    }

    // Writes the edited phone number back into changePhoneNumberViewModel.phoneNumber
    private InverseBindingListener phoneNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs after each text change once setTextWatcher has attached this listener. If there
            // is no view model or its phoneNumber field is null, the edit is dropped.
            java.lang.String enteredPhoneNumber = TextViewBindingAdapter.getTextString(phoneNumber);
            ChangePhoneNumberViewModel changePhoneNumberViewModel = mChangePhoneNumberViewModel;
            if (changePhoneNumberViewModel != null) {
                ObservableField<java.lang.String> changePhoneNumberViewModelPhoneNumber = changePhoneNumberViewModel.getPhoneNumber();
                if (changePhoneNumberViewModelPhoneNumber != null) {
                    changePhoneNumberViewModelPhoneNumber.set(enteredPhoneNumber);
                }
            }
        }
    };

    public ActivityChangePhoneNumberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 6 views. Index 0 is the root, 1 and 2
        // are the tagged picker and EditText, and 3 to 5 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityChangePhoneNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the listener slot count, matching registration ids 0 to 2 that onFieldChange
        // dispatches on.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.hbb20.CountryCodePicker) bindings[1]
            , (android.view.View) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags the layout used to mark bound views; mapBindings has already located
        // them.
        this.changePhoneNumberParent.setTag(null);
        this.countryCodeChange.setTag(null);
        this.phoneNumber.setTag(null);
        setRootTag(root);
        // Schedules the first full binding pass, which is also the pass that attaches the text
        // watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the initial all-ones value with only the
                // invalidateAll bit. Every mask in executeBindings includes 0x10, so all views
                // still refresh.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one from a field change whose pass has not
            // run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids other than the two declared variables, so callers can tell the id
        // is not one this layout uses. A value of the wrong type throws ClassCastException from
        // the cast.
        boolean variableSet = true;
        if (BR.changePhoneNumberActivity == variableId) {
            setChangePhoneNumberActivity((com.welvenix.ui.changeNumber.ChangePhoneNumberActivity) variable);
        }
        else if (BR.changePhoneNumberViewModel == variableId) {
            setChangePhoneNumberViewModel((com.welvenix.ui.changeNumber.ChangePhoneNumberViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChangePhoneNumberActivity(@Nullable com.welvenix.ui.changeNumber.ChangePhoneNumberActivity ChangePhoneNumberActivity) {
        this.mChangePhoneNumberActivity = ChangePhoneNumberActivity;
    }
    public void setChangePhoneNumberViewModel(@Nullable com.welvenix.ui.changeNumber.ChangePhoneNumberViewModel ChangePhoneNumberViewModel) {
        // Moves slot 2's listener from the previous view model to this one, or drops it when the
        // argument is null. Later whole-object notifications then reach
        // onChangeChangePhoneNumberViewModel.
        updateRegistration(2, ChangePhoneNumberViewModel);
        this.mChangePhoneNumberViewModel = ChangePhoneNumberViewModel;
        synchronized(this) {
            // Bit 0x4 is in both the 0x15 and 0x16 masks, so a new view model causes both the
            // phone number and the country code to be re-read.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.changePhoneNumberViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true tells the base
        // class to schedule a rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeChangePhoneNumberViewModelPhoneNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeChangePhoneNumberViewModelCountryCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeChangePhoneNumberViewModel((com.welvenix.ui.changeNumber.ChangePhoneNumberViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChangePhoneNumberViewModelPhoneNumber(androidx.databinding.ObservableField<java.lang.String> ChangePhoneNumberViewModelPhoneNumber, int fieldId) {
        // ObservableField.set notifies with BR._all, so only that id marks the phone number dirty.
        // Any other id returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChangePhoneNumberViewModelCountryCode(androidx.databinding.ObservableField<java.lang.String> ChangePhoneNumberViewModelCountryCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 matches only the country-code masks (0x16), so the phone text is not
                    // touched.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChangePhoneNumberViewModel(com.welvenix.ui.changeNumber.ChangePhoneNumberViewModel ChangePhoneNumberViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // A whole-object notification sets the same bit as replacing the view model,
                    // so both fields are re-read.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock. A change that arrives during this pass
        // then sets fresh bits and gets a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> changePhoneNumberViewModelPhoneNumber = null;
        androidx.databinding.ObservableField<java.lang.String> changePhoneNumberViewModelCountryCode = null;
        java.lang.String changePhoneNumberViewModelPhoneNumberGet = null;
        com.welvenix.ui.changeNumber.ChangePhoneNumberViewModel changePhoneNumberViewModel = mChangePhoneNumberViewModel;
        java.lang.String changePhoneNumberViewModelCountryCodeGet = null;

        // 0x17 is the union of 0x1, 0x2, 0x4 and 0x10. When none of these bits is set, no field is
        // read.
        if ((dirtyFlags & 0x17L) != 0) {


                // 0x15 is 0x10 | 0x4 | 0x1, so the phone field is re-read after invalidateAll, a
                // view model change or a phoneNumber change. For example, dirtyFlags of 0x2 skips
                // this branch.
                if ((dirtyFlags & 0x15L) != 0) {

                    if (changePhoneNumberViewModel != null) {
                        // read changePhoneNumberViewModel.phoneNumber
                        changePhoneNumberViewModelPhoneNumber = changePhoneNumberViewModel.getPhoneNumber();
                    }
                    // Re-registers slot 0 on the current phoneNumber field even when that field is
                    // null. This detaches the listener from a field owned by the previous view
                    // model.
                    updateRegistration(0, changePhoneNumberViewModelPhoneNumber);


                    if (changePhoneNumberViewModelPhoneNumber != null) {
                        // read changePhoneNumberViewModel.phoneNumber.get()
                        changePhoneNumberViewModelPhoneNumberGet = changePhoneNumberViewModelPhoneNumber.get();
                    }
                }
                // 0x16 is 0x10 | 0x4 | 0x2, the country-code counterpart of the phone check.
                if ((dirtyFlags & 0x16L) != 0) {

                        if (changePhoneNumberViewModel != null) {
                            // read changePhoneNumberViewModel.countryCode
                            changePhoneNumberViewModelCountryCode = changePhoneNumberViewModel.getCountryCode();
                        }
                        updateRegistration(1, changePhoneNumberViewModelCountryCode);


                        if (changePhoneNumberViewModelCountryCode != null) {
                            // read changePhoneNumberViewModel.countryCode.get()
                            changePhoneNumberViewModelCountryCodeGet = changePhoneNumberViewModelCountryCode.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x16L) != 0) {

            // The adapter receives the ObservableField object itself, not its get() value as the
            // phone text does.
            com.welvenix.binidngadapters.BindingAdaptersKt.getCountryCode(this.countryCodeChange, changePhoneNumberViewModelCountryCode);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // If the view model or its field is null, the text is set from a null string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneNumber, changePhoneNumberViewModelPhoneNumberGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Only the invalidateAll bit attaches the inverse listener, so it is installed once
            // per full invalidation rather than on every field change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneNumberandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): changePhoneNumberViewModel.phoneNumber
        flag 1 (0x2L): changePhoneNumberViewModel.countryCode
        flag 2 (0x4L): changePhoneNumberViewModel
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
