package com.welvenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welvenix.R;
import com.welvenix.ui.feeds.FeedNLikeViewModel;

/**
 * Base binding for R.layout.fragment_feed. It exposes four views and the feedViewModel variable;
 * the binding logic lives in FragmentFeedBindingImpl.
 */
public abstract class FragmentFeedBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout feedParent;

  @NonNull
  public final TextView noNewFeed;

  @NonNull
  public final RecyclerView recentChatsRV;

  @NonNull
  public final SwipeRefreshLayout swipeFeed;

  @Bindable
  protected FeedNLikeViewModel mFeedViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers. The four views are
   * assigned once here and never change.
   */
  protected FragmentFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout feedParent, TextView noNewFeed, RecyclerView recentChatsRV,
      SwipeRefreshLayout swipeFeed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedParent = feedParent;
    this.noNewFeed = noNewFeed;
    this.recentChatsRV = recentChatsRV;
    this.swipeFeed = swipeFeed;
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind.
   */
  public abstract void setFeedViewModel(@Nullable FeedNLikeViewModel feedViewModel);

  @Nullable
  public FeedNLikeViewModel getFeedViewModel() {
    return mFeedViewModel;
  }

  /**
   * Delegates with the default DataBindingComponent.
   */
  @NonNull
  public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use setDataBindingComponent
   * on ApplicationClass for set custom DataBindingComponent.
   * <br><code>
   * &nbsp;public class CustomApplication : Application(), DataBindingComponent {<br>
   * &nbsp;&nbsp;override fun onCreate() {<br>
   * &nbsp;&nbsp;&nbsp;&nbsp;DataBindingUtil.setDefaultComponent(this).<br>
   * &nbsp;&nbsp;&nbsp;&nbsp;super.onCreate()<br>
   * }<br>
   * &nbsp;&nbsp;&nbsp;&nbsp;override getBindingAdapters --> BindingAdapters{<br>
   * &nbsp;&nbsp;&nbsp;&nbsp;}<br>
   * }<br>
   * </code>
   */
  @NonNull
  @Deprecated
  public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFeedBinding>inflateInternal(inflater, R.layout.fragment_feed, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use setDataBindingComponent
   * on ApplicationClass for set custom DataBindingComponent.
   * <br><code>
   * &nbsp;public class CustomApplication : Application(), DataBindingComponent {<br>
   * &nbsp;&nbsp;override fun onCreate() {<br>
   * &nbsp;&nbsp;&nbsp;&nbsp;DataBindingUtil.setDefaultComponent(this).<br>
   * &nbsp;&nbsp;&nbsp;&nbsp;super.onCreate()<br>
   * }<br>
   * &nbsp;&nbsp;&nbsp;&nbsp;override getBindingAdapters --> BindingAdapters{<br>
   * &nbsp;&nbsp;&nbsp;&nbsp;}<br>
   * }<br>
   * </code>
   */
  @NonNull
  @Deprecated
  public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // itself.
    return ViewDataBinding.<FragmentFeedBinding>inflateInternal(inflater, R.layout.fragment_feed, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_feed layout, because binding is resolved
   * against R.layout.fragment_feed.
   */
  public static FragmentFeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use setDataBindingComponent
   * on ApplicationClass for set custom DataBindingComponent.
   * <br><code>
   * &nbsp;public class CustomApplication : Application(), DataBindingComponent {<br>
   * &nbsp;&nbsp;override fun onCreate() {<br>
   * &nbsp;&nbsp;&nbsp;&nbsp;DataBindingUtil.setDefaultComponent(this).<br>
   * &nbsp;&nbsp;&nbsp;&nbsp;super.onCreate()<br>
   * }<br>
   * &nbsp;&nbsp;&nbsp;&nbsp;override getBindingAdapters --> BindingAdapters{<br>
   * &nbsp;&nbsp;&nbsp;&nbsp;}<br>
   * }<br>
   * </code>
   */
  @Deprecated
  public static FragmentFeedBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFeedBinding)bind(component, view, R.layout.fragment_feed);
  }
}
