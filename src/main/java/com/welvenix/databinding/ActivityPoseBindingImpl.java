/*
 * Fills the pose layout's view fields from a seven-slot array built by mapBindings. Slots 1 to 6
 * come from the id table, and slot 0 is the root, whose tag the constructor clears. A dirty mask
 * guarded by the object's lock tracks pending work: the constructor's invalidateAll sets 0x2, a
 * whole-object change on local field 0 adds 0x1, and executeBindings resets the mask to zero
 * without touching any view.
 */
package com.welvenix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvenix.BR;
import com.welvenix.R;
import com.welvenix.ui.pose.PoseViewModel;

public class ActivityPoseBindingImpl extends ActivityPoseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 0 is not in this table; the constructor reads the root ConstraintLayout from that
        // slot.
        sViewsWithIds.put(R.id.poseImageView, 1);
        sViewsWithIds.put(R.id.backBtn, 2);
        sViewsWithIds.put(R.id.poseButton, 3);
        sViewsWithIds.put(R.id.helpCenterText, 4);
        sViewsWithIds.put(R.id.dummyCamera, 5);
        sViewsWithIds.put(R.id.simpleText, 6);
    }

    public ActivityPoseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 7 is one more than the highest slot, 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityPoseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, slot 3
        // goes to poseButton and slot 1 to poseImageView.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            );
        // Removes the tag left on poseParent during mapping.
        this.poseParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending 0x1 with the full-rebind bit instead of adding to it.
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
        // Only this id is accepted and other ids return false. A value of another type throws
        // ClassCastException.
        if (BR.poseViewModel == variableId) {
            setPoseViewModel((PoseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPoseViewModel(@Nullable PoseViewModel PoseViewModel) {
        // Sets no bit and does not call requestRebind, so the views are not refreshed by this call
        // alone.
        this.mPoseViewModel = PoseViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePoseViewModel((PoseViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangePoseViewModel(PoseViewModel PoseViewModel, int fieldId) {
        // For example, a BR._all notification turns mask 0 into 0x1 and returns true; any other
        // field id returns false.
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
            // After this, hasPendingBindings reports false until invalidateAll or a whole-object
            // change sets a bit again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): poseViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
