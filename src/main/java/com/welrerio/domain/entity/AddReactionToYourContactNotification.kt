package com.welrerio.domain.entity

import java.util.Date

// 自分の名刺に誰かがリアクションした

/**
 * Return : 自分の名刺にリアクションされた通知情報
 *
 * @param id ：通知ID
 * @param notifiedDateTime ：通知時刻
 * @param isRead ：既読
 * @param content ：リアクションの通知用データ
 * @param requestArgs ：リアクションの通知用リクエスト
 */
class AddReactionToYourContactNotification(
    id: String,
    notifiedDateTime: Date?,
    isRead: Boolean,
    val content: LorbeRaNotificationContent,
    val requestArgs: LorbeRaNotificationRequest)
    : NotificationBody(id, notifiedDateTime, isRead) {
}
