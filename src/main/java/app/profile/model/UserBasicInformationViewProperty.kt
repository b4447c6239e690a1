/*
 * Assembles the user detail view: an isMe flag, the profile, the summary, the familiar companies
 * and an optional virtual card state.
 */
package app.profile.model

import com.welrerio.domain.entity.UserProfile

data class UserBasicInformationViewProperty(
    val isMe: Boolean,
    val userProfile: UserProfile,
    val summary: SummarySectionViewProperty,
    val virtualCard: ViewState?,
    val familiarCompany: FamiliarCompanySectionViewProperty
)
