package com.welrerio.domain.entity

import java.util.Date

/**
 * 自分の仮想名刺が多くの人に受信された時の通知のデータ
 */
class ReceivedOwnVirtualCardManyTimesNotification(
    id: String,
        notifiedDateTime: Date?,
        isRead: Boolean,
        val content: ReceivedOwnVirtualCardManyTimesNotificationContent,
        val requestArgs: ReceivedOwnVirtualCardManyTimesNotificationRequest
) : NotificationBody(id, notifiedDateTime, isRead)
