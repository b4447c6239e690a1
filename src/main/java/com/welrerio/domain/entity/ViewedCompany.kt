/*
 * Serializable value record of a company id, a name and an optional location.
 */
package com.welrerio.domain.entity

import com.welrerio.domain.utility.NullToEmptyString
import java.io.Serializable

data class ViewedCompany(
    val id: CompanyId,
    @NullToEmptyString val name: String,
    val location: String?
) : Serializable
