/*
 * Binds the feedback screen layout to a FeedBackViewModel. A static table maps layout view ids to
 * slots of the array that mapBindings fills, and the private constructor hands those slots to the
 * parent's view fields. A 64-bit dirty mask records what must be rebound. invalidateAll sets a bit
 * in it, and so does onChangeFeedBackViewModel when the model reports a BR._all change.
 * executeBindings clears the mask without writing any value into a view, because nothing here
 * reads from the model.
 */
package com.welvenix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvenix.BR;
import com.welvenix.R;
import com.welvenix.ui.feedBack.FeedBackViewModel;

public class ActivityFeedBackBindingImpl extends ActivityFeedBackBinding  {

    /**
     * No included layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the 10-slot bindings array. Slot 0, the root
        // ConstraintLayout, has no entry here; it is found by its binding tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_home_toolbar, 1);
        sViewsWithIds.put(R.id.nameFeedbackLayout, 2);
        sViewsWithIds.put(R.id.nameFeedback, 3);
        sViewsWithIds.put(R.id.vvvvv, 4);
        sViewsWithIds.put(R.id.emailFeedbackLayout, 5);
        sViewsWithIds.put(R.id.emailFeedback, 6);
        sViewsWithIds.put(R.id.divider2, 7);
        sViewsWithIds.put(R.id.feedback, 8);
        sViewsWithIds.put(R.id.feedBackButton, 9);
    }

    public ActivityFeedBackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is the bindings array length, one more than the highest slot used, which is 9 for
        // feedBackButton.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityFeedBackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the number of observable slots onFieldChange can be
        // called with, here only id 0.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.Button) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[8]
            , (android.view.View) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[7]
            );
        // Clears the binding tag through which mapBindings found the root view in slot 0.
        this.feedBackParent.setTag(null);
        // Records this binding on the root view so the library can look it up again from that
        // view.
        setRootTag(root);
        // Marks flag 1 so that the first executeBindings pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, so the all-ones starting mask is replaced by
                // flag 1 (0x2) alone.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction or invalidateAll until executeBindings resets the mask to 0.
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
        // Any other id returns false, so a caller can tell the variable was not accepted.
        if (BR.feedBackViewModel == variableId) {
            setFeedBackViewModel((FeedBackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeedBackViewModel(@Nullable FeedBackViewModel FeedBackViewModel) {
        // Only stores the reference for getFeedBackViewModel; it sets no dirty bit and requests no
        // rebind.
        this.mFeedBackViewModel = FeedBackViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the model itself, the only observable slot declared in the
        // constructor.
        switch (localFieldId) {
            case 0 :
                return onChangeFeedBackViewModel((com.welvenix.ui.feedBack.FeedBackViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFeedBackViewModel(com.welvenix.ui.feedBack.FeedBackViewModel FeedBackViewModel, int fieldId) {
        switch (fieldId) {
            // Only a BR._all notification marks flag 0 and returns true; a notification for any
            // single property returns false.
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
            // Clearing every pending flag is the whole pass, since no view takes its value from
            // the model.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): feedBackViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
