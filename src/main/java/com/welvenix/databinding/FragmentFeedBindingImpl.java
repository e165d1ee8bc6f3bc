/*
 * Binds the feed screen's message text and list adapter from a FeedNLikeViewModel.
 * setFeedViewModel and the two onChange handlers set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock and re-reads noNewFeed into its text
 * view on any change. It installs the model's feed adapter on recentChatsRV only when the model is
 * replaced or everything is invalidated, and the constructor ends with invalidateAll so the first
 * pass does both.
 */
package com.welvenix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvenix.BR;
import com.welvenix.R;

public class FragmentFeedBindingImpl extends FragmentFeedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // feedParent is found by id in slot 3; slots 0–2 hold the tagged root SwipeRefreshLayout,
        // recentChatsRV and noNewFeed, which gives the 4 slots passed to mapBindings.
        sViewsWithIds.put(R.id.feedParent, 3);
    }

    public FragmentFeedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentFeedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observable slots: 0 watches the view model and 1 watches its noNewFeed
        // field.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        this.noNewFeed.setTag(null);
        this.recentChatsRV.setTag(null);
        this.swipeFeed.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit, and both masks in executeBindings include it.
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
        // Any other id returns false.
        if (BR.feedViewModel == variableId) {
            setFeedViewModel((com.welvenix.ui.feeds.FeedNLikeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFeedViewModel(@Nullable com.welvenix.ui.feeds.FeedNLikeViewModel FeedViewModel) {
        // Moves slot 0's observation to the new model, or drops it on null. Bit 0x1 makes the next
        // pass re-read both noNewFeed and the adapter.
        updateRegistration(0, FeedViewModel);
        this.mFeedViewModel = FeedViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.feedViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Sends slot 0 to the model handler and slot 1 to the noNewFeed handler; any other slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeFeedViewModel((com.welvenix.ui.feeds.FeedNLikeViewModel) object, fieldId);
            case 1 :
                return onChangeFeedViewModelNoNewFeed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFeedViewModel(com.welvenix.ui.feeds.FeedNLikeViewModel FeedViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFeedViewModelNoNewFeed(androidx.databinding.ObservableField<java.lang.String> FeedViewModelNoNewFeed, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x2 and asks for a rebind.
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
            // Clearing under the lock lets changes that arrive during the pass set bits for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String feedViewModelNoNewFeedGet = null;
        com.welvenix.ui.feeds.FeedsAdapter feedViewModelSetFeedAdapter = null;
        androidx.databinding.ObservableField<java.lang.String> feedViewModelNoNewFeed = null;
        com.welvenix.ui.feeds.FeedNLikeViewModel feedViewModel = mFeedViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                // With a null model both values stay null, so the text view and the RecyclerView
                // adapter are set to null, and slot 1's observation is dropped.
                if (feedViewModel != null) {
                    // 0x5 is the model bit plus the full bit. For example, a noNewFeed change
                    // alone (0x2) re-reads the text but leaves the adapter on recentChatsRV as it
                    // is.
                    if ((dirtyFlags & 0x5L) != 0) {
                        // read feedViewModel.setFeedAdapter
                        feedViewModelSetFeedAdapter = feedViewModel.getSetFeedAdapter();
                    }
                    // read feedViewModel.noNewFeed
                    feedViewModelNoNewFeed = feedViewModel.getNoNewFeed();
                }
                // Re-pointing slot 1 on each pass means the noNewFeed field of a replaced model
                // stops triggering rebinds.
                updateRegistration(1, feedViewModelNoNewFeed);


                if (feedViewModelNoNewFeed != null) {
                    // read feedViewModel.noNewFeed.get()
                    feedViewModelNoNewFeedGet = feedViewModelNoNewFeed.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noNewFeed, feedViewModelNoNewFeedGet);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Runs under the same 0x5 mask used to read the adapter, so it never receives a value
            // left stale from an earlier pass.
            com.welvenix.binidngadapters.BindingAdaptersKt.setAdapter(this.recentChatsRV, feedViewModelSetFeedAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): feedViewModel
        flag 1 (0x2L): feedViewModel.noNewFeed
        flag 2 (0x4L): null
    flag mapping end*/
}
