package com.welrerio.domain.entity

import java.io.Serializable
import java.util.Date

/**
 * 通知本文
 */
sealed class NotificationBody(
    // ID
    val id: String,
    // 通知日時
    val notifiedDateTime: Date?,
    // 既読/未読
    val isRead: Boolean
) : Serializable
