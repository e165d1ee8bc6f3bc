/*
 * Binds one recent-chat row by pushing a RecentChatBeam's text, receiver image, unread badge and
 * timestamp colour into views cached from the inflated layout. Setting the beam or calling
 * invalidateAll sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits under the instance lock, derives every value from the beam, and writes them to
 * the views in one pass. The message type decides which of the text, image, video or voice views
 * is visible. The position variable is stored but never read while binding.
 */
package com.welvenix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welvenix.BR;
import com.welvenix.R;
import com.welvenix.binidngadapters.BindingAdaptersKt;
import com.welvenix.model.beam.RecentChatBeam;
import com.welvenix.util.OvalShapeImageView;

public class LayoutRecentChatsBindingImpl extends LayoutRecentChatsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views are found by id rather than by binding tag. Their slot numbers must match the
     * casts in the private constructor: slot 9 becomes the first ConstraintLayout argument and
     * slot 10 the trailing View.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cLL, 9);
        sViewsWithIds.put(R.id.v1, 10);
    }
    // variables
    private long mDirtyFlags = -1L;

    public LayoutRecentChatsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the total number of view slots, indices 0 to 10, that mapBindings fills from the
        // root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutRecentChatsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (OvalShapeImageView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[3]
            , (View) bindings[10]
            );
        // Clears the tag on each view that carries a binding expression; cLL and v1, located by
        // id, are not touched.
        this.newMatchesTextCount.setTag(null);
        this.rctMsgImg.setTag(null);
        this.rctMsgNameTxt.setTag(null);
        this.rctMsgReceiverImg.setTag(null);
        this.rctMsgTxt.setTag(null);
        this.rctMsgVideo.setTag(null);
        this.rctMsgVoice.setTag(null);
        this.recentChatView.setTag(null);
        this.timeStamp.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the views show the beam, or the defaults for a null beam,
        // without any setter being called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any earlier bit is replaced. 0x4 alone still
                // passes the 0x6 test in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll until executeBindings takes the flags
            // and resets them to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for ids this layout does not declare. A value of the wrong type throws
        // ClassCastException at the cast.
        if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.recentChatBeam == variableId) {
            setRecentChatBeam((RecentChatBeam) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        // Only stores the value: no dirty bit is set and no rebind is requested, because no view
        // reads the position.
        this.mPosition = Position;
    }

    @Override
    public void setRecentChatBeam(@Nullable RecentChatBeam RecentChatBeam) {
        this.mRecentChatBeam = RecentChatBeam;
        synchronized(this) {
            // Uses the same lock under which executeBindings reads and clears the flags, so a beam
            // set during a bind is not lost.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.recentChatBeam);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given 0 observable fields, so there is never a field change to
        // handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and resets under the lock. A beam set after this point sets a new
            // bit and causes another pass instead of being absorbed by this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecentChatBeam recentChatBeam = mRecentChatBeam;
        java.lang.String unreadCount = null;
        java.lang.String message = null;
        java.lang.String relativeTime = null;
        java.lang.String receiverProfileImage = null;
        java.lang.String toName = null;
        boolean sentByMe = false;
        int messageType = 0;
        int unreadCountValue = 0;
        int timeStampTextColor = 0;
        int unreadVisibility = 0;
        int imageVisibility = 0;
        int textVisibility = 0;
        int videoVisibility = 0;

        // 0x6 covers both the beam bit and the full-rebind bit. With a null beam every local keeps
        // its default (strings null, type 0, unread 0), so the badge and all message views are
        // GONE and the timestamp gets the received-message colour.
        if ((dirtyFlags & 0x6L) != 0) {
                if (recentChatBeam != null) {
                    sentByMe = recentChatBeam.isSentByMe();
                    unreadCount = recentChatBeam.getUnreadCount();
                    relativeTime = recentChatBeam.getRelativeTime();
                    unreadCountValue = recentChatBeam.getUnread_count();
                    receiverProfileImage = recentChatBeam.getReceiverProfileImage();
                    message = recentChatBeam.getMessage();
                    messageType = recentChatBeam.getMessage_type();
                    toName = recentChatBeam.getTo_name();
                }
                dirtyFlags |= (sentByMe) ? (1024L) : (512L);

                // own messages show the time in black, received ones in blue
                timeStampTextColor = getColorFromResource(this.timeStamp, (sentByMe) ? (R.color.colorBlack) : (R.color.colorTextBlue));

                // The badge visibility comes from the int getter, but its text comes from
                // getUnreadCount(). For example, getUnread_count() of 3 shows the badge, while 0
                // or a negative value hides it whatever the string holds.
                boolean hasUnread = unreadCountValue > 0;
                // Message types are 1 for text, 2 for image, 3 for video and 4 for voice. Any
                // other value hides all four message views.
                boolean isVideo = messageType == 3;
                boolean isImage = messageType == 2;
                boolean isText = messageType == 1;

                if((dirtyFlags & 0x6L) != 0) {
                        dirtyFlags |= (hasUnread) ? (256L) : (128L);
                }
                if((dirtyFlags & 0x6L) != 0) {
                        dirtyFlags |= (isVideo) ? (64L) : (32L);
                }
                if((dirtyFlags & 0x6L) != 0) {
                        dirtyFlags |= (isImage) ? (16L) : (8L);
                }
                if((dirtyFlags & 0x6L) != 0) {
                        dirtyFlags |= (isText) ? (4096L) : (2048L);
                }

                imageVisibility = ((isImage) ? (View.VISIBLE) : (View.GONE));
                textVisibility = ((isText) ? (View.VISIBLE) : (View.GONE));
                unreadVisibility = ((hasUnread) ? (View.VISIBLE) : (View.GONE));
                videoVisibility = ((isVideo) ? (View.VISIBLE) : (View.GONE));
        }
        // The views are written only under the same condition that computed the values, so a pass
        // with no relevant bit leaves them untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.newMatchesTextCount, unreadCount);
            this.newMatchesTextCount.setVisibility(unreadVisibility);
            this.rctMsgImg.setVisibility(imageVisibility);
            TextViewBindingAdapter.setText(this.rctMsgNameTxt, toName);
            BindingAdaptersKt.loadImage(this.rctMsgReceiverImg, receiverProfileImage);
            TextViewBindingAdapter.setText(this.rctMsgTxt, message);
            this.rctMsgTxt.setVisibility(textVisibility);
            this.rctMsgVideo.setVisibility(videoVisibility);
            // Voice visibility is computed inline from the same messageType, so type 4 shows only
            // this view.
            this.rctMsgVoice.setVisibility((messageType == 4) ? (View.VISIBLE) : (View.GONE));
            TextViewBindingAdapter.setText(this.timeStamp, relativeTime);
            this.timeStamp.setTextColor(timeStampTextColor);
        }
    }
}
