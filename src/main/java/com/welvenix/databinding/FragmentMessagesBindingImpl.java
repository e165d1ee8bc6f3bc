/*
 * Keeps the messages fragment's views in step with a MessageViewModel. Five observable slots are
 * tracked: the model in slot 1 and its four ObservableField<String> properties in slots 0, 2, 3
 * and 4, and each change callback only sets its own bit in mDirtyFlags. executeBindings snapshots
 * and clears the mask. For each property whose own bit, the model bit or the full rebind bit is
 * set, it re-reads the value, re-registers its listener and writes it to one of four text views.
 * The two RecyclerView adapters follow only the model and full rebind bits.
 */
package com.welvenix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvenix.BR;
import com.welvenix.R;
import com.welvenix.ui.messages.MessageViewModel;

public class FragmentMessagesBindingImpl extends FragmentMessagesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 7 to 18 are views found by id only. Slots 0 to 6 are the root and the views with
        // binding expressions, which mapBindings finds by their tags.
        sViewsWithIds.put(R.id.messageFragParent, 7);
        sViewsWithIds.put(R.id.newMatchesText, 8);
        sViewsWithIds.put(R.id.newMatchCl, 9);
        sViewsWithIds.put(R.id.rL, 10);
        sViewsWithIds.put(R.id.likes, 11);
        sViewsWithIds.put(R.id.likesTxt, 12);
        sViewsWithIds.put(R.id.invitationAcceptText, 13);
        sViewsWithIds.put(R.id.invitationRVCl, 14);
        sViewsWithIds.put(R.id.v1, 15);
        sViewsWithIds.put(R.id.msgText, 16);
        sViewsWithIds.put(R.id.recentChatsRV, 17);
        sViewsWithIds.put(R.id.noChatMessage, 18);
    }

    public FragmentMessagesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are nineteen slots, one for each view field in the abstract class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentMessagesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast's slot must agree with the id table above and the tags in the layout, because
        // the views are handed over by position.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.view.View) bindings[15]
            );
        // Clears the binding tags of the seven tagged views after mapping.
        this.invitation.setTag(null);
        this.invitationAcceptTextCount.setTag(null);
        this.invitationRV.setTag(null);
        this.neNew.setTag(null);
        this.newMatchRV.setTag(null);
        this.newMatchesTextCount.setTag(null);
        this.swipeMessage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is flag 5. Every mask tested in executeBindings includes it, so after
                // construction all four texts and both adapters are written.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any set bit counts as pending, including the full rebind bit set by
                // invalidateAll.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // binding id of messageViewModel
        if (BR.messageViewModel == variableId) {
            setMessageViewModel((MessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMessageViewModel(@Nullable MessageViewModel MessageViewModel) {
        // The model uses slot 1, not 0; slot 0 belongs to noInvitation, as the switch in
        // onFieldChange shows.
        updateRegistration(1, MessageViewModel);
        this.mMessageViewModel = MessageViewModel;
        synchronized(this) {
            // Sets the model bit and schedules a pass; nothing is read from the model until
            // executeBindings runs.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.messageViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot sets one bit: slot 0 sets 0x1 for noInvitation, 1 sets 0x2 for the model, 2
        // sets 0x4 for newMatch, 3 sets 0x8 for invitationAcceptTextCount, and 4 sets 0x10 for
        // newMatchesTextCount.
        switch (localFieldId) {
            case 0 :
                return onChangeMessageViewModelNoInvitation((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMessageViewModel((MessageViewModel) object, fieldId);
            case 2 :
                return onChangeMessageViewModelNewMatch((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeMessageViewModelInvitationAcceptTextCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeMessageViewModelNewMatchesTextCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMessageViewModelNoInvitation(androidx.databinding.ObservableField<java.lang.String> MessageViewModelNoInvitation, int fieldId) {
        // 0 is the id for "all properties changed"
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessageViewModel(MessageViewModel MessageViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessageViewModelNewMatch(androidx.databinding.ObservableField<java.lang.String> MessageViewModelNewMatch, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessageViewModelInvitationAcceptTextCount(androidx.databinding.ObservableField<java.lang.String> MessageViewModelInvitationAcceptTextCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessageViewModelNewMatchesTextCount(androidx.databinding.ObservableField<java.lang.String> MessageViewModelNewMatchesTextCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copies and zeroes the mask in one locked step, so a callback that arrives during the
            // pass marks the next pass rather than being cleared.
            mDirtyFlags = 0;
        }
        com.welvenix.ui.messages.NewMatchesAdapter messageViewModelSetNewMatchesAdapter = null;
        com.welvenix.ui.messages.FriendAdapter friendAdapter = null;
        androidx.databinding.ObservableField<java.lang.String> messageViewModelNoInvitation = null;
        java.lang.String messageViewModelNoInvitationGet = null;
        androidx.databinding.ObservableField<java.lang.String> messageViewModelInvitationAcceptTextCount = null;
        com.welvenix.ui.messages.MessageViewModel messageViewModel = mMessageViewModel;
        java.lang.String messageViewModelInvitationAcceptTextCountGet = null;
        androidx.databinding.ObservableField<java.lang.String> messageViewModelNewMatch = null;
        java.lang.String messageViewModelNewMatchGet = null;
        androidx.databinding.ObservableField<java.lang.String> messageViewModelNewMatchesTextCount = null;
        java.lang.String messageViewModelNewMatchesTextCountGet = null;

        // 0x3f covers all six flags, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {



                // The adapters depend only on the model bit 0x2 or the full rebind bit 0x20, so a
                // change to one of the text fields never reassigns them.
                if ((dirtyFlags & 0x22L) != 0 && messageViewModel != null) {
                    // read messageViewModel.setNewMatchesAdapter
                    messageViewModelSetNewMatchesAdapter = messageViewModel.getSetNewMatchesAdapter();
                    // read messageViewModel.friendAdapter
                    friendAdapter = messageViewModel.getFriendAdapter();
                }
        // 0x23 covers the noInvitation field, the model and a full rebind. For example, setting a
        // new string on noInvitation sets 0x1, and 0x1 & 0x23 is nonzero while 0x1 & 0x2a, 0x26,
        // 0x32 and 0x22 are all 0, so only this block and its setText run.
        if ((dirtyFlags & 0x23L) != 0) {

                    if (messageViewModel != null) {
                        // read messageViewModel.noInvitation
                        messageViewModelNoInvitation = messageViewModel.getNoInvitation();
                    }
                    // This runs even when the model is null, so the slot 0 listener moves to the
                    // current field or is dropped.
                    updateRegistration(0, messageViewModelNoInvitation);


                    if (messageViewModelNoInvitation != null) {
                        // read messageViewModel.noInvitation.get()
                        messageViewModelNoInvitationGet = messageViewModelNoInvitation.get();
                    }
        }
        // 0x2a is invitationAcceptTextCount's bit 0x8 plus the model and full rebind bits.
        if ((dirtyFlags & 0x2aL) != 0) {

                    if (messageViewModel != null) {
                        // read messageViewModel.invitationAcceptTextCount
                        messageViewModelInvitationAcceptTextCount = messageViewModel.getInvitationAcceptTextCount();
                    }
                    updateRegistration(3, messageViewModelInvitationAcceptTextCount);


                    if (messageViewModelInvitationAcceptTextCount != null) {
                        // read messageViewModel.invitationAcceptTextCount.get()
                        messageViewModelInvitationAcceptTextCountGet = messageViewModelInvitationAcceptTextCount.get();
                    }
        }
        // 0x26 adds newMatch's bit 0x4 to the model and full rebind bits.
        if ((dirtyFlags & 0x26L) != 0) {

                    if (messageViewModel != null) {
                        // read messageViewModel.newMatch
                        messageViewModelNewMatch = messageViewModel.getNewMatch();
                    }
                    updateRegistration(2, messageViewModelNewMatch);


                    if (messageViewModelNewMatch != null) {
                        // read messageViewModel.newMatch.get()
                        messageViewModelNewMatchGet = messageViewModelNewMatch.get();
                    }
        }
        // 0x32 adds newMatchesTextCount's bit 0x10 to the model and full rebind bits.
        if ((dirtyFlags & 0x32L) != 0) {

                    if (messageViewModel != null) {
                        // read messageViewModel.newMatchesTextCount
                        messageViewModelNewMatchesTextCount = messageViewModel.getNewMatchesTextCount();
                    }
                    updateRegistration(4, messageViewModelNewMatchesTextCount);


                    if (messageViewModelNewMatchesTextCount != null) {
                        // read messageViewModel.newMatchesTextCount.get()
                        messageViewModelNewMatchesTextCountGet = messageViewModelNewMatchesTextCount.get();
                    }
        }
        }
        // Each write uses the same mask as its read, so a view is touched only when its value was
        // re-read; a null value empties the text.
        if ((dirtyFlags & 0x23L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.invitation, messageViewModelNoInvitationGet);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.invitationAcceptTextCount, messageViewModelInvitationAcceptTextCountGet);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // Both adapters are written together, and each stays null when no model is set.
            com.welvenix.binidngadapters.BindingAdaptersKt.setAdapter(this.invitationRV, friendAdapter);
            com.welvenix.binidngadapters.BindingAdaptersKt.setAdapter(this.newMatchRV, messageViewModelSetNewMatchesAdapter);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.neNew, messageViewModelNewMatchGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newMatchesTextCount, messageViewModelNewMatchesTextCountGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): messageViewModel.noInvitation
        flag 1 (0x2L): messageViewModel
        flag 2 (0x4L): messageViewModel.newMatch
        flag 3 (0x8L): messageViewModel.invitationAcceptTextCount
        flag 4 (0x10L): messageViewModel.newMatchesTextCount
        flag 5 (0x20L): null
    flag mapping end*/
}
