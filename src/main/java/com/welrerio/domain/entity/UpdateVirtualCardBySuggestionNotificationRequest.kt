package com.welrerio.domain.entity

/**
 * telvaViaId is the only request argument, and it stays mutable after construction.
 */
class UpdateVirtualCardBySuggestionNotificationRequest(
    var telvaViaId: String,
) : NotificationRequestArgs()
