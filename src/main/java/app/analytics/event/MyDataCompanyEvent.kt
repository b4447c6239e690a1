package app.analytics.event

/**
 * A tap on a company row of the my-data search results, with the row's position.
 */
class MyDataCompanyEvent(name: String, index: Int) : AnalyticsEvent(name, index)
