/*
 * Resolves data binding requests for this app's layouts. A layout resource id is turned into a
 * small internal id, the root view's tag is checked against an expected string, and the matching
 * binding implementation is constructed. Three static tables share the work:
 * INTERNAL_LAYOUT_ID_LOOKUP maps R.layout ids to internal ids 1 to 35, InnerLayoutIdLookup maps
 * root tag strings back to R.layout ids, and InnerBrLookup maps BR ids to property names. All
 * tables are filled in static initializers before any method reads them. A null or 0 answer means
 * this mapper does not know the layout, tag or id asked about.
 */
package com.welvenix;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welvenix.databinding.ActivityChangePhoneNumberBindingImpl;
import com.welvenix.databinding.ActivityChatBindingImpl;
import com.welvenix.databinding.ActivityEditProfileBindingImpl;
import com.welvenix.databinding.ActivityFeedBackBindingImpl;
import com.welvenix.databinding.ActivityForgetPasswordBindingImpl;
import com.welvenix.databinding.ActivityGhostBindingImpl;
import com.welvenix.databinding.ActivityInAppPaymentBindingImpl;
import com.welvenix.databinding.ActivityInstagramIntegrationBindingImpl;
import com.welvenix.databinding.ActivityItsMatchBindingImpl;
import com.welvenix.databinding.ActivityLocationBindingImpl;
import com.welvenix.databinding.ActivityLoginBindingImpl;
import com.welvenix.databinding.ActivityNotificationSettingBindingImpl;
import com.welvenix.databinding.ActivityOtpBindingImpl;
import com.welvenix.databinding.ActivityPersonInformationBindingImpl;
import com.welvenix.databinding.ActivityPoseBindingImpl;
import com.welvenix.databinding.ActivityProfileCreateBindingImpl;
import com.welvenix.databinding.ActivityResetPasswordBindingImpl;
import com.welvenix.databinding.ActivitySelectionBindingImpl;
import com.welvenix.databinding.ActivitySettingBindingImpl;
import com.welvenix.databinding.ActivitySignUpBindingImpl;
import com.welvenix.databinding.FragmentFeedBindingImpl;
import com.welvenix.databinding.FragmentHomeBindingImpl;
import com.welvenix.databinding.FragmentLikedUserBindingImpl;
import com.welvenix.databinding.FragmentMessagesBindingImpl;
import com.welvenix.databinding.FragmentMyProfileViewBindingImpl;
import com.welvenix.databinding.FragmentNotificationBindingImpl;
import com.welvenix.databinding.FragmentSubscriptionDialogBindingImpl;
import com.welvenix.databinding.FragmentSubscriptionPlanBindingImpl;
import com.welvenix.databinding.LayoutChatReceiverBindingImpl;
import com.welvenix.databinding.LayoutChatSenderBindingImpl;
import com.welvenix.databinding.LayoutFeedsBindingImpl;
import com.welvenix.databinding.LayoutHomeToolbarBindingImpl;
import com.welvenix.databinding.LayoutMatchProfileBindingImpl;
import com.welvenix.databinding.LayoutNotificationFriendRequestBindingImpl;
import com.welvenix.databinding.LayoutRecentChatsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the data binding library's DataBinderMapper. It keeps no instance state, so every
 * instance answers the same way from the shared static tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 and run without gaps. They must stay above 0 because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder treats 0 as an unknown
   * layout.
   */
  private static final int LAYOUT_ACTIVITYCHANGEPHONENUMBER = 1;

  private static final int LAYOUT_ACTIVITYCHAT = 2;

  private static final int LAYOUT_ACTIVITYEDITPROFILE = 3;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 4;

  private static final int LAYOUT_ACTIVITYFORGETPASSWORD = 5;

  private static final int LAYOUT_ACTIVITYGHOST = 6;

  private static final int LAYOUT_ACTIVITYINAPPPAYMENT = 7;

  private static final int LAYOUT_ACTIVITYINSTAGRAMINTEGRATION = 8;

  private static final int LAYOUT_ACTIVITYITSMATCH = 9;

  private static final int LAYOUT_ACTIVITYLOCATION = 10;

  private static final int LAYOUT_ACTIVITYLOGIN = 11;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONSETTING = 12;

  private static final int LAYOUT_ACTIVITYOTP = 13;

  private static final int LAYOUT_ACTIVITYPERSONINFORMATION = 14;

  private static final int LAYOUT_ACTIVITYPOSE = 15;

  private static final int LAYOUT_ACTIVITYPROFILECREATE = 16;

  private static final int LAYOUT_ACTIVITYRESETPASSWORD = 17;

  private static final int LAYOUT_ACTIVITYSELECTION = 18;

  private static final int LAYOUT_ACTIVITYSETTING = 19;

  private static final int LAYOUT_ACTIVITYSIGNUP = 20;

  /**
   * Fragment layouts take ids 21 to 28, directly after the 20 activity layouts.
   */
  private static final int LAYOUT_FRAGMENTFEED = 21;

  private static final int LAYOUT_FRAGMENTHOME = 22;

  private static final int LAYOUT_FRAGMENTLIKEDUSER = 23;

  private static final int LAYOUT_FRAGMENTMESSAGES = 24;

  private static final int LAYOUT_FRAGMENTMYPROFILEVIEW = 25;

  private static final int LAYOUT_FRAGMENTNOTIFICATION = 26;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTIONDIALOG = 27;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTIONPLAN = 28;

  /**
   * Ids 29 to 35 belong to the layouts whose names start with layout_.
   */
  private static final int LAYOUT_LAYOUTCHATRECEIVER = 29;

  private static final int LAYOUT_LAYOUTCHATSENDER = 30;

  private static final int LAYOUT_LAYOUTFEEDS = 31;

  private static final int LAYOUT_LAYOUTHOMETOOLBAR = 32;

  private static final int LAYOUT_LAYOUTMATCHPROFILE = 33;

  private static final int LAYOUT_LAYOUTNOTIFICATIONFRIENDREQUEST = 34;

  /**
   * Highest internal id. Adding a layout needs four matching pieces: a new constant, a put in the
   * static block below, a case in getDataBinder and a tag entry in InnerLayoutIdLookup. If the put
   * is missing, the layout resolves to null.
   */
  private static final int LAYOUT_LAYOUTRECENTCHATS = 35;

  /**
   * Maps R.layout resource ids to the compact internal ids above, so the switch in getDataBinder
   * can use those constants as case labels. The 35 is only a starting capacity; the array grows if
   * more keys are put.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(35);

  static {
    // Each put pairs one layout resource with one internal id. Putting the same resource twice
    // would replace its earlier mapping, and two layouts given one internal id would reach the
    // same case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_phone_number, LAYOUT_ACTIVITYCHANGEPHONENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_profile, LAYOUT_ACTIVITYEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_back, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_password, LAYOUT_ACTIVITYFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ghost, LAYOUT_ACTIVITYGHOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_in_app_payment, LAYOUT_ACTIVITYINAPPPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_instagram_integration, LAYOUT_ACTIVITYINSTAGRAMINTEGRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_its_match, LAYOUT_ACTIVITYITSMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_location, LAYOUT_ACTIVITYLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification_setting, LAYOUT_ACTIVITYNOTIFICATIONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_otp, LAYOUT_ACTIVITYOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_person_information, LAYOUT_ACTIVITYPERSONINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pose, LAYOUT_ACTIVITYPOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile_create, LAYOUT_ACTIVITYPROFILECREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_password, LAYOUT_ACTIVITYRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_selection, LAYOUT_ACTIVITYSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_up, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feed, LAYOUT_FRAGMENTFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_liked_user, LAYOUT_FRAGMENTLIKEDUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_messages, LAYOUT_FRAGMENTMESSAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_profile_view, LAYOUT_FRAGMENTMYPROFILEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification, LAYOUT_FRAGMENTNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subscription_dialog, LAYOUT_FRAGMENTSUBSCRIPTIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subscription_plan, LAYOUT_FRAGMENTSUBSCRIPTIONPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_receiver, LAYOUT_LAYOUTCHATRECEIVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_sender, LAYOUT_LAYOUTCHATSENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_feeds, LAYOUT_LAYOUTFEEDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_toolbar, LAYOUT_LAYOUTHOMETOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_match_profile, LAYOUT_LAYOUTMATCHPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_notification_friend_request, LAYOUT_LAYOUTNOTIFICATIONFRIENDREQUEST);
    // After this block all 35 layouts resolve to their ids, and any other resource id reads back
    // as 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recent_chats, LAYOUT_LAYOUTRECENTCHATS);
  }

  /**
   * Builds the binding for a single root view inflated from layoutId. Example:
   * R.layout.activity_login resolves to 11, the view's tag must equal "layout/activity_login_0",
   * and a new ActivityLoginBindingImpl wrapping component and view is returned. Unknown layout ids
   * skip everything and return null without reading the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero is the lookup's answer for a missing key, so only the 35 registered layouts get past
    // this check.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to this mapper. A view without a tag fails
      // here with a RuntimeException before any binding class is constructed.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows the same pattern. It compares the tag with a fixed "layout/<name>_0"
      // string and constructs that layout's binding; otherwise it throws IllegalArgumentException
      // naming the layout and the tag it received. Because equals is called on the literal, a tag
      // that is not a String simply fails the match.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHANGEPHONENUMBER: {
          // A mismatch falls through to the exception. For example, a tag of
          // "layout/activity_chat_0" passed with the change-phone-number layout id throws rather
          // than building the wrong binding.
          if ("layout/activity_change_phone_number_0".equals(tag)) {
            return new ActivityChangePhoneNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_phone_number is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHAT: {
          if ("layout/activity_chat_0".equals(tag)) {
            return new ActivityChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITPROFILE: {
          if ("layout/activity_edit_profile_0".equals(tag)) {
            return new ActivityEditProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feed_back_0".equals(tag)) {
            return new ActivityFeedBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGETPASSWORD: {
          if ("layout/activity_forget_password_0".equals(tag)) {
            return new ActivityForgetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGHOST: {
          if ("layout/activity_ghost_0".equals(tag)) {
            return new ActivityGhostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ghost is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINAPPPAYMENT: {
          if ("layout/activity_in_app_payment_0".equals(tag)) {
            return new ActivityInAppPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_in_app_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINSTAGRAMINTEGRATION: {
          if ("layout/activity_instagram_integration_0".equals(tag)) {
            return new ActivityInstagramIntegrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_instagram_integration is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYITSMATCH: {
          if ("layout/activity_its_match_0".equals(tag)) {
            return new ActivityItsMatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_its_match is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCATION: {
          if ("layout/activity_location_0".equals(tag)) {
            return new ActivityLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATIONSETTING: {
          if ("layout/activity_notification_setting_0".equals(tag)) {
            return new ActivityNotificationSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOTP: {
          if ("layout/activity_otp_0".equals(tag)) {
            return new ActivityOtpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_otp is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONINFORMATION: {
          if ("layout/activity_person_information_0".equals(tag)) {
            return new ActivityPersonInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_person_information is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOSE: {
          if ("layout/activity_pose_0".equals(tag)) {
            return new ActivityPoseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pose is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILECREATE: {
          if ("layout/activity_profile_create_0".equals(tag)) {
            return new ActivityProfileCreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile_create is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESETPASSWORD: {
          if ("layout/activity_reset_password_0".equals(tag)) {
            return new ActivityResetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTION: {
          if ("layout/activity_selection_0".equals(tag)) {
            return new ActivitySelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNUP: {
          if ("layout/activity_sign_up_0".equals(tag)) {
            return new ActivitySignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEED: {
          if ("layout/fragment_feed_0".equals(tag)) {
            return new FragmentFeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIKEDUSER: {
          if ("layout/fragment_liked_user_0".equals(tag)) {
            return new FragmentLikedUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_liked_user is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGES: {
          if ("layout/fragment_messages_0".equals(tag)) {
            return new FragmentMessagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_messages is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYPROFILEVIEW: {
          if ("layout/fragment_my_profile_view_0".equals(tag)) {
            return new FragmentMyProfileViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_profile_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATION: {
          if ("layout/fragment_notification_0".equals(tag)) {
            return new FragmentNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBSCRIPTIONDIALOG: {
          if ("layout/fragment_subscription_dialog_0".equals(tag)) {
            return new FragmentSubscriptionDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subscription_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBSCRIPTIONPLAN: {
          if ("layout/fragment_subscription_plan_0".equals(tag)) {
            return new FragmentSubscriptionPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subscription_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCHATRECEIVER: {
          if ("layout/layout_chat_receiver_0".equals(tag)) {
            return new LayoutChatReceiverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_chat_receiver is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCHATSENDER: {
          if ("layout/layout_chat_sender_0".equals(tag)) {
            return new LayoutChatSenderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_chat_sender is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFEEDS: {
          if ("layout/layout_feeds_0".equals(tag)) {
            return new LayoutFeedsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_feeds is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMETOOLBAR: {
          if ("layout/layout_home_toolbar_0".equals(tag)) {
            return new LayoutHomeToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMATCHPROFILE: {
          if ("layout/layout_match_profile_0".equals(tag)) {
            return new LayoutMatchProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_match_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNOTIFICATIONFRIENDREQUEST: {
          if ("layout/layout_notification_friend_request_0".equals(tag)) {
            return new LayoutNotificationFriendRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_notification_friend_request is invalid. Received: " + tag);
        }
        // Last case, id 35. The switch has no default, so an id present in the lookup but lacking
        // a case would leave the switch and return null.
        case  LAYOUT_LAYOUTRECENTCHATS: {
          if ("layout/layout_recent_chats_0".equals(tag)) {
            return new LayoutRecentChatsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_recent_chats is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, since every known id
    // either returns a binding or throws inside the switch.
    return null;
  }

  /**
   * Variant that receives several root views for one layout. A null or empty array returns null at
   * once. For a known layout the first view's tag must be present, but no branch constructs a
   * binding, so every path that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is examined; the remaining entries are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a root tag back into its R.layout id through InnerLayoutIdLookup. Example:
   * "layout/fragment_home_0" gives R.layout.fragment_home, while null or any tag absent from the
   * map gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0 here instead of being looked up in the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The boxed value is unboxed only when present, so an unknown tag yields 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the property name for a BR id in InnerBrLookup. Ids outside 0 to 32 get null from
   * SparseArray.get, and that null is returned unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a fresh one-element list on every call. It holds a new instance of the androidx base
   * adapters mapper, so bindings, layouts and ids unknown to this class can be resolved through
   * that mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the BR id to name table in its own nested class. The table is built on the first access
   * to sKeys, which is the first convertBrIdToString call, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The initial capacity of 33 equals the number of entries, ids 0 through 32.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(33);

    static {
      // Id 0, "_all", is the data binding entry that stands for every bindable property rather
      // than a single one.
      sKeys.put(0, "_all");
      sKeys.put(1, "changePhoneNumberActivity");
      sKeys.put(2, "changePhoneNumberViewModel");
      sKeys.put(3, "chatViewModel");
      sKeys.put(4, "editProfileActivity");
      sKeys.put(5, "editProfileViewModel");
      sKeys.put(6, "feedBackViewModel");
      sKeys.put(7, "feedViewModel");
      sKeys.put(8, "forgetPasswordViewModel");
      sKeys.put(9, "ghostViewModel");
      sKeys.put(10, "homeFragmentViewModel");
      sKeys.put(11, "inAppViewModel");
      sKeys.put(12, "instaViewModel");
      sKeys.put(13, "itsMatchViewModel");
      sKeys.put(14, "likedUserViewModel");
      sKeys.put(15, "locationViewModel");
      sKeys.put(16, "loginViewModel");
      sKeys.put(17, "mResponse");
      sKeys.put(18, "messageViewModel");
      sKeys.put(19, "myEditProfileViewModel");
      sKeys.put(20, "notificationViewModel");
      sKeys.put(21, "otpViewModel");
      sKeys.put(22, "personInformationViewModel");
      sKeys.put(23, "poseViewModel");
      sKeys.put(24, "position");
      sKeys.put(25, "profileViewModel");
      sKeys.put(26, "reSetPasswordViewModel");
      sKeys.put(27, "recentChatBeam");
      sKeys.put(28, "responseData");
      sKeys.put(29, "selectionViewmodel");
      sKeys.put(30, "settingViewModel");
      sKeys.put(31, "signUpViewModel");
      // Ids follow the names in character-code order and end at 32. A new property must take an id
      // not used above, because reusing one overwrites that id's name.
      sKeys.put(32, "subscriptionPlanViewModel");
    }
  }

  /**
   * Inverse of the tag checks in getDataBinder. Each key is the exact string one case compares
   * against, and each value is the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP maps to that case.
   * As a result, passing the result of getLayoutId(tag) to getDataBinder reaches the case that
   * accepts the same tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Initial capacity 35 matches the entry count. The map is filled once here, and the shown
     * methods only read it afterwards.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(35);

    static {
      // Each key must stay identical to the literal in its getDataBinder case; otherwise
      // getLayoutId and getDataBinder disagree about the same tag.
      sKeys.put("layout/activity_change_phone_number_0", R.layout.activity_change_phone_number);
      sKeys.put("layout/activity_chat_0", R.layout.activity_chat);
      sKeys.put("layout/activity_edit_profile_0", R.layout.activity_edit_profile);
      sKeys.put("layout/activity_feed_back_0", R.layout.activity_feed_back);
      sKeys.put("layout/activity_forget_password_0", R.layout.activity_forget_password);
      sKeys.put("layout/activity_ghost_0", R.layout.activity_ghost);
      sKeys.put("layout/activity_in_app_payment_0", R.layout.activity_in_app_payment);
      sKeys.put("layout/activity_instagram_integration_0", R.layout.activity_instagram_integration);
      sKeys.put("layout/activity_its_match_0", R.layout.activity_its_match);
      sKeys.put("layout/activity_location_0", R.layout.activity_location);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_notification_setting_0", R.layout.activity_notification_setting);
      sKeys.put("layout/activity_otp_0", R.layout.activity_otp);
      sKeys.put("layout/activity_person_information_0", R.layout.activity_person_information);
      sKeys.put("layout/activity_pose_0", R.layout.activity_pose);
      sKeys.put("layout/activity_profile_create_0", R.layout.activity_profile_create);
      sKeys.put("layout/activity_reset_password_0", R.layout.activity_reset_password);
      sKeys.put("layout/activity_selection_0", R.layout.activity_selection);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_sign_up_0", R.layout.activity_sign_up);
      sKeys.put("layout/fragment_feed_0", R.layout.fragment_feed);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_liked_user_0", R.layout.fragment_liked_user);
      sKeys.put("layout/fragment_messages_0", R.layout.fragment_messages);
      sKeys.put("layout/fragment_my_profile_view_0", R.layout.fragment_my_profile_view);
      sKeys.put("layout/fragment_notification_0", R.layout.fragment_notification);
      sKeys.put("layout/fragment_subscription_dialog_0", R.layout.fragment_subscription_dialog);
      sKeys.put("layout/fragment_subscription_plan_0", R.layout.fragment_subscription_plan);
      sKeys.put("layout/layout_chat_receiver_0", R.layout.layout_chat_receiver);
      sKeys.put("layout/layout_chat_sender_0", R.layout.layout_chat_sender);
      sKeys.put("layout/layout_feeds_0", R.layout.layout_feeds);
      sKeys.put("layout/layout_home_toolbar_0", R.layout.layout_home_toolbar);
      sKeys.put("layout/layout_match_profile_0", R.layout.layout_match_profile);
      sKeys.put("layout/layout_notification_friend_request_0", R.layout.layout_notification_friend_request);
      // Last of 35 entries, one per internal id. A tag not listed here gets 0 from getLayoutId.
      sKeys.put("layout/layout_recent_chats_0", R.layout.layout_recent_chats);
    }
  }
}
