package app.companysearch

import companyquery.CompanyQuery
import drasalin.DrasaLinText
import java.io.Serializable

/**
 * Java serialization succeeds only if query and scope are themselves Serializable.
 */
data class CompanySearchOption(
    val query: DrasaLinText,
    val scope: CompanyQuery,
) : Serializable
