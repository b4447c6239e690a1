/*
 * Marks a pull-to-refresh on the following company contact list, with a fixed key and an empty
 * property map unless a caller supplies one.
 */
package app.analytics

data class UseFollowingCompanyContactListPullToRefreshEvent(
    override val key: String = "[app] Use Pull-to-Refresh on Following Company Contact List",
    override val property: Map<String, String> = emptyMap(),
) : AnalyticsEvent {
    override val properties: Map<String, String> = property

    override fun toString(): String =
        "UseFollowingCompanyContactListPullToRefresh(key=$key, property=$property)"
}
