package app.analytics.event

/**
 * The tab of the company news list; events send its name.
 */
enum class NewsType {
    HR_CHANGE_NEWS,
    INTERNAL_NEWS,
    COMPANY_NEWS,
}
