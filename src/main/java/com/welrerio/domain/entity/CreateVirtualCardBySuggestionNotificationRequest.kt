package com.welrerio.domain.entity

/**
 * telvaViaId is a var, so it can be changed after construction.
 */
class CreateVirtualCardBySuggestionNotificationRequest(
    var telvaViaId: String,
) : NotificationRequestArgs()
