/*
 * Links the activity_selection views to a SelectionViewModel, with mapBindings locating ten views
 * in slots 0 to 9. The model is stored by setSelectionViewmodel and returned by the base getter.
 * No view property is written from it, so executeBindings only clears the dirty bits that
 * invalidateAll and onChangeSelectionViewmodel set.
 */
package com.welvenix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welvenix.BR;
import com.welvenix.R;

public class ActivitySelectionBindingImpl extends ActivitySelectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Assigns slots 1 to 9; slot 0 is the root ScrollView, found by its tag.
        sViewsWithIds.put(R.id.selectionParent, 1);
        sViewsWithIds.put(R.id.welcomeLogo, 2);
        sViewsWithIds.put(R.id.facebookLayout, 3);
        sViewsWithIds.put(R.id.instagramLayout, 4);
        sViewsWithIds.put(R.id.loginLayout, 5);
        sViewsWithIds.put(R.id.simpleText, 6);
        sViewsWithIds.put(R.id.termsService, 7);
        sViewsWithIds.put(R.id.andText, 8);
        sViewsWithIds.put(R.id.privacyPolicy, 9);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivitySelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, one entry for each of slots 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of registration slots. Each index follows sViewsWithIds; for example,
        // andText is bindings[8] because R.id.andText maps to 8.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[8]
            , (com.ebanx.swipebtn.SwipeButton) bindings[3]
            , (com.ebanx.swipebtn.SwipeButton) bindings[4]
            , (com.ebanx.swipebtn.SwipeButton) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves flag 0x2 set, so hasPendingBindings reports true until the first pass.
        invalidateAll();
    }

    /**
     * Replaces the all-ones starting flags with 0x2 and schedules a pass, which clears them.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, read under the same lock as every write.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any id other than BR.selectionViewmodel returns false, telling the caller the value was not
     * taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // This is the only accepted variable id. Any other id returns false.
        if (BR.selectionViewmodel == variableId) {
            setSelectionViewmodel((com.welvenix.ui.selection.SelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model only; it sets no dirty bit and requests no rebind.
     */
    @Override
    public void setSelectionViewmodel(@Nullable com.welvenix.ui.selection.SelectionViewModel SelectionViewmodel) {
        this.mSelectionViewmodel = SelectionViewmodel;
    }

    /**
     * Slot 0 is the only slot; any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSelectionViewmodel((com.welvenix.ui.selection.SelectionViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * ORs bit 0x1 and returns true only for a whole-object notice (BR._all); other field ids
     * return false.
     */
    private boolean onChangeSelectionViewmodel(com.welvenix.ui.selection.SelectionViewModel SelectionViewmodel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears every pending bit under the lock and reads no model value, so afterwards
     * hasPendingBindings returns false until the next invalidation or notice.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selectionViewmodel
        flag 1 (0x2L): null
    flag mapping end*/
}
