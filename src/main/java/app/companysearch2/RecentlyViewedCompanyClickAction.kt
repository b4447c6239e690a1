package app.companysearch2

import search.ui.NavigationId
import search.ui.ViewedCompanyViewProperty

/**
 * A tap on a recently viewed company: hands its name, where to open it and its row index to
 * [onClick].
 */
class RecentlyViewedCompanyClickAction(
    val onClick: (String, NavigationId, Int) -> Unit,
    val company: ViewedCompanyViewProperty,
    val index: Int,
) : () -> Unit {

    override fun invoke() {
        onClick(company.name, company.navigationId, index)
    }
}
