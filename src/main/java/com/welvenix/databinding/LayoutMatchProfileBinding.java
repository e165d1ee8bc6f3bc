/*
 * Declares the match profile view binding: three public final views set once by the constructor,
 * and static factories that inflate layout_match_profile or bind a view that already exists. The
 * overloads that take no component supply DataBindingUtil's default and delegate to the deprecated
 * overloads, which call into ViewDataBinding with the layout id.
 */
package com.welvenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvenix.R;
import com.welvenix.util.OvalShapeImageView;

public abstract class LayoutMatchProfileBinding extends ViewDataBinding {
  @NonNull
  public final OvalShapeImageView matchPrfUserImg;

  @NonNull
  public final TextView newMatchesText;

  @NonNull
  public final ImageView onlineImg;

  /**
   * Stores the three views as given, in the order OvalShapeImageView, TextView, ImageView.
   */
  protected LayoutMatchProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OvalShapeImageView matchPrfUserImg, TextView newMatchesText, ImageView onlineImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.matchPrfUserImg = matchPrfUserImg;
    this.newMatchesText = newMatchesText;
    this.onlineImg = onlineImg;
  }

  @NonNull
  public static LayoutMatchProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; when attachToRoot is true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMatchProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMatchProfileBinding>inflateInternal(inflater, R.layout.layout_match_profile, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMatchProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMatchProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null and attachToRoot is false, so the caller must add the returned root to a
    // parent.
    return ViewDataBinding.<LayoutMatchProfileBinding>inflateInternal(inflater, R.layout.layout_match_profile, null, false, component);
  }

  @NonNull
  public static LayoutMatchProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMatchProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_match_profile.
    return (LayoutMatchProfileBinding)bind(component, view, R.layout.layout_match_profile);
  }
}
