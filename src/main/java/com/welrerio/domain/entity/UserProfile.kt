/*
 * Bundles a user with optional card and company lists. Moshi maps the JSON names ownBizCards and
 * registeredTelvaViaRankingCompanies onto these properties.
 */
package com.welrerio.domain.entity

import java.io.Serializable
import com.squareup.moshi.Json

data class UserProfile(
    val user: UserProfileUser,
    @Json(name = "ownBizCards")
    val careerBizCards: List<CareerTelvaVia>? = null,
    @Json(name = "registeredTelvaViaRankingCompanies")
    val familiarCompanies: List<UserFamiliarCompany>? = null
) : Serializable
