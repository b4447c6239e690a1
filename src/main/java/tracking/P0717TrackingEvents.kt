package tracking

import app.analytics.event.TrackingEvent
import app.analytics.event.UiVariantEvent

// Events of the virtual card, registration and person detail screens.

/** The screen a person detail was opened from: the source its callers put in the intent. */
typealias OpenPersonDetailFrom = app.analytics.event.PersonDetailSource

class CardUpdate(variant: Int) : UiVariantEvent("Update Virtual Card", variant)
class NewsCompanyClickEvent(variant: Int) : UiVariantEvent("Click News Company", variant)
class RegistrationTapSkipEvent(variant: Int) : UiVariantEvent("Tap Skip on Virtual Card Registration", variant)
class ShowNewRegistrationViewEvent(variant: Int) : UiVariantEvent("Show New Virtual Card Registration", variant)
class ShowRegistrationConfirmEvent(variant: Int) : UiVariantEvent("Show Virtual Card Registration Confirm", variant)
class ShowRegistrationHasCardEvent(variant: Int) : UiVariantEvent("Show Virtual Card Registration With Card", variant)
class VirtualCardConfirmCandidateEvent(variant: Int) : UiVariantEvent("Confirm Virtual Card Candidate", variant)
class VirtualCardActionEvent(variant: Int) : UiVariantEvent("Virtual Card Action", variant)
class VirtualCardExchangeEvent(variant: Int) : UiVariantEvent("Exchange Virtual Card", variant)

/** A person detail was shown, with the screen it was opened from when known. */
class PersonDetailScreenEvent(from: OpenPersonDetailFrom?) : TrackingEvent {
    override val key: String = "[app] Show Person Detail"
    override val properties: Map<String, String> = from?.let { mapOf("from" to it.value) } ?: emptyMap()
}

/** A phone number of a person was tapped. */
class TelTapEvent(number: String?) : TrackingEvent {
    override val key: String = "[app] Tap Tel on Person Detail"
    override val properties: Map<String, String> = mapOf("hasNumber" to (!number.isNullOrEmpty()).toString())
}

/** A call was started to a person, toll-free or not. */
class TelCallEvent(isToll: Boolean, number: String?) : TrackingEvent {
    override val key: String = "[app] Call Tel on Person Detail"
    override val properties: Map<String, String> =
        mapOf("isToll" to isToll.toString(), "hasNumber" to (!number.isNullOrEmpty()).toString())
}

enum class VirtualCardAvailability { AVAILABLE, NOT_REGISTERED, FORBIDDEN }

enum class VirtualCardService { Welrerio, Eight }

enum class VirtualCardSource { QR, Permalink, MyDorviRia }

/** A virtual card was received: whether the receiver can take it, from which service and how. */
class VirtualCardReceiveEvent(
    availability: VirtualCardAvailability,
    service: VirtualCardService,
    source: VirtualCardSource,
) : TrackingEvent {
    override val key: String = "[app] Receive Virtual Card"
    override val properties: Map<String, String> = mapOf(
        "availability" to availability.name,
        "service" to service.name,
        "source" to source.name,
    )
}
