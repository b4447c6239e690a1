package app.analytics.event

/** Which cards a simple search ran over. */
enum class SearchDataType(val label: String) {
    MyData("MyData"),
    AllData("AllData"),
}

/**
 * A simple search submitted on one of the card tabs: [retried] is true when the search was run
 * again for the same query, [page] is the result page asked for.
 */
open class DataSearchEvent(dataType: SearchDataType, retried: Boolean, page: Int) : TrackingEvent {
    override val key: String = "[app] Submit Search on TelvaViaSimpleSearch with ${dataType.label} Scope"
    override val properties: Map<String, String> =
        mapOf("retried" to retried.toString(), "page" to page.toString())
}

class MyDataSearchEvent(retried: Boolean, page: Int) : DataSearchEvent(SearchDataType.MyData, retried, page)

class AllDataSearchEvent(retried: Boolean, page: Int) : DataSearchEvent(SearchDataType.AllData, retried, page)

/** The company part of a simple search came back with [totalCount] matching companies. */
class CompanySearchEvent(totalCount: Int) : TrackingEvent {
    override val key: String = "[app] Search Company on TelvaViaSimpleSearch of Company DB"
    override val properties: Map<String, String> = mapOf("totalCount" to totalCount.toString())
}
