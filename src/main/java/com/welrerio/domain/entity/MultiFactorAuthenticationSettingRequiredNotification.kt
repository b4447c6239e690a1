package com.welrerio.domain.entity

import java.util.Date

/**
 * 多要素認証の設定要求通知
 */
class MultiFactorAuthenticationSettingRequiredNotification(
    id: String,
    notifiedDateTime: Date?,
    isRead: Boolean,
    val content: MultiFactorAuthenticationSettingRequiredNotificationContent
) : NotificationBody(id, notifiedDateTime, isRead)
