package app.companysearch

import com.welrerio.domain.entity.CompanyId
import company.CompanyListEntry

/**
 * The companies one search found, and the one of them the result leads with ([select]), if any.
 */
data class ListContent(
    val companies: List<CompanyListEntry>,
    val select: CompanyId?,
)
