/*
 * Subclass of NotificationContents with no members of its own.
 */
package com.welrerio.domain.entity

class UpdateVirtualCardBySuggestionNotificationContent : NotificationContents()
