package app.analytics.event

/**
 * Taps on the department (organization) search screens; each entry is one event key.
 */
object CompanyDetailEvent2 {

    enum class CompanyDetailTapEvent2(override val key: String) : TrackingEvent {
        SEARCH_BUMON_UNFOLLOW_ORGANIZATION_EXECUTION("[app] Unfollow Organization on Department Search");

        override val properties: Map<String, String> get() = emptyMap()
    }
}
