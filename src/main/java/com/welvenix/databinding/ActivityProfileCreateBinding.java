/*
 * Gives typed access to the profile-creation layout's button, frame, root, seek bar and toolbar
 * view, and holds a bindable ProfileCreateViewModel. A subclass passes the views in through the
 * constructor and implements the setter. The static factories inflate
 * R.layout.activity_profile_create or bind an existing root view, and each overload without a
 * component argument uses DataBindingUtil.getDefaultComponent().
 */
package com.welvenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvenix.R;
import com.welvenix.ui.profileCreate.ProfileCreateViewModel;

public abstract class ActivityProfileCreateBinding extends ViewDataBinding {
  @NonNull
  public final Button btnContinueName;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ConstraintLayout profileRoot;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final View toolbarProfile;

  /**
   * Read through getProfileViewModel; null until the subclass setter stores a value.
   */
  @Bindable
  protected ProfileCreateViewModel mProfileViewModel;

  /**
   * Arguments must come in this exact order. toolbarProfile is typed as a plain View, so any view
   * class is accepted for it.
   */
  protected ActivityProfileCreateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnContinueName, FrameLayout frameLayout,
      ConstraintLayout profileRoot, SeekBar seekBar, View toolbarProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinueName = btnContinueName;
    this.frameLayout = frameLayout;
    this.profileRoot = profileRoot;
    this.seekBar = seekBar;
    this.toolbarProfile = toolbarProfile;
  }

  public abstract void setProfileViewModel(@Nullable ProfileCreateViewModel profileViewModel);

  @Nullable
  public ProfileCreateViewModel getProfileViewModel() {
    return mProfileViewModel;
  }

  @NonNull
  public static ActivityProfileCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, so the inflate overloads behave the same.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, attaching only when attachToRoot is true, and returns the binding for
    // the new hierarchy.
    return ViewDataBinding.<ActivityProfileCreateBinding>inflateInternal(inflater, R.layout.activity_profile_create, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProfileCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root is detached, and its XML layout parameters are not
    // applied.
    return ViewDataBinding.<ActivityProfileCreateBinding>inflateInternal(inflater, R.layout.activity_profile_create, null, false, component);
  }

  public static ActivityProfileCreateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProfileCreateBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an activity_profile_create hierarchy; the cast relies on the
    // binding being for that layout.
    return (ActivityProfileCreateBinding)bind(component, view, R.layout.activity_profile_create);
  }
}
