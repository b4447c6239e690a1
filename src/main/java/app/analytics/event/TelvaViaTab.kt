package app.analytics.event

/**
 * The tab a simple search shows its cards on; events send its [value].
 */
enum class TelvaViaTab(val value: String) {
    MyData("My Data"),
    AllData("All Data"),
}
