/*
 * Lists parameterless tracking events as enum constants, each holding its action string. Callers
 * pass a constant wherever a TrackingEvent is expected, and key, properties and accepts come from
 * a KeyedEvent made from that string.
 */
package app.analytics.event

enum class ContactTapEvent2(action: String) : TrackingEvent {
    TapContactOnMyContact("[app] Tap Contact on Mycontact"),
    TapMyReportOnReportsTab("[app] Tap MyReport on ReportsTab"),
    TapManualInput("[app] Tap Manual Input"),
    TapCreateShortcutMenuOfToolbarOnCallHistory("[app] Tap create shortcut menu of toolbar on call history"),
    TapUndoButtonOnTemporallyObraRelViewOnFeedList("[app] Tap Undo Button on Temporally Hidden Company View on FeedList"),
    TapReactionUserNameOnPersonDetailView("[app] Tap Reaction User Name on Person Detail View"),
    ActivateFromMessageListLink("[app] Activate from Message List Link"),
    TapQrCodeImageOnEcardQrCode("[app] Tap QR Code Image on Ecard QR Code");

    /**
     * The action string is only a constructor parameter, not a property, so this KeyedEvent is the
     * only place that keeps it.
     */
    private val event: KeyedEvent = KeyedEvent(action)

    override val key: String
        get() = event.key
    override val properties: Map<String, String>
        get() = event.properties

    override fun accepts(tracker: Tracker): Boolean = event.accepts(tracker)
}
