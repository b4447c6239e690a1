package app.department.follow

/**
 * Why following or unfollowing one colleague failed, as the toggle's error store reports it.
 */
enum class FollowError {
    NETWORK_ERROR,
    NO_LICENSE_ERROR,
    UNKNOWN_ERROR,
}
