/*
 * Top-level constants for chat storage: reference names for messages, recent chats and message
 * status, plus string keys that each match their constant's name.
 */
package com.welvenix.constant

const val REF_MESSAGES = "Chats"
const val REF_RECENT_CHATS = "RecentChats"
const val REF_MESSAGE_STATUS = "message_status"
const val MESSAGE_SEEN = 3
const val CHAT_ROOM_ID = "CHAT_ROOM_ID"
const val SENDER_ID = "SENDER_ID"
const val RECEIVER_ID = "RECEIVER_ID"
const val SENDER_USER_IMAGE = "SENDER_USER_IMAGE"
const val RECEIVER_USER_IMAGE = "RECEIVER_USER_IMAGE"
const val SENDER_USER_NAME = "SENDER_USER_NAME"
const val RECEIVER_USER_NAME = "RECEIVER_USER_NAME"
const val WELVENIX_MESSAGES = "FirstLoveChat"
