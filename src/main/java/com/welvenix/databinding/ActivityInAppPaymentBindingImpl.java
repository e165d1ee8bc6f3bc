/*
 * Concrete binding for the payment layout. At construction it walks the inflated tree once,
 * collects the root and 18 id'd views into a 19-slot array using the indices in sViewsWithIds, and
 * hands them to the parent constructor. It then marks itself dirty and requests a rebind. The
 * state shared across methods is mDirtyFlags, read and written inside synchronized(this): bit 0x1
 * records a whole-object change reported for the view model, and bit 0x2 records a full
 * invalidation. executeBindings only clears those bits, so this class writes nothing into the
 * views, and setInAppViewModel just stores the reference.
 */
package com.welvenix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvenix.BR;
import com.welvenix.R;

public class ActivityInAppPaymentBindingImpl extends ActivityInAppPaymentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is left for the root. Each
        // index must agree with a cast in the private constructor. For example, R.id.buyNow goes
        // to 18, and bindings[18] is cast to Button for the buyNow argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_home_toolbar, 1);
        sViewsWithIds.put(2131362222, 2);
        sViewsWithIds.put(R.id.cl, 3);
        sViewsWithIds.put(R.id.planNameText, 4);
        sViewsWithIds.put(R.id.planDescText, 5);
        sViewsWithIds.put(R.id.planFeatures, 6);
        sViewsWithIds.put(R.id.unDoFeatureText, 7);
        sViewsWithIds.put(R.id.unDoFeature, 8);
        sViewsWithIds.put(R.id.superLikeFeatureText, 9);
        sViewsWithIds.put(R.id.superLikeFeature, 10);
        sViewsWithIds.put(R.id.superBoostFeatureText, 11);
        sViewsWithIds.put(R.id.superBoostFeature, 12);
        sViewsWithIds.put(R.id.goGlobalFeatureText, 13);
        sViewsWithIds.put(R.id.goGlobalFeature, 14);
        sViewsWithIds.put(R.id.totalDays, 15);
        sViewsWithIds.put(R.id.totalPrice, 16);
        sViewsWithIds.put(R.id.simpleText, 17);
        sViewsWithIds.put(R.id.buyNow, 18);
    }

    public ActivityInAppPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the root plus the 18 mapped ids. A null sIncludes means no included layout is
        // bound as a nested binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityInAppPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observable-slot count. The arguments follow the parent's parameter order,
        // not array order. For example, bindings[2] (an ImageView) becomes imgInAppMode, and
        // bindings[0] becomes paymentParent.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // paymentParent is bindings[0], the root itself. Its tag is cleared now that it has been
        // mapped.
        this.paymentParent.setTag(null);
        // Associates this binding with the root view so the library can find it again from that
        // view.
        setRootTag(root);
        // The field initializer set every bit after super returned. This call replaces that with
        // 0x2 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped. The value is still
                // nonzero, so a binding stays pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. Only executeBindings brings the flags back to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so a caller can tell the variable does not belong to this
        // layout. A value of the wrong type fails at the cast.
        if (BR.inAppViewModel == variableId) {
            setInAppViewModel((com.welvenix.ui.payment.InAppPaymentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInAppViewModel(@Nullable com.welvenix.ui.payment.InAppPaymentViewModel InAppViewModel) {
        // Only stores the reference. No dirty bit is set and no rebind is requested.
        this.mInAppViewModel = InAppViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 is the only slot, matching the count of 1 passed to super. Any other slot returns
        // false, which asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeInAppViewModel((com.welvenix.ui.payment.InAppPaymentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInAppViewModel(com.welvenix.ui.payment.InAppPaymentViewModel InAppViewModel, int fieldId) {
        // Only BR._all, a change to the whole object, marks the binding dirty. A change to a
        // single property falls through to false and is ignored.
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
            // Reads nothing from the model. Clearing the flags makes hasPendingBindings false
            // until the next invalidation or reported change.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
