/*
 * Wraps each remote endpoint in a suspend function that calls the shared service interface and
 * turns the outcome into a Resource for the caller. Every public method follows one path: convert
 * arguments where needed, call the matching interface method, and pass the result to
 * handleSuccess. Any Exception thrown on the way goes to handleException, so callers receive a
 * Resource rather than an exception. Text fields for multipart endpoints become text/plain bodies
 * first; all other arguments are forwarded unchanged. The service interface and the response
 * handler are built once and shared by all calls, and no method keeps other state between calls.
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

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

object ApiRepositoryUtil {
    /**
     * Created once, the first time this object is used, and shared by every call; all endpoints
     * resolve against this one base URL, which the setting welvenix.api.url may replace.
     */
    private val servicesInterface = ApiServicesInterface.create(System.getProperty("welvenix.api.url", "https://api.example/user/"))
    /**
     * One handler is shared by every method. Each success result and each caught exception passes
     * through it, so its return values decide what all callers of this object receive.
     */
    private val responseHandler = ResponseHandler()

    /**
     * Wraps a string as a text/plain request body. Each text field sent to a multipart endpoint in
     * this object goes through here.
     */
    private fun getRequestBody(message: String) =
        message.toRequestBody("text/plain".toMediaTypeOrNull())

    // Builds a multipart part from a local file path, or null if the path is empty or the file is missing
    private fun getMultipartBody(path: String, name: String): MultipartBody.Part? {
        // The part starts as null and is set only when both checks below pass, so either failing
        // check returns null instead of throwing.
        var multipart: MultipartBody.Part? = null
        if (path.isNotEmpty()) {
            val audio = File(path)
            if (audio.exists()) {
                val audioRequest: RequestBody = audio.asRequestBody("audio/*".toMediaTypeOrNull())
                multipart = MultipartBody.Part.createFormData(name, audio.name, audioRequest)
            }
        }
        return multipart
    }

    /**
     * Maps each path to a part under the same field name, keeping the list's order and size. Each
     * empty or missing path yields a null entry, so ["a.m4a", ""] with a.m4a present gives [part,
     * null].
     */
    private fun getMultipartArray(list: ArrayList<String>, name: String): ArrayList<MultipartBody.Part?> {
        val mList = ArrayList<MultipartBody.Part?>()
        for(e in list) {
            mList.add(getMultipartBody(e, name))
        }
        return mList
    }

    /**
     * Reads the seven sign-up fields from the entity and sends them in entity order. As in every
     * method here, catching Exception also catches a coroutine CancellationException, so a
     * cancelled call returns through handleException instead of propagating.
     */
    suspend fun userSignUp(userData: UserEntity): Resource<BaseRes<UserEntity>> {

        // try is used as an expression. Its value is the handleSuccess result, or the
        // handleException result when the call or the argument conversion throws.
        return try {
            val resData = servicesInterface.registration(
                userData.country_code,
                userData.mobile_number,
                userData.password,
                userData.device_type,
                userData.device_token,
                userData.latitude,
                userData.longitude
            )
            responseHandler.handleSuccess(resData)
        }catch (e:Exception){
            responseHandler.handleException(e)
        }

    }

    suspend fun userOtpVerify(
        verificationCode: String,
        country_code: String,
        mobile_number: String
    ): Resource<BaseRes<UserEntity>> {

        return try {
            // The interface takes mobile number, country code and code in that order, the reverse
            // of this method's parameters, so the swap happens here and callers keep this method's
            // order.
            val resData = servicesInterface.verifyOtpMobile(
                mobile_number,country_code,verificationCode
            )
            responseHandler.handleSuccess(resData)
        }catch (e:Exception){
            responseHandler.handleException(e)
        }

    }

    suspend fun userChangeOtpVerify(
        access_token: String,
        verificationCode: String,
        country_code: String,
        mobile_number: String
    ): Resource<BaseRes<UserEntity>> {

        return try {
            // Same argument order as userOtpVerify, with the access token first.
            val resData = servicesInterface.verifyChangeOtpMobile(
                access_token,
                mobile_number,country_code,verificationCode
            )
            responseHandler.handleSuccess(resData)
        }catch (e:Exception){
            responseHandler.handleException(e)
        }

    }



    suspend fun otpResend(
        country_code:String,mobile_number:String
    ): Resource<BaseRes<UserEntity>> {

        return try {
            // Mobile number goes before country code here, swapped relative to this method's
            // parameters.
            val resData = servicesInterface.otpResend(
                mobile_number,country_code
            )
            responseHandler.handleSuccess(resData)
        }catch (e:Exception){
            responseHandler.handleException(e)
        }

    }

    suspend fun forgetPassword(
        country_code:String,mobile_number:String
    ): Resource<BaseRes<UserEntity>> {

        return try {
            // Same swap as otpResend: mobile number first, then country code.
            val resData = servicesInterface.forgetPassword(
                mobile_number,country_code
            )
            responseHandler.handleSuccess(resData)
        }catch (e:Exception){
            responseHandler.handleException(e)
        }

    }


    /**
     * The parameters run country code, token, number, but the interface receives token, number,
     * country code. Positional callers must follow this method's order, not the interface's.
     */
    suspend fun updatePhoneNumber(
        country_code:String,access_token:String,mobile_number:String
    ): Resource<BaseRes<UserEntity>> {

        return try {
            val resData = servicesInterface.updatePhoneNumber(
                access_token,mobile_number,country_code
            )
            responseHandler.handleSuccess(resData)
        }catch (e:Exception){
            responseHandler.handleException(e)
        }

    }


    /**
     * The token is nullable and forwarded unchanged; this method adds no check for null.
     */
    suspend fun getVerifyImages(access_token:String?
    ): Resource<ResponseImagesVerification> {

        return try {
            val verifyImages = servicesInterface.getVerifiedImages(
                access_token
            )
            responseHandler.handleSuccess(verifyImages)
        }catch (e:Exception){
            responseHandler.handleException(e)
        }

    }


    suspend fun sendImagesToVerify(access_token:String?,image_id:String,clickImage: MultipartBody.Part?
    ): Resource<BaseRes<Any>> {

        return try {
            // Only image_id is turned into a text part. clickImage arrives already built by the
            // caller and is forwarded even when null.
            val imageIdBody = getRequestBody(image_id)
            val verifyImages = servicesInterface.sendImagesToVerify(
                access_token,imageIdBody,clickImage
            )
            responseHandler.handleSuccess(verifyImages)
        }catch (e:Exception){
            responseHandler.handleException(e)
        }

    }


    /**
     * The image part is built by the caller, and a null part is forwarded as is.
     */
    suspend fun uploadProfilePic(access_token:String,imageMultiPart:MultipartBody.Part?): Resource<BaseRes<UserEntity>> {
        return try {
            val resData = servicesInterface.uploadProfilePic(
                access_token,imageMultiPart
            )
            responseHandler.handleSuccess(resData)
        }catch (e:Exception){
            responseHandler.handleException(e)
        }
    }


    suspend fun feedBack(name:String,access_token:String,email_id:String,message:String): Resource<BaseRes<UserEntity>> {
        return try {
            // name is the first parameter, but the interface receives token, name, email, message.
            val resData = servicesInterface.feedback(
                access_token,name,email_id,message)
            responseHandler.handleSuccess(resData)
        }catch (e:Exception){
            responseHandler.handleException(e)
        }
    }



    suspend fun resetPassword(password:String,country_code:String,mobile_number:String): Resource<BaseRes<UserEntity>> {
        return try {
            // The password moves from first parameter to last argument, after mobile number and
            // country code.
            val resData = servicesInterface.resetPassword(
                mobile_number,country_code,password
            )
            responseHandler.handleSuccess(resData)
        }catch (e:Exception){
            responseHandler.handleException(e)
        }
    }


    /**
     * Unlike most methods, the result type is ResponseLogin rather than a BaseRes wrapper. All
     * seven strings are forwarded with mobile number and country code ahead of the password.
     */
    suspend fun login(password:String,country_code:String,mobile_number:String,device_type:String,device_token:String,latitude:String,longitude:String): Resource<ResponseLogin> {
        return try {
            val resData = servicesInterface.login(
                mobile_number,country_code,password,device_type,device_token,latitude,longitude
            )
            responseHandler.handleSuccess(resData)
        }catch (e:Exception){
            responseHandler.handleException(e)
        }
    }




    /**
     * The five code-exchange values are forwarded as given; nothing is checked or encoded here
     * beyond what the interface does.
     */
    suspend fun instaGram(client_id:String,client_secret:String,grant_type:String,redirect_uri:String,code:String): Resource<BaseResInsta> {
        return try {
            val resData = servicesInterface.instaGram(
                client_id,client_secret,grant_type,redirect_uri,code
            )
            responseHandler.handleSuccess(resData)
        }catch (e:Exception){
            responseHandler.handleException(e)
        }
    }



    /**
     * fields comes before access_token in both this method and the interface call.
     */
    suspend fun instaGramBasicDetails(fields:String,access_token:String): Resource<BaseResInstaBasic> {
        return try {
            val resData = servicesInterface.getInstaDetails(
                fields,access_token
            )
            responseHandler.handleSuccess(resData)
        }catch (e:Exception){
            responseHandler.handleException(e)
        }
    }


    /**
     * interested is the second parameter but goes fourth among the text parts sent, after name,
     * gender and dob.
     */
    suspend fun createProfile(
        accessToken: String,
        interested: String,
        userName: String,
        gender: String,
        dob: String,
        university: String,
        imageList: ArrayList<MultipartBody.Part>?,
    ): Resource<BaseRes<UserEntity>> {

        return try {
            // Each field becomes a text/plain part. imageList may be null and is forwarded as is.
            val p_name = getRequestBody(userName)
            val p_gender = getRequestBody(gender)
            val p_dob = getRequestBody(dob)
            val p_interested = getRequestBody(interested)
            val p_university = getRequestBody(university)
            val resData = servicesInterface.createProfile(
                accessToken,
                p_name, p_gender, p_dob, p_interested,p_university,imageList
            )
            responseHandler.handleSuccess(resData)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }



    suspend fun uploadImageVideo(
        accessToken: String,
        imageList: ArrayList<MultipartBody.Part>?,
        video: MultipartBody.Part?,
        type: String,
        duration: String,
        voice: MultipartBody.Part?
    ): Resource<ResponseImageVideo> {

        return try {
            // Only type and duration are converted to text parts. The media parts come prebuilt
            // and may be null.
            val p_type = getRequestBody(type)
            val p_duration = getRequestBody(duration)
            // The interface order is images, video, voice, then type and duration, which differs
            // from this method's parameter order, where voice comes last.
            val resData = servicesInterface.uploadImageVideo(
                accessToken,imageList,video,voice,p_type,p_duration
            )
            responseHandler.handleSuccess(resData)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }






    /**
     * social_type is a nullable Int and is forwarded without a default.
     */
    suspend fun socialIntegration(social_type:Int?,social_id:String,full_name:String,device_type:String,device_token:String,latitude:String,longitude:String): Resource<BaseRes<UserEntity>> {
        return try {
            val resData = servicesInterface.socialIntegration(
                social_type,social_id,full_name,device_type,device_token,latitude,longitude
            )
            responseHandler.handleSuccess(resData)
        }catch (e:Exception){
            responseHandler.handleException(e)
        }
    }


    /**
     * Returns the same BaseRes<UserEntity> shape as sign-up and login-related calls, so callers
     * can read the profile from the same entity type.
     */
    suspend fun getProfileDetails(accessToken:String): Resource<BaseRes<UserEntity>> {
        return try {
            val resData = servicesInterface.getProfile(
                accessToken
            )
            responseHandler.handleSuccess(resData)
        }catch (e:Exception){
            responseHandler.handleException(e)
        }
    }

    suspend fun getSettingDetails(accessToken:String): Resource<BaseRes<UserEntity>> {
        return try {
            val resData = servicesInterface.getSettingDetails(
                accessToken
            )
            responseHandler.handleSuccess(resData)
        }catch (e:Exception){
            responseHandler.handleException(e)
        }
    }


    /**
     * Sends only the token; the response is read as the same BaseRes<UserEntity> shape used by the
     * profile calls.
     */
    suspend fun deleteAccount(accessToken:String): Resource<BaseRes<UserEntity>> {
        return try {
            val resData = servicesInterface.deleteAccount(
                accessToken
            )
            responseHandler.handleSuccess(resData)
        }catch (e:Exception){
            responseHandler.handleException(e)
        }
    }


    suspend fun getNotification(accessToken:String): Resource<ResponseNotification> {
        return try {
            val resData = servicesInterface.getNotification(
                accessToken
            )
            responseHandler.handleSuccess(resData)
        }catch (e:Exception){
            responseHandler.handleException(e)
        }
    }



    /**
     * Calls acceptInvitation with the requested user's id. position is nullable and forwarded as
     * given.
     */
    suspend fun userRequest(accessToken:String,requestedUserId:String,position: Int?): Resource<BaseRes<Any>> {
        return try {
            val resData = servicesInterface.acceptInvitation(
                accessToken,requestedUserId,position
            )
            responseHandler.handleSuccess(resData)
        }catch (e:Exception){
            responseHandler.handleException(e)
        }
    }

    /**
     * The result type is NotificationCommonBeam rather than BaseRes, so failures and successes
     * reach callers in a different wrapper than the other notification call.
     */
    suspend fun deleteNotification(accessToken:String,notificationId:String): Resource<NotificationCommonBeam> {
        return try {
            val resData = servicesInterface.deleteNotification(
                accessToken,notificationId
            )
            responseHandler.handleSuccess(resData)
        }catch (e:Exception){
            responseHandler.handleException(e)
        }
    }


    /**
     * Eleven text fields are converted to text/plain parts; both image lists are forwarded
     * untouched. profile_image may contain null entries, as getMultipartArray produces.
     * old_profile_image must already hold request bodies.
     */
    suspend fun profileUpdate(accessToken:String,about_you:String,interested:String,job_title:String,company:String,school:String,connect_instagram:String,dont_show_age:String,make_distance_visible:String,userName:String,gender:String,dob:String,profile_image:ArrayList<MultipartBody.Part?>,old_profile_image:ArrayList<RequestBody>): Resource<BaseRes<UserEntity>> {
        return try {

            // These locals reuse the parameter names and shadow them, so from here on about_you,
            // job_title and the rest name the RequestBody, not the original string. Renaming one
            // local without the others would send a raw String where the interface expects a body.
            val about_you = getRequestBody(about_you)
            val job_title = getRequestBody(job_title)
            val company = getRequestBody(company)
            val school = getRequestBody(school)
            val connect_instagram = getRequestBody(connect_instagram)
            val dont_show_age = getRequestBody(dont_show_age)
            val make_distance_visible = getRequestBody(make_distance_visible)
            val p_name = getRequestBody(userName)
            val p_gender = getRequestBody(gender)
            val p_dob = getRequestBody(dob)
            val p_interested = getRequestBody(interested)


            // Text parts are sent as about_you, job_title, company, school, connect_instagram,
            // dont_show_age, make_distance_visible, name, gender, dob, interested. After those
            // come the new images, then the old ones.
            val resData = servicesInterface.profileUpdate(
                accessToken,about_you,job_title, company, school, connect_instagram, dont_show_age, make_distance_visible,p_name,p_gender,p_dob,p_interested,profile_image,old_profile_image
            )
            responseHandler.handleSuccess(resData)
        }catch (e:Exception){
            responseHandler.handleException(e)
        }
    }



    /**
     * All fourteen values stay plain strings with no text-part conversion and are forwarded in
     * parameter order. No relation between min_age_range and max_age_range is checked here.
     */
    suspend fun settingUpdate(accessToken:String,latitude:String,longitude:String,interested_in:String,min_age_range:String,max_age_range:String,max_distance:String,distance_type:String,favourite_song:String,favourite_movie:String,religion:String,drinking:String,smoking:String,star_sign:String): Resource<BaseRes<UserEntity>> {
        return try {
            val resData = servicesInterface.settingUpdate(
                accessToken,latitude, longitude, interested_in, min_age_range, max_age_range, max_distance, distance_type, favourite_song,favourite_movie,religion,drinking,smoking,star_sign
            )
            responseHandler.handleSuccess(resData)
        }catch (e:Exception){
            responseHandler.handleException(e)
        }
    }


    /**
     * Each setting is a nullable Int and is forwarded as given, with topPickValue last.
     */
    suspend fun notificationSettingUpdate(accessToken:String,new_matches_notification:Int?,message_notification:Int?,message_like_notification:Int?,super_like_notification:Int?,topPickValue:Int?): Resource<BaseRes<UserEntity>> {
        return try {
            val resData = servicesInterface.updateNotification(
                accessToken,new_matches_notification, message_notification, message_like_notification, super_like_notification, topPickValue
            )
            responseHandler.handleSuccess(resData)
        }catch (e:Exception){
            responseHandler.handleException(e)
        }
    }



    /**
     * Both ghost values are forwarded as strings, the active flag before the value.
     */
    suspend fun updateGhostMode(access_token:String,selectedGhostValueActive:String,selectedGhostValue:String): Resource<BaseRes<UserEntity>> {
        return try {
            val resData = servicesInterface.updateGhostMode(
                access_token,selectedGhostValueActive, selectedGhostValue
            )
            responseHandler.handleSuccess(resData)
        }catch (e:Exception){
            responseHandler.handleException(e)
        }
    }





    /**
     * Longitude comes before latitude, both here and in the interface call; type is a nullable
     * Int.
     */
    suspend fun getSingleUserData(access_token:String,user_id:String,longitude:String,latitude:String,type:Int?): Resource<ResponseUserProfileData> {
        return try {
            val resData = servicesInterface.getSingleUserData(
                access_token,user_id, longitude, latitude, type
            )
            responseHandler.handleSuccess(resData)
        }catch (e:Exception){
            responseHandler.handleException(e)
        }
    }






    /**
     * Same longitude-then-latitude order as getSingleUserData.
     */
    suspend fun getHomeData(accessToken: String,longitude: String,latitude: String): Resource<ResponseGetUserData> {
        return try {
            val resData = servicesInterface.getHomeData(
                accessToken, longitude, latitude
            )
            responseHandler.handleSuccess(resData)
        }catch (e:Exception){
            responseHandler.handleException(e)
        }
    }



    suspend fun getFriendList(access_token: String): Resource<ResponseFriendList> {
        return try {
            val resData = servicesInterface.getFriendList(
                access_token
            )
            responseHandler.handleSuccess(resData)
        }catch (e:Exception){
            responseHandler.handleException(e)
        }
    }



    suspend fun getPlanList(access_token: String,planType:Int): Resource<ResponseSubscriptionPlan> {
        return try {
            val resData = servicesInterface.getPlanDetails(
                planType
            )
            responseHandler.handleSuccess(resData)
        }catch (e:Exception){
            responseHandler.handleException(e)
        }
    }


    /**
     * type is required, but latitude and longitude are nullable and forwarded as is.
     */
    suspend fun updateLocation(
        access_token: String,type:Int,latitude:String?,longitude:String?
    ): Resource<BaseRes<UserEntity>> {

        return try {
            val resData = servicesInterface.updateLocation(
                access_token,type,latitude,longitude
            )
            responseHandler.handleSuccess(resData)
        }catch (e:Exception){
            responseHandler.handleException(e)
        }

    }


    /**
     * Returns the same ResponseFeed type as getLikedUSer, so one parser on the caller's side can
     * handle both lists.
     */
    suspend fun getFeedList(
        access_token: String
    ): Resource<ResponseFeed> {

        return try {
            val resData = servicesInterface.getFeedList(
                access_token
            )
            responseHandler.handleSuccess(resData)
        }catch (e:Exception){
            responseHandler.handleException(e)
        }

    }


    suspend fun getLikedUSer(
        access_token: String
    ): Resource<ResponseFeed> {

        return try {
            val resData = servicesInterface.getLikedUSer(
                access_token
            )
            responseHandler.handleSuccess(resData)
        }catch (e:Exception){
            responseHandler.handleException(e)
        }

    }





    /**
     * All three arguments are nullable and forwarded unchanged; like_type is an Int code defined
     * by the server.
     */
    suspend fun getLikeDislike(accessToken: String?,like_type:Int?,liked_user_id:String?): Resource<ResponseLikeDislike> {
        return try {
            val resData = servicesInterface.getLikeDislike(
                accessToken, like_type, liked_user_id
            )
            responseHandler.handleSuccess(resData)
        }catch (e:Exception){
            responseHandler.handleException(e)
        }
    }




    /**
     * Accepts a null token and forwards it; the result is a ResponsePlanCheck.
     */
    suspend fun checkActivePlan(accessToken: String?): Resource<ResponsePlanCheck> {
        return try {
            val resData = servicesInterface.checkActivePlan(
                accessToken
            )
            responseHandler.handleSuccess(resData)
        }catch (e:Exception){
            responseHandler.handleException(e)
        }
    }



    /**
     * Returns InAppResponse, the same type as purchasedPlan.
     */
    suspend fun boostProfile(accessToken: String): Resource<InAppResponse> {
        return try {
            val resData = servicesInterface.boostProfile(
                accessToken
            )
            responseHandler.handleSuccess(resData)
        }catch (e:Exception){
            responseHandler.handleException(e)
        }
    }


    /**
     * comment may be null; report_user_id is required.
     */
    suspend fun reportUser(access_token: String?,comment:String?,report_user_id:String): Resource<BaseRes<Any>> {
        return try {
            val resData = servicesInterface.reportUser(
                access_token,comment, report_user_id
            )
            responseHandler.handleSuccess(resData)
        }catch (e:Exception){
            responseHandler.handleException(e)
        }
    }


    /**
     * The unmatch result uses the untyped BaseRes<Any>, like reportUser and userRequest.
     */
    suspend fun unMatchUser(access_token: String,unMatchUserId:String): Resource<BaseRes<Any>> {
        return try {
            val resData = servicesInterface.unMatchUser(
                access_token,unMatchUserId
            )
            responseHandler.handleSuccess(resData)
        }catch (e:Exception){
            responseHandler.handleException(e)
        }
    }



    /**
     * Sends only the plan id, with no access token, to getSinglePlan.
     */
    suspend fun getSinglePlan(plan_id: String): Resource<ResponseSinglePlanDetails> {
        return try {
            val resData = servicesInterface.getSinglePlan(
                plan_id
            )
            responseHandler.handleSuccess(resData)
        }catch (e:Exception){
            responseHandler.handleException(e)
        }
    }



    /**
     * Sends the token and plan id in that order; the result shares the InAppResponse type with
     * boostProfile.
     */
    suspend fun purchasedPlan(accessToken: String,plan_id: String): Resource<InAppResponse> {
        return try {
            val resData = servicesInterface.purchasedPlan(
                accessToken,plan_id
            )
            responseHandler.handleSuccess(resData)
        }catch (e:Exception){
            responseHandler.handleException(e)
        }
    }



}
