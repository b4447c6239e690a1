package com.welrerio.domain.entity

import java.util.Date

/**
 * Twilio着信（不在着信）通知のドメインモデル
 */
class MissedCallByTwilioNotification(
    id: String,
    notifiedDateTime: Date?,
    isRead: Boolean,
    val content: MissedCallByTwilioNotificationContent,
    val requestArgs: MissedCallByTwilioNotificationRequest
) : NotificationBody(id, notifiedDateTime, isRead)
