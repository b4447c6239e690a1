/*
 * Screens a push notification can open. Since the value is read by name, each constant's spelling
 * must match the value sent exactly.
 */
package com.welrerio.domain.constant

/**
 * プッシュ通知の action-display。タップ後に開く画面を名前で読む。
 */
enum class PushNotificationActionDisplay {
    ECARD_DETAIL,
    ECARD_REGISTRATION,
    PERSON_DETAIL,
    USER_DETAIL,
    CONTACT_DETAIL,
    COMPANY_DETAIL,
    MESSAGE_DETAIL,
    UNREADABLE_LIST,
    BIZ_CARD_INBOX,
    FOLLOWEE_REGISTERED_CONTACT_LIST,
    COMPANY_FOLLOWING_RELATED_CONTACT_LIST,
    FINANCIAL_ANALYSIS_LIST
}
