/*
 * Defines the edit-profile layout's binding: final references to its text fields, headings,
 * spinners, image list and save button, plus two bindable variables, the screen's view model and
 * its activity. The static inflate and bind methods all resolve to ViewDataBinding with layout
 * activity_edit_profile and cast the result to this type. Setters are abstract, so a subclass
 * decides how assigning either variable schedules rebinding, while the getters just return the
 * protected fields.
 */
package com.welvenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvenix.ui.editProfile.EditProfileActivity;
import com.welvenix.ui.editProfile.EditProfileViewModel;

public abstract class ActivityEditProfileBinding extends ViewDataBinding {


    // variables
    @Bindable
    protected EditProfileViewModel mEditProfileViewModel;
    /**
     * Holds the hosting activity so the layout can refer to it; it stays null until
     * setEditProfileActivity runs.
     */
    @Bindable
    protected EditProfileActivity mEditProfileActivity;

    // views

    public final EditText aboutYou;
    public final EditText company;
    public final EditText jobTitle;
    public final EditText name;
    public final EditText school;
    public final RelativeLayout interestLayout;
    public final RelativeLayout selectGenderLayout;
    public final RecyclerView addEditImagesRecyclerView;
    public final View layoutHomeToolbar;
    public final Button saveProfile;


    public final Spinner selectGender;
    public final Spinner selectInterest;


    public final TextView aboutYouHeading;
    public final TextView birthday;
    public final TextView birthdayHeading;
    public final TextView companyHeading;
    public final TextView connectInstagramHeading;
    public final TextView genderHeading;
    public final TextView interestHeading;
    public final TextView jobTitleHeading;
    public final TextView moreDetailHeading;
    public final TextView nameHeading;
    public final TextView schoolHeading;
    public final TextView showAge;
    public final TextView showDistance;
    public final TextView showInstagramPhoto;

    public final NestedScrollView editProfileParent;

    /**
     * Parameters are in alphabetical order, not field order. Many share a type (five EditText,
     * fourteen TextView), so a caller that swaps two arguments still compiles but wires the wrong
     * view to a field.
     */
    protected ActivityEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText aboutYou
            , TextView aboutYouHeading
            , RecyclerView addEditImagesRecyclerView
            , TextView birthday
            , TextView birthdayHeading
            , EditText company
            , TextView companyHeading
            , TextView connectInstagramHeading
            , NestedScrollView editProfileParent
            , TextView genderHeading
            , TextView interestHeading
            , RelativeLayout interestLayout
            , EditText jobTitle
            , TextView jobTitleHeading
            , View layoutHomeToolbar
            , TextView moreDetailHeading
            , EditText name
            , TextView nameHeading
            , Button saveProfile
            , EditText school
            , TextView schoolHeading
            , Spinner selectGender
            , RelativeLayout selectGenderLayout
            , Spinner selectInterest
            , TextView showAge
            , TextView showDistance
            , TextView showInstagramPhoto
            ) {
        // _localFieldCount sizes the base class's table of observed objects; it must match the
        // slot numbers the subclass later registers.
        super(_bindingComponent, _root, _localFieldCount);

        this.aboutYou = aboutYou;
        this.aboutYouHeading = aboutYouHeading;
        this.addEditImagesRecyclerView = addEditImagesRecyclerView;
        this.birthday = birthday;
        this.birthdayHeading = birthdayHeading;
        this.company = company;
        this.companyHeading = companyHeading;
        this.connectInstagramHeading = connectInstagramHeading;
        this.editProfileParent = editProfileParent;
        this.genderHeading = genderHeading;
        this.interestHeading = interestHeading;
        this.interestLayout = interestLayout;
        this.jobTitle = jobTitle;
        this.jobTitleHeading = jobTitleHeading;
        this.layoutHomeToolbar = layoutHomeToolbar;
        this.moreDetailHeading = moreDetailHeading;
        this.name = name;
        this.nameHeading = nameHeading;
        this.saveProfile = saveProfile;
        this.school = school;
        this.schoolHeading = schoolHeading;
        this.selectGender = selectGender;
        this.selectGenderLayout = selectGenderLayout;
        this.selectInterest = selectInterest;
        this.showAge = showAge;
        this.showDistance = showDistance;
        this.showInstagramPhoto = showInstagramPhoto;
    }

    /**
     * Subclasses implement this to store the model and request a rebind; null is accepted.
     */
    public abstract void setEditProfileViewModel(@Nullable EditProfileViewModel editProfileViewModel);

    @Nullable
    public EditProfileViewModel getEditProfileViewModel() {
        return mEditProfileViewModel;
    }

    public abstract void setEditProfileActivity(@Nullable EditProfileActivity editProfileActivity);

    @Nullable
    public EditProfileActivity getEditProfileActivity() {
        return mEditProfileActivity;
    }

    @NonNull
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component; attachToRoot behaves as in LayoutInflater.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only because the layout id is fixed to activity_edit_profile.
        return (ActivityEditProfileBinding) ViewDataBinding.inflateInternal(inflater, com.welvenix.R.layout.activity_edit_profile, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the caller must add the root view
        // itself.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityEditProfileBinding) ViewDataBinding.inflateInternal(inflater, com.welvenix.R.layout.activity_edit_profile, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityEditProfileBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEditProfileBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityEditProfileBinding)bind(bindingComponent, view, com.welvenix.R.layout.activity_edit_profile);
    }
}
