/*
 * Gives a typed handle to the liked user fragment layout: four public view references fixed at
 * construction, plus a bindable LikedUserViewModel that a subclass sets. Every static inflate and
 * bind method resolves through ViewDataBinding with the fragment_liked_user layout. The overloads
 * without a component pass DataBindingUtil's default one.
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
import com.welvenix.ui.likedUser.LikedUserViewModel;

public abstract class FragmentLikedUserBinding extends ViewDataBinding {

    /**
     * Read by the getter below; only a subclass's setLikedUserViewModel writes it, and it stays
     * null until then.
     */
    @Bindable
    protected LikedUserViewModel mLikedUserViewModel;
    public final androidx.constraintlayout.widget.ConstraintLayout likedUserParent;

    public final android.widget.TextView noLikedFeed;
    public final androidx.recyclerview.widget.RecyclerView recentChatsRV;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeLiked;

    /**
     * The local field count passed up tells ViewDataBinding how many observable slots to keep for
     * listener registration; the implementation passes 2.
     */
    protected FragmentLikedUserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout likedUserParent
        , android.widget.TextView noLikedFeed
        , androidx.recyclerview.widget.RecyclerView recentChatsRV
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeLiked
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.likedUserParent = likedUserParent;
        this.noLikedFeed = noLikedFeed;
        this.recentChatsRV = recentChatsRV;
        this.swipeLiked = swipeLiked;
    }

    /**
     * The implementation registers a listener on the model, sets its dirty bit and requests a
     * rebind.
     */
    public abstract void setLikedUserViewModel(@Nullable LikedUserViewModel LikedUserViewModel);
    @Nullable
    public LikedUserViewModel getLikedUserViewModel() {
        return mLikedUserViewModel;
    }

    @NonNull
    public static FragmentLikedUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is the one set through DataBindingUtil, and it is null if none was
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLikedUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<FragmentLikedUserBinding>inflateInternal(inflater, R.layout.fragment_liked_user, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentLikedUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLikedUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the returned root is not attached and takes no layout parameters
        // from a parent.
        return ViewDataBinding.<FragmentLikedUserBinding>inflateInternal(inflater, R.layout.fragment_liked_user, null, false, component);
    }
    @NonNull
    public static FragmentLikedUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLikedUserBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_liked_user layout for this cast to hold.
        return (FragmentLikedUserBinding)bind(component, view, R.layout.fragment_liked_user);
    }
}
