package app.analytics.event

/**
 * How a call was placed from the call history; events send its [value].
 */
enum class CallType(val value: String) {
    PHONE("Phone"),
    INTERNET("Internet"),
}
