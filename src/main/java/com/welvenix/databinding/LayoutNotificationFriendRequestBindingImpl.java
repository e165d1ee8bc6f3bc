/*
 * Concrete friend-request binding. Seven view ids map to slots 1 to 7 and mapBindings fills an
 * eight-slot array. The root in slot 0 becomes the superclass's fndParent field, so this class
 * keeps no separate root reference. setVariable routes BR.responseData and BR.position to setters
 * that only store the values, and the binding pass clears the dirty flags without writing to any
 * view.
 */
package com.welvenix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvenix.BR;
import com.welvenix.R;

public class LayoutNotificationFriendRequestBindingImpl extends LayoutNotificationFriendRequestBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(2131362788, 1);
        sViewsWithIds.put(2131362786, 2);
        sViewsWithIds.put(2131362790, 3);
        sViewsWithIds.put(2131362054, 4);
        sViewsWithIds.put(2131362542, 5);
        sViewsWithIds.put(2131362541, 6);
        sViewsWithIds.put(R.id.view, 7);
    }

    public LayoutNotificationFriendRequestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root slot plus the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutNotificationFriendRequestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (com.welvenix.util.OvalShapeImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[7]
            );
        // fndParent is the root here, so its tag is cleared before setRootTag attaches this
        // binding to it.
        this.fndParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single nonzero bit makes hasPendingBindings return true until executeBindings
                // resets the flags to 0.
                mDirtyFlags = 0x4L;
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
        // Any other id returns false, and a value of the wrong type throws ClassCastException at
        // the cast.
        if (BR.responseData == variableId) {
            setResponseData((com.welvenix.model.response.ResponseNotification) variable);
        }
        else if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResponseData(@Nullable com.welvenix.model.response.ResponseNotification ResponseData) {
        // Only stores the value for getResponseData; the dirty flags are not touched.
        this.mResponseData = ResponseData;
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock makes hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so this always returns false.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
