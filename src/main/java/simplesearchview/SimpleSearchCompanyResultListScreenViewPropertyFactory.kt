package simplesearchview

import com.welrerio.domain.entity.CompanyV2SearchResultItem
import javax.inject.Inject

/** The texts of the company search result screen. */
class SimpleSearchCompanyResultListScreenViewPropertyFactory @Inject constructor() {

    /** The title: the searched text in quotes, or nothing for an empty query. */
    fun title(query: String): String = if (query.isEmpty()) "" else "\u201c$query\u201d"

    fun itemName(item: CompanyV2SearchResultItem): String = item.name.value
}
