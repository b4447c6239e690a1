package com.welrerio.feature.notification.list

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.paging.PagedListEpoxyController
import app.notification.NotificationHandler
import app.user.UserUseCase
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
import com.welrerio.domain.entity.UnknownNotification
import com.welrerio.domain.entity.UpdateVirtualCardBySuggestionNotification
import com.welrerio.domain.entity.ViewedByOtherNotification
import com.welrerio.domain.entity.VirtualCardCreatedByDigitizationNotification
import com.welrerio.domain.entity.VirtualCardUpdatedByDigitizationNotification
import com.welrerio.domain.entity.XenoFlashUpdateNotification

import locale.LocaleSetting

import image.ImageLoader

import notificationmodel.DailyFollowingCompanyContactNotificationEpoxyModel_
import notificationmodel.AddReactionToYourContactNotificationModel_
import notificationmodel.BizCardInboxNotificationModel_
import notificationmodel.BulkResignationSetNotificationModel_
import notificationmodel.BulkResignationUnsetNotificationModel_
import notificationmodel.CreateVirtualCardBySuggestionNotificationEpoxyModel_
import notificationmodel.DigitizationFailureNotificationEpoxyModel_
import notificationmodel.DisabledVirtualCardUrlNotificationModel_
import notificationmodel.FollowingContactNotificationModel_
import notificationmodel.FoundTradingRiskNotificationModel_
import notificationmodel.MissedCallByTwilioNotificationModel_
import notificationmodel.MultiFactorAuthenticationSettingRequiredNotificationModel_
import notificationmodel.RepliedVirtualCardNotificationModel_
import notificationmodel.ReceivedOwnVirtualCardManyTimesNotificationModel_
import notificationmodel.ReceivedOwnVirtualCardNotificationModel_
import notificationmodel.ResignationSetNotificationModel_
import notificationmodel.ResignationUnsetNotificationModel_
import notificationmodel.UpdateVirtualCardBySuggestionNotificationEpoxyModel_
import notificationmodel.ViewedByOtherNotificationEpoxyModel_
import notificationmodel.VirtualCardCreatedByDigitizationNotificationModel_
import notificationmodel.VirtualCardUpdatedByDigitizationNotificationModel_
import notificationmodel.XenoFlashUpdateNotificationModel_

/**
 * Turns each paged NotificationBody into one Epoxy model, keyed by the notification id. The shared
 * dependencies are handed only to the models whose branches set them.
 */
