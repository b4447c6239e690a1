package analytics

import app.analytics.event.TrackingEvent

/**
 * A tracked event of the screens that import this package: a fixed key and no properties. The
 * numbered events below take the tap or view they report as their variant.
 */
open class AnalyticsEvent(
    override val key: String,
    override val properties: Map<String, String> = emptyMap(),
) : TrackingEvent {

    enum class EventType(val key: String) {
        ECARD_URL_CREATION("[app] Create Ecard Share URL"),
    }

    constructor(type: EventType) : this(type.key)
}

/** [AnalyticsEvent] keyed by its name and variant, as "[app] Company Tab 2". */
open class VariantEvent(name: String, variant: Int) : AnalyticsEvent("[app] $name $variant")

class CompanyTabEvent(variant: Int) : VariantEvent("Company Tab", variant)
class BizCardListTabEvent(variant: Int) : VariantEvent("Business Card List Tab", variant)
class OpportunityListTabEvent(variant: Int) : VariantEvent("Opportunity List Tab", variant)
class ColleagueUpdatesTapEvent(variant: Int) : VariantEvent("Tap Colleague Updates", variant)
class ButtonEvent(variant: Int) : VariantEvent("Tap Button", variant)
class PersonDetailEvent(variant: Int) : VariantEvent("Person Detail", variant)
class UserDetailEvent(variant: Int) : VariantEvent("User Detail", variant)
class AccountSettingEvent(variant: Int) : VariantEvent("Account Setting", variant)
class OwnUserActionEvent(variant: Int) : VariantEvent("Own User Action", variant)
class ActionEvent(variant: Int) : VariantEvent("Action", variant)
class TrackEvent(variant: Int) : VariantEvent("Track", variant)
class CompanyTapEvent(variant: Int) : VariantEvent("Company Tap", variant)
class OtherUserActionEvent(variant: Int) : VariantEvent("Other User Action", variant)
class OwnUserOptionEvent(variant: Int) : VariantEvent("Own User Option", variant)
class OtherUserOptionEvent(variant: Int) : VariantEvent("Other User Option", variant)

/** Whether notices about the user's own virtual card were switched on or off. */
class OwnVirtualCardNotificationEvent(enabled: Boolean) :
    AnalyticsEvent("[app] Set Own Virtual Card Notification", mapOf("enabled" to enabled.toString()))

/** A share URL of the user's virtual card was created. */
class UrlCreationEvent(type: Type) : AnalyticsEvent(type.key) {
    enum class Type(val key: String) {
        ECARD_URL_CREATION("[app] Create Ecard Share URL"),
    }
}
