package com.welvenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.welvenix.R;
import com.welvenix.ui.personInformation.PersonInformationViewModel;
import com.welvenix.util.OvalShapeImageView;

/**
 * Typed view references for R.layout.activity_person_information, plus the bound
 * PersonInformationViewModel. All view fields are final and non-null, so the layout must declare
 * each one.
 */
public abstract class ActivityPersonInformationBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView allInstagramImages;

  @NonNull
  public final ImageView backProfile;

  @NonNull
  public final View bottomSheetOrderSummary;

  @NonNull
  public final ImageView moreProfile;

  @NonNull
  public final TextView personDegreeInformation;

  @NonNull
  public final TextView personFarDistance;

  @NonNull
  public final TextView personGenderDistanceInformation;

  /**
   * Shown in place of the pager when the user has no images.
   */
  @NonNull
  public final OvalShapeImageView personImageInformation;

  @NonNull
  public final LinearLayout personImagesIndicatorInformation;

  @NonNull
  public final ConstraintLayout personInformationRoot;

  @NonNull
  public final TextView personMoreInformation;

  @NonNull
  public final TextView personNameInformation;

  @NonNull
  public final TextView personProfessionInformation;

  @NonNull
  public final TextView reportProfileText;

  /**
   * Holds the like, dislike and super like buttons. Those have no fields here; the code reaches them by id.
   */
  @NonNull
  public final FrameLayout rlBottomView;

  @NonNull
  public final TextView shareInstagram;

  @NonNull
  public final TextView shareInstagramText;

  @NonNull
  public final TextView shareProfileText;

  @NonNull
  public final TextView shareProfileTextContinue;

  @NonNull
  public final TextView socialNetworkHeading;

  @NonNull
  public final TextView socialNetworkHeadingAny;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final ConstraintLayout viewPagerContainer;

  /**
   * Pages through the user's images; personImagesIndicatorInformation holds one dot per page.
   */
  @NonNull
  public final ViewPager viewPagerImages;

  /**
   * Null until setPersonInformationViewModel is called.
   */
  @Bindable
  protected PersonInformationViewModel mPersonInformationViewModel;

  /**
   * Parameters follow the field declaration order. The Impl passes slots positionally, so
   * reordering here means reordering the casts there.
   */
  protected ActivityPersonInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      RecyclerView allInstagramImages, ImageView backProfile, View bottomSheetOrderSummary,
      ImageView moreProfile, TextView personDegreeInformation, TextView personFarDistance,
      TextView personGenderDistanceInformation, OvalShapeImageView personImageInformation,
      LinearLayout personImagesIndicatorInformation, ConstraintLayout personInformationRoot,
      TextView personMoreInformation, TextView personNameInformation,
      TextView personProfessionInformation, TextView reportProfileText, FrameLayout rlBottomView,
      TextView shareInstagram, TextView shareInstagramText, TextView shareProfileText,
      TextView shareProfileTextContinue, TextView socialNetworkHeading,
      TextView socialNetworkHeadingAny, View view, View view2, View view3, View view4,
      ConstraintLayout viewPagerContainer, ViewPager viewPagerImages) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allInstagramImages = allInstagramImages;
    this.backProfile = backProfile;
    this.bottomSheetOrderSummary = bottomSheetOrderSummary;
    this.moreProfile = moreProfile;
    this.personDegreeInformation = personDegreeInformation;
    this.personFarDistance = personFarDistance;
    this.personGenderDistanceInformation = personGenderDistanceInformation;
    this.personImageInformation = personImageInformation;
    this.personImagesIndicatorInformation = personImagesIndicatorInformation;
    this.personInformationRoot = personInformationRoot;
    this.personMoreInformation = personMoreInformation;
    this.personNameInformation = personNameInformation;
    this.personProfessionInformation = personProfessionInformation;
    this.reportProfileText = reportProfileText;
    this.rlBottomView = rlBottomView;
    this.shareInstagram = shareInstagram;
    this.shareInstagramText = shareInstagramText;
    this.shareProfileText = shareProfileText;
    this.shareProfileTextContinue = shareProfileTextContinue;
    this.socialNetworkHeading = socialNetworkHeading;
    this.socialNetworkHeadingAny = socialNetworkHeadingAny;
    this.view = view;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.viewPagerContainer = viewPagerContainer;
    this.viewPagerImages = viewPagerImages;
  }

  public abstract void setPersonInformationViewModel(@Nullable PersonInformationViewModel personInformationViewModel);

  @Nullable
  public PersonInformationViewModel getPersonInformationViewModel() {
    return mPersonInformationViewModel;
  }

  @NonNull
  public static ActivityPersonInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityPersonInformationBinding)ViewDataBinding.<ActivityPersonInformationBinding>inflateInternal(inflater, R.layout.activity_person_information, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPersonInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityPersonInformationBinding)ViewDataBinding.<ActivityPersonInformationBinding>inflateInternal(inflater, R.layout.activity_person_information, null, false, component);
  }

  /**
   * The view must be the root of an activity_person_information layout.
   */
  public static ActivityPersonInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPersonInformationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityPersonInformationBinding)bind(component, view, R.layout.activity_person_information);
  }
}
