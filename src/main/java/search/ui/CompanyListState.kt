/*
 * Either an ArrayList of viewed company rows to show, or the Empty object.
 */
package search.ui

sealed interface CompanyListState {
    data class Shown(
        val viewedCompanies: ArrayList<ViewedCompanyViewProperty>,
    ) : CompanyListState

    object Empty : CompanyListState
}
