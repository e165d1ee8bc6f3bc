/*
 * Gives a typed handle to the messages fragment layout: nineteen public view references fixed at
 * construction, plus a bindable MessageViewModel that the implementation sets. The inflate
 * overloads build the fragment_messages layout through ViewDataBinding.inflateInternal, and the
 * bind overloads wrap an existing view. Each overload without a component passes DataBindingUtil's
 * default one, and the deprecated overloads take the component explicitly.
 */
package com.welvenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvenix.R;
import com.welvenix.ui.messages.MessageViewModel;

public abstract class FragmentMessagesBinding extends ViewDataBinding {

    /**
     * Each view field is final and marked NonNull. The implementation fills them from fixed slots
     * of its bindings array, so the annotation holds only if every one of these views exists in
     * fragment_messages.
     */
    @NonNull
    public final android.widget.TextView invitation;
    @NonNull
    public final android.widget.TextView invitationAcceptText;
    @NonNull
    public final android.widget.TextView invitationAcceptTextCount;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView invitationRV;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout invitationRVCl;
    @NonNull
    public final android.widget.ImageView likes;
    @NonNull
    public final android.widget.TextView likesTxt;
    @NonNull
    public final androidx.core.widget.NestedScrollView messageFragParent;
    @NonNull
    public final android.widget.TextView msgText;
    @NonNull
    public final android.widget.TextView neNew;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout newMatchCl;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView newMatchRV;
    @NonNull
    public final android.widget.TextView newMatchesText;
    @NonNull
    public final android.widget.TextView newMatchesTextCount;
    @NonNull
    public final android.widget.TextView noChatMessage;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rL;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recentChatsRV;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeMessage;
    @NonNull
    public final View v1;
    /**
     * Written only through setMessageViewModel and read by the getter below; it is null until set.
     */
    @Bindable
    protected MessageViewModel mMessageViewModel;

    /**
     * Views are passed by position, so this parameter order must match the order of the casts in
     * the implementation's private constructor.
     */
    protected FragmentMessagesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView invitation
        , android.widget.TextView invitationAcceptText
        , android.widget.TextView invitationAcceptTextCount
        , androidx.recyclerview.widget.RecyclerView invitationRV
        , androidx.constraintlayout.widget.ConstraintLayout invitationRVCl
        , android.widget.ImageView likes
        , android.widget.TextView likesTxt
        , androidx.core.widget.NestedScrollView messageFragParent
        , android.widget.TextView msgText
        , android.widget.TextView neNew
        , androidx.constraintlayout.widget.ConstraintLayout newMatchCl
        , androidx.recyclerview.widget.RecyclerView newMatchRV
        , android.widget.TextView newMatchesText
        , android.widget.TextView newMatchesTextCount
        , android.widget.TextView noChatMessage
        , androidx.constraintlayout.widget.ConstraintLayout rL
        , androidx.recyclerview.widget.RecyclerView recentChatsRV
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeMessage
        , View v1
    ) {
        // _localFieldCount sizes the slots used for listener registration; the implementation
        // passes 5.
        super(_bindingComponent, _root, _localFieldCount);
        this.invitation = invitation;
        this.invitationAcceptText = invitationAcceptText;
        this.invitationAcceptTextCount = invitationAcceptTextCount;
        this.invitationRV = invitationRV;
        this.invitationRVCl = invitationRVCl;
        this.likes = likes;
        this.likesTxt = likesTxt;
        this.messageFragParent = messageFragParent;
        this.msgText = msgText;
        this.neNew = neNew;
        this.newMatchCl = newMatchCl;
        this.newMatchRV = newMatchRV;
        this.newMatchesText = newMatchesText;
        this.newMatchesTextCount = newMatchesTextCount;
        this.noChatMessage = noChatMessage;
        this.rL = rL;
        this.recentChatsRV = recentChatsRV;
        this.swipeMessage = swipeMessage;
        this.v1 = v1;
    }

    /**
     * The implementation registers a listener on the model in slot 1, sets its dirty bit and
     * requests a rebind.
     */
    public abstract void setMessageViewModel(@Nullable MessageViewModel MessageViewModel);
    @Nullable
    public MessageViewModel getMessageViewModel() {
        return mMessageViewModel;
    }

    @NonNull
    public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is the one set through DataBindingUtil, and it is null if none was
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<FragmentMessagesBinding>inflateInternal(inflater, R.layout.fragment_messages, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the result stands alone and is not attached.
        return ViewDataBinding.<FragmentMessagesBinding>inflateInternal(inflater, R.layout.fragment_messages, null, false, component);
    }
    @NonNull
    public static FragmentMessagesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMessagesBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_messages layout for this cast to hold.
        return (FragmentMessagesBinding)bind(component, view, R.layout.fragment_messages);
    }
}
