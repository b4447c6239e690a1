package app.department.follow

/**
 * The outcome of a bulk follow or unfollow of a department, as its event store reports it once.
 */
enum class BulkFollowResult {
    SUCCESS_BULK_FOLLOW,
    SUCCESS_BULK_UNFOLLOW,
    NETWORK_ERROR,
    NO_LICENSE_ERROR,
    TOO_MANY_REQUESTS,
    UNKNOWN_ERROR,
}
