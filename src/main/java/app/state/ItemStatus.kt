package app.state

/**
 * The status of a list item. Its only reader (ErrorRetryLambda, by ordinal) takes the first two
 * as usable and the last as not.
 */
enum class ItemStatus {
    ENABLED,
    SELECTED,
    DISABLED,
}
