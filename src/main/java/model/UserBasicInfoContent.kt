package model

import com.welrerio.domain.entity.UserProfile

/**
 * The fetched content of a colleague's detail screen. [virtualCard] is null when the colleague's
 * virtual card may not be shown.
 */
data class UserBasicInfoContent(
    val isMe: Boolean,
    val profile: UserProfile,
    val summary: UserSummary,
    val virtualCard: ViewState?,
    val familiarCompanies: ListContent,
)
