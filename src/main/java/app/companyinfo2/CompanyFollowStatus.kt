package app.companyinfo2

/**
 * The follow button's state for a company: followed, not followed, or not followable.
 */
enum class CompanyFollowStatus {
    FOLLOWING,
    UNFOLLOWING,
    DISABLED,
}
