/*
 * Concrete binding for the profile layout. A static id-to-slot table lets mapBindings collect the
 * 21 views into an array, and the constructor hands them to the abstract parent and then marks the
 * binding dirty. State lives in mDirtyFlags, guarded by synchronizing on this: bit 0 marks a
 * view-model change and bit 1 a full invalidation. No view in this layout takes a bound value, so
 * executeBindings only clears the bits, and the view-model setter stores the reference without
 * touching them.
 */
package com.welvenix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvenix.BR;
import com.welvenix.R;

public class FragmentMyProfileViewBindingImpl extends FragmentMyProfileViewBinding  {

    /**
     * There are no included layouts, so mapBindings only does the plain id lookup.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The numbers are indexes into the array that mapBindings fills. Slot 0 is kept for the
        // root NestedScrollView, so ids start at 1 and the array is sized 21 for slots 0 to 20.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.profileViewParent, 1);
        sViewsWithIds.put(R.id.userProfileImage, 2);
        sViewsWithIds.put(R.id.uploadProfilePic, 3);
        sViewsWithIds.put(R.id.userName, 4);
        sViewsWithIds.put(R.id.userUniversity, 5);
        sViewsWithIds.put(R.id.userSetting, 6);
        sViewsWithIds.put(R.id.view, 7);
        sViewsWithIds.put(R.id.userEdit, 8);
        sViewsWithIds.put(R.id.memberShipViewPager, 9);
        sViewsWithIds.put(R.id.memberShipSliderDots, 10);
        sViewsWithIds.put(R.id.boostLayoutCL, 11);
        sViewsWithIds.put(R.id.superBoostCv, 12);
        sViewsWithIds.put(R.id.superBoostText, 13);
        sViewsWithIds.put(R.id.loveStruckCv, 14);
        sViewsWithIds.put(R.id.loveStruckText, 15);
        sViewsWithIds.put(R.id.globalCv, 16);
        sViewsWithIds.put(R.id.globalText, 17);
        sViewsWithIds.put(R.id.exclusiveCv, 18);
        sViewsWithIds.put(R.id.exclusiveText, 19);
        sViewsWithIds.put(R.id.myFirstLovePlus, 20);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    /**
     * Builds the slot array first and then delegates, so every view is located once during
     * construction.
     */
    public FragmentMyProfileViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentMyProfileViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that slot; for example, slot 11 is the
        // ConstraintLayout boostLayoutCL and slot 2 is the OvalShapeImageView.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.viewpager.widget.ViewPager) bindings[9]
            , (android.widget.Button) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (com.welvenix.util.OvalShapeImageView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[7]
            );
        // The root has no id entry and so no public field. Clearing its tag after mapBindings has
        // used it, then calling setRootTag, leaves this binding recorded on the root view.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have already set mDirtyFlags to all ones; this call overwrites them
        // with 0x2 and schedules a pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1, the full-invalidation bit, and drops any earlier bits, since a
                // full pass covers them.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; once executeBindings has run, the value is 0 and this
            // returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // This is the only variable id this layout accepts. Any other id returns false so the caller
        // knows nothing was set.
        if (BR.myEditProfileViewModel == variableId) {
            setMyEditProfileViewModel((com.welvenix.ui.profileView.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMyEditProfileViewModel(@Nullable com.welvenix.ui.profileView.ProfileViewModel MyEditProfileViewModel) {
        // Only assigns the field that getMyEditProfileViewModel returns; mDirtyFlags is left as it
        // was.
        this.mMyEditProfileViewModel = MyEditProfileViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the view-model slot covered by the count of 1 passed to the parent; any
        // other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeMyEditProfileViewModel((com.welvenix.ui.profileView.ProfileViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMyEditProfileViewModel(com.welvenix.ui.profileView.ProfileViewModel MyEditProfileViewModel, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0 and returns true, which makes the base
        // class request a rebind; a change to a single property returns false.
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
        // No view reads a bound value, so the pass consists of clearing all bits under the lock;
        // hasPendingBindings then reports false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): myEditProfileViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
