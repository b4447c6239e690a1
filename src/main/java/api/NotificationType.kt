/*
 * Maps each notification entry's "type" key to the NotificationBody subclass its "body" is read
 * as. The key is the constant's name, so renaming a constant changes which type string it matches.
 * The Class<out NotificationBody> parameter means the compiler rejects any body class that is not
 * a NotificationBody.
 */
package api

import com.welrerio.domain.entity.*

/**
 * The "type" key of a notification entry (the names of the push categories, without their
 * NOTIFICATION_ prefix), naming the class its "body" is read as; an unknown type reads as UNKNOWN.
 */
enum class NotificationType(val bodyClass: Class<out NotificationBody>) {
    // Each constant pairs one type key with one body class. A new notification kind needs a
    // constant here, with its own NotificationBody subclass.
    VIEWED_BY_OTHER(ViewedByOtherNotification::class.java),
    RECEIVED_OWN_ECARD(ReceivedOwnVirtualCardNotification::class.java),
    RECEIVED_OWN_ECARD_MANY_TIMES(ReceivedOwnVirtualCardManyTimesNotification::class.java),
    REPLIED_ECARD(RepliedVirtualCardNotification::class.java),
    CREATE_ECARD_BY_SUGGESTION(CreateVirtualCardBySuggestionNotification::class.java),
    UPDATE_ECARD_BY_SUGGESTION(UpdateVirtualCardBySuggestionNotification::class.java),
    ECARD_CREATED_BY_DIGITIZATION(VirtualCardCreatedByDigitizationNotification::class.java),
    ECARD_UPDATED_BY_DIGITIZATION(VirtualCardUpdatedByDigitizationNotification::class.java),
    DISABLED_ECARD_URL(DisabledVirtualCardUrlNotification::class.java),
    MISSED_CALL_BY_TWILIO(MissedCallByTwilioNotification::class.java),
    FOUND_TRADING_RISK(FoundTradingRiskNotification::class.java),
    XENO_FLASH_UPDATE(XenoFlashUpdateNotification::class.java),
    DIGITIZATION_FAILURE(DigitizationFailureNotification::class.java),
    ADD_REACTION_TO_YOUR_CONTACT(AddReactionToYourContactNotification::class.java),
    FOLLOWING_COMPANY_CONTACT(FollowingCompanyContactNotification::class.java),
    REGISTER_CONTACT(RegisterContactNotification::class.java),
    RESIGNATION(ResignationNotification::class.java),
    BULK_RESIGNATION(BulkResignationNotification::class.java),
    MULTI_FACTOR_AUTHENTICATION_SETTING_REQUIRED(MultiFactorAuthenticationSettingRequiredNotification::class.java),
    ZENRO_ZA(ZenroZaNotification::class.java),
    UNKNOWN(UnknownNotification::class.java),
}
