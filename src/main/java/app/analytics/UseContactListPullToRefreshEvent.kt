/*
 * Marks a pull-to-refresh on a contact list; it carries the fixed key and, unless one is given, an
 * empty property map.
 */
package app.analytics

data class UseContactListPullToRefreshEvent(
    override val key: String = "[app] Use Contact List Pull-to-Refresh",
    override val property: Map<String, String> = emptyMap(),
) : AnalyticsEvent {
    override val properties: Map<String, String> = property

    override fun toString(): String =
        "UseContactListPullToRefresh(key=$key, property=$property)"
}
