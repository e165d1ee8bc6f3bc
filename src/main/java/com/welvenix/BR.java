/*
 * Gives each data-binding variable and bindable property name a unique int id from 0 to 32.
 * Binding classes compare these ids in setVariable and pass them to notifyPropertyChanged, and
 * change listeners receive them as the fieldId argument.
 */
package com.welvenix;

public class BR {
  /**
   * Id 0 means the whole observed object changed rather than one named property. The onChange
   * handlers in the change-phone-number binding act only when they receive this id.
   */
  public static final int _all = 0;

  public static final int changePhoneNumberActivity = 1;

  public static final int changePhoneNumberViewModel = 2;

  public static final int chatViewModel = 3;

  public static final int editProfileActivity = 4;

  public static final int editProfileViewModel = 5;

  public static final int feedBackViewModel = 6;

  public static final int feedViewModel = 7;

  public static final int forgetPasswordViewModel = 8;

  public static final int ghostViewModel = 9;

  public static final int homeFragmentViewModel = 10;

  public static final int inAppViewModel = 11;

  public static final int instaViewModel = 12;

  public static final int itsMatchViewModel = 13;

  public static final int likedUserViewModel = 14;

  public static final int locationViewModel = 15;

  public static final int loginViewModel = 16;

  public static final int mResponse = 17;

  public static final int messageViewModel = 18;

  public static final int myEditProfileViewModel = 19;

  public static final int notificationViewModel = 20;

  public static final int otpViewModel = 21;

  public static final int personInformationViewModel = 22;

  public static final int poseViewModel = 23;

  public static final int position = 24;

  public static final int profileViewModel = 25;

  public static final int reSetPasswordViewModel = 26;

  public static final int recentChatBeam = 27;

  public static final int responseData = 28;

  public static final int selectionViewmodel = 29;

  public static final int settingViewModel = 30;

  public static final int signUpViewModel = 31;

  public static final int subscriptionPlanViewModel = 32;
}
