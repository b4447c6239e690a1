/*
 * Maps an integer variant to one fixed analytics event name, chosen once at construction, and
 * reports it to every tracker with no properties; key only reads the stored name back.
 */
package app.analytics.event

class CompanyActionEvent(val variant: Int) : TrackingEvent {

    /**
     * Only 1 to 6 have their own names, so 0, 7 or -3 all land on the else branch.
     */
    val event: KeyedEvent = when (variant) {
        1 -> KeyedEvent("[app] Tap Company on TelvaViaSimpleSearch of Company DB")
        2 -> KeyedEvent("[app] Tap Company Detail Colleagues on HR News Detail")
        3 -> KeyedEvent("[app] Done Scan Menu Tutorial")
        4 -> KeyedEvent("[app] Tap Missed Call By Twilio Notification")
        5 -> KeyedEvent("[app] Tap Facebook icon on Person Detail")
        6 -> KeyedEvent("[app] Enabled Biometric authentication")
        else -> /* 0 */
            KeyedEvent("[app] Tap Show Tag List on TelvaVia Detail")
    }

    override val key: String
        get() = event.key

    override fun accepts(tracker: Tracker): Boolean = true

    override val properties: Map<String, String>
        get() = emptyMap()
}
