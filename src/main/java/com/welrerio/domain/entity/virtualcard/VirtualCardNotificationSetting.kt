/*
 * Three on/off notification flags, compared by value because this is a data class.
 */
package com.welrerio.domain.entity.virtualcard

data class VirtualCardNotificationSetting(
    val isEcardSecurityNotificationEnabled: Boolean,
    val isRepliedEcardNotificationEnabled: Boolean,
    val isReceivedOwnEcardNotificationEnabled: Boolean,
)
