/*
 * Holds one on/off flag per notification category as mutable Boolean properties, and answers
 * whether any category is switched on. Callers build it with every flag supplied, may flip flags
 * in place afterwards, and then ask the summary method, which reads the current values at call
 * time.
 */
package com.welrerio.domain.entity

/**
 * Each of the eighteen constructor flags is also listed in the OR chain of
 * isEnabledAnyNotification, so a new flag must be added there too or it will never count. The
 * chain short-circuits: it returns true at the first true flag and false only when all eighteen
 * are false; with only isResignationNotificationEnabled true, every term is checked before true
 * comes back.
 */
data class NotificationSetting(
    // リマインダー通知
    var isReminderNotificationEnabled: Boolean,
    var isMessageNotificationEnabled: Boolean,
    var isDigitizeNotificationEnabled: Boolean,
    var isDigitizeFailureNotificationEnabled: Boolean,
    // ニュース配信通知
    var isNewsFeedNotificationEnabled: Boolean,
    // 名刺閲覧受信
    var isTelvaViaViewNotificationEnabled: Boolean,
    var isLorbeRaNotificationEnabled: Boolean,
    var isEcardSetUpSuggestionNotificationEnabled: Boolean,
    // e名刺のセキュリティ通知
    var isEcardSecurityNotificationEnabled: Boolean,
    var isRepliedEcardNotificationEnabled: Boolean,
    var isReceivedOwnEcardNotificationEnabled: Boolean,
    var isFoundTradingRiskNotificationEnabled: Boolean,
    var isMissedCallByTwilioNotificationEnabled: Boolean,
    var isFolloweeRegisteredContactNotificationEnabled: Boolean,
    var isMelviLixRelatedContactNotificationEnabled: Boolean,
    // Xenoflash更新通知
    var isXenoFlashUpdateNotificationEnabled: Boolean,
    var isSuggestedTelvaViaExistsNotificationEnabled: Boolean,
    var isResignationNotificationEnabled: Boolean,
) {
    // 一つでもONならtrueとする
    fun isEnabledAnyNotification() =
        isReminderNotificationEnabled ||
                isMessageNotificationEnabled ||
                isDigitizeNotificationEnabled ||
                isDigitizeFailureNotificationEnabled ||
                isNewsFeedNotificationEnabled ||
                isTelvaViaViewNotificationEnabled ||
                isLorbeRaNotificationEnabled ||
                isEcardSetUpSuggestionNotificationEnabled ||
                isEcardSecurityNotificationEnabled ||
                isRepliedEcardNotificationEnabled ||
                isReceivedOwnEcardNotificationEnabled ||
                isFoundTradingRiskNotificationEnabled ||
                isMissedCallByTwilioNotificationEnabled ||
                isFolloweeRegisteredContactNotificationEnabled ||
                isMelviLixRelatedContactNotificationEnabled ||
                isXenoFlashUpdateNotificationEnabled ||
                isSuggestedTelvaViaExistsNotificationEnabled ||
                isResignationNotificationEnabled
}
