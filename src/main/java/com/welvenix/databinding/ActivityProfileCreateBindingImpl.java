/*
 * Fills the profile-creation view fields from a five-slot array that mapBindings builds. Slot 0 is
 * the root ConstraintLayout, and slots 1 to 4 come from the id table. A lock-guarded dirty mask
 * records pending work: invalidateAll sets 0x2, a whole-object change on local field 0 adds 0x1,
 * and executeBindings clears it without writing to any view. Setting the view model only stores
 * it.
 */
package com.welvenix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvenix.BR;
import com.welvenix.R;
import com.welvenix.ui.profileCreate.ProfileCreateViewModel;

public class ActivityProfileCreateBindingImpl extends ActivityProfileCreateBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Index 0 is not listed; the constructor reads the root, whose tag it later clears, from
        // that slot.
        sViewsWithIds.put(R.id.toolbar_profile, 1);
        sViewsWithIds.put(R.id.frameLayout, 2);
        sViewsWithIds.put(R.id.btnContinueName, 3);
        sViewsWithIds.put(R.id.seekBar, 4);
    }

    public ActivityProfileCreateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 5 is one past the highest slot index, 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityProfileCreateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order: slot 3 is the Button, slot 2 the
        // FrameLayout, slot 0 the root, slot 4 the SeekBar and slot 1 the toolbar View.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.SeekBar) bindings[4]
            , (android.view.View) bindings[1]
            );
        // Clears the tag that marked profileRoot while the tree was mapped.
        this.profileRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask, so a pending 0x1 becomes the single full-rebind bit 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is set, e.g. 0x2 from the constructor, until executeBindings
            // zeroes the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this id is accepted and other ids return false. A value of another type throws
        // ClassCastException.
        if (BR.profileViewModel == variableId) {
            setProfileViewModel((ProfileCreateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProfileViewModel(@Nullable ProfileCreateViewModel ProfileViewModel) {
        // Stores the model only; nothing is marked dirty and no rebind is scheduled.
        this.mProfileViewModel = ProfileViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProfileViewModel((ProfileCreateViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProfileViewModel(ProfileCreateViewModel ProfileViewModel, int fieldId) {
        // A BR._all notification adds 0x1 and reports the change; any other property id returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroes every flag at once; no view values are written here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): profileViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
