package app.analytics.event

/**
 * ユーザー情報
 */
data class UserProfile(
    val userId: String,
    val companyId: String,
    val contractId: String?,
    val billingGroupId: String?,
    val isLeanUser: Boolean,
    val telvaViaCount: Int?,
    val name: String,
    val email: String,
    val contractCountry: String?
)
