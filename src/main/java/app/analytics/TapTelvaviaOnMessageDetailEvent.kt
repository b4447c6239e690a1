/*
 * Marks a tap on Telvavia in message detail, sent with its fixed key and, unless one is passed, an
 * empty property map.
 */
package app.analytics

data class TapTelvaviaOnMessageDetailEvent(
    override val key: String = "[app] Tap Telvavia on Message Detail",
    override val property: Map<String, String> = emptyMap(),
) : AnalyticsEvent {
    override val properties: Map<String, String> = property

    override fun toString(): String =
        "TapTelvaviaOnMessageDetail(key=$key, property=$property)"
}
