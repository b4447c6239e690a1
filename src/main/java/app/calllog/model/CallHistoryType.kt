package app.calllog.model

/**
 * The kind of a call log entry. The row icons and colours are picked by ordinal, in this order.
 */
enum class CallHistoryType {
    INCOMING,
    OUTGOING,
    MISSED_CALL,
    UNKNOWN,
}
