package com.welrerio.domain.entity

import java.util.Date

/**
 * Twilio着信（不在着信）通知の通知コンテンツ
 */
class MissedCallByTwilioNotificationContent(
    val userName: String,
    val iconRequestArgs: IconRequestArgs?
) : NotificationContents() {
    /**
     * アイコンリクエストに必要な引数
     */
    class IconRequestArgs(
        val userId: String,
        val lastImageUpdateTime: Date?
    )
}
