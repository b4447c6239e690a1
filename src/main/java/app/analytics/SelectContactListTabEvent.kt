package app.analytics

data class SelectContactListTabEvent(
    override val key: String = "[app] Select Contact List Tab",
    override val property: Map<String, String> = emptyMap(),
) : AnalyticsEvent {
    /**
     * The chosen tab goes in property under "tab".
     */
    override val properties: Map<String, String> = property

    override fun toString(): String =
        "SelectContactListTab(key=$key, property=$property)"
}
