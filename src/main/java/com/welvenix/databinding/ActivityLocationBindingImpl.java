/*
 * Connects the location screen's inflated views to the typed fields of its binding base class and
 * holds the location view model. Construction gathers the tagged root and six id'd views into a
 * seven-element array, passes them to the superclass, tags the root and schedules a first pass.
 * Pending work is tracked as bits in mDirtyFlags: invalidateAll and onFieldChange set them under
 * the object's lock, hasPendingBindings reads them and executeBindings clears them.
 */
package com.welvenix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvenix.BR;
import com.welvenix.R;

/**
 * Slot 0 is the root ConstraintLayout, exposed as locationParent. Slots 1 to 6 are the id-mapped
 * views. The map is a fragment and has no slot. The layout binds no expressions, so the view model
 * is only stored.
 */
public class ActivityLocationBindingImpl extends ActivityLocationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings fills; the root is found by its
        // layout tag instead, so slot 0 has no entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_home_toolbar, 1);
        sViewsWithIds.put(R.id.tvAddress, 2);
        sViewsWithIds.put(R.id.marker, 3);
        sViewsWithIds.put(R.id.currentLocationIcon, 4);
        sViewsWithIds.put(R.id.pickMyLocation, 5);
        sViewsWithIds.put(R.id.mapProceed, 6);
    }
    // views

    public ActivityLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root in slot 0 plus six views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 gives the single observable slot that onFieldChange handles as case 0.
        // Arguments follow the superclass constructor order, not slot order: currentLocationIcon
        // (slot 4) comes first and tvAddress (slot 2) last, and a mismatched cast fails with
        // ClassCastException here.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the root's lookup tag, then setRootTag records this binding so bind() on the same
        // root returns it.
        this.locationParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, the whole-layout bit. It replaces the all-ones initial value, and
                // because executeBindings binds nothing, it only keeps hasPendingBindings true
                // until the scheduled pass clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so this stays true from construction until the first
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this variable id is handled. Other ids return false.
        if (BR.locationViewModel == variableId) {
            // A variable of another type throws ClassCastException here instead of returning
            // false.
            setLocationViewModel((com.welvenix.ui.setLocation.LocationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLocationViewModel(@Nullable com.welvenix.ui.setLocation.LocationViewModel LocationViewModel) {
        // Stores the reference only. It does not mark anything dirty or request a rebind.
        this.mLocationViewModel = LocationViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLocationViewModel((com.welvenix.ui.setLocation.LocationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLocationViewModel(com.welvenix.ui.setLocation.LocationViewModel LocationViewModel, int fieldId) {
        // Only an all-properties notification (BR._all) sets flag 0; a notification for a single
        // property returns false.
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
            // No expressions are bound, so a rebind only resets the dirty bits.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): locationViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
