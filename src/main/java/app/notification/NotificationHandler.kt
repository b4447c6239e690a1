/*
 * Declares one callback per notification entity type, each taking that exact type, plus callbacks
 * for the base NotificationBody and for a row's settings button. Nothing here picks which method
 * runs, so a caller that knows a notification's concrete type must choose the matching one. Every
 * implementer must supply all methods, because none has a default body.
 */
package app.notification

import com.welrerio.domain.entity.AddReactionToYourContactNotification
import com.welrerio.domain.entity.ZenroZaNotification
import com.welrerio.domain.entity.BulkResignationNotification
import com.welrerio.domain.entity.CreateVirtualCardBySuggestionNotification
import com.welrerio.domain.entity.DigitizationFailureNotification
import com.welrerio.domain.entity.DisabledVirtualCardUrlNotification
import com.welrerio.domain.entity.FollowingCompanyContactNotification
import com.welrerio.domain.entity.FoundTradingRiskNotification
import com.welrerio.domain.entity.MissedCallByTwilioNotification
import com.welrerio.domain.entity.MultiFactorAuthenticationSettingRequiredNotification
import com.welrerio.domain.entity.NotificationBody
import com.welrerio.domain.entity.ReceivedOwnVirtualCardManyTimesNotification
import com.welrerio.domain.entity.ReceivedOwnVirtualCardNotification
import com.welrerio.domain.entity.RegisterContactNotification
import com.welrerio.domain.entity.RepliedVirtualCardNotification
import com.welrerio.domain.entity.ResignationNotification
import com.welrerio.domain.entity.UpdateVirtualCardBySuggestionNotification
import com.welrerio.domain.entity.ViewedByOtherNotification
import com.welrerio.domain.entity.VirtualCardCreatedByDigitizationNotification
import com.welrerio.domain.entity.VirtualCardUpdatedByDigitizationNotification
import com.welrerio.domain.entity.XenoFlashUpdateNotification

interface NotificationHandler {

    /**
     * Takes the base type rather than a specific kind, as onSetting below does.
     */
    fun onNotificationBody(notification: NotificationBody)
    /**
     * This type and callback are separate from onReceivedOwnVirtualCard, and the two never share a
     * handler method.
     */
    fun onReceivedOwnVirtualCardManyTimes(notification: ReceivedOwnVirtualCardManyTimesNotification)
    fun onAddReactionToYourContact(notification: AddReactionToYourContactNotification)
    fun onViewedByOther(notification: ViewedByOtherNotification)
    fun onRegisterContact(notification: RegisterContactNotification)
    fun onDigitizationFailure(notification: DigitizationFailureNotification)
    /**
     * Digitization results are split three ways (failure, created card and updated card), each
     * with its own type.
     */
    fun onVirtualCardCreatedByDigitization(notification: VirtualCardCreatedByDigitizationNotification)
    fun onVirtualCardUpdatedByDigitization(notification: VirtualCardUpdatedByDigitizationNotification)
    fun onReceivedOwnVirtualCard(notification: ReceivedOwnVirtualCardNotification)
    /**
     * Of the specific kinds, only RepliedVirtualCardNotification has a second callback,
     * onReplyImage, so a reply row can react to its card image separately from the row.
     */
    fun onRepliedVirtualCard(notification: RepliedVirtualCardNotification)

    /** The card image of a reply row. */
    fun onReplyImage(notification: RepliedVirtualCardNotification)

    /**
     * Suggestion-driven updates and creations get separate callbacks with separate types.
     */
    fun onUpdateVirtualCardBySuggestion(notification: UpdateVirtualCardBySuggestionNotification)
    fun onCreateVirtualCardBySuggestion(notification: CreateVirtualCardBySuggestionNotification)
    fun onDisabledVirtualCardUrl(notification: DisabledVirtualCardUrlNotification)
    fun onZenroZa(notification: ZenroZaNotification)
    /**
     * Single and bulk resignation use distinct types and callbacks.
     */
    fun onResignation(notification: ResignationNotification)
    fun onFollowingCompanyContact(notification: FollowingCompanyContactNotification)
    fun onBulkResignation(notification: BulkResignationNotification)
    fun onFoundTradingRisk(notification: FoundTradingRiskNotification)
    fun onMissedCallByTwilio(notification: MissedCallByTwilioNotification)
    fun onMultiFactorAuthenticationSettingRequired(notification: MultiFactorAuthenticationSettingRequiredNotification)
    fun onXenoFlashUpdate(notification: XenoFlashUpdateNotification)

    /** The settings button of a notification's row (what the user gets of this kind). */
    fun onSetting(notification: NotificationBody)
}
