package app.analytics.event

/** A tap on the user detail screen; variant 5 is the header's user icon, which opens the face photo. */
class UserDetailTapEvent(val variant: Int) : TrackingEvent {

    val event: KeyedEvent = when (variant) {
        5 -> KeyedEvent("[app] Tap User Icon on User Detail Header")
        else -> KeyedEvent("[app] Tap User Detail")
    }

    override val key: String
        get() = event.key

    override fun accepts(tracker: Tracker): Boolean = true

    override val properties: Map<String, String>
        get() = emptyMap()
}
