/*
 * Exposes the views of fragment_subscription_dialog as public final fields, with factories that
 * inflate the layout or bind an existing view tree. There is no bindable variable, so once built
 * the binding holds only view references, and the subclass passes a local field count of 0. The
 * month, monthTxt and monthPrice views come in three sets kept apart only by their suffix (none, 1
 * or 2), so code that reads them must pick the suffix it means.
 */
package com.welvenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.welvenix.R;

public abstract class FragmentSubscriptionDialogBinding extends ViewDataBinding {
  /**
   * All views are assigned once in the constructor and never change; there is no setter or
   * observable slot for them.
   */
  @NonNull
  public final ConstraintLayout blueBcg;

  @NonNull
  public final ImageView closePopup;

  @NonNull
  public final Button firstGoldContinue;

  /**
   * month, month1 and month2 share one type and differ only by suffix; the subclass takes them
   * from slots 11, 15 and 19.
   */
  @NonNull
  public final TextView month;

  @NonNull
  public final TextView month1;

  @NonNull
  public final TextView month2;

  /**
   * The monthPrice views come from slots 13, 17 and 21, and the monthTxt views from slots 12, 16
   * and 20.
   */
  @NonNull
  public final TextView monthPrice;

  @NonNull
  public final TextView monthPrice1;

  @NonNull
  public final TextView monthPrice2;

  @NonNull
  public final TextView monthTxt;

  @NonNull
  public final TextView monthTxt1;

  @NonNull
  public final TextView monthTxt2;

  @NonNull
  public final ConstraintLayout oneGroup;

  @NonNull
  public final TextView planHd;

  @NonNull
  public final ConstraintLayout sixGroup;

  @NonNull
  public final LinearLayout sliderDotsDialog;

  @NonNull
  public final TextView subscriptionPlanHeading;

  @NonNull
  public final ImageView subscriptionPlanImg;

  @NonNull
  public final TextView subscriptionPlanText;

  @NonNull
  public final ViewPager subscriptionPlanVp;

  @NonNull
  public final ConstraintLayout threeGroup;

  @NonNull
  public final ConstraintLayout whiteBcg;

  /**
   * Parameters follow the field names alphabetically, so TextViews of the same type are told apart
   * only by position; changing the order here needs the matching change in the subclass's slot
   * list.
   */
  protected FragmentSubscriptionDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout blueBcg, ImageView closePopup, Button firstGoldContinue,
      TextView month, TextView month1, TextView month2, TextView monthPrice, TextView monthPrice1,
      TextView monthPrice2, TextView monthTxt, TextView monthTxt1, TextView monthTxt2,
      ConstraintLayout oneGroup, TextView planHd, ConstraintLayout sixGroup,
      LinearLayout sliderDotsDialog, TextView subscriptionPlanHeading,
      ImageView subscriptionPlanImg, TextView subscriptionPlanText, ViewPager subscriptionPlanVp,
      ConstraintLayout threeGroup, ConstraintLayout whiteBcg) {
    // The subclass passes a local field count of 0, since there is nothing to observe.
    super(_bindingComponent, _root, _localFieldCount);
    this.blueBcg = blueBcg;
    this.closePopup = closePopup;
    this.firstGoldContinue = firstGoldContinue;
    this.month = month;
    this.month1 = month1;
    this.month2 = month2;
    this.monthPrice = monthPrice;
    this.monthPrice1 = monthPrice1;
    this.monthPrice2 = monthPrice2;
    this.monthTxt = monthTxt;
    this.monthTxt1 = monthTxt1;
    this.monthTxt2 = monthTxt2;
    this.oneGroup = oneGroup;
    this.planHd = planHd;
    this.sixGroup = sixGroup;
    this.sliderDotsDialog = sliderDotsDialog;
    this.subscriptionPlanHeading = subscriptionPlanHeading;
    this.subscriptionPlanImg = subscriptionPlanImg;
    this.subscriptionPlanText = subscriptionPlanText;
    this.subscriptionPlanVp = subscriptionPlanVp;
    this.threeGroup = threeGroup;
    this.whiteBcg = whiteBcg;
  }

  @NonNull
  public static FragmentSubscriptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component; root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubscriptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSubscriptionDialogBinding>inflateInternal(inflater, R.layout.fragment_subscription_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSubscriptionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubscriptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSubscriptionDialogBinding>inflateInternal(inflater, R.layout.fragment_subscription_dialog, null, false, component);
  }

  public static FragmentSubscriptionDialogBinding bind(@NonNull View view) {
    // Wraps an existing view tree inflated from this layout, using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSubscriptionDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the lookup choose the binding class, which makes the cast to this type
    // valid.
    return (FragmentSubscriptionDialogBinding)bind(component, view, R.layout.fragment_subscription_dialog);
  }
}
