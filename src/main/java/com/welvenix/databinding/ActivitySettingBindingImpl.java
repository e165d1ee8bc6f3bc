/*
 * Binds a settings screen's views to a SettingViewModel. Seven of the model's fields are pushed
 * into views, and three edited texts are pulled back into the model. A static id table tells
 * mapBindings which array slot each id-only view goes in. The constructor hands all 56 slots to
 * the parent and schedules a full bind. Setting the view model, or a change in one of its observed
 * fields, sets a bit in mDirtyFlags and requests a rebind; executeBindings then takes and clears
 * those bits and updates only the views whose masks match. The three inverse listeners run on text
 * edits and write the new text into the matching ObservableField, which then marks its own bit
 * dirty.
 */
package com.welvenix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welvenix.BR;
import com.welvenix.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding {

    /**
     * Null because the layout's views are all found directly, with no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view that has an id but no binding expression to its slot in the bindings
        // array, covering slots 8 to 55. Slot 0 is the root and slots 1 to 7 are the seven bound
        // views, which are found by tag instead. For example, R.id.km goes to slot 44, which the
        // constructor casts to a RadioButton, so a slot number here must agree with the cast
        // there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_home_toolbar, 8);
        sViewsWithIds.put(R.id.settingParent, 9);
        sViewsWithIds.put(R.id.firstLoveMembership, 10);
        sViewsWithIds.put(R.id.memberShipLogo, 11);
        sViewsWithIds.put(R.id.memberShipType, 12);
        sViewsWithIds.put(R.id.memberShipUnlockText, 13);
        sViewsWithIds.put(R.id.accountSettingHeading, 14);
        sViewsWithIds.put(R.id.changeNumberSetting, 15);
        sViewsWithIds.put(R.id.phoneNumberText, 16);
        sViewsWithIds.put(R.id.phoneNumberSetting, 17);
        sViewsWithIds.put(R.id.arrow1, 18);
        sViewsWithIds.put(R.id.getVerifiedLayout, 19);
        sViewsWithIds.put(R.id.LocationSettingHeading, 20);
        sViewsWithIds.put(R.id.locationSharingLayout, 21);
        sViewsWithIds.put(R.id.locationSharingText, 22);
        sViewsWithIds.put(R.id.locationSharingSetting, 23);
        sViewsWithIds.put(R.id.arrow3, 24);
        sViewsWithIds.put(R.id.showMeHeading, 25);
        sViewsWithIds.put(R.id.showMeLayout, 26);
        sViewsWithIds.put(R.id.favouriteSongHeading, 27);
        sViewsWithIds.put(R.id.favouriteMovieHeading, 28);
        sViewsWithIds.put(R.id.religionHeading, 29);
        sViewsWithIds.put(R.id.drinkingTextHeading, 30);
        sViewsWithIds.put(R.id.drinkingLayout, 31);
        sViewsWithIds.put(R.id.smokingTextHeading, 32);
        sViewsWithIds.put(R.id.smokingLayout, 33);
        sViewsWithIds.put(R.id.starSignHeading, 34);
        sViewsWithIds.put(R.id.starSignLayout, 35);
        sViewsWithIds.put(R.id.maximumDistanceHeading, 36);
        sViewsWithIds.put(R.id.distanceText, 37);
        sViewsWithIds.put(R.id.distanceSeekBar, 38);
        sViewsWithIds.put(R.id.ageRangeHeading, 39);
        sViewsWithIds.put(R.id.ageRangeText, 40);
        sViewsWithIds.put(R.id.ageRangeSeekBar, 41);
        sViewsWithIds.put(R.id.showDistanceHeading, 42);
        sViewsWithIds.put(R.id.distanceRadioGroup, 43);
        sViewsWithIds.put(R.id.km, 44);
        sViewsWithIds.put(R.id.miles, 45);
        sViewsWithIds.put(R.id.appSettingHeading, 46);
        sViewsWithIds.put(R.id.feedbackLayout, 47);
        sViewsWithIds.put(R.id.themesWallpaperLayout, 48);
        sViewsWithIds.put(R.id.notificationSettingLayout, 49);
        sViewsWithIds.put(R.id.ghostModeLayout, 50);
        sViewsWithIds.put(R.id.shareApp, 51);
        sViewsWithIds.put(R.id.logOut, 52);
        sViewsWithIds.put(R.id.appVersionLogo, 53);
        sViewsWithIds.put(R.id.version, 54);
        sViewsWithIds.put(R.id.deleteAccount, 55);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // Inverse Binding Event Handlers
    private InverseBindingListener favouriteMovieandroidTextAttrChanged = new InverseBindingListener() {

        // Runs when the favouriteMovie text changes: reads the current text as a String and stores
        // it in the view model's favouriteMovie field. Both the view model and the field are
        // checked for null, so an edit made before a view model is set, or while it returns no
        // field, is dropped instead of failing.
        @Override
        public void onChange() {
            // Inverse of settingViewModel.getFavouriteMovie()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(favouriteMovie);
            // settingViewModel.getFavouriteMovie() != null
            boolean settingViewModelFavouriteMovieJavaLangObjectNull = false;
            // settingViewModel
            com.welvenix.ui.setting.SettingViewModel settingViewModel = mSettingViewModel;
            // settingViewModel.getFavouriteMovie()
            androidx.databinding.ObservableField<java.lang.String> settingViewModelFavouriteMovie = null;


            settingViewModelFavouriteMovieJavaLangObjectNull = (settingViewModel) != (null);
            if (settingViewModelFavouriteMovieJavaLangObjectNull) {


                settingViewModelFavouriteMovie = settingViewModel.getFavouriteMovie();

                boolean settingViewModelFavouriteMovieJavaLangObjectNull1 = false;

                settingViewModelFavouriteMovieJavaLangObjectNull1 = (settingViewModelFavouriteMovie) != (null);
                if (settingViewModelFavouriteMovieJavaLangObjectNull1) {




                    // Setting the field notifies its observers, so slot 0 is marked dirty through
                    // onFieldChange and the next pass writes the field's text back to the view.
                    settingViewModelFavouriteMovie.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same two-way path as the favouriteMovie listener, for the favouriteSong view; a stored value
     * reaches slot 5 and marks bit 0x20.
     */
    private InverseBindingListener favouriteSongandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of settingViewModel.getFavouriteSong()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(favouriteSong);
            // settingViewModel.getFavouriteSong() != null
            boolean settingViewModelFavouriteSongJavaLangObjectNull = false;
            // settingViewModel
            com.welvenix.ui.setting.SettingViewModel settingViewModel = mSettingViewModel;
            // settingViewModel.getFavouriteSong()
            androidx.databinding.ObservableField<java.lang.String> settingViewModelFavouriteSong = null;


            settingViewModelFavouriteSongJavaLangObjectNull = (settingViewModel) != (null);
            if (settingViewModelFavouriteSongJavaLangObjectNull) {


                settingViewModelFavouriteSong = settingViewModel.getFavouriteSong();

                boolean settingViewModelFavouriteSongJavaLangObjectNull1 = false;

                settingViewModelFavouriteSongJavaLangObjectNull1 = (settingViewModelFavouriteSong) != (null);
                if (settingViewModelFavouriteSongJavaLangObjectNull1) {

                    settingViewModelFavouriteSong.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same two-way path again, for the religionMovie view; a stored value reaches slot 3 and marks
     * bit 0x8.
     */
    private InverseBindingListener religionMovieandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of settingViewModel.getReligionMovie()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(religionMovie);
            // settingViewModel.getReligionMovie() != null
            boolean settingViewModelReligionMovieJavaLangObjectNull = false;
            // settingViewModel
            com.welvenix.ui.setting.SettingViewModel settingViewModel = mSettingViewModel;
            // settingViewModel.getReligionMovie()
            androidx.databinding.ObservableField<java.lang.String> settingViewModelReligionMovie = null;


            settingViewModelReligionMovieJavaLangObjectNull = (settingViewModel) != (null);
            if (settingViewModelReligionMovieJavaLangObjectNull) {


                settingViewModelReligionMovie = settingViewModel.getReligionMovie();

                boolean settingViewModelReligionMovieJavaLangObjectNull1 = false;

                settingViewModelReligionMovieJavaLangObjectNull1 = (settingViewModelReligionMovie) != (null);
                if (settingViewModelReligionMovieJavaLangObjectNull1) {


                    settingViewModelReligionMovie.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Receives the 56 views located by mapBindings and passes 55 of them, cast to their widget
     * types, to the parent. All slots except 0, the root, go up. The 8 is the number of observable
     * slots (0 to 7) used by updateRegistration and onFieldChange. Each index must match either
     * sViewsWithIds or the tag order, or a cast fails or the wrong view ends up in a field.
     */
    private ActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 8
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[39]
                , (com.jaygoo.widget.RangeSeekBar) bindings[41]
                , (android.widget.TextView) bindings[40]
                , (android.widget.TextView) bindings[46]
                , (android.widget.ImageView) bindings[53]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.ImageView) bindings[24]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
                , (android.widget.TextView) bindings[55]
                , (android.widget.RadioGroup) bindings[43]
                , (com.jaygoo.widget.RangeSeekBar) bindings[38]
                , (android.widget.TextView) bindings[37]
                , (android.widget.Spinner) bindings[5]
                , (android.widget.RelativeLayout) bindings[31]
                , (android.widget.TextView) bindings[30]
                , (android.widget.EditText) bindings[3]
                , (android.widget.TextView) bindings[28]
                , (android.widget.EditText) bindings[2]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[47]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[50]
                , (android.widget.RadioButton) bindings[44]
                , (android.view.View) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[52]
                , (android.widget.TextView) bindings[36]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.RadioButton) bindings[45]
                , (android.widget.TextView) bindings[49]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[29]
                , (android.widget.EditText) bindings[4]
                , (android.widget.ScrollView) bindings[9]
                , (android.widget.TextView) bindings[51]
                , (android.widget.TextView) bindings[42]
                , (android.widget.Spinner) bindings[1]
                , (android.widget.TextView) bindings[25]
                , (android.widget.RelativeLayout) bindings[26]
                , (android.widget.Spinner) bindings[6]
                , (android.widget.RelativeLayout) bindings[33]
                , (android.widget.TextView) bindings[32]
                , (android.widget.Spinner) bindings[7]
                , (android.widget.TextView) bindings[34]
                , (android.widget.RelativeLayout) bindings[35]
                , (android.widget.TextView) bindings[48]
                , (android.widget.TextView) bindings[54]
        );
        // Clears the tags that identified the bound views and the root, now that they are held in
        // fields.
        this.drinking.setTag(null);
        this.favouriteMovie.setTag(null);
        this.favouriteSong.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.religionMovie.setTag(null);
        this.showMe.setTag(null);
        this.smoking.setTag(null);
        this.starSign.setTag(null);
        // Associates this binding with the root view, then marks everything dirty so the first
        // executeBindings fills every bound view and installs the text watchers.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Finds all 56 views under root, using sViewsWithIds for id-only views, and passes the
     * resulting array to the private constructor.
     */
    public ActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }

    /**
     * Replaces the flags instead of OR-ing into them, because 0x100 alone already selects every
     * update: each mask in executeBindings includes 0x100, and the text-watcher block is triggered
     * by that bit only.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, which is from a change or invalidateAll until
     * executeBindings clears mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // This is the only variable id this binding accepts. Any other id is ignored and false is
        // returned.
        if (BR.settingViewModel == variableId) {
            // A non-null variable of another type passed with this id throws ClassCastException at
            // this cast.
            setSettingViewModel((com.welvenix.ui.setting.SettingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Moves the observer in slot 6 onto the new view model, or drops it for null, stores the model
     * and sets 0x40. Every field mask in executeBindings includes 0x40 (for example, 0x40 & 0x141
     * = 0x40), so the next pass re-reads all seven fields from the new model.
     * notifyPropertyChanged then tells outside observers of this binding about the swap.
     */
    @Override
    public void setSettingViewModel(@Nullable com.welvenix.ui.setting.SettingViewModel SettingViewModel) {
        updateRegistration(6, SettingViewModel);
        this.mSettingViewModel = SettingViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.settingViewModel);
        super.requestRebind();
    }

    /**
     * Routes an observer callback by registration slot, using the same numbers passed to
     * updateRegistration. Slot n sets bit 1 << n, so slot 3 sets 0x8. An unknown slot returns
     * false and marks nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSettingViewModelFavouriteMovie((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeSettingViewModelDrinking((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2:
                return onChangeSettingViewModelShowMe((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3:
                return onChangeSettingViewModelReligionMovie((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4:
                return onChangeSettingViewModelStarSign((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5:
                return onChangeSettingViewModelFavouriteSong((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6:
                return onChangeSettingViewModel((com.welvenix.ui.setting.SettingViewModel) object, fieldId);
            case 7:
                return onChangeSettingViewModelSmoking((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    /**
     * Sets 0x1 only when the whole field changed (BR._all), which is what ObservableField.set
     * reports. Any other property id returns false and leaves the flags alone. A true result tells
     * the base class a rebind is needed.
     */
    private boolean onChangeSettingViewModelFavouriteMovie(androidx.databinding.ObservableField<java.lang.String> SettingViewModelFavouriteMovie, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule for the drinking field, which sets bit 0x2.
     */
    private boolean onChangeSettingViewModelDrinking(androidx.databinding.ObservableField<java.lang.Integer> SettingViewModelDrinking, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule for the showMe field, which sets bit 0x4.
     */
    private boolean onChangeSettingViewModelShowMe(androidx.databinding.ObservableField<java.lang.Integer> SettingViewModelShowMe, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule for the religionMovie field, which sets bit 0x8.
     */
    private boolean onChangeSettingViewModelReligionMovie(androidx.databinding.ObservableField<java.lang.String> SettingViewModelReligionMovie, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule for the starSign field, which sets bit 0x10.
     */
    private boolean onChangeSettingViewModelStarSign(androidx.databinding.ObservableField<java.lang.Integer> SettingViewModelStarSign, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule for the favouriteSong field, which sets bit 0x20.
     */
    private boolean onChangeSettingViewModelFavouriteSong(androidx.databinding.ObservableField<java.lang.String> SettingViewModelFavouriteSong, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Fires when the view model itself reports a full change; setting 0x40 makes the next pass
     * re-read every field, just as after setSettingViewModel.
     */
    private boolean onChangeSettingViewModel(com.welvenix.ui.setting.SettingViewModel SettingViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule for the smoking field, which sets bit 0x80.
     */
    private boolean onChangeSettingViewModelSmoking(androidx.databinding.ObservableField<java.lang.Integer> SettingViewModelSmoking, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears mDirtyFlags under the lock, so a change arriving mid-pass sets fresh bits
     * for another pass instead of being lost. For each field, a mask of its own bit plus 0x40
     * (view model) and 0x100 (full rebind) decides whether to re-fetch the field, re-register its
     * slot and update its view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String settingViewModelFavouriteMovieGet = null;
        androidx.databinding.ObservableField<java.lang.String> settingViewModelFavouriteMovie = null;
        androidx.databinding.ObservableField<java.lang.Integer> settingViewModelDrinking = null;
        androidx.databinding.ObservableField<java.lang.Integer> settingViewModelShowMe = null;
        androidx.databinding.ObservableField<java.lang.String> settingViewModelReligionMovie = null;
        java.lang.String settingViewModelReligionMovieGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> settingViewModelStarSign = null;
        androidx.databinding.ObservableField<java.lang.String> settingViewModelFavouriteSong = null;
        java.lang.String settingViewModelFavouriteSongGet = null;
        // The view model is read once, so every section of this pass uses the same instance even
        // if setSettingViewModel runs meanwhile.
        com.welvenix.ui.setting.SettingViewModel settingViewModel = mSettingViewModel;
        androidx.databinding.ObservableField<java.lang.Integer> settingViewModelSmoking = null;

        // 0x1ff covers all nine flags. Every later mask is a subset of it, so when no bit is set
        // nothing below is fetched or updated.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // 0x141 is favouriteMovie (0x1), the view model (0x40) and full rebind (0x100). Typing
            // a song sets only 0x20, and 0x20 & 0x141 = 0, so this block is skipped.
            if ((dirtyFlags & 0x141L) != 0) {

                    if (settingViewModel != null) {

                            settingViewModelFavouriteMovie = settingViewModel.getFavouriteMovie();
                    }
                    // Registers slot 0 on the current field, or on null when there is no view
                    // model or field. This moves observation off any field held by a previous
                    // model.
                    updateRegistration(0, settingViewModelFavouriteMovie);


                    if (settingViewModelFavouriteMovie != null) {

                            // read settingViewModel.getFavouriteMovie().get()
                            settingViewModelFavouriteMovieGet = settingViewModelFavouriteMovie.get();
                    }
            }
            // 0x142 is drinking (0x2), the view model and full rebind; the Integer read inside
            // does not feed any view.
            if ((dirtyFlags & 0x142L) != 0) {

                    if (settingViewModel != null) {

                            settingViewModelDrinking = settingViewModel.getDrinking();
                    }
                    updateRegistration(1, settingViewModelDrinking);


                    if (settingViewModelDrinking != null) {

                            // read settingViewModel.getDrinking().get()
                            java.lang.Integer settingViewModelDrinkingGet = settingViewModelDrinking.get();
                    }
            }
            // 0x144 is showMe (0x4), the view model and full rebind.
            if ((dirtyFlags & 0x144L) != 0) {

                    if (settingViewModel != null) {

                            settingViewModelShowMe = settingViewModel.getShowMe();
                    }
                    updateRegistration(2, settingViewModelShowMe);


                    if (settingViewModelShowMe != null) {

                            // read settingViewModel.getShowMe().get()
                            java.lang.Integer settingViewModelShowMeGet = settingViewModelShowMe.get();
                    }
            }
            // 0x148 is religionMovie (0x8), the view model and full rebind; the value read feeds
            // the setText below.
            if ((dirtyFlags & 0x148L) != 0) {

                    if (settingViewModel != null) {

                            settingViewModelReligionMovie = settingViewModel.getReligionMovie();
                    }
                    updateRegistration(3, settingViewModelReligionMovie);


                    if (settingViewModelReligionMovie != null) {

                            // read settingViewModel.getReligionMovie().get()
                            settingViewModelReligionMovieGet = settingViewModelReligionMovie.get();
                    }
            }
            // 0x150 is starSign (0x10), the view model and full rebind.
            if ((dirtyFlags & 0x150L) != 0) {

                    if (settingViewModel != null) {

                            settingViewModelStarSign = settingViewModel.getStarSign();
                    }
                    updateRegistration(4, settingViewModelStarSign);


                    if (settingViewModelStarSign != null) {

                            // read settingViewModel.getStarSign().get()
                            java.lang.Integer settingViewModelStarSignGet = settingViewModelStarSign.get();
                    }
            }
            // 0x160 is favouriteSong (0x20), the view model and full rebind.
            if ((dirtyFlags & 0x160L) != 0) {

                    if (settingViewModel != null) {

                            settingViewModelFavouriteSong = settingViewModel.getFavouriteSong();
                    }
                    updateRegistration(5, settingViewModelFavouriteSong);


                    if (settingViewModelFavouriteSong != null) {

                            // read settingViewModel.getFavouriteSong().get()
                            settingViewModelFavouriteSongGet = settingViewModelFavouriteSong.get();
                    }
            }
            // 0x1c0 is smoking (0x80), the view model and full rebind.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (settingViewModel != null) {

                            settingViewModelSmoking = settingViewModel.getSmoking();
                    }
                    updateRegistration(7, settingViewModelSmoking);


                    if (settingViewModelSmoking != null) {

                            // read settingViewModel.getSmoking().get()
                            java.lang.Integer settingViewModelSmokingGet = settingViewModelSmoking.get();
                    }
            }
        }
        // The four selection views are given the ObservableField object itself, possibly null, not
        // its value. Each mask equals the matching fetch block's mask, so the field passed is the
        // one just re-fetched and registered.
        if ((dirtyFlags & 0x142L) != 0) {

            com.welvenix.binidngadapters.BindingAdaptersKt.selectedItem(this.drinking, settingViewModelDrinking);
        }
        // The text is null when there is no view model or field, or when the field holds null.
        if ((dirtyFlags & 0x141L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.favouriteMovie, settingViewModelFavouriteMovieGet);
        }
        // Only a full rebind attaches the text watchers, that is, the first pass after
        // construction and any later invalidateAll. A change of view model alone does not
        // re-attach them. Every text change they see is forwarded to the matching inverse listener
        // above.
        if ((dirtyFlags & 0x100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.favouriteMovie, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, favouriteMovieandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.favouriteSong, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, favouriteSongandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.religionMovie, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, religionMovieandroidTextAttrChanged);
        }
        // The same mask as the favouriteSong fetch block, so a song edit reaches this view without
        // touching the other texts.
        if ((dirtyFlags & 0x160L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.favouriteSong, settingViewModelFavouriteSongGet);
        }
        if ((dirtyFlags & 0x148L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.religionMovie, settingViewModelReligionMovieGet);
        }
        // The view receives showMe's field object, matching the 0x144 fetch block above.
        if ((dirtyFlags & 0x144L) != 0) {

            com.welvenix.binidngadapters.BindingAdaptersKt.selectedItem(this.showMe, settingViewModelShowMe);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            com.welvenix.binidngadapters.BindingAdaptersKt.selectedItem(this.smoking, settingViewModelSmoking);
        }
        if ((dirtyFlags & 0x150L) != 0) {

            com.welvenix.binidngadapters.BindingAdaptersKt.selectedItem(this.starSign, settingViewModelStarSign);
        }
    }

    /* flag mapping
        flag 0 (0x1L): settingViewModel.favouriteMovie
        flag 1 (0x2L): settingViewModel.drinking
        flag 2 (0x4L): settingViewModel.showMe
        flag 3 (0x8L): settingViewModel.religionMovie
        flag 4 (0x10L): settingViewModel.starSign
        flag 5 (0x20L): settingViewModel.favouriteSong
        flag 6 (0x40L): settingViewModel
        flag 7 (0x80L): settingViewModel.smoking
        flag 8 (0x100L): null
    flag mapping end*/
}
