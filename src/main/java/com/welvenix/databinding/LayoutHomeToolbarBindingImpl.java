/*
 * Concrete binding for the home toolbar. A static map gives each view id a slot, mapBindings fills
 * a fourteen-slot array from the root, and the private constructor passes thirteen of those slots
 * to LayoutHomeToolbarBinding while keeping slot 0 as the root ConstraintLayout. No variables are
 * declared, so setVariable stores nothing. The dirty-flag word only records whether invalidateAll
 * has run since the last executeBindings.
 */
package com.welvenix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvenix.R;

public class LayoutHomeToolbarBindingImpl extends LayoutHomeToolbarBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cLL, 1);
        sViewsWithIds.put(2131362736, 2);
        sViewsWithIds.put(2131362538, 3);
        sViewsWithIds.put(2131362738, 4);
        sViewsWithIds.put(2131362739, 5);
        sViewsWithIds.put(2131362737, 6);
        sViewsWithIds.put(2131362690, 7);
        sViewsWithIds.put(2131362300, 8);
        sViewsWithIds.put(2131362802, 9);
        sViewsWithIds.put(2131362151, 10);
        sViewsWithIds.put(2131362803, 11);
        sViewsWithIds.put(2131362260, 12);
        sViewsWithIds.put(2131362804, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutHomeToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the root slot plus the thirteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LayoutHomeToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are used out of order to match the superclass parameters: cLL takes bindings[1],
        // feedTab takes bindings[10] and toolbarUserProfileImage takes bindings[2].
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.welvenix.util.OvalShapeImageView) bindings[2]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the flags at 0x1 and requests a rebind right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Returns true for every variableId without storing anything, so the result does not show
        // whether the id belongs to this layout.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no variables, clearing the flags is the whole binding pass, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
