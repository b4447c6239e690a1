/*
 * Pairs a colleague's profile with the outcome of their virtual-card lookup.
 */
package model

import com.welrerio.domain.entity.UserProfile

data class ColleagueBasicInfo(
    val profile: UserProfile,
    val status: VirtualCardState,
)
