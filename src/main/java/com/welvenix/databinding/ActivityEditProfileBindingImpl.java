/*
 * Keeps the edit-profile layout's views and an EditProfileViewModel in sync in both directions.
 * The model's observable text fields fill six text views, and its two Integer selection fields
 * drive two Spinners. Text watchers write each edit back into the matching field. Every change
 * source sets a bit in mDirtyFlags under the object lock and asks for a rebind. executeBindings
 * then takes and clears those bits and refreshes only the views whose mask overlaps them. Observer
 * slots 0 to 8 each pair a field with a bit, and bit 0x400 forces a full pass that also attaches
 * the watchers.
 */
package com.welvenix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvenix.BR;
import com.welvenix.R;

/**
 * Fills the abstract binding's view fields from the mapped layout and supplies the binding logic;
 * all mutable binding state sits in mDirtyFlags and the two variable fields.
 */
public class ActivityEditProfileBindingImpl extends ActivityEditProfileBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are mapped, so layout_home_toolbar at slot 9 is bound as a plain
        // View.
        sIncludes = null;
        // The table covers only slots 9 to 27 of the bindings array; slots 0 to 8 are the root and
        // the eight views with bind expressions (aboutYou, jobTitle, company, school, name,
        // birthday and the two spinners).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_home_toolbar, 9);
        sViewsWithIds.put(R.id.editProfileParent, 10);
        sViewsWithIds.put(R.id.addEditImagesRecyclerView, 11);
        sViewsWithIds.put(R.id.aboutYouHeading, 12);
        sViewsWithIds.put(R.id.jobTitleHeading, 13);
        sViewsWithIds.put(R.id.companyHeading, 14);
        sViewsWithIds.put(R.id.schoolHeading, 15);
        sViewsWithIds.put(R.id.showInstagramPhoto, 16);
        sViewsWithIds.put(R.id.connectInstagramHeading, 17);
        sViewsWithIds.put(R.id.nameHeading, 18);
        sViewsWithIds.put(R.id.birthdayHeading, 19);
        sViewsWithIds.put(R.id.genderHeading, 20);
        sViewsWithIds.put(R.id.selectGenderLayout, 21);
        sViewsWithIds.put(R.id.interestHeading, 22);
        sViewsWithIds.put(R.id.interestLayout, 23);
        sViewsWithIds.put(R.id.moreDetailHeading, 24);
        sViewsWithIds.put(R.id.showAge, 25);
        sViewsWithIds.put(R.id.showDistance, 26);
        sViewsWithIds.put(R.id.saveProfile, 27);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener aboutYouandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(aboutYou);
            // localize variables for thread safety
            // editProfileViewModel.aboutYou
            androidx.databinding.ObservableField<java.lang.String> editProfileViewModelAboutYou = null;
            // editProfileViewModel
            com.welvenix.ui.editProfile.EditProfileViewModel editProfileViewModel = mEditProfileViewModel;

            if ((editProfileViewModel != null)) {
                // read editProfileViewModel.aboutYou
                editProfileViewModelAboutYou = editProfileViewModel.getAboutYou();


                if ((editProfileViewModelAboutYou != null)) {
                    // write editProfileViewModel.aboutYou
                    editProfileViewModelAboutYou.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back as the aboutYou listener, from the birthday view into the birthday field;
     * the resulting change marks bit 0x10.
     */
    private androidx.databinding.InverseBindingListener birthdayandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(birthday);
            // localize variables for thread safety
            // editProfileViewModel.birthday
            androidx.databinding.ObservableField<java.lang.String> editProfileViewModelBirthday = null;
            // editProfileViewModel
            com.welvenix.ui.editProfile.EditProfileViewModel editProfileViewModel = mEditProfileViewModel;

            if ((editProfileViewModel != null)) {
                // read editProfileViewModel.birthday
                editProfileViewModelBirthday = editProfileViewModel.getBirthday();


                if ((editProfileViewModelBirthday != null)) {
                    // write editProfileViewModel.birthday
                    editProfileViewModelBirthday.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back pattern for company; the resulting change marks bit 0x2.
     */
    private androidx.databinding.InverseBindingListener companyandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(company);
            // localize variables for thread safety
            // editProfileViewModel.company
            androidx.databinding.ObservableField<java.lang.String> editProfileViewModelCompany = null;
            // editProfileViewModel
            com.welvenix.ui.editProfile.EditProfileViewModel editProfileViewModel = mEditProfileViewModel;

            if ((editProfileViewModel != null)) {
                // read editProfileViewModel.company
                editProfileViewModelCompany = editProfileViewModel.getCompany();


                if ((editProfileViewModelCompany != null)) {
                    // write editProfileViewModel.company
                    editProfileViewModelCompany.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back pattern for jobTitle (the locals are declared in the other order, with no
     * effect); the change marks bit 0x100.
     */
    private androidx.databinding.InverseBindingListener jobTitleandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(jobTitle);
            // localize variables for thread safety
            // editProfileViewModel
            com.welvenix.ui.editProfile.EditProfileViewModel editProfileViewModel = mEditProfileViewModel;
            // editProfileViewModel.jobTitle
            androidx.databinding.ObservableField<java.lang.String> editProfileViewModelJobTitle = null;

            if ((editProfileViewModel != null)) {
                // read editProfileViewModel.jobTitle
                editProfileViewModelJobTitle = editProfileViewModel.getJobTitle();


                if ((editProfileViewModelJobTitle != null)) {
                    // write editProfileViewModel.jobTitle
                    editProfileViewModelJobTitle.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back pattern for name; the change marks bit 0x20.
     */
    private androidx.databinding.InverseBindingListener nameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(name);
            // localize variables for thread safety
            // editProfileViewModel.name
            androidx.databinding.ObservableField<java.lang.String> editProfileViewModelName = null;
            // editProfileViewModel
            com.welvenix.ui.editProfile.EditProfileViewModel editProfileViewModel = mEditProfileViewModel;

            if ((editProfileViewModel != null)) {
                // read editProfileViewModel.name
                editProfileViewModelName = editProfileViewModel.getName();


                if ((editProfileViewModelName != null)) {
                    // write editProfileViewModel.name
                    editProfileViewModelName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back pattern for school; the change marks bit 0x40.
     */
    private androidx.databinding.InverseBindingListener schoolandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(school);
            // localize variables for thread safety
            // editProfileViewModel.school
            androidx.databinding.ObservableField<java.lang.String> editProfileViewModelSchool = null;
            // editProfileViewModel
            com.welvenix.ui.editProfile.EditProfileViewModel editProfileViewModel = mEditProfileViewModel;

            if ((editProfileViewModel != null)) {
                // read editProfileViewModel.school
                editProfileViewModelSchool = editProfileViewModel.getSchool();


                if ((editProfileViewModelSchool != null)) {
                    // write editProfileViewModel.school
                    editProfileViewModelSchool.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings collects the 28 views of the inflated layout into an array, using sViewsWithIds
     * for slots 9 to 27, and hands it to the private constructor.
     */
    public ActivityEditProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityEditProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observer slots, one for each id 0 to 8 used by updateRegistration
        // and onFieldChange. Adding an observed field means raising this count and giving the
        // field a new flag bit. Each cast must match the view type at that slot in the layout, or
        // it throws ClassCastException.
        super(bindingComponent, root, 9
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[24]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (android.widget.Button) bindings[27]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.Spinner) bindings[7]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.Spinner) bindings[8]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[16]
            );
        // Clears the tags on the root and the eight bound views once the array has been mapped.
        this.aboutYou.setTag(null);
        this.birthday.setTag(null);
        this.company.setTag(null);
        this.jobTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.school.setTag(null);
        this.selectGender.setTag(null);
        this.selectInterest.setTag(null);
        setRootTag(root);
        // Sets bit 0x400, so the first executeBindings fills every view and attaches the six text
        // watchers.
        invalidateAll();
    }

    /**
     * Replaces rather than ORs the flags. This loses nothing, because 0x400 is in every mask that
     * executeBindings tests (0x409, 0x40a, … 0x508, 0x5ff).
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is waiting for executeBindings, which clears all of them at once.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The BR ids must match the ones used by setEditProfileActivity and
        // setEditProfileViewModel. A value of the wrong type throws ClassCastException, and an
        // unknown id returns false without changing anything.
        if (BR.editProfileActivity == variableId) {
            setEditProfileActivity((com.welvenix.ui.editProfile.EditProfileActivity) variable);
        }
        else if (BR.editProfileViewModel == variableId) {
            setEditProfileViewModel((com.welvenix.ui.editProfile.EditProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the activity: it sets no dirty bit, requests no rebind, and executeBindings
     * never reads mEditProfileActivity.
     */
    public void setEditProfileActivity(@Nullable com.welvenix.ui.editProfile.EditProfileActivity EditProfileActivity) {
        this.mEditProfileActivity = EditProfileActivity;
    }
    /**
     * Swapping the model points observer slot 3 at the new object and then sets bit 0x8. That bit
     * is in every field mask (for example 0x8 & 0x409 = 0x8), so the next pass re-reads all eight
     * fields and re-registers slots 0 to 8. With a null model, every text is set to null. Bit
     * 0x400 is not set, so the watchers stay attached as they are.
     */
    public void setEditProfileViewModel(@Nullable com.welvenix.ui.editProfile.EditProfileViewModel EditProfileViewModel) {
        updateRegistration(3, EditProfileViewModel);
        this.mEditProfileViewModel = EditProfileViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // This notifies observers of this binding that editProfileViewModel changed.
        notifyPropertyChanged(BR.editProfileViewModel);
        // Requests a pass rather than binding here; several setter calls before that pass share
        // the same pending flags.
        super.requestRebind();
    }

    /**
     * Called when an object registered at a local slot changes; the slot id picks the handler and
     * its bit. The ids must match the updateRegistration calls: 0 aboutYou, 1 company, 2
     * selectedInterest, 3 the model, 4 birthday, 5 name, 6 school, 7 selectedGender, 8 jobTitle. A
     * true result asks for a rebind, and an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEditProfileViewModelAboutYou((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeEditProfileViewModelCompany((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeEditProfileViewModelSelectedInterest((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeEditProfileViewModel((com.welvenix.ui.editProfile.EditProfileViewModel) object, fieldId);
            case 4 :
                return onChangeEditProfileViewModelBirthday((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeEditProfileViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeEditProfileViewModelSchool((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeEditProfileViewModelSelectedGender((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeEditProfileViewModelJobTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x1 only when the whole field is reported changed (BR._all), which is what
     * ObservableField.set reports. Any other property id leaves the flags alone and returns false.
     */
    private boolean onChangeEditProfileViewModelAboutYou(androidx.databinding.ObservableField<java.lang.String> EditProfileViewModelAboutYou, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for company; bit 0x2 is tested by mask 0x40a, which guards the company read and
     * setText.
     */
    private boolean onChangeEditProfileViewModelCompany(androidx.databinding.ObservableField<java.lang.String> EditProfileViewModelCompany, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for selectedInterest; bit 0x4 feeds mask 0x40c and the selectInterest spinner.
     */
    private boolean onChangeEditProfileViewModelSelectedInterest(androidx.databinding.ObservableField<java.lang.Integer> EditProfileViewModelSelectedInterest, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * For the model itself, only an all-properties notification marks 0x8, which re-reads every
     * field as setEditProfileViewModel does. A change reported with a single property id is
     * ignored.
     */
    private boolean onChangeEditProfileViewModel(com.welvenix.ui.editProfile.EditProfileViewModel EditProfileViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for birthday; bit 0x10 feeds mask 0x418.
     */
    private boolean onChangeEditProfileViewModelBirthday(androidx.databinding.ObservableField<java.lang.String> EditProfileViewModelBirthday, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for name; bit 0x20 feeds mask 0x428.
     */
    private boolean onChangeEditProfileViewModelName(androidx.databinding.ObservableField<java.lang.String> EditProfileViewModelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for school; bit 0x40 feeds mask 0x448.
     */
    private boolean onChangeEditProfileViewModelSchool(androidx.databinding.ObservableField<java.lang.String> EditProfileViewModelSchool, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for selectedGender; bit 0x80 feeds mask 0x488 and the selectGender spinner.
     */
    private boolean onChangeEditProfileViewModelSelectedGender(androidx.databinding.ObservableField<java.lang.Integer> EditProfileViewModelSelectedGender, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for jobTitle; bit 0x100 feeds mask 0x508.
     */
    private boolean onChangeEditProfileViewModelJobTitle(androidx.databinding.ObservableField<java.lang.String> EditProfileViewModelJobTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each field's mask is its own bit plus 0x8 (the model) plus 0x400 (full pass). Example: the
     * user types in company, its watcher sets the field, and slot 1 marks 0x2. Here 0x2 & 0x5ff
     * and 0x2 & 0x40a are non-zero, so only company is read and set. Meanwhile 0x2 & 0x409 = 0
     * skips aboutYou, and 0x2 & 0x400 = 0 leaves the watchers untouched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A change that arrives while views are being
        // set then sets fresh bits and triggers another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null, so with no model the views get null text and the spinners
        // get a null field.
        java.lang.String editProfileViewModelAboutYouGet = null;
        androidx.databinding.ObservableField<java.lang.String> editProfileViewModelAboutYou = null;
        java.lang.String editProfileViewModelCompanyGet = null;
        androidx.databinding.ObservableField<java.lang.String> editProfileViewModelCompany = null;
        java.lang.Integer editProfileViewModelSelectedInterestGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> editProfileViewModelSelectedInterest = null;
        com.welvenix.ui.editProfile.EditProfileViewModel editProfileViewModel = mEditProfileViewModel;
        java.lang.String editProfileViewModelBirthdayGet = null;
        androidx.databinding.ObservableField<java.lang.String> editProfileViewModelBirthday = null;
        java.lang.String editProfileViewModelNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> editProfileViewModelName = null;
        java.lang.String editProfileViewModelSchoolGet = null;
        androidx.databinding.ObservableField<java.lang.String> editProfileViewModelSchool = null;
        java.lang.Integer editProfileViewModelSelectedGenderGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> editProfileViewModelSelectedGender = null;
        java.lang.String editProfileViewModelJobTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> editProfileViewModelJobTitle = null;

        // 0x5ff covers bits 0 to 8 plus 0x400; the reads below are needed only when one of these
        // is set.
        if ((dirtyFlags & 0x5ffL) != 0) {


            if ((dirtyFlags & 0x409L) != 0) {

                        if (editProfileViewModel != null) {
                            // read editProfileViewModel.aboutYou
                            editProfileViewModelAboutYou = editProfileViewModel.getAboutYou();
                        }
                        // Registering even when the field is null keeps slot 0 on whatever field
                        // the model returns now. Passing null drops the listener on a field the
                        // model no longer hands out.
                        updateRegistration(0, editProfileViewModelAboutYou);

                        if (editProfileViewModelAboutYou != null) {
                            // read editProfileViewModel.aboutYou.get()
                            editProfileViewModelAboutYouGet = editProfileViewModelAboutYou.get();
                        }
                }
            if ((dirtyFlags & 0x40aL) != 0) {

                        if (editProfileViewModel != null) {
                            // read editProfileViewModel.company
                            editProfileViewModelCompany = editProfileViewModel.getCompany();
                        }
                        // Same read, register and get sequence for company on slot 1; the later
                        // blocks use slots 2 to 8 in the order onFieldChange expects.
                        updateRegistration(1, editProfileViewModelCompany);

                        if (editProfileViewModelCompany != null) {
                            // read editProfileViewModel.company.get()
                            editProfileViewModelCompanyGet = editProfileViewModelCompany.get();
                        }
                }
            if ((dirtyFlags & 0x40cL) != 0) {

                        if (editProfileViewModel != null) {
                            // read editProfileViewModel.selectedInterest
                            editProfileViewModelSelectedInterest = editProfileViewModel.getSelectedInterest();
                        }
                        // The Integer value is read here, but the spinner further down is handed
                        // the field object itself.
                        updateRegistration(2, editProfileViewModelSelectedInterest);

                        if (editProfileViewModelSelectedInterest != null) {
                            // read editProfileViewModel.selectedInterest.get()
                            editProfileViewModelSelectedInterestGet = editProfileViewModelSelectedInterest.get();
                        }
                }
            if ((dirtyFlags & 0x418L) != 0) {

                        if (editProfileViewModel != null) {
                            // read editProfileViewModel.birthday
                            editProfileViewModelBirthday = editProfileViewModel.getBirthday();
                        }
                        updateRegistration(4, editProfileViewModelBirthday);

                        if (editProfileViewModelBirthday != null) {
                            // read editProfileViewModel.birthday.get()
                            editProfileViewModelBirthdayGet = editProfileViewModelBirthday.get();
                        }
                }
            if ((dirtyFlags & 0x428L) != 0) {

                        if (editProfileViewModel != null) {
                            // read editProfileViewModel.name
                            editProfileViewModelName = editProfileViewModel.getName();
                        }
                        updateRegistration(5, editProfileViewModelName);

                        if (editProfileViewModelName != null) {
                            // read editProfileViewModel.name.get()
                            editProfileViewModelNameGet = editProfileViewModelName.get();
                        }
                }
            if ((dirtyFlags & 0x448L) != 0) {

                        if (editProfileViewModel != null) {
                            // read editProfileViewModel.school
                            editProfileViewModelSchool = editProfileViewModel.getSchool();
                        }
                        updateRegistration(6, editProfileViewModelSchool);

                        if (editProfileViewModelSchool != null) {
                            // read editProfileViewModel.school.get()
                            editProfileViewModelSchoolGet = editProfileViewModelSchool.get();
                        }
                }
            if ((dirtyFlags & 0x488L) != 0) {

                        if (editProfileViewModel != null) {
                            // read editProfileViewModel.selectedGender
                            editProfileViewModelSelectedGender = editProfileViewModel.getSelectedGender();
                        }
                        updateRegistration(7, editProfileViewModelSelectedGender);

                        if (editProfileViewModelSelectedGender != null) {
                            // read editProfileViewModel.selectedGender.get()
                            editProfileViewModelSelectedGenderGet = editProfileViewModelSelectedGender.get();
                        }
                }
            if ((dirtyFlags & 0x508L) != 0) {

                        if (editProfileViewModel != null) {
                            // read editProfileViewModel.jobTitle
                            editProfileViewModelJobTitle = editProfileViewModel.getJobTitle();
                        }
                        updateRegistration(8, editProfileViewModelJobTitle);

                        if (editProfileViewModelJobTitle != null) {
                            // read editProfileViewModel.jobTitle.get()
                            editProfileViewModelJobTitleGet = editProfileViewModelJobTitle.get();
                        }
                }
        }
        // TextViewBindingAdapter.setText leaves a view alone when the new text equals what it
        // already shows. Because of that, a value written back by a watcher does not start an
        // endless loop.
        if ((dirtyFlags & 0x409L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.aboutYou, editProfileViewModelAboutYouGet);
        }
        // Watchers are attached only on a full pass (the first bind or invalidateAll). A new model
        // reuses them, since each listener reads mEditProfileViewModel only when it fires.
        if ((dirtyFlags & 0x400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.aboutYou, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, aboutYouandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.birthday, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, birthdayandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.company, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, companyandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.jobTitle, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, jobTitleandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.name, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.school, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, schoolandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x418L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.birthday, editProfileViewModelBirthdayGet);
        }
        if ((dirtyFlags & 0x40aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.company, editProfileViewModelCompanyGet);
        }
        if ((dirtyFlags & 0x508L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.jobTitle, editProfileViewModelJobTitleGet);
        }
        if ((dirtyFlags & 0x428L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, editProfileViewModelNameGet);
        }
        if ((dirtyFlags & 0x448L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.school, editProfileViewModelSchoolGet);
        }
        if ((dirtyFlags & 0x488L) != 0) {

            // BindingAdaptersKt.selectedItem receives the ObservableField itself, which is null
            // when the model or its selectedGender field is null.
            com.welvenix.binidngadapters.BindingAdaptersKt.selectedItem(this.selectGender, editProfileViewModelSelectedGender);
        }
        if ((dirtyFlags & 0x40cL) != 0) {

            // Same adapter for selectInterest, driven by bit 0x4 through mask 0x40c.
            com.welvenix.binidngadapters.BindingAdaptersKt.selectedItem(this.selectInterest, editProfileViewModelSelectedInterest);
        }
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces that with 0x400
     * before the first pass. After construction, every read and write of it happens inside
     * synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): editProfileViewModel.aboutYou
        flag 1 (0x2L): editProfileViewModel.company
        flag 2 (0x4L): editProfileViewModel.selectedInterest
        flag 3 (0x8L): editProfileViewModel
        flag 4 (0x10L): editProfileViewModel.birthday
        flag 5 (0x20L): editProfileViewModel.name
        flag 6 (0x40L): editProfileViewModel.school
        flag 7 (0x80L): editProfileViewModel.selectedGender
        flag 8 (0x100L): editProfileViewModel.jobTitle
        flag 10 (0x400L): null
    flag mapping end*/
}
