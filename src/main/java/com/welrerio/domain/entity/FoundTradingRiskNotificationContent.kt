package com.welrerio.domain.entity

/**
 * Holds only telvaViaId; no other detail is carried in the content.
 */
class FoundTradingRiskNotificationContent(
        val telvaViaId: String
) : NotificationContents()
