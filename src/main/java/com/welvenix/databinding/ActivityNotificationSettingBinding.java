/*
 * Base binding type for the notification settings layout. The constructor stores each id'd view in
 * a final field, and the view model sits in a @Bindable field read by the getter. Static inflate
 * and bind methods return the concrete binding that the runtime's mapper builds for
 * R.layout.activity_notification_setting. They use DataBindingUtil's default component unless one
 * is given.
 */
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

import com.welvenix.R;
import com.welvenix.ui.notification.NotificationSettingViewModel;

/**
 * Typed view references for R.layout.activity_notification_setting: the five toggle rows, the
 * toolbar include and the root used for snackbars, plus the bound NotificationSettingViewModel.
 */
public abstract class ActivityNotificationSettingBinding extends ViewDataBinding {
  /**
   * A plain View, so anything inside the toolbar has to be found through it.
   */
  @NonNull
  public final View layoutHomeToolbar;

  @NonNull
  public final TextView messages;

  @NonNull
  public final TextView messagesLikes;

  @NonNull
  public final TextView newMatch;

  /**
   * Same view as getRoot(), slot 0 of the implementation's bindings array.
   */
  @NonNull
  public final ConstraintLayout notificationParent;

  @NonNull
  public final TextView superLikes;

  @NonNull
  public final TextView topPicks;

  /**
   * Null until setNotificationViewModel is called.
   */
  @Bindable
  protected NotificationSettingViewModel mNotificationViewModel;

  /**
   * Parameters follow the field declaration order. The Impl passes slots positionally, so
   * reordering here means reordering the casts there.
   */
  protected ActivityNotificationSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View layoutHomeToolbar, TextView messages, TextView messagesLikes,
      TextView newMatch, ConstraintLayout notificationParent, TextView superLikes,
      TextView topPicks) {
    // The implementation passes 1, one observable slot reserved for the view model.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutHomeToolbar = layoutHomeToolbar;
    this.messages = messages;
    this.messagesLikes = messagesLikes;
    this.newMatch = newMatch;
    this.notificationParent = notificationParent;
    this.superLikes = superLikes;
    this.topPicks = topPicks;
  }

  /**
   * ActivityNotificationSettingBindingImpl only stores the reference, so setting it schedules no
   * rebind and changes nothing on screen.
   */
  public abstract void setNotificationViewModel(@Nullable NotificationSettingViewModel notificationViewModel);

  @Nullable
  public NotificationSettingViewModel getNotificationViewModel() {
    // Null until the setter runs; after that, whatever was last set, null included.
    return mNotificationViewModel;
  }

  @NonNull
  public static ActivityNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless one was set with
    // setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, attaching only when attachToRoot is true, then gets the
    // binding for this layout id through the mapper chain.
    return (ActivityNotificationSettingBinding)ViewDataBinding.<ActivityNotificationSettingBinding>inflateInternal(inflater, R.layout.activity_notification_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the caller adds the returned root, and the root's layout attributes
    // get no layout params here.
    return (ActivityNotificationSettingBinding)ViewDataBinding.<ActivityNotificationSettingBinding>inflateInternal(inflater, R.layout.activity_notification_setting, null, false, component);
  }

  /**
   * The view must be the root of an activity_notification_setting layout.
   */
  public static ActivityNotificationSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNotificationSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds a binding for an existing view through the mapper; the result is cast to this type.
    return (ActivityNotificationSettingBinding)bind(component, view, R.layout.activity_notification_setting);
  }
}
