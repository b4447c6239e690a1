package com.welrerio.domain.entity

import java.util.Date

/**
 * ユーザーフォローにより新規接点登録した時につくお知らせ。
 *
 * @param id The id
 * @param notifiedDateTime The notified date time
 * @param isRead true:既読
 * @param content お知らせの内容
 */
class RegisterContactNotification(
    id: String,
    notifiedDateTime: Date?,
    isRead: Boolean,
    val content: FolloweeRegisteredContactNotificationContent,
    val requestArgs: FolloweeRegisteredContactNotificationRequest
) : NotificationBody(id, notifiedDateTime, isRead)
