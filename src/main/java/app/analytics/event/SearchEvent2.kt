package app.analytics.event

/**
 * Maps a variant number to a fixed event key: 1 a contact opened from the daily contact list,
 * 2 the share dialog opened, 8 the virtual card list opened from its digitization notice.
 */
class SearchEvent2(private val variant: Int, private val source: ScreenContext? = null) : TrackingEvent {

    /** A search submitted on [source] within the signed-in user's own data. */
    constructor(source: ScreenContext) : this(0, source)

    override val key: String = if (source != null) "[app] Submit Search on ${source.screenName} with My Data Scope" else when (variant) {
        1 -> "[app] Open Contact Detail on Daily Following Contact List"
        2 -> "[app] Open Share Dialog"
        8 -> "[app] Tap Virtual Card Created By Digitization Notification"
        else -> "[app] Search"
    }

    override val properties: Map<String, String> get() = emptyMap()
}
