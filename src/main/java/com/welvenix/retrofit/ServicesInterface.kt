/*
 * Declares the backend endpoints as suspend Retrofit calls, implemented by the proxy that
 * ApiServicesInterface.create returns. Relative paths resolve against that base URL. The two
 * Instagram calls carry absolute URLs, which bypass it and pass through the host-rewriting
 * interceptor. Authenticated calls send the token as an access_token header, and bodies are either
 * form fields or multipart parts. Lenient Gson parses responses into the declared model types. A
 * non-2xx status makes the suspend call throw HttpException, and a network failure throws
 * IOException.
 */
package com.welvenix.retrofit

import com.welvenix.model.BaseRes
import com.welvenix.model.BaseResInsta
import com.welvenix.model.BaseResInstaBasic
import com.welvenix.model.beam.NotificationCommonBeam
import com.welvenix.model.response.InAppResponse
import com.welvenix.model.response.ResponseFeed
import com.welvenix.model.response.ResponseFriendList
import com.welvenix.model.response.ResponseGetUserData
import com.welvenix.model.response.ResponseImageVideo
import com.welvenix.model.response.ResponseImagesVerification
import com.welvenix.model.response.ResponseLikeDislike
import com.welvenix.model.response.ResponseLogin
import com.welvenix.model.response.ResponseNotification
import com.welvenix.model.response.ResponsePlanCheck
import com.welvenix.model.response.ResponseSinglePlanDetails
import com.welvenix.model.response.ResponseSubscriptionPlan
import com.welvenix.model.response.ResponseUserProfileData
import com.welvenix.room.entity.UserEntity

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface ServicesInterface {

    /**
     * social_type is nullable, and Retrofit omits a form field whose value is null, so a null type
     * sends only the other six fields.
     */
    @FormUrlEncoded
    @POST("social-singup")
    suspend fun socialIntegration(
        @Field("social_type") social_type: Int?,
        @Field("social_id") social_id: String,
        @Field("full_name") full_name: String,
        @Field("device_type") device_type: String,
        @Field("device_token") device_token: String,
        @Field("latitude") latitude: String,
        @Field("longitude") longitude: String
    ): BaseRes<UserEntity>

    /**
     * Every field is nullable, and each null one is left out of the form body rather than sent
     * empty.
     */
    @FormUrlEncoded
    @POST("user_signup")
    suspend fun registration(
        @Field("country_code") country_code: String?,
        @Field("mobile_number") mobile_number: String?,
        @Field("password") password: String?,
        @Field("device_type") device_type: String?,
        @Field("device_token") device_token: String?,
        @Field("latitude") latitude: String?,
        @Field("longitude") longitude: String?
    ): BaseRes<UserEntity>

    @FormUrlEncoded
    @POST("verify")
    suspend fun verifyOtpMobile(
        @Field("mobile_number") mobile_number: String,
        @Field("country_code") country_code: String,
        @Field("verificationCode") verificationCode: String
    ): BaseRes<UserEntity>

    /**
     * Unlike most calls here, the reply is parsed into ResponseLogin instead of a BaseRes wrapper.
     */
    @FormUrlEncoded
    @POST("login")
    suspend fun login(
        @Field("mobile_number") mobile_number: String,
        @Field("country_code") country_code: String,
        @Field("password") password: String,
        @Field("device_type") device_type: String,
        @Field("device_token") device_token: String,
        @Field("latitude") latitude: String,
        @Field("longitude") longitude: String
    ): ResponseLogin

    @FormUrlEncoded
    @POST("forget_password")
    suspend fun forgetPassword(
        @Field("mobile_number") mobile_number: String,
        @Field("country_code") country_code: String
    ): BaseRes<UserEntity>

    @FormUrlEncoded
    @POST("reset_password")
    suspend fun resetPassword(
        @Field("mobile_number") mobile_number: String,
        @Field("country_code") country_code: String,
        @Field("password") password: String
    ): BaseRes<UserEntity>

    @FormUrlEncoded
    @POST("resend_otp")
    suspend fun otpResend(
        @Field("mobile_number") mobile_number: String,
        @Field("country_code") country_code: String,
    ): BaseRes<UserEntity>

    /**
     * The five text parts are named by their annotations. Each MultipartBody.Part in profile_image
     * carries its own name and filename, set by the caller, and a null list adds no image part.
     */
    @Multipart
    @POST("complete_profile")
    suspend fun createProfile(
        @Header("access_token") access_token: String,
        @Part("full_name") full_name: RequestBody,
        @Part("gender") gender: RequestBody,
        @Part("dob") dob: RequestBody,
        @Part("interested_in") interested_in: RequestBody,
        @Part("university_name") university_name: RequestBody,
        @Part profile_image: ArrayList<MultipartBody.Part>? = null
    ): BaseRes<UserEntity>

    /**
     * Each RequestBody in old_profile_image becomes a separate part with that same name, so three
     * entries send three old_profile_image parts. Leaving profile_image at its default of null
     * sends no new image parts.
     */
    @Multipart
    @POST("update_profile")
    suspend fun profileUpdate(
        @Header("access_token") access_token: String,
        @Part("about_you") about_you: RequestBody,
        @Part("job_title") job_title: RequestBody,
        @Part("company") company: RequestBody,
        @Part("school") school: RequestBody,
        @Part("connect_instagram") connect_instagram: RequestBody,
        @Part("dont_show_age") dont_show_age: RequestBody,
        @Part("make_distance_visible") make_distance_visible: RequestBody,
        @Part("full_name") full_name: RequestBody,
        @Part("gender") gender: RequestBody,
        @Part("dob") dob: RequestBody,
        @Part("interested_in") interested_in: RequestBody,
        @Part profile_image: ArrayList<MultipartBody.Part?>? = null,
        @Part("old_profile_image") old_profile_image: ArrayList<RequestBody>
    ): BaseRes<UserEntity>

    @GET("get_profile")
    suspend fun getProfile(
        @Header("access_token") access_token: String
    ): BaseRes<UserEntity>

    /**
     * type is always sent, while a null latitude or longitude is left out of the form.
     */
    @FormUrlEncoded
    @POST("update_location")
    suspend fun updateLocation(
        @Header("access_token") access_token: String,
        @Field("type") type: Int,
        @Field("latitude") latitude: String?,
        @Field("longitude") longitude: String?
    ): BaseRes<UserEntity>

    @FormUrlEncoded
    @POST("get_home_data")
    suspend fun getHomeData(
        @Header("access_token") access_token: String,
        @Field("longitude") longitude: String,
        @Field("latitude") latitude: String
    ): ResponseGetUserData

    /**
     * A null type is left out, so the request then carries only user_id and the two coordinates.
     */
    @FormUrlEncoded
    @POST("get_single_user")
    suspend fun getSingleUserData(
        @Header("access_token") access_token: String,
        @Field("user_id") user_id: String,
        @Field("longitude") longitude: String,
        @Field("latitude") latitude: String,
        @Field("type") type: Int?
    ): ResponseUserProfileData

    /**
     * profile_image is the only part, so null leaves no parts at all. OkHttp refuses to build a
     * multipart body with no parts, so the call needs a file part to go out.
     */
    @Multipart
    @POST("update_profile_image")
    suspend fun uploadProfilePic(
        @Header("access_token") access_token: String,
        @Part profile_image: MultipartBody.Part? = null
    ): BaseRes<UserEntity>

    /**
     * image, video and voice are each optional and skipped when null. type and duration are always
     * sent as named parts, so the body never ends up with no parts.
     */
    @Multipart
    @POST("upload_image_video")
    suspend fun uploadImageVideo(
        @Header("access_token") access_token: String,
        @Part image: ArrayList<MultipartBody.Part>? = null,
        @Part video: MultipartBody.Part? = null,
        @Part voice: MultipartBody.Part? = null,
        @Part("type") type: RequestBody,
        @Part("duration") duration: RequestBody
    ): ResponseImageVideo

    /**
     * Every argument is nullable. A null access_token drops the header and a null field drops that
     * form entry, so the request can go out with no token at all.
     */
    @FormUrlEncoded
    @POST("like_dislike")
    suspend fun getLikeDislike(
        @Header("access_token") access_token: String?,
        @Field("like_type") like_type: Int?,
        @Field("liked_user_id") liked_user_id: String?
    ): ResponseLikeDislike

    /**
     * All thirteen form values, numbers such as the age range and distance included, are passed as
     * strings and sent as text.
     */
    @FormUrlEncoded
    @POST("update_setting")
    suspend fun settingUpdate(
        @Header("access_token") access_token: String,
        @Field("latitude") latitude: String,
        @Field("longitude") longitude: String,
        @Field("interested_in") interested_in: String,
        @Field("min_age_range") min_age_range: String,
        @Field("max_age_range") max_age_range: String,
        @Field("max_distance") max_distance: String,
        @Field("distance_type") distance_type: String,
        @Field("favourite_song") favourite_song: String,
        @Field("favourite_movie") favourite_movie: String,
        @Field("religion") religion: String,
        @Field("drinking") drinking: String,
        @Field("smoking") smoking: String,
        @Field("star_sign") star_sign: String
    ): BaseRes<UserEntity>

    @GET("get_profile_setting")
    suspend fun getSettingDetails(
        @Header("access_token") access_token: String
    ): BaseRes<UserEntity>

    @GET("delete_account")
    suspend fun deleteAccount(
        @Header("access_token") access_token: String
    ): BaseRes<UserEntity>

    @FormUrlEncoded
    @POST("feedback")
    suspend fun feedback(
        @Header("access_token") access_token: String,
        @Field("name") name: String,
        @Field("email_id") email_id: String,
        @Field("message") message: String
    ): BaseRes<UserEntity>

    @FormUrlEncoded
    @POST("updateGhotsMode")
    suspend fun updateGhostMode(
        @Header("access_token") access_token: String,
        @Field("ghost_mode_active") ghost_mode_active: String,
        @Field("days") days: String
    ): BaseRes<UserEntity>

    @GET("get_feeds")
    suspend fun getFeedList(
        @Header("access_token") access_token: String
    ): ResponseFeed

    /**
     * With BaseRes<Any>, Gson fills the data field with plain maps, lists, strings, Double numbers
     * or booleans, since no concrete type is given. A null comment is left out of the form.
     */
    @FormUrlEncoded
    @POST("report")
    suspend fun reportUser(
        @Header("access_token") access_token: String?,
        @Field("comment") comment: String?,
        @Field("report_user_id") report_user_id: String
    ): BaseRes<Any>

    /**
     * A null type is omitted from the form, and the reply's data is untyped, as with BaseRes<Any>
     * elsewhere.
     */
    @FormUrlEncoded
    @POST("accept_invitation")
    suspend fun acceptInvitation(
        @Header("access_token") access_token: String,
        @Field("notification_id") notification_id: String,
        @Field("type") type: Int?
    ): BaseRes<Any>

    @FormUrlEncoded
    @POST("unmatch_user")
    suspend fun unMatchUser(
        @Header("access_token") access_token: String,
        @Field("unmatch_user_id") unmatch_user_id: String
    ): BaseRes<Any>

    /**
     * Each toggle is a nullable Int, and null ones are omitted, so the request carries only the
     * settings the caller passes.
     */
    @FormUrlEncoded
    @POST("updateNotification")
    suspend fun updateNotification(
        @Header("access_token") access_token: String,
        @Field("new_matches_notification") new_matches_notification: Int?,
        @Field("message_notification") message_notification: Int?,
        @Field("message_like_notification") message_like_notification: Int?,
        @Field("super_like_notification") super_like_notification: Int?,
        @Field("top_pick_notification") top_pick_notification: Int?
    ): BaseRes<UserEntity>

    @FormUrlEncoded
    @POST("update_mobile_number")
    suspend fun updatePhoneNumber(
        @Header("access_token") access_token: String,
        @Field("mobile_number") mobile_number: String,
        @Field("country_code") country_code: String,
    ): BaseRes<UserEntity>

    @FormUrlEncoded
    @POST("verify_updated_mobile_number_otp")
    suspend fun verifyChangeOtpMobile(
        @Header("access_token") access_token: String,
        @Field("mobile_number") mobile_number: String,
        @Field("country_code") country_code: String,
        @Field("verificationCode") verificationCode: String
    ): BaseRes<UserEntity>

    @GET("friend_list")
    suspend fun getFriendList(
        @Header("access_token") access_token: String
    ): ResponseFriendList

    @GET("liked_user_feed")
    suspend fun getLikedUSer(
        @Header("access_token") access_token: String
    ): ResponseFeed

    @GET("get_notification")
    suspend fun getNotification(
        @Header("access_token") access_token: String
    ): ResponseNotification

    /**
     * The reply is parsed straight into NotificationCommonBeam rather than into a BaseRes wrapper.
     */
    @FormUrlEncoded
    @POST("delete_notification")
    suspend fun deleteNotification(
        @Header("access_token") access_token: String,
        @Field("notificationId") notificationId: String
    ): NotificationCommonBeam

    /**
     * The absolute URL overrides the base URL, and the interceptor may swap its host prefix for
     * the welvenix.instagram.api.url property. No access_token header is sent, so the five form
     * fields make up the whole request.
     */
    @FormUrlEncoded
    @POST("https://api.instagram.com/oauth/access_token")
    suspend fun instaGram(
        @Field("client_id") client_id: String,
        @Field("client_secret") client_secret: String,
        @Field("grant_type") grant_type: String,
        @Field("redirect_uri") redirect_uri: String,
        @Field("code") code: String
    ): BaseResInsta

    /**
     * Both values travel as query parameters, the token included, rather than as a header. The
     * graph host may be redirected by the welvenix.instagram.graph.url property. The path has no
     * substitution parameter, so it is requested exactly as written.
     */
    @GET("https://graph.instagram.com/INSTAGRAM_USER_ID")
    suspend fun getInstaDetails(
        @Query("fields") fields: String,
        @Query("access_token") access_token: String
    ): BaseResInstaBasic


    /**
     * A null access_token drops the header. _id is always sent, and profile_image is skipped when
     * null.
     */
    @Multipart
    @POST("verifiedImage")
    suspend fun sendImagesToVerify(
        @Header("access_token") access_token: String?,
        @Part("_id") _id: RequestBody,
        @Part profile_image: MultipartBody.Part? = null
    ): BaseRes<Any>


    @GET("getVerifiedImage")
    suspend fun getVerifiedImages(
        @Header("access_token") access_token: String?
    ): ResponseImagesVerification

    /**
     * No access_token header is sent, so plan_type is the only value in the request.
     */
    @FormUrlEncoded
    @POST("getPlan")
    suspend fun getPlanDetails(
        @Field("plan_type") plan_type: Int
    ): ResponseSubscriptionPlan

    /**
     * Like getPlanDetails, this sends no token header, only the plan_id form field.
     */
    @FormUrlEncoded
    @POST("get_single_plan")
    suspend fun getSinglePlan(
        @Field("plan_id") plan_id: String
    ): ResponseSinglePlanDetails


    /**
     * Sends the plan id under the camel-case field name planId and parses the reply as
     * InAppResponse, as boostProfile does.
     */
    @FormUrlEncoded
    @POST("buyPlan")
    suspend fun purchasedPlan(
        @Header("access_token") access_token: String,
        @Field("planId") planId: String
    ): InAppResponse


    /**
     * A null access_token drops the header, so the check then goes out without any token.
     */
    @GET("check_user_plan")
    suspend fun checkActivePlan(
        @Header("access_token") access_token: String?
    ): ResponsePlanCheck

    /**
     * There are no body parameters, but Retrofit still sends a POST, with an empty body and only
     * the header.
     */
    @POST("super_boost_profile")
    suspend fun boostProfile(
        @Header("access_token") access_token: String
    ): InAppResponse
}
