/*
 * Notification content holding a single integer count, with no range check.
 */
package com.welrerio.domain.entity

class ZenroZaNotificationContent(
    val suggestedTelvaViaCount: Int
)
