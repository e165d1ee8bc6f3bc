/*
 * Declares the view fields of the ghost screen binding and a GhostViewModel variable whose setter
 * a subclass supplies. The views are a toolbar view, a root ConstraintLayout and four radio
 * buttons in the rgOne RadioGroup. The inflate methods create the activity_ghost layout, and the
 * bind methods wrap a view already inflated from it. DataBindingUtil's default component is used
 * when none is passed.
 */
package com.welvenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvenix.R;
import com.welvenix.ui.ghost.GhostViewModel;

public abstract class ActivityGhostBinding extends ViewDataBinding {
  @NonNull
  public final View layoutHomeToolbar;

  @NonNull
  public final ConstraintLayout parentGhost;

  @NonNull
  public final RadioButton rdo1;

  @NonNull
  public final RadioButton rdo2;

  @NonNull
  public final RadioButton rdo3;

  @NonNull
  public final RadioButton rdo4;

  @NonNull
  public final RadioGroup rgOne;

  /**
   * Set by the subclass's setGhostViewModel and read back by getGhostViewModel.
   */
  @Bindable
  protected GhostViewModel mGhostViewModel;

  /**
   * The views arrive already cast from the subclass's bindings array. They are final, so they stay
   * fixed for the life of the binding.
   */
  protected ActivityGhostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View layoutHomeToolbar, ConstraintLayout parentGhost, RadioButton rdo1, RadioButton rdo2,
      RadioButton rdo3, RadioButton rdo4, RadioGroup rgOne) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutHomeToolbar = layoutHomeToolbar;
    this.parentGhost = parentGhost;
    this.rdo1 = rdo1;
    this.rdo2 = rdo2;
    this.rdo3 = rdo3;
    this.rdo4 = rdo4;
    this.rgOne = rgOne;
  }

  /**
   * The subclass decides whether setting the model also marks anything for rebinding.
   */
  public abstract void setGhostViewModel(@Nullable GhostViewModel ghostViewModel);

  @Nullable
  public GhostViewModel getGhostViewModel() {
    return mGhostViewModel;
  }

  @NonNull
  public static ActivityGhostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGhostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityGhostBinding>inflateInternal(inflater, R.layout.activity_ghost, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGhostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGhostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the view comes back detached.
    return ViewDataBinding.<ActivityGhostBinding>inflateInternal(inflater, R.layout.activity_ghost, null, false, component);
  }

  public static ActivityGhostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGhostBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_ghost.
    return (ActivityGhostBinding)bind(component, view, R.layout.activity_ghost);
  }
}
