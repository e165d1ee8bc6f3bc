/*
 * Concrete binding for the chat receiver layout that only locates views: it has no variables, no
 * observed fields and no expressions to apply. The constructor maps sixteen slots, passes fifteen
 * of them to the base class and keeps slot 0, the root, privately. A single dirty bit 0x1 is set
 * by invalidateAll() and cleared by executeBindings(), both under this object's lock. That bit is
 * all hasPendingBindings() reads.
 */
package com.welvenix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvenix.R;

public class LayoutChatReceiverBindingImpl extends LayoutChatReceiverBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a fixed slot from 1 to 15, which the private constructor uses to cast and
        // hand each view to the base class; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chatTime, 1);
        sViewsWithIds.put(R.id.receiverImageChat, 2);
        sViewsWithIds.put(R.id.textLayout, 3);
        sViewsWithIds.put(R.id.cll, 4);
        sViewsWithIds.put(R.id.receiverMessage, 5);
        sViewsWithIds.put(R.id.receiverVoiceCL, 6);
        sViewsWithIds.put(R.id.pbAudioReceiver, 7);
        sViewsWithIds.put(R.id.tvAudioDurationReceiver, 8);
        sViewsWithIds.put(R.id.ivPlayPauseBtnReceiver, 9);
        sViewsWithIds.put(R.id.receiverImageLayout, 10);
        sViewsWithIds.put(R.id.receiverImages, 11);
        sViewsWithIds.put(R.id.tv_count_image, 12);
        sViewsWithIds.put(R.id.receiverVideos, 13);
        sViewsWithIds.put(R.id.receiverVideosPlayPause, 14);
        sViewsWithIds.put(R.id.receiverMessageTime, 15);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutChatReceiverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root at 0 plus the fifteen registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private LayoutChatReceiverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, matching the empty switch in onFieldChange().
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ProgressBar) bindings[7]
            , (com.welvenix.util.OvalShapeImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag once the slot array has been built; setRootTag() then
        // records this binding on the root before the first rebind is requested.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones mask with the one defined bit, so pending work is
                // tracked by 0x1 alone.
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
        // No variable is declared for this layout, so any id returns true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write to the views, so clearing the mask is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