internal class NotificationListEpoxyController(
    private val imageLoader: ImageLoader,
    private val userUseCase: UserUseCase,
    private val localeSetting: LocaleSetting,
    private val listener: NotificationHandler
) : PagedListEpoxyController<NotificationBody>() {

    /**
     * Every branch sets id, notification and listener. imageLoader, userUseCase and localeSetting
     * are set only where a branch passes them, so a model moved to another branch keeps only what
     * that branch supplies.
     */
    override fun buildItemModel(currentPosition: Int, item: NotificationBody?): EpoxyModel<*> {
        // A null item is a paging placeholder that has not loaded yet. It throws
        // IllegalArgumentException here, so the paged list feeding this controller must not enable
        // placeholders.
        requireNotNull(item)
        // This `when` is used as an expression with no else branch, so it must cover every
        // NotificationBody subtype. A new subtype will not compile until it gets a branch here.
        return when (item) {
            is DigitizationFailureNotification -> DigitizationFailureNotificationEpoxyModel_().apply {
                // Epoxy diffs models by this id, so notification ids must be unique across the
                // list. Reusing an id for a different notification can make Epoxy rebind the wrong
                // row.
                id(item.id)
                notification(item)
                // imageLoader is passed only to the models that load images here: digitization
                // failure, viewed-by-other, replied virtual card, trading risk and XenoFlash
                // update.
                imageLoader(this@NotificationListEpoxyController.imageLoader)
                listener(this@NotificationListEpoxyController.listener)
            }
            is ViewedByOtherNotification -> ViewedByOtherNotificationEpoxyModel_().apply {
                id(item.id)
                notification(item)
                imageLoader(this@NotificationListEpoxyController.imageLoader)
                listener(this@NotificationListEpoxyController.listener)
            }
            is AddReactionToYourContactNotification -> AddReactionToYourContactNotificationModel_().apply {
                id(item.id)
                notification(item)
                // Only this model and MissedCallByTwilioNotificationModel_ receive userUseCase.
                userUseCase(this@NotificationListEpoxyController.userUseCase)
                listener(this@NotificationListEpoxyController.listener)
            }
            is MultiFactorAuthenticationSettingRequiredNotification -> MultiFactorAuthenticationSettingRequiredNotificationModel_().apply {
                id(item.id)
                notification(item)
                listener(this@NotificationListEpoxyController.listener)
            }
            is CreateVirtualCardBySuggestionNotification -> CreateVirtualCardBySuggestionNotificationEpoxyModel_().apply {
                id(item.id)
                notification(item)
                listener(this@NotificationListEpoxyController.listener)
            }
            is UpdateVirtualCardBySuggestionNotification -> UpdateVirtualCardBySuggestionNotificationEpoxyModel_().apply {
                id(item.id)
                notification(item)
                listener(this@NotificationListEpoxyController.listener)
            }
            is DisabledVirtualCardUrlNotification -> DisabledVirtualCardUrlNotificationModel_().apply {
                id(item.id)
                notification(item)
                listener(this@NotificationListEpoxyController.listener)
            }
            is ReceivedOwnVirtualCardManyTimesNotification -> ReceivedOwnVirtualCardManyTimesNotificationModel_().apply {
                id(item.id)
                notification(item)
                listener(this@NotificationListEpoxyController.listener)
            }
            is RepliedVirtualCardNotification -> RepliedVirtualCardNotificationModel_().apply {
                id(item.id)
                notification(item)
                imageLoader(this@NotificationListEpoxyController.imageLoader)
                listener(this@NotificationListEpoxyController.listener)
            }
            is ReceivedOwnVirtualCardNotification -> ReceivedOwnVirtualCardNotificationModel_().apply {
                id(item.id)
                notification(item)
                listener(this@NotificationListEpoxyController.listener)
            }
            is VirtualCardCreatedByDigitizationNotification -> VirtualCardCreatedByDigitizationNotificationModel_().apply {
                id(item.id)
                notification(item)
                listener(this@NotificationListEpoxyController.listener)
            }
            is VirtualCardUpdatedByDigitizationNotification -> VirtualCardUpdatedByDigitizationNotificationModel_().apply {
                id(item.id)
                notification(item)
                listener(this@NotificationListEpoxyController.listener)
            }
            is FoundTradingRiskNotification -> {
                FoundTradingRiskNotificationModel_().apply {
                    id(item.id)
                    notification(item)
                    imageLoader(this@NotificationListEpoxyController.imageLoader)
                    listener(this@NotificationListEpoxyController.listener)
                }
            }
            is MissedCallByTwilioNotification -> MissedCallByTwilioNotificationModel_().apply {
                id(item.id)
                notification(item)
                userUseCase(this@NotificationListEpoxyController.userUseCase)
                listener(this@NotificationListEpoxyController.listener)
            }
            is RegisterContactNotification -> {
                // RegisterContactNotification is rendered by FollowingContactNotificationModel_,
                // whose name does not match the entity's. Check this branch when renaming either
                // type.
                FollowingContactNotificationModel_().apply {
                    id(item.id)
                    notification(item)
                    // localeSetting goes only to the contact, company-contact and resignation
                    // models.
                    localeSetting(this@NotificationListEpoxyController.localeSetting)
                    listener(this@NotificationListEpoxyController.listener)
                }
            }
            is FollowingCompanyContactNotification -> {
                DailyFollowingCompanyContactNotificationEpoxyModel_().apply {
                    id(item.id)
                    notification(item)
                    localeSetting(this@NotificationListEpoxyController.localeSetting)
                    listener(this@NotificationListEpoxyController.listener)
                }
            }
            is XenoFlashUpdateNotification -> {
                XenoFlashUpdateNotificationModel_().apply {
                    id(item.id)
                    notification(item)
                    imageLoader(this@NotificationListEpoxyController.imageLoader)
                    listener(this@NotificationListEpoxyController.listener)
                }
            }
            is ZenroZaNotification -> BizCardInboxNotificationModel_().apply {
                id(item.id)
                notification(item)
                listener(this@NotificationListEpoxyController.listener)
            }
            is ResignationNotification -> {
                // Resigned and reinstated contacts use separate models
                if (item.content.isResigned) {
                    // Both resignation branches take the same dependencies and differ only in
                    // model class, so the layout is picked by isResigned alone.
                    ResignationSetNotificationModel_().apply {
                        id(item.id)
                        notification(item)
                        localeSetting(this@NotificationListEpoxyController.localeSetting)
                        listener(this@NotificationListEpoxyController.listener)
                    }
                } else {
                    ResignationUnsetNotificationModel_().apply {
                        id(item.id)
                        notification(item)
                        localeSetting(this@NotificationListEpoxyController.localeSetting)
                        listener(this@NotificationListEpoxyController.listener)
                    }
                }
            }
            is BulkResignationNotification -> {
                // As with ResignationNotification, the resigned and reinstated states use separate
                // models. Flipping isResigned on the same id swaps the model type rather than
                // rebinding the existing one.
                if (item.content.isResigned) {
                    BulkResignationSetNotificationModel_().apply {
                        id(item.id)
                        notification(item)
                        localeSetting(this@NotificationListEpoxyController.localeSetting)
                        listener(this@NotificationListEpoxyController.listener)
                    }
                } else {
                    BulkResignationUnsetNotificationModel_().apply {
                        id(item.id)
                        notification(item)
                        localeSetting(this@NotificationListEpoxyController.localeSetting)
                        listener(this@NotificationListEpoxyController.listener)
                    }
                }
            }
            is UnknownNotification -> {
                // error() throws IllegalStateException, so one UnknownNotification in the list
                // crashes the build of the list. Such items have to be removed before the list is
                // submitted.
                error("Unknown notification must not exist.")
            }
        }
    }
}
