/*
 * Concrete binding for the match screen. Its constructor maps the root and six id'd views into a
 * seven-slot array and passes the six to the parent. Because the parent has no root field, it
 * keeps the root privately. Pending work lives in mDirtyFlags under a lock on this: 0x1 for a
 * whole-object change reported by the view model, and 0x2 for a full invalidation. executeBindings
 * only clears these bits, so setting the model stores it and nothing more.
 */
package com.welvenix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvenix.BR;
import com.welvenix.R;

public class ActivityItsMatchBindingImpl extends ActivityItsMatchBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 1 to 6, and slot 0 is the root. Each index must match a cast below. For
        // example, heart goes to 3, and bindings[3] is the ImageView argument.
        sViewsWithIds.put(R.id.itsMatchTxt, 1);
        sViewsWithIds.put(R.id.userImg, 2);
        sViewsWithIds.put(R.id.heart, 3);
        sViewsWithIds.put(R.id.moreUserImg, 4);
        sViewsWithIds.put(R.id.sendMessage, 5);
        sViewsWithIds.put(R.id.keepSwiping, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityItsMatchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityItsMatchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not array order. For example,
        // bindings[6] becomes keepSwiping and bindings[2] becomes userImg.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[6]
            , (com.welvenix.util.OvalShapeImageView) bindings[4]
            , (android.widget.Button) bindings[5]
            , (com.welvenix.util.OvalShapeImageView) bindings[2]
            );
        // Assigned after super returns, because the parent constructor does not take the root
        // view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The result is still nonzero, so a binding stays
                // pending.
                mDirtyFlags = 0x2L;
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
        // Returns false for any other id. A value of the wrong type fails at the cast.
        if (BR.itsMatchViewModel == variableId) {
            setItsMatchViewModel((com.welvenix.ui.itsMatch.ItsMatchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItsMatchViewModel(@Nullable com.welvenix.ui.itsMatch.ItsMatchViewModel ItsMatchViewModel) {
        // Only stores the reference. No dirty bit is set and no rebind is requested.
        this.mItsMatchViewModel = ItsMatchViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 is the single observable slot. Other slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeItsMatchViewModel((com.welvenix.ui.itsMatch.ItsMatchViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItsMatchViewModel(com.welvenix.ui.itsMatch.ItsMatchViewModel ItsMatchViewModel, int fieldId) {
        // Only BR._all marks the binding dirty. Changes to individual properties are ignored.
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
            // Nothing is read from the model. Clearing makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
