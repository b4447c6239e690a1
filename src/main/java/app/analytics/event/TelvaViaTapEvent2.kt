/*
 * Defines TelvaVia detail and person detail events. Their properties are a map built in the
 * constructor and exposed through delegation to an EventWithProperties.
 */
package app.analytics.event

internal sealed class TelvaViaTapEvent2(private val event: EventWithProperties) :
    TrackingEvent by event {
    /**
     * The argument reaches the CallNumberType property through toString.
     */
    class LikeButton(likeButton: CallNumberType) : TelvaViaTapEvent2(
        EventWithProperties(
            key = "[app] Tap Call Text on TelvaVia Detail",
            params = mapOf("CallNumberType" to likeButton.toString())
        )
    )

    /**
     * The tab property is always Own TelvaVia.
     */
    class CreateMemoInPersonDetail : TelvaViaTapEvent2(
        EventWithProperties(
            key = "[app] Tap Create Memo on Person Detail",
            params = mapOf("tab" to "Own TelvaVia")
        )
    )
}
