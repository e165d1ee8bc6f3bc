/*
 * Binds the feed item layout. A static table gives each view id a slot in a fourteen-entry
 * bindings array, and the constructor hands those views to the LayoutFeedsBinding superclass. A
 * dirty-flag word records whether a rebind is pending. The two variables, position and mResponse,
 * arrive through setVariable or their setters and are only stored, and executeBindings clears the
 * flags without writing to any view. Construction ends with invalidateAll, so the flags start
 * nonzero and a rebind is requested.
 */
package com.welvenix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvenix.BR;
import com.welvenix.R;

public class LayoutFeedsBindingImpl extends LayoutFeedsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(2131362145, 1);
        sViewsWithIds.put(2131362333, 2);
        sViewsWithIds.put(2131362147, 3);
        sViewsWithIds.put(2131362150, 4);
        sViewsWithIds.put(2131362154, 5);
        sViewsWithIds.put(2131362258, 6);
        sViewsWithIds.put(2131362292, 7);
        sViewsWithIds.put(2131362146, 8);
        sViewsWithIds.put(2131362149, 9);
        sViewsWithIds.put(R.id.cL, 10);
        sViewsWithIds.put(2131362002, 11);
        sViewsWithIds.put(2131362075, 12);
        sViewsWithIds.put(R.id.v1, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutFeedsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 14 entries, slot 0 plus the thirteen
        // mapped ids, which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LayoutFeedsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot number:
        // bindings[10], a ConstraintLayout, goes first and bindings[1], the OvalShapeImageView,
        // goes fourth. Each cast throws ClassCastException if the view in that slot has a
        // different type.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (com.welvenix.util.OvalShapeImageView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared and then setRootTag stores this binding on the root, so later
        // lookups on that view find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer runs after super returns and sets every bit; invalidateAll then
        // replaces that with 0x4, so a fresh binding reports pending work.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value is enough here, because hasPendingBindings only tests for
                // zero.
                mDirtyFlags = 0x4L;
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
        // Matching is by BR id, and any other id returns false and stores nothing. A value of the
        // wrong type throws ClassCastException at the cast, while null is accepted.
        if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.mResponse == variableId) {
            setMResponse((com.welvenix.model.response.ResponseFeed) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        // Only stores the value; the dirty flags are left untouched and no rebind is requested.
        this.mPosition = Position;
    }
    @Override
    public void setMResponse(@Nullable com.welvenix.model.response.ResponseFeed MResponse) {
        this.mMResponse = MResponse;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the same lock as invalidateAll makes hasPendingBindings return false
            // once this runs, e.g. 0x4 after construction becomes 0.
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given a local field count of 0, so no observed field exists and no
        // change is reported.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
