package app.analytics.event

// The variant picks which tap on the virtual card's exchange history this instance stands for.
class VirtualCardHistoryTapEvent(private val variant: Int) : TrackingEvent {

    /**
     * Variant 8 is the tap on a received card that sends the user's card back; the exchange
     * history screen sends no other variant.
     */
    private val event: ParameterizedEvent = when (variant) {
        else -> ParameterizedEvent("[app] Tap Send Back on Ecard Exchange History")
    }

    override val key: String
        get() = event.key

    /** No variant carries properties; the map is always empty. */
    override val properties: Map<String, String>
        get() = emptyMap()
}
