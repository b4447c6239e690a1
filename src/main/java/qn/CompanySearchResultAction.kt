package qn

import app.navigation2.PageNumber
import com.welrerio.domain.entity.CompanySearchResultItem

/** A request for the company search page [page]; its companies are handed to [contactRow]. */
class CompanySearchResultAction(
    val page: PageNumber,
    val contactRow: (List<CompanySearchResultItem>) -> Unit,
) {
    val pageNumber: PageNumber get() = page
}
