package com.welrerio.domain.entity

import gl.CompanyListEntry
import gl.CompanyName

/**
 * Adds no members; as a data class, equality compares id and name.
 */
data class RecentlyViewedCompany(
    override val id: CompanyId,
    override val name: CompanyName
) : CompanyListEntry
