/*
 * Exposes the root ConstraintLayout and the WebView of the Instagram integration layout, plus a
 * slot for its view model. Instances are created by inflating that layout or by binding an
 * existing view through the data binding library. Every overload ends in inflateInternal or bind
 * with R.layout.activity_instagram_integration. The overloads without a component supply
 * DataBindingUtil's default.
 */
package com.welvenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvenix.R;
import com.welvenix.socialIntegration.instagramKoltin.InstagramViewModel;

public abstract class ActivityInstagramIntegrationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout parentInsta;

  @NonNull
  public final WebView webViewInsta;

  @Bindable
  protected InstagramViewModel mInstaViewModel;

  /**
   * The views arrive already extracted by the subclass, root first and then the web view.
   */
  protected ActivityInstagramIntegrationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout parentInsta, WebView webViewInsta) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parentInsta = parentInsta;
    this.webViewInsta = webViewInsta;
  }

  /**
   * The subclass implements this. Null is accepted.
   */
  public abstract void setInstaViewModel(@Nullable InstagramViewModel instaViewModel);

  @Nullable
  public InstagramViewModel getInstaViewModel() {
    return mInstaViewModel;
  }

  @NonNull
  public static ActivityInstagramIntegrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root means no parent is used, and attachToRoot then has no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInstagramIntegrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast depends on the library returning the binding registered for this layout id.
    return (ActivityInstagramIntegrationBinding)ViewDataBinding.<ActivityInstagramIntegrationBinding>inflateInternal(inflater, R.layout.activity_instagram_integration, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInstagramIntegrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInstagramIntegrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // null and false mean this path never attaches the view to a parent.
    return (ActivityInstagramIntegrationBinding)ViewDataBinding.<ActivityInstagramIntegrationBinding>inflateInternal(inflater, R.layout.activity_instagram_integration, null, false, component);
  }

  public static ActivityInstagramIntegrationBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from activity_instagram_integration.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInstagramIntegrationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for the view against this layout id.
    return (ActivityInstagramIntegrationBinding)bind(component, view, R.layout.activity_instagram_integration);
  }
}
