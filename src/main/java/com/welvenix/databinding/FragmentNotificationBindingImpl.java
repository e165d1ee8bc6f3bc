/*
 * Concrete binding for the notification screen, where the RecyclerView's adapter comes from the
 * view model. setNotificationViewModel registers the model at local field 0, sets dirty bit 0 and
 * requests a rebind, and a whole-object change on the model sets the same bit through
 * onFieldChange. executeBindings then reads the adapter and passes it to the setAdapter binding
 * adapter. invalidateAll sets bit 1, so the adapter is applied again even without a model change.
 */
package com.welvenix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvenix.BR;
import com.welvenix.R;

public class FragmentNotificationBindingImpl extends FragmentNotificationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only tvMsgCenter is found by id. The RecyclerView and SwipeRefreshLayout fill slots 1
        // and 0 through their binding tags, which is why the array needs 3 slots.
        sViewsWithIds.put(R.id.tvMsgCenter, 2);
    }

    public FragmentNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // These two views carried tags that mapBindings used for lookup. Clearing them, then
        // calling setRootTag, leaves the binding recorded on the root.
        this.notificationRecyclerView.setTag(null);
        this.notificationSwipeRefresh.setTag(null);
        setRootTag(root);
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // This is the only variable id accepted here. Any other id returns false.
        if (BR.notificationViewModel == variableId) {
            setNotificationViewModel((com.welvenix.ui.notificationSetting.NotificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNotificationViewModel(@Nullable com.welvenix.ui.notificationSetting.NotificationViewModel NotificationViewModel) {
        // Moves the change listener from the previous model to this one, so later notifications
        // from it reach onFieldChange with local id 0; passing null just drops the old
        // registration.
        updateRegistration(0, NotificationViewModel);
        this.mNotificationViewModel = NotificationViewModel;
        synchronized(this) {
            // Bit 0 marks a model change, which the 0x3 mask in executeBindings picks up.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that notificationViewModel changed, before the rebind is
        // requested.
        notifyPropertyChanged(BR.notificationViewModel);
        // Schedules executeBindings instead of running it now, so several setter calls before the
        // next pass cost only one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNotificationViewModel((com.welvenix.ui.notificationSetting.NotificationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNotificationViewModel(com.welvenix.ui.notificationSetting.NotificationViewModel NotificationViewModel, int fieldId) {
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
        long dirtyFlags = 0;
        // Copying and clearing the bits in one locked step means a change that arrives during the
        // pass sets fresh bits and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welvenix.ui.notificationSetting.NotificationViewModel notificationViewModel = mNotificationViewModel;
        com.welvenix.ui.notification.NotificationAdapter notificationViewModelSetNotificationAdapter = null;
        // Example: right after construction the bits are 0x2, and 0x2 & 0x3 is nonzero, so this
        // branch runs; with no model set, the adapter stays null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (notificationViewModel != null) {
                    // read notificationViewModel.setNotificationAdapter
                    notificationViewModelSetNotificationAdapter = notificationViewModel.getSetNotificationAdapter();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs with null when the model is null, so the binding adapter receives null in that
            // case rather than being skipped.
            com.welvenix.binidngadapters.BindingAdaptersKt.setAdapter(this.notificationRecyclerView, notificationViewModelSetNotificationAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): notificationViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
