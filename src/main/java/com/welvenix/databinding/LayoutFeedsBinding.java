/*
 * Exposes the thirteen views of the layout_feeds layout and holds two bindable values, an Integer
 * position and a ResponseFeed. The getters read protected fields that the abstract setters of a
 * concrete subclass write. The static inflate and bind factories finish in
 * ViewDataBinding.inflateInternal or bind with that layout id. Each overload without a component
 * forwards DataBindingUtil.getDefaultComponent().
 */
package com.welvenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvenix.R;
import com.welvenix.model.response.ResponseFeed;
import com.welvenix.util.OvalShapeImageView;

public abstract class LayoutFeedsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cL;

  @NonNull
  public final ImageView chatFeed;

  @NonNull
  public final ImageView dislikeImg;

  @NonNull
  public final OvalShapeImageView feedImg;

  @NonNull
  public final TextView feedName;

  @NonNull
  public final TextView feedNameTxt;

  @NonNull
  public final TextView feedProfession;

  @NonNull
  public final TextView feedTxt;

  @NonNull
  public final ImageView feedsViewPager;

  @NonNull
  public final ImageView like;

  @NonNull
  public final LinearLayout memberShipSliderDots;

  @NonNull
  public final ImageView moreFeed;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View v1;

  /**
   * Boxed Integer, so it may be null until setPosition() runs; callers unboxing getPosition() must
   * check for null first.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * Null until setMResponse() stores a feed.
   */
  @Bindable
  protected ResponseFeed mMResponse;

  /**
   * Views arrive in the same order as the fields; _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected LayoutFeedsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cL, ImageView chatFeed, ImageView dislikeImg, OvalShapeImageView feedImg,
      TextView feedName, TextView feedNameTxt, TextView feedProfession, TextView feedTxt,
      ImageView feedsViewPager, ImageView like, LinearLayout memberShipSliderDots,
      ImageView moreFeed, View v1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cL = cL;
    this.chatFeed = chatFeed;
    this.dislikeImg = dislikeImg;
    this.feedImg = feedImg;
    this.feedName = feedName;
    this.feedNameTxt = feedNameTxt;
    this.feedProfession = feedProfession;
    this.feedTxt = feedTxt;
    this.feedsViewPager = feedsViewPager;
    this.like = like;
    this.memberShipSliderDots = memberShipSliderDots;
    this.moreFeed = moreFeed;
    this.v1 = v1;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setMResponse(@Nullable ResponseFeed mResponse);

  @Nullable
  public ResponseFeed getMResponse() {
    return mMResponse;
  }

  @NonNull
  public static LayoutFeedsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFeedsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass through to inflation and decide whether the new view is added to
    // root.
    return ViewDataBinding.<LayoutFeedsBinding>inflateInternal(inflater, R.layout.layout_feeds, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFeedsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the parentless overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFeedsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the returned view is detached.
    return ViewDataBinding.<LayoutFeedsBinding>inflateInternal(inflater, R.layout.layout_feeds, null, false, component);
  }

  public static LayoutFeedsBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFeedsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view heads a layout_feeds hierarchy.
    return (LayoutFeedsBinding)bind(component, view, R.layout.layout_feeds);
  }
}
