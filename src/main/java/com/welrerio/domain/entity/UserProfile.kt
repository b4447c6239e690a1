package com.welrerio.domain.entity

import java.io.Serializable
import com.squareup.moshi.Json as JsonField

/**
 * Server keys differ from field names; both lists default to null.
 */
data class UserProfile(
    val user: UserProfileUser,
    @JsonField(name = "ownBizCards")
    val careerBizCards: List<CareerTelvaVia>? = null,
    @JsonField(name = "registeredTelvaViaRankingCompanies")
    val familiarCompanies: List<UserFamiliarCompany>? = null
) : Serializable
