/*
 * Pairs a company identifier with its name as a company list entry.
 */
package com.welrerio.domain.entity

import app.model2.CompanyListEntry
import app.model2.CompanyName

data class RecentlyViewedCompany(
    override val id: CompanyId,
    override val name: CompanyName
) : CompanyListEntry
