/*
 * Declares the home toolbar's view binding: thirteen public final view references fixed at
 * construction, plus static factories that inflate layout_home_toolbar or attach to a view that
 * already exists. Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with that layout id, and DataBindingUtil's default component is passed when the caller gives
 * none. A subclass supplies the views in the constructor's parameter order, and the class declares
 * no bindable variables.
 */
package com.welvenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvenix.R;
import com.welvenix.util.OvalShapeImageView;

public abstract class LayoutHomeToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cLL;

  @NonNull
  public final TextView feedTab;

  @NonNull
  public final TextView likedUserTab;

  @NonNull
  public final TextView messageTab;

  @NonNull
  public final ImageView removeProfileImages;

  @NonNull
  public final ConstraintLayout tabCl;

  @NonNull
  public final ImageView toolbarChat;

  @NonNull
  public final ImageView toolbarNotification;

  @NonNull
  public final TextView toolbarNotificationCount;

  @NonNull
  public final OvalShapeImageView toolbarUserProfileImage;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * The thirteen views are stored as given. Neighbouring parameters share types (three TextViews
   * in a row, three Views at the end), so a swapped argument would still compile but bind the
   * wrong view; subclasses must keep this exact order.
   */
  protected LayoutHomeToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cLL, TextView feedTab, TextView likedUserTab, TextView messageTab,
      ImageView removeProfileImages, ConstraintLayout tabCl, ImageView toolbarChat,
      ImageView toolbarNotification, TextView toolbarNotificationCount,
      OvalShapeImageView toolbarUserProfileImage, View view1, View view2, View view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cLL = cLL;
    this.feedTab = feedTab;
    this.likedUserTab = likedUserTab;
    this.messageTab = messageTab;
    this.removeProfileImages = removeProfileImages;
    this.tabCl = tabCl;
    this.toolbarChat = toolbarChat;
    this.toolbarNotification = toolbarNotification;
    this.toolbarNotificationCount = toolbarNotificationCount;
    this.toolbarUserProfileImage = toolbarUserProfileImage;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @NonNull
  public static LayoutHomeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so this call follows the same path as the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHomeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.layout_home_toolbar against root and adds it to root only
    // when attachToRoot is true.
    return ViewDataBinding.<LayoutHomeToolbarBinding>inflateInternal(inflater, R.layout.layout_home_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHomeToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHomeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and attachToRoot false, so the caller has to add the returned root
    // view to a parent.
    return ViewDataBinding.<LayoutHomeToolbarBinding>inflateInternal(inflater, R.layout.layout_home_toolbar, null, false, component);
  }

  @NonNull
  public static LayoutHomeToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHomeToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for a view that is already inflated, using the layout id; the cast assumes
    // the view came from layout_home_toolbar.
    return (LayoutHomeToolbarBinding)bind(component, view, R.layout.layout_home_toolbar);
  }
}
