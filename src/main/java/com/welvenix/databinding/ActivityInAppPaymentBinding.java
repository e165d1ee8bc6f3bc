/*
 * Holds typed references to the views of the in-app payment layout and a slot for its view model,
 * and offers static factories that either inflate that layout or wrap a view tree that is already
 * inflated. Callers get an instance from inflate or bind, read the public view fields, and pass
 * the view model in through setInAppViewModel, which a concrete subclass implements. Every factory
 * ends in the library's inflateInternal or bind with R.layout.activity_in_app_payment. The
 * overloads without a component argument supply DataBindingUtil's default component.
 */
package com.welvenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvenix.R;
import com.welvenix.ui.payment.InAppPaymentViewModel;

public abstract class ActivityInAppPaymentBinding extends ViewDataBinding {
  @NonNull
  public final Button buyNow;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final TextView goGlobalFeature;

  @NonNull
  public final TextView goGlobalFeatureText;

  @NonNull
  public final ImageView imgInAppMode;

  /**
   * Typed as a plain View, so a caller who needs the toolbar's own children has to look them up
   * from this view.
   */
  @NonNull
  public final View layoutHomeToolbar;

  @NonNull
  public final ConstraintLayout paymentParent;

  @NonNull
  public final TextView planDescText;

  @NonNull
  public final TextView planFeatures;

  @NonNull
  public final TextView planNameText;

  @NonNull
  public final TextView simpleText;

  @NonNull
  public final TextView superBoostFeature;

  @NonNull
  public final TextView superBoostFeatureText;

  @NonNull
  public final TextView superLikeFeature;

  @NonNull
  public final TextView superLikeFeatureText;

  @NonNull
  public final TextView totalDays;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView unDoFeature;

  @NonNull
  public final TextView unDoFeatureText;

  @Bindable
  protected InAppPaymentViewModel mInAppViewModel;

  /**
   * Receives views that the subclass has already pulled from the mapped view array, in this
   * parameter order. _localFieldCount tells the base class how many observable slots to track.
   */
  protected ActivityInAppPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buyNow, ConstraintLayout cl, TextView goGlobalFeature, TextView goGlobalFeatureText,
      ImageView imgInAppMode, View layoutHomeToolbar, ConstraintLayout paymentParent,
      TextView planDescText, TextView planFeatures, TextView planNameText, TextView simpleText,
      TextView superBoostFeature, TextView superBoostFeatureText, TextView superLikeFeature,
      TextView superLikeFeatureText, TextView totalDays, TextView totalPrice, TextView unDoFeature,
      TextView unDoFeatureText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyNow = buyNow;
    this.cl = cl;
    this.goGlobalFeature = goGlobalFeature;
    this.goGlobalFeatureText = goGlobalFeatureText;
    this.imgInAppMode = imgInAppMode;
    this.layoutHomeToolbar = layoutHomeToolbar;
    this.paymentParent = paymentParent;
    this.planDescText = planDescText;
    this.planFeatures = planFeatures;
    this.planNameText = planNameText;
    this.simpleText = simpleText;
    this.superBoostFeature = superBoostFeature;
    this.superBoostFeatureText = superBoostFeatureText;
    this.superLikeFeature = superLikeFeature;
    this.superLikeFeatureText = superLikeFeatureText;
    this.totalDays = totalDays;
    this.totalPrice = totalPrice;
    this.unDoFeature = unDoFeature;
    this.unDoFeatureText = unDoFeatureText;
  }

  /**
   * Accepts null. The subclass decides whether storing a model also triggers a rebind.
   */
  public abstract void setInAppViewModel(@Nullable InAppPaymentViewModel inAppViewModel);

  @Nullable
  public InAppPaymentViewModel getInAppViewModel() {
    return mInAppViewModel;
  }

  @NonNull
  public static ActivityInAppPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is null, the layout is inflated without a parent. attachToRoot is then
    // meaningless.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInAppPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on inflateInternal returning the binding class that the library registered
    // for this layout resource.
    return (ActivityInAppPaymentBinding)ViewDataBinding.<ActivityInAppPaymentBinding>inflateInternal(inflater, R.layout.activity_in_app_payment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInAppPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root view is detached and the caller must add it to
    // a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInAppPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the layout is never attached here, whatever the caller does later.
    return (ActivityInAppPaymentBinding)ViewDataBinding.<ActivityInAppPaymentBinding>inflateInternal(inflater, R.layout.activity_in_app_payment, null, false, component);
  }

  public static ActivityInAppPaymentBinding bind(@NonNull View view) {
    // Meant for a view that was inflated from activity_in_app_payment by some other path.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInAppPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for an existing view against this layout id. The result is cast to this
    // abstract type.
    return (ActivityInAppPaymentBinding)bind(component, view, R.layout.activity_in_app_payment);
  }
}
