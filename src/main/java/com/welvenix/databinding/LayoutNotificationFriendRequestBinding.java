/*
 * Declares the friend-request notification row's binding: eight public final views, two bindable
 * variables, and static factories for layout_notification_friend_request. mResponseData and
 * mPosition have concrete getters here but abstract setters, so a subclass decides what setting
 * them does. Each getter returns the last stored value, or null before any set. Factories called
 * without a component pass DataBindingUtil's default to the deprecated overloads, which call
 * inflateInternal or bind with the layout id.
 */
package com.welvenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvenix.R;
import com.welvenix.model.response.ResponseNotification;
import com.welvenix.util.OvalShapeImageView;

public abstract class LayoutNotificationFriendRequestBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateNotification;

  /**
   * The subclass passes slot 0 here, which is the root view of the layout.
   */
  @NonNull
  public final ConstraintLayout fndParent;

  @NonNull
  public final Button requestAccept;

  @NonNull
  public final Button requestReject;

  @NonNull
  public final TextView userDescNotification;

  @NonNull
  public final OvalShapeImageView userImageNotification;

  @NonNull
  public final TextView userInvitationNotification;

  @NonNull
  public final View view;

  @Bindable
  protected ResponseNotification mResponseData;

  /**
   * A nullable boxed Integer, so an unset position reads as null rather than 0.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * Two Buttons sit next to each other, as do several TextViews, so passing them out of order
   * would still compile; subclasses must follow this parameter order exactly.
   */
  protected LayoutNotificationFriendRequestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView dateNotification, ConstraintLayout fndParent,
      Button requestAccept, Button requestReject, TextView userDescNotification,
      OvalShapeImageView userImageNotification, TextView userInvitationNotification, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateNotification = dateNotification;
    this.fndParent = fndParent;
    this.requestAccept = requestAccept;
    this.requestReject = requestReject;
    this.userDescNotification = userDescNotification;
    this.userImageNotification = userImageNotification;
    this.userInvitationNotification = userInvitationNotification;
    this.view = view;
  }

  /**
   * Implemented by the subclass, while getResponseData below reads the field directly.
   */
  public abstract void setResponseData(@Nullable ResponseNotification responseData);

  @Nullable
  public ResponseNotification getResponseData() {
    return mResponseData;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static LayoutNotificationFriendRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; when attachToRoot is true, the inflated row is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNotificationFriendRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutNotificationFriendRequestBinding>inflateInternal(inflater, R.layout.layout_notification_friend_request, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNotificationFriendRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNotificationFriendRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and attachToRoot false, so the caller attaches the returned row
    // itself.
    return ViewDataBinding.<LayoutNotificationFriendRequestBinding>inflateInternal(inflater, R.layout.layout_notification_friend_request, null, false, component);
  }

  @NonNull
  public static LayoutNotificationFriendRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNotificationFriendRequestBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from layout_notification_friend_request.
    return (LayoutNotificationFriendRequestBinding)bind(component, view, R.layout.layout_notification_friend_request);
  }
}
