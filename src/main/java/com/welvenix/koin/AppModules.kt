/*
 * Declares Koin dependency-injection modules: view models tied to Android view-model lifecycles,
 * fragments built on demand, and a module with no definitions. Definitions become resolvable only
 * after these modules are loaded into Koin.
 */
package com.welvenix.koin

import com.welvenix.room.viewmodel.UserViewModel
import com.welvenix.ui.editProfile.EditProfileViewModel
import com.welvenix.ui.feeds.FeedFragment
import com.welvenix.ui.feeds.FeedNLikeViewModel
import com.welvenix.ui.home.HomeFragment
import com.welvenix.ui.home.HomeFragmentViewModel
import com.welvenix.ui.likedUser.LikedUserFragment
import com.welvenix.ui.likedUser.LikedUserViewModel
import com.welvenix.ui.messages.MessageViewModel
import com.welvenix.ui.messages.MessagesFragment
import com.welvenix.ui.notification.NotificationFragment
import com.welvenix.ui.notificationSetting.NotificationViewModel
import com.welvenix.ui.profileView.MyProfileViewFragment
import com.welvenix.ui.profileView.ProfileViewModel
import com.welvenix.ui.subscriptionPlan.SubscriptionPlanFragment
import com.welvenix.ui.subscriptionPlan.SubscriptionPlanViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val userVMModule = module {

    // get() resolves the constructor argument from whichever loaded module declares a matching
    // type; without one, creating this view model fails at runtime.
    viewModel { UserViewModel(get()) }

    // These view models take no arguments, so Koin resolves nothing for them.
    viewModel { HomeFragmentViewModel() }
    viewModel { EditProfileViewModel() }
    viewModel { NotificationViewModel() }
    viewModel { MessageViewModel() }
    viewModel { ProfileViewModel() }
    viewModel { FeedNLikeViewModel() }
    viewModel { SubscriptionPlanViewModel() }
    viewModel { LikedUserViewModel() }

}

val fragmentModule = module {

    // factory builds a new fragment on every request instead of reusing one.
    factory { HomeFragment() }
    factory { MyProfileViewFragment() }
    factory { NotificationFragment() }
    factory { FeedFragment() }
    factory { LikedUserFragment() }
    factory { MessagesFragment() }
    factory { SubscriptionPlanFragment() }
}

/**
 * Holds no definitions, so loading it adds nothing.
 */
val apiRepository = module {

}
