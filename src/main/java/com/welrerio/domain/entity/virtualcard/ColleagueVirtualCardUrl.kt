/*
 * Holds a colleague's virtual card URL, read from the JSON key ecardUrl, along with optional
 * company and name parts.
 */
package com.welrerio.domain.entity.virtualcard

import com.welrerio.domain.entity.Name

import com.squareup.moshi.Json

data class ColleagueVirtualCardUrl(
	@Json(name = "ecardUrl")
	val virtualCardUrl: String,
	val companyName: String?,
	val lastName: String?,
	val firstName: String?
) {
	/**
	 * Computed once at construction from firstName and lastName; as a body property it is left out
	 * of equals, hashCode and copy.
	 */
	val name: Name? = Name.createOrNull(firstName, lastName)
}
