/*
 * Gives typed access to the views of the location-picking layout and a slot for its view model. It
 * creates instances by inflating that layout or by binding an existing view. Callers read the
 * public view fields and hand the model in through setLocationViewModel, which a subclass
 * implements. Every factory ends in inflateInternal or bind with R.layout.activity_location. The
 * overloads without a component use DataBindingUtil's default.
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
import com.welvenix.ui.setLocation.LocationViewModel;

public abstract class ActivityLocationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView currentLocationIcon;

  /**
   * A plain View, so a caller who needs the toolbar's children must look them up from it.
   */
  @NonNull
  public final View layoutHomeToolbar;

  @NonNull
  public final ConstraintLayout locationParent;

  @NonNull
  public final Button mapProceed;

  @NonNull
  public final ImageView marker;

  @NonNull
  public final TextView pickMyLocation;

  @NonNull
  public final TextView tvAddress;

  @Bindable
  protected LocationViewModel mLocationViewModel;

  /**
   * Views arrive already extracted and cast by a subclass, in this parameter order.
   * _localFieldCount sets how many observable slots the base tracks.
   */
  protected ActivityLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView currentLocationIcon, View layoutHomeToolbar, ConstraintLayout locationParent,
      Button mapProceed, ImageView marker, TextView pickMyLocation, TextView tvAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentLocationIcon = currentLocationIcon;
    this.layoutHomeToolbar = layoutHomeToolbar;
    this.locationParent = locationParent;
    this.mapProceed = mapProceed;
    this.marker = marker;
    this.pickMyLocation = pickMyLocation;
    this.tvAddress = tvAddress;
  }

  /**
   * The subclass implements this. Null is accepted.
   */
  public abstract void setLocationViewModel(@Nullable LocationViewModel locationViewModel);

  @Nullable
  public LocationViewModel getLocationViewModel() {
    return mLocationViewModel;
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root means no parent, and attachToRoot is then ignored.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast depends on the library returning the binding registered for activity_location.
    return (ActivityLocationBinding)ViewDataBinding.<ActivityLocationBinding>inflateInternal(inflater, R.layout.activity_location, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The caller must attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the view is never attached on this path.
    return (ActivityLocationBinding)ViewDataBinding.<ActivityLocationBinding>inflateInternal(inflater, R.layout.activity_location, null, false, component);
  }

  public static ActivityLocationBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_location.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for the view against this layout id and casts it to this type.
    return (ActivityLocationBinding)bind(component, view, R.layout.activity_location);
  }
}
