/*
 * Keeps the liked user fragment's views in step with a LikedUserViewModel. Setting the model
 * registers a listener on it in slot 0, and each binding pass re-registers slot 1 on the model's
 * noLikedFeed field. Change callbacks only set bits in mDirtyFlags. executeBindings snapshots and
 * clears those bits, re-reads only the values whose bits are set, and writes the text to
 * noLikedFeed and the adapter to recentChatsRV.
 */
package com.welvenix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvenix.BR;
import com.welvenix.R;
import com.welvenix.ui.likedUser.LikedUserViewModel;

public class FragmentLikedUserBindingImpl extends FragmentLikedUserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only likedUserParent is found by id, at slot 3. Slots 0 to 2 are the root and the views
        // with binding expressions, which mapBindings finds by their tags.
        sViewsWithIds.put(R.id.likedUserParent, 3);
    }

    public FragmentLikedUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentLikedUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observable slots: 0 for the view model itself and 1 for its noLikedFeed
        // field, as in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        // Removes the binding tags from the tagged views once they are mapped.
        this.noLikedFeed.setTag(null);
        this.recentChatsRV.setTag(null);
        this.swipeLiked.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4. Both masks tested in executeBindings, 0x7 and 0x5, contain
                // that bit, so the first pass after construction reads and writes everything.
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
        // binding id of likedUserViewModel
        if (BR.likedUserViewModel == variableId) {
            setLikedUserViewModel((LikedUserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLikedUserViewModel(@Nullable LikedUserViewModel LikedUserViewModel) {
        // Moves the slot 0 listener from the previous model to this one; a null model just drops
        // it.
        updateRegistration(0, LikedUserViewModel);
        this.mLikedUserViewModel = LikedUserViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the bindable property changed, then schedules a
        // binding pass.
        notifyPropertyChanged(BR.likedUserViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLikedUserViewModel((LikedUserViewModel) object, fieldId);
            case 1 :
                return onChangeLikedUserViewModelNoLikedFeed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLikedUserViewModel(LikedUserViewModel LikedUserViewModel, int fieldId) {
        // 0 is the id for "all properties changed"
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLikedUserViewModelNoLikedFeed(androidx.databinding.ObservableField<java.lang.String> LikedUserViewModelNoLikedFeed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            // Snapshotting and clearing under the lock means a change that arrives during the pass
            // sets fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.welvenix.ui.likedUser.LikedUserAdapter likedUserViewModelSetLikedUserAdapter = null;
        androidx.databinding.ObservableField<java.lang.String> likedUserViewModelNoLikedFeed = null;
        java.lang.String likedUserViewModelNoLikedFeedGet = null;
        com.welvenix.ui.likedUser.LikedUserViewModel likedUserViewModel = mLikedUserViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (likedUserViewModel != null) {
                    // The adapter is read only under 0x5, meaning the model changed or a full
                    // rebind was asked for. A change to noLikedFeed alone gives 0x2, and 0x2 & 0x5
                    // is 0, so the current adapter is kept.
                    if ((dirtyFlags & 0x5L) != 0) {
                        // read likedUserViewModel.setLikedUserAdapter
                        likedUserViewModelSetLikedUserAdapter = likedUserViewModel.getSetLikedUserAdapter();
                    }
                    // read likedUserViewModel.noLikedFeed
                    likedUserViewModelNoLikedFeed = likedUserViewModel.getNoLikedFeed();
                }
                // Re-registers slot 1 on the field the model now holds, or on null when there is
                // none, so edits to an old field stop triggering passes.
                updateRegistration(1, likedUserViewModelNoLikedFeed);


                if (likedUserViewModelNoLikedFeed != null) {
                    // read likedUserViewModel.noLikedFeed.get()
                    likedUserViewModelNoLikedFeedGet = likedUserViewModelNoLikedFeed.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null model or field leaves the value null, which empties the view's text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noLikedFeed, likedUserViewModelNoLikedFeedGet);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Skipped when only noLikedFeed changed, so a text update does not reset the list's
            // adapter.
            com.welvenix.binidngadapters.BindingAdaptersKt.setAdapter(this.recentChatsRV, likedUserViewModelSetLikedUserAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): likedUserViewModel
        flag 1 (0x2L): likedUserViewModel.noLikedFeed
        flag 2 (0x4L): null
    flag mapping end*/
}
