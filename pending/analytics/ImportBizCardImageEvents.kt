package analytics

/** Images were picked on the device for import as business cards; [count] is how many. */
class ImportBizCardImageSelectedEvent(count: Int) :
    AnalyticsEvent("[app] Select Business Card Images from Device", mapOf("count" to count.toString()))
