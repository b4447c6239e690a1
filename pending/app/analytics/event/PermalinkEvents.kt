package app.analytics.event

// The permalink launch events under the names the launcher's permalink handler tracks them by:
// each is the merged event class whose variant carries that "Activate from ..." key.
typealias AppTracker = Tracker
typealias CompanyPermalinkEvent = AppScreenEvents
typealias ContactPermalinkEvent = CompanyAlertActionEvent
typealias DradeNorPermalinkEvent = TelvaViaTapEvent
typealias DradeNorConfirmedPermalinkEvent = SettingsActionEvent

/** A person detail permalink opened the app (variant 5). */
class PersonPermalinkEvent(val variant: Int) : TrackingEvent {
    /** The only variant the launcher sends; it picks no other key. */
    val event: KeyedEvent = KeyedEvent("[app] Activate from Person Detail Permalink")

    override val key: String
        get() = event.key

    override val properties: Map<String, String>
        get() = emptyMap()
}

/** A permalink to one of the app's own screens opened the app (variant 5). */
class InAppScreenPermalinkEvent(val variant: Int) : TrackingEvent {
    /** The only variant the launcher sends; it picks no other key. */
    val event: KeyedEvent = KeyedEvent("[app] Activate from In App Screen Permalink")

    override val key: String
        get() = event.key

    override val properties: Map<String, String>
        get() = emptyMap()
}

/** A permalink to the home screen opened the app (variant 4). */
class HomePermalinkEvent(val variant: Int) : TrackingEvent {
    /** The only variant the launcher sends; it picks no other key. */
    val event: KeyedEvent = KeyedEvent("[app] Activate from Home Permalink")

    override val key: String
        get() = event.key

    override val properties: Map<String, String>
        get() = emptyMap()
}

/** A permalink to the third main tab opened the app (variant 3). */
class TabOpenEvent(val variant: Int) : TrackingEvent {
    /** The only variant the launcher sends; it picks no other key. */
    val event: KeyedEvent = KeyedEvent("[app] Activate from Firebase Dynamic Links on Contact List")

    override val key: String
        get() = event.key

    override val properties: Map<String, String>
        get() = emptyMap()
}

/** A permalink to the fourth main tab opened the app (variant 1). */
class TabSelectEvent(val variant: Int) : TrackingEvent {
    /** The only variant the launcher sends; it picks no other key. */
    val event: KeyedEvent = KeyedEvent("[app] Activate from Firebase Dynamic Links on Settings")

    override val key: String
        get() = event.key

    override val properties: Map<String, String>
        get() = emptyMap()
}
