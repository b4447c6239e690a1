/*
 * One viewed-company row: a display name plus the NavigationId chosen from the organization code
 * or companyId.
 */
package search.ui

data class ViewedCompanyViewProperty(
    val name: String,
    val navigationId: NavigationId
)
