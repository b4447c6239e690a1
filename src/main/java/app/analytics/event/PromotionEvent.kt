/*
 * Builds one of three kinds of parameterized events, picked by constructor: a promotion-display
 * event from PromotionInfo, a person-detail event chosen by an Int, or a share event from a
 * String. Each assigns a private event that key and properties read through, and every tracker
 * accepts the result.
 */
package app.analytics.event

internal class PromotionEvent : TrackingEvent {
    constructor(
        promotionInfo: PromotionInfo
    ) {
        // PromotionId and Algorithm are always sent. ABTestingId and SuggestedTelvaViaCount are
        // left out when null, not sent empty.
        val map = buildMap<String, String> {
            // buildMap keeps insertion order, so the two required entries always come before any
            // optional ones.
            put("PromotionId", promotionInfo.getPromotionId())
            put("Algorithm", promotionInfo.getAlgorithm())
            promotionInfo.getVariant()?.let {
                put("ABTestingId", it)
            }

            // The sequence is converted with toString, while the variant is inserted as-is.
            promotionInfo.getSequence()?.let {
                put("SuggestedTelvaViaCount", it.toString())
            }
        }
        event = ParameterizedEvent(
            "[app] Displayed Promotion View on Feed",
            map
        )
    }

    constructor(
        variant: Int
    ) {
        // Only 3 selects the SMS tap event with tab "Own TelvaVia"; any other value, such as 0 or
        // 4, yields the swipe event with tab "Person Info".
        event = when(variant){
            3 ->{
                ParameterizedEvent(
                    "[app] Tap SMS Icon on Person Detail",
                    mapOf("tab" to "Own TelvaVia")
                )
            }
            else ->{
                ParameterizedEvent(
                    "[app] Swipe TelvaVia on Person Detail",
                    mapOf("tab" to "Person Info")
                )
            }
        }
    }

    /**
     * A String argument selects this constructor over the Int one above.
     */
    constructor(itemType: String) {
        event = ParameterizedEvent(
            "[app] Tap Message Share on Company News List",
            mapOf("itemType" to itemType)
        )
    }

    private val event: ParameterizedEvent

    override val key: String
        get() = event.key

    override val properties: Map<String, String>
        get() = event.properties

    override fun accepts(tracker: Tracker): Boolean = true
}
