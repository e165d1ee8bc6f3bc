/*
 * Exposes the views of the fragment_my_profile_view layout as public final fields, plus one
 * bindable ProfileViewModel slot. The concrete subclass fills every field in its constructor and
 * implements setMyEditProfileViewModel. Callers get an instance in one of two ways: the inflate
 * overloads inflate the layout, and bind wraps a view tree that is already inflated. Both routes
 * end in ViewDataBinding helpers with R.layout.fragment_my_profile_view, so the view tree must
 * come from that layout. The overloads without a component forward to the deprecated ones with
 * DataBindingUtil's default component.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.welvenix.R;
import com.welvenix.ui.profileView.ProfileViewModel;
import com.welvenix.util.OvalShapeImageView;

public abstract class FragmentMyProfileViewBinding extends ViewDataBinding {
  /**
   * The view fields are set once in the constructor and never reassigned, so each one can be used
   * as soon as the binding is returned.
   */
  @NonNull
  public final ConstraintLayout boostLayoutCL;

  @NonNull
  public final CardView exclusiveCv;

  @NonNull
  public final TextView exclusiveText;

  @NonNull
  public final CardView globalCv;

  @NonNull
  public final TextView globalText;

  @NonNull
  public final CardView loveStruckCv;

  @NonNull
  public final TextView loveStruckText;

  @NonNull
  public final LinearLayout memberShipSliderDots;

  @NonNull
  public final ViewPager memberShipViewPager;

  @NonNull
  public final Button myFirstLovePlus;

  @NonNull
  public final ConstraintLayout profileViewParent;

  @NonNull
  public final CardView superBoostCv;

  @NonNull
  public final TextView superBoostText;

  @NonNull
  public final ImageView uploadProfilePic;

  @NonNull
  public final CardView userEdit;

  @NonNull
  public final TextView userName;

  @NonNull
  public final OvalShapeImageView userProfileImage;

  @NonNull
  public final CardView userSetting;

  @NonNull
  public final TextView userUniversity;

  @NonNull
  public final View view;

  /**
   * Holds whatever view model the subclass setter last stored and is returned by
   * getMyEditProfileViewModel; it is null until a setter call.
   */
  @Bindable
  protected ProfileViewModel mMyEditProfileViewModel;

  /**
   * Takes the views in alphabetical order of their field names, not in layout order. The subclass
   * casts each one from its slot in the bindings array, so reordering these parameters would
   * cross-wire views of the same type, such as the CardViews, without any error.
   */
  protected FragmentMyProfileViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout boostLayoutCL, CardView exclusiveCv, TextView exclusiveText,
      CardView globalCv, TextView globalText, CardView loveStruckCv, TextView loveStruckText,
      LinearLayout memberShipSliderDots, ViewPager memberShipViewPager, Button myFirstLovePlus,
      ConstraintLayout profileViewParent, CardView superBoostCv, TextView superBoostText,
      ImageView uploadProfilePic, CardView userEdit, TextView userName,
      OvalShapeImageView userProfileImage, CardView userSetting, TextView userUniversity, View view) {
    // _localFieldCount tells the base class how many observable slots to track; the subclass
    // passes 1, for the view model.
    super(_bindingComponent, _root, _localFieldCount);
    this.boostLayoutCL = boostLayoutCL;
    this.exclusiveCv = exclusiveCv;
    this.exclusiveText = exclusiveText;
    this.globalCv = globalCv;
    this.globalText = globalText;
    this.loveStruckCv = loveStruckCv;
    this.loveStruckText = loveStruckText;
    this.memberShipSliderDots = memberShipSliderDots;
    this.memberShipViewPager = memberShipViewPager;
    this.myFirstLovePlus = myFirstLovePlus;
    this.profileViewParent = profileViewParent;
    this.superBoostCv = superBoostCv;
    this.superBoostText = superBoostText;
    this.uploadProfilePic = uploadProfilePic;
    this.userEdit = userEdit;
    this.userName = userName;
    this.userProfileImage = userProfileImage;
    this.userSetting = userSetting;
    this.userUniversity = userUniversity;
    this.view = view;
  }

  /**
   * Callers can also reach this setter through setVariable with BR.myEditProfileViewModel, which
   * the subclass routes here.
   */
  public abstract void setMyEditProfileViewModel(@Nullable ProfileViewModel myEditProfileViewModel);

  @Nullable
  public ProfileViewModel getMyEditProfileViewModel() {
    return mMyEditProfileViewModel;
  }

  @NonNull
  public static FragmentMyProfileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyProfileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated root view;
    // with true, the view is also added to root.
    return ViewDataBinding.<FragmentMyProfileViewBinding>inflateInternal(inflater, R.layout.fragment_my_profile_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyProfileViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters from a container and is
    // not attached to anything.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyProfileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyProfileViewBinding>inflateInternal(inflater, R.layout.fragment_my_profile_view, null, false, component);
  }

  /**
   * Meant for a view tree already inflated from fragment_my_profile_view, using the default
   * component.
   */
  public static FragmentMyProfileViewBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyProfileViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup picks the binding class from the layout id given here, which is what makes the
    // cast to this type hold.
    return (FragmentMyProfileViewBinding)bind(component, view, R.layout.fragment_my_profile_view);
  }
}
