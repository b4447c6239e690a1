package app.companysearch

import com.welrerio.domain.entity.CompanyId
import company.CompanyListEntry
import company.CompanyName
import drasalin.DrasaLinQuery

/**
 * drasaLinQuery is a plain constructor parameter and is never stored as a property.
 */
class CompanyItem(
    drasaLinQuery: DrasaLinQuery?,
    override val id: CompanyId,
    override val name: CompanyName,
) : CompanyListEntry
