/*
 * Declares typed references to the pose screen's views and a bindable PoseViewModel slot, plus
 * static factories that either inflate R.layout.activity_pose or bind a view that is already
 * inflated. A concrete subclass passes the views in through the constructor and implements
 * setPoseViewModel. Each factory without a component argument calls its deprecated overload with
 * DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvenix.R;
import com.welvenix.ui.pose.PoseViewModel;

public abstract class ActivityPoseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView dummyCamera;

  @NonNull
  public final TextView helpCenterText;

  @NonNull
  public final ConstraintLayout poseButton;

  @NonNull
  public final ImageView poseImageView;

  @NonNull
  public final ConstraintLayout poseParent;

  @NonNull
  public final TextView simpleText;

  /**
   * Returned by getPoseViewModel; stays null until a subclass setter stores a value.
   */
  @Bindable
  protected PoseViewModel mPoseViewModel;

  /**
   * Views arrive in alphabetical order of field name. Swapping two arguments of the same type,
   * such as two of the three ImageViews, still compiles but binds the wrong views.
   */
  protected ActivityPoseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backBtn, ImageView dummyCamera, TextView helpCenterText,
      ConstraintLayout poseButton, ImageView poseImageView, ConstraintLayout poseParent,
      TextView simpleText) {
    // The local field count tells the base class how many observable fields the subclass may
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.dummyCamera = dummyCamera;
    this.helpCenterText = helpCenterText;
    this.poseButton = poseButton;
    this.poseImageView = poseImageView;
    this.poseParent = poseParent;
    this.simpleText = simpleText;
  }

  public abstract void setPoseViewModel(@Nullable PoseViewModel poseViewModel);

  @Nullable
  public PoseViewModel getPoseViewModel() {
    return mPoseViewModel;
  }

  @NonNull
  public static ActivityPoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaches it to root only when attachToRoot is true, and
    // returns the binding created for the new hierarchy.
    return ViewDataBinding.<ActivityPoseBinding>inflateInternal(inflater, R.layout.activity_pose, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPoseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned root has no parent, and the root element's layout
    // parameters are not applied.
    return ViewDataBinding.<ActivityPoseBinding>inflateInternal(inflater, R.layout.activity_pose, null, false, component);
  }

  public static ActivityPoseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPoseBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an activity_pose hierarchy; the cast relies on the
    // returned binding being for that layout.
    return (ActivityPoseBinding)bind(component, view, R.layout.activity_pose);
  }
}
