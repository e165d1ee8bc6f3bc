/*
 * Binds the chat screen's views to a ChatViewModel and routes taps on four buttons to that model's
 * onClick. Construction maps the view tree into a 17-slot array, hands those views to the base
 * class, builds four numbered click callbacks and marks a full rebind. The first executeBindings
 * pass attaches the callbacks. Each click reads the current mChatViewModel, so replacing the model
 * needs no new listeners. Dirty bits in mDirtyFlags are shared across threads under a lock on this
 * binding.
 */
package com.welvenix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvenix.BR;
import com.welvenix.R;
import com.welvenix.ui.chat.ChatViewModel;

public class ActivityChatBindingImpl extends ActivityChatBinding implements com.welvenix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are bound, so mapBindings gets no include table.
        sIncludes = null;
        // Maps layout ids to fixed slots 5 to 16 of the bindings array; slots 0 to 4 are the views
        // not listed here, which the constructor later detaches from their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_home_toolbar, 5);
        sViewsWithIds.put(R.id.bcg, 6);
        sViewsWithIds.put(R.id.cartItemsRecyclerView, 7);
        sViewsWithIds.put(R.id.sendMessageLayout, 8);
        sViewsWithIds.put(R.id.sendMessageTextLayout, 9);
        sViewsWithIds.put(R.id.messageCl, 10);
        sViewsWithIds.put(R.id.typeMessage, 11);
        sViewsWithIds.put(R.id.view, 12);
        sViewsWithIds.put(R.id.rlSlider, 13);
        sViewsWithIds.put(R.id.imageViewMic, 14);
        sViewsWithIds.put(R.id.textViewTime, 15);
        sViewsWithIds.put(R.id.textViewSlide, 16);
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivityChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root hierarchy and fills a 17-element array, one slot per indexed
        // view, so every index used below must stay under 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, index 0, which setChatViewModel registers and
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[14]
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.Chronometer) bindings[15]
            , (android.widget.EditText) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[12]
            );
        // Clearing these tags, then tagging the root, leaves the root as the only view carrying
        // binding state.
        this.chatBackground.setTag(null);
        this.send.setTag(null);
        this.uploadFromCamera.setTag(null);
        this.uploadFromGallery.setTag(null);
        this.uploadVoice.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.welvenix.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.welvenix.generated.callback.OnClickListener(this, 4);
        mCallback1 = new com.welvenix.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.welvenix.generated.callback.OnClickListener(this, 2);
        // Runs last so the first binding pass sees all four callbacks already built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, replaces whatever the field initializer left, so a fresh
                // binding carries only bit 0x2, the bit that makes executeBindings attach the
                // click listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a bind is pending, whether from invalidateAll or a view model
            // change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.chatViewModel is the same id passed to notifyPropertyChanged. Any
        // other id returns false and changes nothing.
        if (BR.chatViewModel == variableId) {
            setChatViewModel((ChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registering slot 0 first swaps the change listener from the previous model to this one
     * before the field is updated. Passing null leaves clicks doing nothing, because every
     * callback case checks for null.
     */
    public void setChatViewModel(@Nullable ChatViewModel ChatViewModel) {
        updateRegistration(0, ChatViewModel);
        this.mChatViewModel = ChatViewModel;
        synchronized(this) {
            // OR keeps a pending 0x2 bit, so setting a model before the first bind still lets the
            // listeners be attached.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.chatViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; any other index reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeChatViewModel((ChatViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChatViewModel(ChatViewModel ChatViewModel, int fieldId) {
        // Only a whole-object notification (BR._all) marks the binding dirty. A notification for a
        // single property returns false and schedules nothing.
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
        long dirtyFlags = 0;
        // The snapshot and reset happen under the same lock as the setters, so a flag set while
        // views are being bound starts another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welvenix.ui.chat.ChatViewModel chatViewModel = mChatViewModel;
        // Only bit 0x2 triggers work. Example: a new binding has flags 0x2 and attaches all four
        // listeners; a later setChatViewModel leaves only 0x1, so this block is skipped and the
        // existing listeners stay in place.
        if ((dirtyFlags & 0x2L) != 0) {

            com.welvenix.binidngadapters.BindingAdaptersKt.setOnSingleClickListener(this.send, this.mCallback3);
            com.welvenix.binidngadapters.BindingAdaptersKt.setOnSingleClickListener(this.uploadFromCamera, this.mCallback1);
            com.welvenix.binidngadapters.BindingAdaptersKt.setOnSingleClickListener(this.uploadFromGallery, this.mCallback2);
            com.welvenix.binidngadapters.BindingAdaptersKt.setOnSingleClickListener(this.uploadVoice, this.mCallback4);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All four cases do the same thing: they forward the clicked view to the model, so the
        // model must tell the buttons apart by the view it receives.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // chatViewModel
                com.welvenix.ui.chat.ChatViewModel chatViewModel = mChatViewModel;
                // chatViewModel != null
                boolean chatViewModelJavaLangObjectNull = false;



                // Reading the field once into a local means a concurrent setChatViewModel(null)
                // cannot clear it between this check and the call.
                chatViewModelJavaLangObjectNull = (chatViewModel) != (null);
                if (chatViewModelJavaLangObjectNull) {




                    chatViewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // chatViewModel
                com.welvenix.ui.chat.ChatViewModel chatViewModel = mChatViewModel;
                // chatViewModel != null
                boolean chatViewModelJavaLangObjectNull = false;



                chatViewModelJavaLangObjectNull = (chatViewModel) != (null);
                if (chatViewModelJavaLangObjectNull) {




                    chatViewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // chatViewModel
                com.welvenix.ui.chat.ChatViewModel chatViewModel = mChatViewModel;
                // chatViewModel != null
                boolean chatViewModelJavaLangObjectNull = false;



                chatViewModelJavaLangObjectNull = (chatViewModel) != (null);
                if (chatViewModelJavaLangObjectNull) {




                    chatViewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // chatViewModel
                com.welvenix.ui.chat.ChatViewModel chatViewModel = mChatViewModel;
                // chatViewModel != null
                boolean chatViewModelJavaLangObjectNull = false;



                chatViewModelJavaLangObjectNull = (chatViewModel) != (null);
                if (chatViewModelJavaLangObjectNull) {




                    chatViewModel.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chatViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
