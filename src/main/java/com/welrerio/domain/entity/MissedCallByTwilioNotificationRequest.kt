package com.welrerio.domain.entity

/**
 * Twilio着信（不在着信）通知へのアクションに必要な引数。
 */
class MissedCallByTwilioNotificationRequest(var userId: String) : NotificationRequestArgs()
