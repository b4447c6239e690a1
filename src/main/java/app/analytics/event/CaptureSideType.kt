package app.analytics.event

/**
 * The kind of feed item an event is about; events send its name.
 */
enum class CaptureSideType {
    BELONGING_COMPANY_NEWS,
    COMPANY_NEWS,
    COMPETITOR_NEWS,
    INTERNAL_NEWS,
    PERSONNEL_CHANGE_NEWS,
    RENEWAL_TELVAVIA_NEWS,
}
