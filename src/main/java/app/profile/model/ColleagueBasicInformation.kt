/*
 * Pairs a colleague's user profile with the state of their virtual card.
 */
package app.profile.model

import com.welrerio.domain.entity.UserProfile

data class ColleagueBasicInformation(
    val userProfile: UserProfile,
    val virtualCardStatus: VirtualCardState
)
