/*
 * Builds tracking events whose key and string properties come from one of two secondary
 * constructors, with the private primary constructor keeping the variant number and the built
 * event. Every tracker is accepted, and key and properties are read from the stored event each
 * time.
 */
package app.analytics.event

class CommentEvent private constructor(
    private val variant: Int,
    private val event: ParameterizedEvent
) : TrackingEvent {
    constructor(
        mentionedUserCount: Int,
        mentionedTelvaViaCount: Int
    ) : this(
        variant = 0,
        event = ParameterizedEvent(
            key = "[app] Send Reply Comment on Contact Comment",
            map = mapOf("mentionedUserCount" to mentionedUserCount.toString(),
                "mentionedTelvaViaCount" to mentionedTelvaViaCount.toString())
        )
    )

    /**
     * A null ecardStatus is sent as "null" under the myEcardStatus key, whose name differs from
     * the parameter name.
     */
    constructor(
        ecardStatus: EcardStatus?, receivedChannel: ReceivedChannel, sourceType: SourceType
    ) : this(
        variant = 1,
        event = ParameterizedEvent(
            key = "[app] View Received Ecard Dialog",
            map = mapOf("myEcardStatus" to ecardStatus.toString(),
            "receivedChannel" to receivedChannel.toString(), "sourceType" to sourceType.toString())
        )
    )
    override fun accepts(tracker: Tracker): Boolean = true
    override val properties: Map<String, String> get() = event.map
    override val key: String get() = this.event.key

}
