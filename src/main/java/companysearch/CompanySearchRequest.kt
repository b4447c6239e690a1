/*
 * Pairs a page number with the callback that receives that page's search results.
 */
package companysearch

import app.navigation2.PageNumber
import com.welrerio.domain.entity.CompanySearchResultList

class CompanySearchRequest(
    val key: PageNumber,
    val onResult: (CompanySearchResultList) -> Unit,
)
