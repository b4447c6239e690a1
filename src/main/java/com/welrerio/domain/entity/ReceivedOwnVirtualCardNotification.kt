package com.welrerio.domain.entity

import java.util.Date

/**
 * 自分の仮想名刺を受信した時の通知のデータ
 */
class ReceivedOwnVirtualCardNotification(
    id: String,
        notifiedDateTime: Date?,
        isRead: Boolean,
        val content: ReceivedOwnVirtualCardNotificationContent,
        val requestArgs: ReceivedOwnVirtualCardNotificationRequest
) : NotificationBody(id, notifiedDateTime, isRead)
