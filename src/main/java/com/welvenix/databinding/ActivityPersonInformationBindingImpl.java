/*
 * Connects the person-information layout's views to this binding and tracks when they need
 * rebinding. A static table maps view ids to slots in a 27-element array, and the private
 * constructor casts each slot to the view type its superclass expects. A 64-bit dirty mask, read
 * and written under the object's lock, records pending work: invalidateAll and a whole-object
 * change on local field 0 set bits in it, and executeBindings clears it without writing to any
 * view. setPersonInformationViewModel only stores the reference.
 */
package com.welvenix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvenix.BR;
import com.welvenix.R;

public class ActivityPersonInformationBindingImpl extends ActivityPersonInformationBinding {

    /**
     * Null because this layout includes no sub-layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each entry maps a view id to its index in the bindings array. Indexes 0 and 1 are not
        // listed; the constructor later clears tags on the views it reads from those two slots.
        sViewsWithIds.put(R.id.bottom_sheet_orderSummary, 2);
        // Raw integer ids fill slots the same way as R.id constants, so each must equal the id of
        // a view in the inflated layout or its slot stays null.
        sViewsWithIds.put(2131361955, 3);
        sViewsWithIds.put(2131362334, 4);
        sViewsWithIds.put(2131362811, 5);
        sViewsWithIds.put(2131362812, 6);
        sViewsWithIds.put(2131362436, 7);
        sViewsWithIds.put(2131362437, 8);
        sViewsWithIds.put(2131362442, 9);
        sViewsWithIds.put(2131362444, 10);
        sViewsWithIds.put(2131362432, 11);
        sViewsWithIds.put(2131362433, 12);
        sViewsWithIds.put(2131362434, 13);
        sViewsWithIds.put(2131362440, 14);
        sViewsWithIds.put(R.id.view, 15);
        sViewsWithIds.put(R.id.socialNetworkHeading, 16);
        sViewsWithIds.put(R.id.socialNetworkHeadingAny, 17);
        sViewsWithIds.put(2131361927, 18);
        sViewsWithIds.put(R.id.shareInstagramText, 19);
        sViewsWithIds.put(R.id.shareInstagram, 20);
        sViewsWithIds.put(2131362803, 21);
        sViewsWithIds.put(2131362605, 22);
        sViewsWithIds.put(R.id.shareProfileTextContinue, 23);
        sViewsWithIds.put(2131362804, 24);
        sViewsWithIds.put(2131362540, 25);
        sViewsWithIds.put(R.id.view4, 26);
    }

    public ActivityPersonInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 27 must exceed the highest slot index in the table, 26, or the last
        // entries cannot be stored.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityPersonInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of locally observed fields, matching the single case in
        // onFieldChange. Each cast must match the view's real class, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (com.welvenix.util.OvalShapeImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[25]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            );
        // Clears the tags that marked these two views while the tree was mapped. setRootTag then
        // records this binding on the root view.
        this.personInformationRoot.setTag(null);
        this.rlBottomView.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, replacing that value
        // with 0x2 and queuing the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so any pending 0x1 bit is replaced by the full-rebind bit.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts. For example, the mask is 0x2 right after construction, so this
            // returns true until executeBindings sets it to 0.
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
        if (BR.personInformationViewModel == variableId) {
            setPersonInformationViewModel((com.welvenix.ui.personInformation.PersonInformationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPersonInformationViewModel(@Nullable com.welvenix.ui.personInformation.PersonInformationViewModel PersonInformationViewModel) {
        // Only keeps the reference. No dirty bit is set and no rebind is requested here.
        this.mPersonInformationViewModel = PersonInformationViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed slot; any other id falls through and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePersonInformationViewModel((com.welvenix.ui.personInformation.PersonInformationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangePersonInformationViewModel(com.welvenix.ui.personInformation.PersonInformationViewModel PersonInformationViewModel, int fieldId) {
        // Only a whole-object notification marks bit 0x1 and returns true. A change to a single
        // property returns false and leaves the mask unchanged.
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
            // Clears every flag at once and writes no view values, so hasPendingBindings then
            // returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): personInformationViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
