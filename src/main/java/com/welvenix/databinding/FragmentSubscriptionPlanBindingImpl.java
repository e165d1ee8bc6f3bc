/*
 * Concrete binding for the subscription plan layout: it locates the views by id, tracks pending
 * work in a bit mask guarded by this object's lock, and accepts one variable, the subscription
 * plan view model. Construction maps the hierarchy into an array, hands the slots to the base
 * class, then calls invalidateAll() so a rebind is requested. executeBindings() only clears the
 * mask and writes nothing to the views, so hasPendingBindings() turns false after it runs.
 */
package com.welvenix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvenix.BR;
import com.welvenix.R;

public class FragmentSubscriptionPlanBindingImpl extends FragmentSubscriptionPlanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array built by mapBindings; slot 0 is left for the
        // root, which is cast to subscriptionPlanParent.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tx, 1);
        sViewsWithIds.put(R.id.tx1, 2);
        sViewsWithIds.put(R.id.img, 3);
        sViewsWithIds.put(R.id.img1, 4);
        sViewsWithIds.put(R.id.gtFirstGold, 5);
    }

    public FragmentSubscriptionPlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSubscriptionPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field, index 0, which onFieldChange() treats as the
        // view model.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[5]
            , (com.welvenix.util.OvalShapeImageView) bindings[3]
            , (com.welvenix.util.OvalShapeImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.subscriptionPlanParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, so a call after construction turns the flags from
                // 0xffffffffffffffff to 0x2, and hasPendingBindings() reports true until
                // executeBindings() clears them.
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
        // Only this variable id is handled. Any other id returns false so the caller knows nothing
        // was set.
        if (BR.subscriptionPlanViewModel == variableId) {
            setSubscriptionPlanViewModel((com.welvenix.ui.subscriptionPlan.SubscriptionPlanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSubscriptionPlanViewModel(@Nullable com.welvenix.ui.subscriptionPlan.SubscriptionPlanViewModel SubscriptionPlanViewModel) {
        // Only stores the reference; no dirty bit is set here.
        this.mSubscriptionPlanViewModel = SubscriptionPlanViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSubscriptionPlanViewModel((com.welvenix.ui.subscriptionPlan.SubscriptionPlanViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSubscriptionPlanViewModel(com.welvenix.ui.subscriptionPlan.SubscriptionPlanViewModel SubscriptionPlanViewModel, int fieldId) {
        switch (fieldId) {
            // Only a change reported for the whole object (BR._all) marks bit 0x1 and returns
            // true; any other field id returns false.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): subscriptionPlanViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
