package app.analytics.event

/**
 * The constructor is private, so each public constructor fixes one action and its parameter map.
 */
class AppActionEvent private constructor(action: String, parameters: Map<String, String>) : TrackingEvent {
    /**
     * Null variant or sequence fields are left out of the map instead of being sent empty. The
     * sequence is sent as a decimal string.
     */
    constructor(promotionInfo: PromotionInfo) : this("[app] Tap Close Promotion Button on Feed", buildMap<String, String> {
        put("PromotionId", promotionInfo.getPromotionId())
        put("Algorithm", promotionInfo.getAlgorithm())
        promotionInfo.getVariant()?.let { put("ABTestingId", it) }
        promotionInfo.getSequence()?.let { put("SuggestedTelvaViaCount", it.toString()) }
    })
    constructor() : this("[app] Tap SMS Icon on Person Detail", mapOf("tab" to "Person Info"))
    /**
     * The failure reason is sent as its toString() text.
     */
    constructor(reason: DradeNorFailureReason) : this("[app] Show Smart Entry Error Dialog", mapOf("failureReason" to reason.toString()))

    private val event: ParameterizedEvent = ParameterizedEvent(action, parameters)

    override val key: String
        get() = event.key
    override val properties: Map<String, String>
        get() = event.properties

    override fun accepts(tracker: Tracker): Boolean = event.accepts(tracker)
}
