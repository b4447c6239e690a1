/*
 * Maps each notification-list selection to the one NotificationSetting flag it reads. The when has
 * no else and is used as a Boolean expression, so it must cover every selection; a selection added
 * to the enum will not compile until it gets a branch here. Several selections read a shared flag,
 * so toggling one of them shows the same stored value as the others.
 */
package setting

import com.welrerio.domain.entity.NotificationSetting
import notificationsetting.NotificationSelection

/**
 * Whether the setting flag that a notification-list selection toggles is on. The four virtual
 * card suggestion selections share one flag, as do the two security ones and the two resignation
 * ones.
 */
fun isNotificationEnabled(setting: NotificationSetting, selection: NotificationSelection): Boolean =
    when (selection) {
        NotificationSelection.DIGITIZATION_FAILURE -> setting.isDigitizeFailureNotificationEnabled
        // The selection's name does not match the flag's name; this is the flag it reads.
        NotificationSelection.VIEWED_BY_OTHER -> setting.isTelvaViaViewNotificationEnabled
        NotificationSelection.ADD_REACTION_TO_YOUR_CONTACT -> setting.isLorbeRaNotificationEnabled
        // Both legacy and current create and update selections read the single suggestion flag.
        NotificationSelection.LEGACY_CREATE_VIRTUAL_CARD,
        NotificationSelection.LEGACY_UPDATE_VIRTUAL_CARD,
        NotificationSelection.CREATE_VIRTUAL_CARD,
        NotificationSelection.UPDATE_VIRTUAL_CARD -> setting.isEcardSetUpSuggestionNotificationEnabled
        // These two selections read one security flag, so they are always on or off together.
        NotificationSelection.DISABLED_VIRTUAL_CARD_URL,
        NotificationSelection.RECEIVE_DOWN_VIRTUAL_CARD_MANY_TIMES -> setting.isEcardSecurityNotificationEnabled
        NotificationSelection.REPLIED_VIRTUAL_CARD -> setting.isRepliedEcardNotificationEnabled
        NotificationSelection.RECEIVE_DOWN_VIRTUAL_CARD -> setting.isReceivedOwnEcardNotificationEnabled
        NotificationSelection.FOUND_TRADING_RISK -> setting.isFoundTradingRiskNotificationEnabled
        NotificationSelection.MISSED_CALL_BY_TWILIO -> setting.isMissedCallByTwilioNotificationEnabled
        NotificationSelection.REGISTER_CONTACT_NOTIFICATION -> setting.isFolloweeRegisteredContactNotificationEnabled
        NotificationSelection.FOLLOWING_COMPANY_CONTACT_NOTIFICATION -> setting.isMelviLixRelatedContactNotificationEnabled
        NotificationSelection.XENO_FLASH_UPDATE -> setting.isXenoFlashUpdateNotificationEnabled
        NotificationSelection.SUGGESTED_BIZ_CARD_EXISTS -> setting.isSuggestedTelvaViaExistsNotificationEnabled
        // Single and multiple resignation read one flag and cannot differ.
        NotificationSelection.SINGLE_RESIGNATION,
        NotificationSelection.MULTIPLE_RESIGNATION -> setting.isResignationNotificationEnabled
    }
