/*
 * Concrete binding for the chat sender layout that only locates views, with no variables, observed
 * fields or expressions. Construction maps fifteen slots, casts slots 1 to 14 into the base
 * fields, keeps the root from slot 0 in mboundView0, and requests a first rebind. Bit 0x1 of the
 * dirty mask, guarded by this object's lock, is the only pending state: invalidateAll() sets it
 * and executeBindings() clears it.
 */
package com.welvenix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvenix.R;

public class LayoutChatSenderBindingImpl extends LayoutChatSenderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns slots 1 to 14 by id; tvCountImageSender, for example, lands in slot 7, and the
        // private constructor casts bindings[7] to TextView for it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chatTimeSender, 1);
        sViewsWithIds.put(R.id.textLayout, 2);
        sViewsWithIds.put(R.id.cll, 3);
        sViewsWithIds.put(R.id.senderMessage, 4);
        sViewsWithIds.put(R.id.senderImageLayout, 5);
        sViewsWithIds.put(R.id.senderImages, 6);
        sViewsWithIds.put(R.id.tvCountImageSender, 7);
        sViewsWithIds.put(R.id.senderVideo, 8);
        sViewsWithIds.put(R.id.senderVideoPlayPause, 9);
        sViewsWithIds.put(R.id.senderVoiceCL, 10);
        sViewsWithIds.put(R.id.pbAudio, 11);
        sViewsWithIds.put(R.id.tvAudioDuration, 12);
        sViewsWithIds.put(R.id.ivPlayPauseBtn, 13);
        sViewsWithIds.put(R.id.senderMessageTime, 14);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutChatSenderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root plus the fourteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private LayoutChatSenderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ProgressBar) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's plain tag is cleared after mapping, and setRootTag() records this binding on
        // the root before invalidateAll() runs.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Before this call the mask is all ones; afterwards it is 0x1, so
                // hasPendingBindings() stays true until executeBindings() resets it to 0.
                mDirtyFlags = 0x1L;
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
        // With no declared variables, every id yields true and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty switch: no local field is observed, so every change report returns false.
        switch (localFieldId) {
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
        flag 0 (0x1L): null
    flag mapping end*/
}
