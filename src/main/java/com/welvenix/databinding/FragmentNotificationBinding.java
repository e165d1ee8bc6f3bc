/*
 * Exposes the three views of fragment_notification and a bindable NotificationViewModel slot, with
 * factory methods that either inflate the layout or bind an existing view tree. Each factory ends
 * in a ViewDataBinding helper with R.layout.fragment_notification. The overloads without a
 * component pass DataBindingUtil's default component, and the concrete subclass fills the fields
 * and implements the view-model setter.
 */
package com.welvenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welvenix.R;
import com.welvenix.ui.notificationSetting.NotificationViewModel;

public abstract class FragmentNotificationBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView notificationRecyclerView;

  @NonNull
  public final SwipeRefreshLayout notificationSwipeRefresh;

  @NonNull
  public final TextView tvMsgCenter;

  /**
   * Null until setNotificationViewModel runs; the subclass reads it to get the list adapter.
   */
  @Bindable
  protected NotificationViewModel mNotificationViewModel;

  /**
   * Parameters follow the field names alphabetically; the subclass passes slots 1, 0 and 2 in that
   * order.
   */
  protected FragmentNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView notificationRecyclerView,
      SwipeRefreshLayout notificationSwipeRefresh, TextView tvMsgCenter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notificationRecyclerView = notificationRecyclerView;
    this.notificationSwipeRefresh = notificationSwipeRefresh;
    this.tvMsgCenter = tvMsgCenter;
  }

  /**
   * The subclass implementation also registers for change notifications on the model and schedules
   * a rebind.
   */
  public abstract void setNotificationViewModel(
      @Nullable NotificationViewModel notificationViewModel);

  @Nullable
  public NotificationViewModel getNotificationViewModel() {
    return mNotificationViewModel;
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives layout parameters, and attachToRoot decides whether the inflated view is also
    // added to it.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNotificationBinding>inflateInternal(inflater, R.layout.fragment_notification, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root SwipeRefreshLayout gets no layout
    // parameters from a container.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNotificationBinding>inflateInternal(inflater, R.layout.fragment_notification, null, false, component);
  }

  public static FragmentNotificationBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from fragment_notification, using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNotificationBinding)bind(component, view, R.layout.fragment_notification);
  }
}
