/*
 * Binds the activity_ghost layout to a GhostViewModel without reading anything from it. View ids
 * are mapped to slots of a 7-slot array, and the constructor hands those slots to the parent's
 * view fields. A dirty mask is set by invalidateAll and by a BR._all change of the model, and
 * executeBindings clears it.
 */
package com.welvenix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvenix.BR;
import com.welvenix.R;
import com.welvenix.ui.ghost.GhostViewModel;

public class ActivityGhostBindingImpl extends ActivityGhostBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 6 come from these ids; slot 0, the root parentGhost, is found by its binding
        // tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_home_toolbar, 1);
        sViewsWithIds.put(R.id.rgOne, 2);
        sViewsWithIds.put(R.id.rdo1, 3);
        sViewsWithIds.put(R.id.rdo2, 4);
        sViewsWithIds.put(R.id.rdo3, 5);
        sViewsWithIds.put(R.id.rdo4, 6);
    }

    public ActivityGhostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is one more than the highest slot, which is 6 for rdo4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityGhostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single case in onFieldChange.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioGroup) bindings[2]
            );
        // Clears the root's binding tag once mapBindings has found it.
        this.parentGhost.setTag(null);
        setRootTag(root);
        // Sets flag 1 so that the first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting mask with flag 1 (0x2) alone.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending from construction or invalidateAll until executeBindings resets the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false.
        if (BR.ghostViewModel == variableId) {
            setGhostViewModel((GhostViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGhostViewModel(@Nullable GhostViewModel GhostViewModel) {
        // Stores the reference only; nothing is marked dirty and no rebind is requested.
        this.mGhostViewModel = GhostViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the only observable slot declared in the constructor.
                return onChangeGhostViewModel((com.welvenix.ui.ghost.GhostViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGhostViewModel(com.welvenix.ui.ghost.GhostViewModel GhostViewModel, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change marks flag 0 and returns true; other property
            // notifications return false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view value depends on the model, so clearing the mask is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ghostViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
