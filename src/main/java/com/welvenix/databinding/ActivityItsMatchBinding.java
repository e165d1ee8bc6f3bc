/*
 * Gives typed access to the six id'd views of the match screen layout and a slot for its view
 * model. It creates instances by inflating that layout or by binding an existing view. It has no
 * field for the root, so callers reach the root through the base class's getRoot. Every factory
 * ends in inflateInternal or bind with R.layout.activity_its_match. The overloads without a
 * component use DataBindingUtil's default.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvenix.R;
import com.welvenix.ui.itsMatch.ItsMatchViewModel;
import com.welvenix.util.OvalShapeImageView;

public abstract class ActivityItsMatchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView heart;

  @NonNull
  public final TextView itsMatchTxt;

  @NonNull
  public final Button keepSwiping;

  @NonNull
  public final OvalShapeImageView moreUserImg;

  @NonNull
  public final Button sendMessage;

  @NonNull
  public final OvalShapeImageView userImg;

  @Bindable
  protected ItsMatchViewModel mItsMatchViewModel;

  /**
   * Views arrive already cast by the subclass, in this parameter order. The root is not among
   * them.
   */
  protected ActivityItsMatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView heart, TextView itsMatchTxt, Button keepSwiping, OvalShapeImageView moreUserImg,
      Button sendMessage, OvalShapeImageView userImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.heart = heart;
    this.itsMatchTxt = itsMatchTxt;
    this.keepSwiping = keepSwiping;
    this.moreUserImg = moreUserImg;
    this.sendMessage = sendMessage;
    this.userImg = userImg;
  }

  /**
   * The subclass implements this. Null is accepted.
   */
  public abstract void setItsMatchViewModel(@Nullable ItsMatchViewModel itsMatchViewModel);

  @Nullable
  public ItsMatchViewModel getItsMatchViewModel() {
    return mItsMatchViewModel;
  }

  @NonNull
  public static ActivityItsMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root no parent is used, and attachToRoot has no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityItsMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast depends on the library returning the binding registered for activity_its_match.
    return (ActivityItsMatchBinding)ViewDataBinding.<ActivityItsMatchBinding>inflateInternal(inflater, R.layout.activity_its_match, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityItsMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityItsMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so this path never attaches the layout.
    return (ActivityItsMatchBinding)ViewDataBinding.<ActivityItsMatchBinding>inflateInternal(inflater, R.layout.activity_its_match, null, false, component);
  }

  public static ActivityItsMatchBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_its_match.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityItsMatchBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for the view against this layout id.
    return (ActivityItsMatchBinding)bind(component, view, R.layout.activity_its_match);
  }
}
