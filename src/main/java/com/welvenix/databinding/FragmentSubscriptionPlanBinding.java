/*
 * Gives typed access to the views of the fragment_subscription_plan layout and to one bindable
 * view-model reference. The static inflate and bind methods build an instance through
 * ViewDataBinding with that layout id. Each overload without a component argument forwards
 * DataBindingUtil.getDefaultComponent() to the overload that takes one. The constructor stores the
 * six views once in final fields. A concrete subclass supplies the view-model setter, and the
 * getter here reads the shared field that setter writes.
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
import com.welvenix.ui.subscriptionPlan.SubscriptionPlanViewModel;
import com.welvenix.util.OvalShapeImageView;

public abstract class FragmentSubscriptionPlanBinding extends ViewDataBinding {
  @NonNull
  public final Button gtFirstGold;

  @NonNull
  public final OvalShapeImageView img;

  @NonNull
  public final OvalShapeImageView img1;

  @NonNull
  public final ConstraintLayout subscriptionPlanParent;

  @NonNull
  public final TextView tx;

  @NonNull
  public final TextView tx1;

  /**
   * Written by the subclass setter and read by getSubscriptionPlanViewModel(); stays null until a
   * model is set.
   */
  @Bindable
  protected SubscriptionPlanViewModel mSubscriptionPlanViewModel;

  /**
   * Takes views already located in the inflated hierarchy; _localFieldCount is handed to
   * ViewDataBinding unchanged.
   */
  protected FragmentSubscriptionPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button gtFirstGold, OvalShapeImageView img, OvalShapeImageView img1,
      ConstraintLayout subscriptionPlanParent, TextView tx, TextView tx1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gtFirstGold = gtFirstGold;
    this.img = img;
    this.img1 = img1;
    this.subscriptionPlanParent = subscriptionPlanParent;
    this.tx = tx;
    this.tx1 = tx1;
  }

  public abstract void setSubscriptionPlanViewModel(
      @Nullable SubscriptionPlanViewModel subscriptionPlanViewModel);

  @Nullable
  public SubscriptionPlanViewModel getSubscriptionPlanViewModel() {
    return mSubscriptionPlanViewModel;
  }

  @NonNull
  public static FragmentSubscriptionPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubscriptionPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass straight through to inflation and decide whether the new view is
    // added to root.
    return ViewDataBinding.<FragmentSubscriptionPlanBinding>inflateInternal(inflater, R.layout.fragment_subscription_plan, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSubscriptionPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubscriptionPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root view is not attached
    // anywhere.
    return ViewDataBinding.<FragmentSubscriptionPlanBinding>inflateInternal(inflater, R.layout.fragment_subscription_plan, null, false, component);
  }

  public static FragmentSubscriptionPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSubscriptionPlanBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of a fragment_subscription_plan hierarchy.
    return (FragmentSubscriptionPlanBinding)bind(component, view, R.layout.fragment_subscription_plan);
  }
}
