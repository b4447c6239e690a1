/*
 * A content type with no fields of its own, extending NotificationContents.
 */
package com.welrerio.domain.entity

class CreateVirtualCardBySuggestionNotificationContent : NotificationContents()
