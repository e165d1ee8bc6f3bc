/*
 * Wires the notification settings layout into its base binding. Construction collects the tagged
 * root and six id'd views into a seven-element array, passes them on, tags the root and schedules
 * a first pass. Bits in mDirtyFlags record pending work: invalidateAll and onFieldChange set them
 * under the object's lock, hasPendingBindings reports them and executeBindings clears them.
 */
package com.welvenix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvenix.BR;
import com.welvenix.R;

/**
 * Slot 0 is the root ConstraintLayout, exposed as notificationParent. Slots 1 to 6 are the
 * id-mapped views. The layout binds no expressions, so the view model is only stored.
 */
public class ActivityNotificationSettingBindingImpl extends ActivityNotificationSettingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The root carries a layout tag instead of an entry here, which is why numbering starts at
        // 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_home_toolbar, 1);
        sViewsWithIds.put(R.id.newMatch, 2);
        sViewsWithIds.put(R.id.messages, 3);
        sViewsWithIds.put(R.id.messagesLikes, 4);
        sViewsWithIds.put(R.id.superLikes, 5);
        sViewsWithIds.put(R.id.topPicks, 6);
    }
    // views

    public ActivityNotificationSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root in slot 0 plus six views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityNotificationSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, case 0 in onFieldChange. Casts follow the superclass parameter
        // order, not slot order: newMatch is slot 2 but the fourth argument, and messages, slot 3,
        // comes second.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the root's lookup tag, then setRootTag records this binding so bind() on the same
        // root returns it.
        this.notificationParent.setTag(null);
        setRootTag(root);
        // The all-ones initializer of mDirtyFlags has run by now, since Java field initializers
        // execute right after the super call; invalidateAll narrows it to 0x2 and requests the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) is the whole-layout bit; with no expressions it only keeps
                // hasPendingBindings true until executeBindings resets it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including flag 0 from a view model notification.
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
        if (BR.notificationViewModel == variableId) {
            // A wrong type throws ClassCastException here instead of returning false.
            setNotificationViewModel((com.welvenix.ui.notification.NotificationSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNotificationViewModel(@Nullable com.welvenix.ui.notification.NotificationSettingViewModel NotificationViewModel) {
        // Stores the reference only. It does not mark anything dirty or request a rebind.
        this.mNotificationViewModel = NotificationViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNotificationViewModel((com.welvenix.ui.notification.NotificationSettingViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNotificationViewModel(com.welvenix.ui.notification.NotificationSettingViewModel NotificationViewModel, int fieldId) {
        // fieldId BR._all means an all-properties notification; a single-property id returns false
        // without setting flag 0.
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
        flag 0 (0x1L): notificationViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
