/*
 * Binds the home fragment layout to FragmentHomeBinding: the constructor pulls six views out of
 * the inflated tree into the superclass fields, and a long bit mask, mDirtyFlags, records what
 * must be rebound. invalidateAll and the view model change handler set bits in that mask under the
 * object lock. executeBindings then clears the mask without writing to any view, because no view
 * here reads from the home view model.
 */
package com.welvenix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvenix.BR;
import com.welvenix.R;
import com.welvenix.ui.home.HomeFragmentViewModel;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array that mapBindings fills. The private
        // constructor reads those same slots, so an index changed here must also change there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_stack_view, 1);
        sViewsWithIds.put(R.id.noOneLayout, 2);
        sViewsWithIds.put(R.id.noOneText, 3);
        sViewsWithIds.put(R.id.personImage, 4);
        sViewsWithIds.put(R.id.tryAgain, 5);
    }

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are six slots: index 0 is homeFragmentRoot, and slots 1 to 5 come from the id
        // table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local slots, matching the single case in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.yuyakaido.android.cardstackview.CardStackView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.welvenix.util.OvalShapeImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Drops the binding tag from the root layout once it is mapped, then tags the root view
        // with this binding.
        this.homeFragmentRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is flag 1 in the mapping below, which marks a full rebind rather than a
                // view model change.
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
        // binding id of homeFragmentViewModel
        if (BR.homeFragmentViewModel == variableId) {
            setHomeFragmentViewModel((HomeFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHomeFragmentViewModel(@Nullable HomeFragmentViewModel HomeFragmentViewModel) {
        // Only stores the reference: it registers no listener, sets no dirty bit and requests no
        // rebind.
        this.mHomeFragmentViewModel = HomeFragmentViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHomeFragmentViewModel((HomeFragmentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHomeFragmentViewModel(HomeFragmentViewModel HomeFragmentViewModel, int fieldId) {
        // 0 is the id for "all properties changed"
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 is flag 0, the view model.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the mask makes hasPendingBindings return false afterwards; no view value
            // is written here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): homeFragmentViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
