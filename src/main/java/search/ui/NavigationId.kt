/*
 * Identifies a navigation target by either SOC value or company id.
 */
package search.ui

sealed interface NavigationId {
    data class SOC(val value: String) : NavigationId
    data class CompanyId(val value: String) : NavigationId
}
