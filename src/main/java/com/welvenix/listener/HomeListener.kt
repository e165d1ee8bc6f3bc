/*
 * Every method has an empty default body, so calling one that an implementer left out does nothing
 * instead of failing.
 */
package com.welvenix.listener

/**
 * One callback shape shared by dialogs, adapters and screens; each implements only what it uses.
 */
interface HomeListener {
    fun onOk() {}
    fun onCancel() {}
    fun passInt(integer: Int?) {}
    fun passString(s: String?) {}
    fun passStringPosition(_id: String?, position: Int) {}
    fun passSubscriptionPlan(planType: Int?, position: Int?) {}
    /**
     * Carries both ends of a chat plus the room id; only the names and profile images may be null.
     */
    fun passChatData(
        senderId: String,
        receiverId: String,
        fromName: String?,
        toName: String?,
        receiverProfileImage: String?,
        senderProfileImage: String?,
        chatRoomId: String
    ) {}
    fun onAddPhoto() {}
    fun onPhotoLimitReached() {}
}
