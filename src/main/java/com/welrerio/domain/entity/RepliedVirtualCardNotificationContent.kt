/*
 * Notification contents for a replied virtual card, holding only its read-only telvaViaId.
 */
package com.welrerio.domain.entity

class RepliedVirtualCardNotificationContent(val telvaViaId: String) : NotificationContents()
