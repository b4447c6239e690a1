package analytics

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The financial analysis report was viewed; it carries the date the report was last updated. */
class TqSubcomponent(lastUpdatedDateTime: Date) : AnalyticsEvent(
    "[app] View Financial Analysis Report",
    mapOf("last_updated_date_time" to SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(lastUpdatedDateTime)),
)
