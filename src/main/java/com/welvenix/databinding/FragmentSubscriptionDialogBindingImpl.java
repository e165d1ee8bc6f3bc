/*
 * Concrete binding for the subscription dialog. The static table assigns ids to slots 1 to 22,
 * mapBindings fills a 23-entry array, and the constructor hands the cast views to the parent and
 * marks the binding dirty. There are no variables and no observed fields, so after construction
 * the dirty bits hold only the full-invalidation flag. executeBindings just clears that flag.
 */
package com.welvenix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvenix.R;

public class FragmentSubscriptionDialogBindingImpl extends FragmentSubscriptionDialogBinding  {

    /**
     * There are no included layouts, so every view is found by its id alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 1..22, and slot 0 is the root ConstraintLayout, so mapBindings is sized
        // 23.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.blueBcg, 1);
        sViewsWithIds.put(R.id.closePopup, 2);
        sViewsWithIds.put(R.id.planHd, 3);
        sViewsWithIds.put(R.id.subscriptionPlanImg, 4);
        sViewsWithIds.put(R.id.subscriptionPlanHeading, 5);
        sViewsWithIds.put(R.id.subscriptionPlanText, 6);
        sViewsWithIds.put(R.id.subscriptionPlanVp, 7);
        sViewsWithIds.put(R.id.sliderDotsDialog, 8);
        sViewsWithIds.put(R.id.whiteBcg, 9);
        sViewsWithIds.put(R.id.sixGroup, 10);
        // The unsuffixed month ids follow sixGroup, the ids with suffix 1 follow threeGroup, and
        // those with suffix 2 follow oneGroup.
        sViewsWithIds.put(R.id.month, 11);
        sViewsWithIds.put(R.id.monthTxt, 12);
        sViewsWithIds.put(R.id.monthPrice, 13);
        sViewsWithIds.put(R.id.threeGroup, 14);
        sViewsWithIds.put(R.id.month1, 15);
        sViewsWithIds.put(R.id.monthTxt1, 16);
        sViewsWithIds.put(R.id.monthPrice1, 17);
        sViewsWithIds.put(R.id.oneGroup, 18);
        sViewsWithIds.put(R.id.month2, 19);
        sViewsWithIds.put(R.id.monthTxt2, 20);
        sViewsWithIds.put(R.id.monthPrice2, 21);
        sViewsWithIds.put(R.id.firstGoldContinue, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSubscriptionDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Looks up every view before the private constructor runs, so the casts there see a filled
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentSubscriptionDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 0 means the base class tracks no observable fields. Each cast must agree with
        // the slot table; for example, slot 22 is the Button firstGoldContinue, and slot 14 is
        // threeGroup, passed second from last.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[22]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            );
        // The root has no id and so no public field. Clearing its tag and calling setRootTag
        // records this binding on the root view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value with 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, the full-invalidation one, and setting it replaces
                // whatever was set before.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until the next executeBindings clears the bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered local fields the switch has no cases, so every change returns false
        // and never requests a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound from a variable, so the pass only clears the bit under the lock.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
