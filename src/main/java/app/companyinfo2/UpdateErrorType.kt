package app.companyinfo2

/**
 * Why a follow or unfollow request failed, as the screen tells the user.
 */
enum class UpdateErrorType {
    NETWORK_ERROR,
    API_ERROR,
}
