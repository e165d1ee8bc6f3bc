/*
 * Declares the views of the activity_selection layout as final fields, holds a SelectionViewModel,
 * and offers inflate and bind factories that return a concrete subclass. Subclasses supply the
 * model setter and the binding logic.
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

import com.ebanx.swipebtn.SwipeButton;
import com.welvenix.R;
import com.welvenix.ui.selection.SelectionViewModel;

public abstract  class ActivitySelectionBinding extends ViewDataBinding {
  @NonNull
  public final TextView andText;

  @NonNull
  public final SwipeButton facebookLayout;

  @NonNull
  public final SwipeButton instagramLayout;

  @NonNull
  public final SwipeButton loginLayout;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final ConstraintLayout selectionParent;

  @NonNull
  public final TextView simpleText;

  @NonNull
  public final TextView termsService;

  @NonNull
  public final ImageView welcomeLogo;

  /**
   * The current model. The getter returns it as is, and only subclasses assign it.
   */
  @Bindable
  protected SelectionViewModel mSelectionViewmodel;

  /**
   * _localFieldCount tells the base class how many observable registration slots the subclass
   * uses. Each view argument is stored in its final field in parameter order, so callers must pass
   * views in that order.
   */
  protected ActivitySelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView andText, SwipeButton facebookLayout, SwipeButton instagramLayout,
      SwipeButton loginLayout, TextView privacyPolicy, ConstraintLayout selectionParent,
      TextView simpleText, TextView termsService, ImageView welcomeLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.andText = andText;
    this.facebookLayout = facebookLayout;
    this.instagramLayout = instagramLayout;
    this.loginLayout = loginLayout;
    this.privacyPolicy = privacyPolicy;
    this.selectionParent = selectionParent;
    this.simpleText = simpleText;
    this.termsService = termsService;
    this.welcomeLogo = welcomeLogo;
  }

  /**
   * Implementations decide whether setting the model registers observers or schedules a rebind.
   */
  public abstract void setSelectionViewmodel(@Nullable SelectionViewModel selectionViewmodel);

  @Nullable
  public SelectionViewModel getSelectionViewmodel() {
    return mSelectionViewmodel;
  }

  /**
   * The overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
   * overloads, which do the work.
   */
  @NonNull
  public static ActivitySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_selection, attaching it to root only when attachToRoot is true.
    return ViewDataBinding.<ActivitySelectionBinding>inflateInternal(inflater, R.layout.activity_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ActivitySelectionBinding>inflateInternal(inflater, R.layout.activity_selection, null, false, component);
  }

  @NonNull
  public static ActivitySelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps an already inflated view. The cast assumes the view came from activity_selection.
    return (ActivitySelectionBinding)bind(component, view, R.layout.activity_selection);
  }
}
