/*
 * Concrete binding for the Instagram layout. It maps the root and the WebView into a two-slot
 * array, forwards them to the parent constructor, and then requests its first rebind. Pending work
 * is tracked in mDirtyFlags under a lock on this: 0x1 means the view model reported a whole-object
 * change, and 0x2 means a full invalidation. executeBindings only clears the flags, and
 * setInstaViewModel only stores the model.
 */
package com.welvenix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvenix.BR;
import com.welvenix.R;

public class ActivityInstagramIntegrationBindingImpl extends ActivityInstagramIntegrationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The single mapped id takes slot 1. Slot 0 holds the root.
        sViewsWithIds.put(R.id.web_view_insta, 1);
    }

    public ActivityInstagramIntegrationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: root plus web view. No included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityInstagramIntegrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observable slot. bindings[0] becomes parentInsta and bindings[1] becomes webViewInsta.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.webkit.WebView) bindings[1]
            );
        // parentInsta is the root, bindings[0]. Its tag is cleared after mapping.
        this.parentInsta.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x2 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any other id returns false. A value that is not an InstagramViewModel fails at the cast.
        if (BR.instaViewModel == variableId) {
            setInstaViewModel((com.welvenix.socialIntegration.instagramKoltin.InstagramViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInstaViewModel(@Nullable com.welvenix.socialIntegration.instagramKoltin.InstagramViewModel InstaViewModel) {
        // Stores the model without setting a dirty bit or requesting a rebind.
        this.mInstaViewModel = InstaViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observable slot. Anything else reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeInstaViewModel((com.welvenix.socialIntegration.instagramKoltin.InstagramViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInstaViewModel(com.welvenix.socialIntegration.instagramKoltin.InstagramViewModel InstaViewModel, int fieldId) {
        // Only BR._all marks the binding dirty. Property-specific ids are ignored.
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
            // Nothing is read from the model. Clearing the flags ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
