package app.companyinfo2

/**
 * Which way a follow-status update goes.
 */
enum class UpdateType {
    FOLLOW,
    UNFOLLOW,
}
