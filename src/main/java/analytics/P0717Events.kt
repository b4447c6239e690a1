package analytics

import app.analytics.event.PersonItemType

// The events of the virtual card, colleague list and user detail screens that import this package.

/** The app's tracker, under the name the settings screen injects it. */
typealias Analytics = app.analytics.event.Tracker

class BizCardSelectPhotoEvent : AnalyticsEvent("[app] Tap Select Photo for Virtual Card Icon")
class BizCardTakePhotoEvent : AnalyticsEvent("[app] Tap Take Photo for Virtual Card Icon")

/** A screen of the card digitizing flow was shown; [viewId] tells which. */
class CapturedPreviewEvent(viewId: Int) : VariantEvent("Show Captured Card Preview", viewId)

class ColleagueMailTapEvent : AnalyticsEvent("[app] Tap Colleague Mail")
class ColleagueTapEvent : AnalyticsEvent("[app] Tap Colleague")
class OwnProfileTapEvent : AnalyticsEvent("[app] Tap Own Profile")
class InvitationSendEvent : AnalyticsEvent("[app] Tap Send Invitation")
class UserSearchStartEvent : AnalyticsEvent("[app] Start Colleague Search")

/** Taps on the icon crop screen. */
sealed class CropEvent(key: String) : AnalyticsEvent(key) {
    object ClickCropSubmitButton : CropEvent("[app] Tap Submit on Icon Crop")
}

/** The digitized card was confirmed, with whether both sides were captured. */
class DigitizationConfirmEvent(isBothSides: Boolean) :
    AnalyticsEvent("[app] Confirm Virtual Card Digitization", mapOf("bothSides" to isBothSides.toString()))

/** Digitizing the card as the virtual card was refused at the plan's limit; [reason] is the server's error code. */
class DigitizationLimitReachedEvent(reason: String) :
    AnalyticsEvent("[app] Reach Limit on Virtual Card Digitization", mapOf("reason" to reason))

/** The share URL of the virtual card was switched on or off; [variant] tells where. */
class EcardShareUrlOnOff(variant: Int) : VariantEvent("Switch Ecard Share URL", variant)

class IconSettingExplanationTapEvent : AnalyticsEvent("[app] Show Icon Setting Explanation")
class IconSettingExplanationUploadEvent : AnalyticsEvent("[app] Tap Upload on Icon Setting Explanation")

class IconSettingExplanationBackEvent(neverShowAgain: Boolean) :
    AnalyticsEvent("[app] Tap Back on Icon Setting Explanation", mapOf("neverShowAgain" to neverShowAgain.toString()))

class IconSettingExplanationCloseEvent(neverShowAgain: Boolean) :
    AnalyticsEvent("[app] Tap Close on Icon Setting Explanation", mapOf("neverShowAgain" to neverShowAgain.toString()))

/** An item of a person's detail was copied by a long press. */
class ItemCopyEvent(type: PersonItemType) :
    AnalyticsEvent("[app] Copy Item on Person Detail", mapOf("type" to type.name))

/** The share URL of a user was copied, alone or with the other profile items. */
class UrlCopyEvent(variant: Variant) : AnalyticsEvent("[app] Copy User Share URL", mapOf("variant" to variant.name)) {
    enum class Variant { ONLY_URL, MULTIPLE_INFO }
}
