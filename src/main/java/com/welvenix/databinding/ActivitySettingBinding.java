/*
 * Binds the activity_setting layout to typed view references and a SettingViewModel, so screen
 * code reaches the settings views through fields instead of looking them up by id. Callers get an
 * instance from one of the static inflate methods, which build the view tree from
 * R.layout.activity_setting, or from bind, which wraps a tree that is already inflated. Each of
 * these paths goes through ViewDataBinding, using the default binding component unless the
 * deprecated overloads pass one in. The view model is supplied afterwards through
 * setSettingViewModel and read back with getSettingViewModel.
 */
package com.welvenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvenix.R;
import com.welvenix.ui.setting.SettingViewModel;
import com.jaygoo.widget.RangeSeekBar;

/**
 * Abstract, so only a concrete subclass can be created; that subclass must implement
 * setSettingViewModel, while this type holds the shared view fields and the factory methods.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView LocationSettingHeading;

  @NonNull
  public final TextView accountSettingHeading;

  @NonNull
  public final TextView ageRangeHeading;

  @NonNull
  public final RangeSeekBar ageRangeSeekBar;

  @NonNull
  public final TextView ageRangeText;

  @NonNull
  public final TextView appSettingHeading;

  @NonNull
  public final ImageView appVersionLogo;

  @NonNull
  public final ImageView arrow1;

  @NonNull
  public final ImageView arrow3;

  @NonNull
  public final ConstraintLayout changeNumberSetting;

  @NonNull
  public final TextView deleteAccount;

  @NonNull
  public final RadioGroup distanceRadioGroup;

  @NonNull
  public final RangeSeekBar distanceSeekBar;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final Spinner drinking;

  @NonNull
  public final RelativeLayout drinkingLayout;

  @NonNull
  public final TextView drinkingTextHeading;

  @NonNull
  public final EditText favouriteMovie;

  @NonNull
  public final TextView favouriteMovieHeading;

  @NonNull
  public final EditText favouriteSong;

  @NonNull
  public final TextView favouriteSongHeading;

  @NonNull
  public final TextView feedbackLayout;

  @NonNull
  public final ConstraintLayout firstLoveMembership;

  @NonNull
  public final TextView getVerifiedLayout;

  @NonNull
  public final TextView ghostModeLayout;

  @NonNull
  public final RadioButton km;

  /**
   * Typed as plain View rather than a specific widget, so reaching anything inside the toolbar
   * needs a cast or a lookup on this view.
   */
  @NonNull
  public final View layoutHomeToolbar;

  @NonNull
  public final ConstraintLayout locationSharingLayout;

  @NonNull
  public final TextView locationSharingSetting;

  @NonNull
  public final TextView locationSharingText;

  @NonNull
  public final TextView logOut;

  @NonNull
  public final TextView maximumDistanceHeading;

  @NonNull
  public final ImageView memberShipLogo;

  @NonNull
  public final TextView memberShipType;

  @NonNull
  public final TextView memberShipUnlockText;

  @NonNull
  public final RadioButton miles;

  @NonNull
  public final TextView notificationSettingLayout;

  @NonNull
  public final TextView phoneNumberSetting;

  @NonNull
  public final TextView phoneNumberText;

  @NonNull
  public final TextView religionHeading;

  @NonNull
  public final EditText religionMovie;

  @NonNull
  public final ScrollView settingParent;

  @NonNull
  public final TextView shareApp;

  @NonNull
  public final TextView showDistanceHeading;

  @NonNull
  public final Spinner showMe;

  @NonNull
  public final TextView showMeHeading;

  @NonNull
  public final RelativeLayout showMeLayout;

  @NonNull
  public final Spinner smoking;

  @NonNull
  public final RelativeLayout smokingLayout;

  @NonNull
  public final TextView smokingTextHeading;

  @NonNull
  public final Spinner starSign;

  @NonNull
  public final TextView starSignHeading;

  @NonNull
  public final RelativeLayout starSignLayout;

  @NonNull
  public final TextView themesWallpaperLayout;

  @NonNull
  public final TextView version;

  @Bindable
  protected SettingViewModel mSettingViewModel;

  /**
   * _bindingComponent and _root go to ViewDataBinding along with _localFieldCount, the number of
   * observable local fields the binding tracks; the other parameters map one to one, in the same
   * order, onto the public view fields.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView LocationSettingHeading, TextView accountSettingHeading, TextView ageRangeHeading,
      RangeSeekBar ageRangeSeekBar, TextView ageRangeText, TextView appSettingHeading,
      ImageView appVersionLogo, ImageView arrow1, ImageView arrow3,
      ConstraintLayout changeNumberSetting, TextView deleteAccount, RadioGroup distanceRadioGroup,
      RangeSeekBar distanceSeekBar, TextView distanceText, Spinner drinking,
      RelativeLayout drinkingLayout, TextView drinkingTextHeading, EditText favouriteMovie,
      TextView favouriteMovieHeading, EditText favouriteSong, TextView favouriteSongHeading,
      TextView feedbackLayout, ConstraintLayout firstLoveMembership, TextView getVerifiedLayout,
      TextView ghostModeLayout, RadioButton km, View layoutHomeToolbar,
      ConstraintLayout locationSharingLayout, TextView locationSharingSetting,
      TextView locationSharingText, TextView logOut, TextView maximumDistanceHeading,
      ImageView memberShipLogo, TextView memberShipType, TextView memberShipUnlockText,
      RadioButton miles, TextView notificationSettingLayout, TextView phoneNumberSetting,
      TextView phoneNumberText, TextView religionHeading, EditText religionMovie,
      ScrollView settingParent, TextView shareApp, TextView showDistanceHeading, Spinner showMe,
      TextView showMeHeading, RelativeLayout showMeLayout, Spinner smoking,
      RelativeLayout smokingLayout, TextView smokingTextHeading, Spinner starSign,
      TextView starSignHeading, RelativeLayout starSignLayout,
      TextView themesWallpaperLayout, TextView version) {
    // Java requires the superclass constructor to run first, so ViewDataBinding records the root
    // view and component before any view field is filled in.
    super(_bindingComponent, _root, _localFieldCount);
    this.LocationSettingHeading = LocationSettingHeading;
    this.accountSettingHeading = accountSettingHeading;
    this.ageRangeHeading = ageRangeHeading;
    this.ageRangeSeekBar = ageRangeSeekBar;
    this.ageRangeText = ageRangeText;
    this.appSettingHeading = appSettingHeading;
    this.appVersionLogo = appVersionLogo;
    this.arrow1 = arrow1;
    this.arrow3 = arrow3;
    this.changeNumberSetting = changeNumberSetting;
    this.deleteAccount = deleteAccount;
    this.distanceRadioGroup = distanceRadioGroup;
    this.distanceSeekBar = distanceSeekBar;
    this.distanceText = distanceText;
    this.drinking = drinking;
    this.drinkingLayout = drinkingLayout;
    this.drinkingTextHeading = drinkingTextHeading;
    this.favouriteMovie = favouriteMovie;
    this.favouriteMovieHeading = favouriteMovieHeading;
    this.favouriteSong = favouriteSong;
    this.favouriteSongHeading = favouriteSongHeading;
    this.feedbackLayout = feedbackLayout;
    this.firstLoveMembership = firstLoveMembership;
    this.getVerifiedLayout = getVerifiedLayout;
    this.ghostModeLayout = ghostModeLayout;
    this.km = km;
    this.layoutHomeToolbar = layoutHomeToolbar;
    this.locationSharingLayout = locationSharingLayout;
    this.locationSharingSetting = locationSharingSetting;
    this.locationSharingText = locationSharingText;
    this.logOut = logOut;
    this.maximumDistanceHeading = maximumDistanceHeading;
    this.memberShipLogo = memberShipLogo;
    this.memberShipType = memberShipType;
    this.memberShipUnlockText = memberShipUnlockText;
    this.miles = miles;
    this.notificationSettingLayout = notificationSettingLayout;
    this.phoneNumberSetting = phoneNumberSetting;
    this.phoneNumberText = phoneNumberText;
    this.religionHeading = religionHeading;
    this.religionMovie = religionMovie;
    this.settingParent = settingParent;
    this.shareApp = shareApp;
    this.showDistanceHeading = showDistanceHeading;
    this.showMe = showMe;
    this.showMeHeading = showMeHeading;
    this.showMeLayout = showMeLayout;
    this.smoking = smoking;
    this.smokingLayout = smokingLayout;
    this.smokingTextHeading = smokingTextHeading;
    this.starSign = starSign;
    this.starSignHeading = starSignHeading;
    this.starSignLayout = starSignLayout;
    this.themesWallpaperLayout = themesWallpaperLayout;
    this.version = version;
  }

  /**
   * Abstract, so how the model is stored and how the layout reacts is decided by the concrete
   * subclass; the annotation permits passing null.
   */
  public abstract void setSettingViewModel(@Nullable SettingViewModel settingViewModel);

  @Nullable
  public SettingViewModel getSettingViewModel() {
    // Returns null until a model has been set, since the field has no initializer and the
    // constructor leaves it alone.
    return mSettingViewModel;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent() is null unless the app registered one with
    // setDefaultComponent. When attachToRoot is true and root is non-null, the inflated tree is
    // added to root; when it is false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_setting through DataBindingUtil, and the explicit
    // type argument makes the returned binding come back as ActivitySettingBinding without a
    // separate cast.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent and attachToRoot
    // false, so the caller must attach getRoot() itself, for example as an activity's content
    // view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, layout parameters on the layout's root element are
    // not resolved against any parent while inflating.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    // Meant for a view tree already inflated from activity_setting; like the non-deprecated
    // inflate overloads, it uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with the component, the view and the layout id, then
    // casts the result to this class.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
